package plain;

import extractor.ContainerExtractor;

/** The extractor AdViewHelper.createExtractors makes; the files show no container format for it. */
public final class PlainExtractor implements ContainerExtractor {
}
