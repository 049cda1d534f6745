/*
 * Builds a Condition from its values and also exposes those values directly.
 */
package app.rule;

import app.condition.Condition;

import java.util.List;

/**
 * A list of values that a condition is built from.
 */
public interface ConditionList {
    Condition createCondition();

    List getValues();

    boolean isSingleTrue();
}
