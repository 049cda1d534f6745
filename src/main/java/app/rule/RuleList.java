/*
 * Wraps a list of Value items whose first item decides which Condition type createCondition
 * builds; either type gets the whole list.
 */
package app.rule;

import app.condition.Condition;
import app.condition.FalseCondition;
import app.condition.TrueCondition;
import app.value.Value;

import java.util.List;

public class RuleList implements ConditionList {

    private final List items;

    public RuleList(List items) {
        this.items = items;
    }

    @Override
    public Condition createCondition() {

        // An empty list throws IndexOutOfBoundsException here, and a first item that is not a
        // Value throws ClassCastException.
        Value first = (Value) items.get(0);
        if (first.isTrue()) {
            return new TrueCondition(items);
        }
        return new FalseCondition(items);
    }

    @Override
    public List getValues() {
        return items;
    }

    @Override
    public boolean isSingleTrue() {
        // Unlike ValueList, an empty list yields false here, since the size must be exactly one.
        return items.size() == 1 && ((Value)items.get(0)).isTrue();
    }
}
