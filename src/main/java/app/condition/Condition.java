package app.condition;

/**
 * A condition built from a rule list (see app.rule.RuleList.createCondition).
 */
public interface Condition {
}
