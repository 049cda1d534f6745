package app.params;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.reflect.KClass;

import java.util.ArrayList;
import java.util.List;

/**
 * Values are read in order through a cursor; index stays null until the first read.
 */
public class DefinitionParameters {

    private Integer index;
    private final List<Object> values;

    public DefinitionParameters(List<Object> values) {
        this.values = values;
    }

    /**
     * When bit 1 of mask is set, the list argument is ignored and a new empty ArrayList is used
     * instead.
     */
    public /* synthetic */ DefinitionParameters(List list, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? new ArrayList() : list);
    }

    // Moves to the next value and returns it if it is an instance of clazz; otherwise steps back and returns null.
    public Object nextOfType(KClass clazz) {
        Object match = null;

        // On an empty list the cursor does not move and null is returned.
        if (!values.isEmpty()) {
            advance();
            Object value = values.get(index);
            if (value != null && clazz.isInstance(value)) {
                match = value;
            }
            if (match == null) {
                retreat();
            }
        }
        return match;
    }

    public final List getValues() {
        return values;
    }

    public final void advance() {
        // The first call moves the index from null to 0. Later calls add one but never go past
        // CollectionsKt.getLastIndex(values).
        index = Integer.valueOf(index == null ? 0 : index < CollectionsKt.getLastIndex(values) ? index + 1 : CollectionsKt.getLastIndex(values));
    }

    public final void retreat() {
        // Stepping back from 0 returns to the null "before first" state, and a null index stays
        // null.
        index = (index == null || index == 0) ? null : index > 0 ? index - 1 : 0;
    }

    @Override
    public String toString() {
        return "DefinitionParameters" + CollectionsKt.toList(values);
    }
}
