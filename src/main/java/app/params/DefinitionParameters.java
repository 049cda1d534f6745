package app.params;

import aa.b_2;

import i9.n_2;

import java.util.ArrayList;
import java.util.List;

import app.util.g_2;

/**
 * Values are read in order through a cursor; index stays null until the first read.
 */
public class DefinitionParameters {

    private Integer index;
    private final List<Object> values;

    public DefinitionParameters(List<Object> _values) {
        this.values = _values;
    }

    /**
     * When bit 1 of i is set, the list argument is ignored and a new empty ArrayList is used
     * instead.
     */
    public /* synthetic */ DefinitionParameters(List list, int i, g_2 defaultConstructorMarker) {
        this((i & 1) != 0 ? new ArrayList() : list);
    }

    // Moves to the next value and returns it if it is an instance of clazz; otherwise steps back and returns null.
    public Object nextOfType(b_2 clazz) {
        Object orNull = null;

        // On an empty list the cursor does not move and null is returned.
        if (!values.isEmpty()) {
            advance();
            Object value = values.get(index);
            if (value != null && clazz.b(value)) {
                orNull = value;
            }
            if (orNull == null) {
                retreat();
            }
        }
        return orNull;
    }

    public final List getValues() {
        return values;
    }

    public final void advance() {
        // The first call moves the index from null to 0. Later calls add one but never go past
        // n_2.i(values).
        index = Integer.valueOf(index == null ? 0 : index < n_2.i(values) ? index + 1 : n_2.i(values));
    }

    public final void retreat() {
        // Stepping back from 0 returns to the null "before first" state, and a null index stays
        // null.
        index = (index == null || index == 0) ? null : index > 0 ? index - 1 : 0;
    }

    @Override
    public String toString() {
        return "DefinitionParameters" + n_2.q0(values);
    }
}
