package app.coroutines;

import kotlin.jvm.internal.Intrinsics;

/**
 * Extension helpers.
 */
public abstract class ExtensionsKt {
    
    /**
     * Extension returning the name reported by the receiver.
     * 
     * @param source Receiver of the extension
     * @return The name reported by the source
     */
    public static final String getTextOf(aa.b_2 source) {
        Intrinsics.checkNotNullParameter(source, "<this>");
        // Returns whatever a() yields; only the receiver is null-checked.
        return source.a();
    }
}
