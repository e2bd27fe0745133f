package extractor;

/** An extractor of one container format; the files only create them, through ExtractorSource. */
public interface ContainerExtractor {
}
