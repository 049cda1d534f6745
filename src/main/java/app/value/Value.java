/*
 * One method tells whether a value counts as true.
 */
package app.value;

/**
 * One value of a rule list.
 */
public interface Value {
    boolean isTrue();
}
