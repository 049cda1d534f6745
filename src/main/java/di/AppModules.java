package di;

import gb.b_2;

import h9.f_2;
import h9.g_2;
import h9.r_2;

public abstract class AppModules {
    /**
     * Holds ModuleLoader; reading its value in ensureLoaded is what runs the module load.
     */
    private static final f_2 initLazy = g_2.b(ModuleLoader.INSTANCE);
    private static final bb.a_2 databaseModule = b_2.b(false, DatabaseModule.INSTANCE, 1, null);
    private static final bb.a_2 repositoryModule = b_2.b(false, RepositoryModule.INSTANCE, 1, null);
    private static final bb.a_2 viewModelModule = b_2.b(false, ViewModelModule.INSTANCE, 1, null);

    public static final bb.a_2 getDatabaseModule() {
        return databaseModule;
    }

    public static final bb.a_2 getRepositoryModule() {
        return repositoryModule;
    }

    public static final bb.a_2 getViewModelModule() {
        return viewModelModule;
    }

    /**
     * Startup entry point; repeated calls go through the same lazy value.
     */
    public static final void init() {
        ensureLoaded();
    }

    // The lazy value loads the modules into the global context only on first access.
    private static final r_2 ensureLoaded() {
        initLazy.getValue();
        return r_2.a;
    }
}
