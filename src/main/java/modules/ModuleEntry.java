package modules;

/** One module entry given by a {@link ModuleProvider}. */
public interface ModuleEntry {
}
