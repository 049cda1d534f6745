/*
 * Base for ConditionList types backed by a list of Value items, giving them shared getValues,
 * isSingleTrue and toString behavior.
 */
package app.rule;

import app.value.Value;

import java.util.Arrays;
import java.util.List;

abstract class ValueList implements ConditionList {

    final List values;

    ValueList(List values) {
        this.values = values;
    }

    @Override
    public List getValues() {
        return values;
    }

    // An empty list counts as well.
    @Override
    public boolean isSingleTrue() {
        // The empty check runs first, so the cast to Value only happens when the list holds
        // exactly one element.
        return values.isEmpty() || (values.size() == 1 && ((Value)values.get(0)).isTrue());
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // An empty list prints as an empty string, not values=[].
        if (!values.isEmpty()) {
            sb.append("values=");
            sb.append(Arrays.toString(values.toArray()));
        }
        return sb.toString();
    }
}
