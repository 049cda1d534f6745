package app.koin;

import kotlin.jvm.functions.Function1;

import org.koin.core.KoinApplication;
import org.koin.core.error.KoinAppAlreadyStartedException;

/**
 * Interface for Koin initialization.
 * Implemented by GlobalKoinContext to start the Koin application.
 */
public interface KoinStarter {
    /**
     * Applies the configuration block to the new application and returns that application.
     */
    KoinApplication startKoin(Function1 appDeclaration) throws KoinAppAlreadyStartedException;
}
