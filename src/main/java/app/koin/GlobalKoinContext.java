package app.koin;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.koin.core.Koin;
import org.koin.core.KoinApplication;
import org.koin.core.error.KoinAppAlreadyStartedException;

/**
 * Global Koin context holding the started application.
 */
public final class GlobalKoinContext implements KoinStarter {

    private static KoinApplication koinApplication;
    private static Koin koin;
    
    public static final GlobalKoinContext INSTANCE = new GlobalKoinContext();
    
    private GlobalKoinContext() {
        // Private constructor to prevent external instantiation
    }
    
    /**
     * Registers the given application as the started one.
     *
     * @param application - Application to register
     * @throws KoinAppAlreadyStartedException if an application was already started
     */
    private void startContext(KoinApplication application) throws KoinAppAlreadyStartedException {
        // Nothing here clears koin, so any second start throws, even after the first
        // one finished.
        if (koin != null) {
            throw new KoinAppAlreadyStartedException("A Koin Application has already been started");
        }
        
        // Both fields are written only here, under the lock taken in startKoin.
        koinApplication = application;
        koin = application.getKoin();
    }

    @Override
    public KoinApplication startKoin(Function1 appDeclaration) throws KoinAppAlreadyStartedException {
        Intrinsics.checkNotNullParameter(appDeclaration, "appDeclaration");
        // The lock spans register, configure and finish, so two concurrent starts cannot both pass
        // the already-started check.
        synchronized(this) {
            KoinApplication app = KoinApplication.Companion.init();
            // Registered before the block runs, so a block that starts Koin again throws.
            INSTANCE.startContext(app);
            appDeclaration.invoke(app);
            app.createEagerInstances();
            return app;
        }
    }

    /**
     * Reads the static field without locking. Throws until startKoin has registered an
     * application.
     */
    public Koin get() {
        Koin current = koin;
        if (current == null) {
            throw new IllegalStateException("KoinApplication has not been started");
        }
        return current;
    }
    public void loadModules(List modules) {
        Intrinsics.checkNotNullParameter(modules, "modules");
        // Same lock as startKoin, so loading cannot interleave with a start.
        synchronized(this) {
            INSTANCE.get().loadModules(modules, true, false);
        }
    }
    
}
