// Stand-in for a type of the event store library that persistence/ copies (not served here).
// The store made by persistence.ModelFactory from two time sources, settings, configuration and
// a name provider.
package persistence;

import javax.inject.Provider;

import source.ModelSource;

public class StoreModel {
    private final ModelSource wallClock;
    private final ModelSource clock;
    private final StoreSettings settings;
    private final StoreConfig config;
    private final Provider nameProvider;

    public StoreModel(ModelSource wallClock, ModelSource clock, StoreSettings settings, StoreConfig config, Provider nameProvider) {
        this.wallClock = wallClock;
        this.clock = clock;
        this.settings = settings;
        this.config = config;
        this.nameProvider = nameProvider;
    }
}
