/*
 * Holds a search configuration of nine references: a rule list, a source condition list, settings,
 * a validator and five Theme values, all fixed at construction and exposed through getters.
 * createBinder hands the whole configuration to a new Binder, while buildLayout produces no
 * layout.
 */
package app.rule;

import app.condition.Binder;
import app.drawable.BackgroundDrawable;
import app.layout.Layout;
import app.layout.LayoutContext;
import app.layout.LayoutFactory;

public class SearchConfig implements LayoutFactory {

    /**
     * Rules.
     */
    private final RuleList rules;

    /**
     * Source condition.
     */
    private final ConditionList source;

    /**
     * Settings.
     */
    private final Settings settings;

    /**
     * Formatter.
     */
    private final Theme formatter;

    /**
     * Validator.
     */
    private final Validator validator;

    /**
     * Header theme.
     */
    private final Theme headerTheme;

    /**
     * Footer theme.
     */
    private final Theme footerTheme;

    /**
     * Title theme.
     */
    private final Theme titleTheme;

    /**
     * Body theme.
     */
    private final Theme bodyTheme;

    /**
     * Passes null for all nine arguments, so every getter on an instance built this way returns
     * null.
     */
    public SearchConfig() {
        this(null, null, null, null, null, null, null, null, null);
    }

    /**
     * Stores each argument as given, with no null checks; since every field is final, none can be
     * reassigned after construction.
     */
    public SearchConfig(RuleList rules, ConditionList source, Settings settings, Theme formatter, Validator validator, Theme headerTheme, Theme footerTheme, Theme titleTheme, Theme bodyTheme) {

        this.rules = rules;
        this.source = source;
        this.settings = settings;
        this.formatter = formatter;
        this.validator = validator;
        this.headerTheme = headerTheme;
        this.footerTheme = footerTheme;
        this.titleTheme = titleTheme;
        this.bodyTheme = bodyTheme;
    }

    /**
     * Ignores both arguments and returns null for any input, so a caller must not dereference the
     * result.
     */
    @Override
    public Layout buildLayout(BackgroundDrawable background, LayoutContext layoutContext) {
        return null;
    }

    /**
     * Builds a fresh Binder over this instance on each call; nothing is cached.
     */
    public Binder createBinder() {
        return new Binder(this);
    }

    public RuleList getRules() {
        return rules;
    }

    public Theme getFooterTheme() {
        return footerTheme;
    }

    public Validator getValidator() {
        return validator;
    }

    public ConditionList getSource() {
        return source;
    }

    public Theme getFormatter() {
        return formatter;
    }

    public Settings getSettings() {
        return settings;
    }

    public Theme getTitleTheme() {
        return titleTheme;
    }

    public Theme getBodyTheme() {
        return bodyTheme;
    }

    public Theme getHeaderTheme() {
        return headerTheme;
    }
}
