package app.koin;

import kotlin.jvm.functions.Function1;

/**
 * Interface for Koin initialization.
 * Implemented by GlobalKoinContext to start the Koin application.
 */
public interface KoinStarter {
    /**
     * Applies the configuration block to the new application and returns that application.
     */
    va.b_2 startKoin(Function1 appDeclaration);
}
