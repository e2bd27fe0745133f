package modules;

/** Gives the module entries it provides. */
public interface ModuleProvider {
    ModuleEntry[] getProviders();
}
