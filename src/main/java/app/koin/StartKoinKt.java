package app.koin;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Helper function to start Koin with a configuration block.
 * 
 * Usage example:
 * startKoin { // Koin configuration here }
 */
public abstract class StartKoinKt {
    public static final va.b_2 startKoin(Function1 appDeclaration) {
        // Rejects a null block before any start is attempted.
        Intrinsics.checkNotNullParameter(appDeclaration, "appDeclaration");
        // Forwards the block to ib.b_2.a.a() and returns its result unchanged.
        return ib.b_2.a.a().startKoin(appDeclaration);
    }
}
