package extractor;

/** Makes the extractors to try on an input. */
public interface ExtractorSource {
    ContainerExtractor[] createExtractors();
}
