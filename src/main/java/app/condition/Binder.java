/*
 * Wraps a single SearchConfig reference that is given at construction.
 */
package app.condition;

import app.rule.SearchConfig;

/**
 * Binds one SearchConfig; made by SearchConfig.createBinder.
 */
public class Binder {

    private final SearchConfig config;

    public Binder(SearchConfig config) {
        this.config = config;
    }
}
