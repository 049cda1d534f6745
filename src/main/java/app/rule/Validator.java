package app.rule;

/**
 * One part of a SearchConfig (held, not called).
 */
public interface Validator {
}
