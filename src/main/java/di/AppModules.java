/*
 * Builds the database, repository and view-model Koin modules once as static fields and exposes
 * them. init loads all three into the global Koin context through a lazy guard, so repeated calls
 * load them only once.
 */
package di;

import org.koin.core.module.Module;
import org.koin.dsl.ModuleDSLKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

public abstract class AppModules {
    /**
     * Evaluated only on getValue, by which point class initialization has already set the three
     * module fields below.
     */
    private static final Lazy initLazy = LazyKt.lazy(ModuleLoader.INSTANCE);
    /**
     * Building a module runs its definition block at once, so every definition exists as soon as
     * this class is initialized, before any load.
     */
    private static final Module databaseModule = ModuleDSLKt.module(false, DatabaseModule.INSTANCE);
    private static final Module repositoryModule = ModuleDSLKt.module(false, RepositoryModule.INSTANCE);
    private static final Module viewModelModule = ModuleDSLKt.module(false, ViewModelModule.INSTANCE);

    public static final Module getDatabaseModule() {
        return databaseModule;
    }

    public static final Module getRepositoryModule() {
        return repositoryModule;
    }

    public static final Module getViewModelModule() {
        return viewModelModule;
    }

    public static final void init() {
        ensureLoaded();
    }

    // The lazy value loads the modules into the global context only on first access.
    private static final Unit ensureLoaded() {
        initLazy.getValue();
        return Unit.INSTANCE;
    }
}
