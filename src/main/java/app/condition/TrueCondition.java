/*
 * A Condition that stores the raw list of values it was created from.
 */
package app.condition;

import java.util.List;

/**
 * The condition for a rule list whose first value is true; keeps the list it was built from.
 */
public class TrueCondition implements Condition {

    private final List items;

    public TrueCondition(List items) {
        this.items = items;
    }
}
