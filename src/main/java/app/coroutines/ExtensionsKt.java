package app.coroutines;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;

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
    public static final String getFullName(KClass source) {
        Intrinsics.checkNotNullParameter(source, "<this>");
        // Returns whatever getQualifiedName() yields; only the receiver is null-checked.
        return source.getQualifiedName();
    }
}
