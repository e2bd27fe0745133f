package entries;

import modules.ModuleEntry;

/** The default module entry. */
public final class DefaultModuleEntry implements ModuleEntry {
}
