package app.koin;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.koin.core.KoinApplication;
import org.koin.mp.KoinPlatformTools;

/**
 * Helper function to start Koin with a configuration block.
 * 
 * Usage example:
 * startKoin { // Koin configuration here }
 */
public abstract class StartKoinKt {
    public static final KoinApplication startKoin(Function1 appDeclaration) {
        // Rejects a null block before any start is attempted.
        Intrinsics.checkNotNullParameter(appDeclaration, "appDeclaration");
        // Forwards the block to KoinPlatformTools.INSTANCE.defaultContext() and returns its result unchanged.
        return KoinPlatformTools.INSTANCE.defaultContext().startKoin(appDeclaration);
    }
}
