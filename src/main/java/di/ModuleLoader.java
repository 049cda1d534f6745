/*
 * Initializer for the lazy guard in AppModules: loads the three modules into the global Koin
 * context, which must already be started.
 */
package di;

import kotlin.jvm.functions.Function0;
import org.koin.core.module.Module;
import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Lambda;

import org.koin.core.context.GlobalContext;

final class ModuleLoader extends Lambda implements Function0 {
    public static final ModuleLoader INSTANCE = new ModuleLoader();

    ModuleLoader() {
        super(0);
    }

    public final void loadModules() {
        // The false flag skips creating eager instances during this load; lookups resolve at
        // request time, so module order here does not matter.
        GlobalContext.INSTANCE.loadKoinModules(CollectionsKt.listOf(new Module[]{AppModules.getDatabaseModule(), AppModules.getRepositoryModule(), AppModules.getViewModelModule()}), false);
    }

    @Override
    public Object invoke() {
        loadModules();
        return Unit.INSTANCE;
    }
}
