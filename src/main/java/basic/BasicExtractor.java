package basic;

import extractor.ContainerExtractor;

/** The extractor ComposeHelper.createExtractors makes; the files show no container format for it. */
public final class BasicExtractor implements ContainerExtractor {
}
