package flagged;

import extractor.ContainerExtractor;

/** The extractor LayoutHelper.createExtractors makes, with its flags; the files show no container format for it. */
public final class FlaggedExtractor implements ContainerExtractor {
    public final int flags;

    public FlaggedExtractor(int flags) {
        this.flags = flags;
    }
}
