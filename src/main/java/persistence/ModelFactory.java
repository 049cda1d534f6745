/*
 * Dagger factory for StoreModel: get() pulls two ModelSource clocks, the settings and the config
 * from their providers and passes them, with the name provider, to provideModel. A new StoreModel
 * is made on every call. The clocks are cast in get(), while settings and config are cast in
 * provideModel.
 */
package persistence;

import dagger.internal.Factory;

import javax.inject.Provider;

import source.ModelSource;

public final class ModelFactory implements Factory
{
	private final Provider wallClockProvider;
	private final Provider clockProvider;
	private final Provider settingsProvider;
	private final Provider configProvider;
	private final Provider nameProvider;

	public ModelFactory(Provider wallClockProvider, Provider clockProvider, Provider settingsProvider, Provider configProvider, Provider nameProvider)
	{
		this.wallClockProvider = wallClockProvider;
		this.clockProvider = clockProvider;
		this.settingsProvider = settingsProvider;
		this.configProvider = configProvider;
		this.nameProvider = nameProvider;
	}

	public static ModelFactory create(Provider wallClockProvider, Provider clockProvider, Provider settingsProvider, Provider configProvider, Provider nameProvider)
	{
		return new ModelFactory(wallClockProvider, clockProvider, settingsProvider, configProvider, nameProvider);
	}

	public static StoreModel provideModel(ModelSource wallClock, ModelSource clock, Object settings, Object config, Provider nameProvider)
	{
		// A settings or config object of the wrong type fails here with ClassCastException.
		return new StoreModel(wallClock, clock, (StoreSettings)settings, (StoreConfig)config, nameProvider);
	}

	@Override
	public StoreModel get()
	{
		// The name provider is passed itself rather than its value, so StoreModel decides when to
		// read the name.
		return provideModel((ModelSource)this.wallClockProvider.get(), (ModelSource)this.clockProvider.get(), this.settingsProvider.get(), this.configProvider.get(), this.nameProvider);
	}
}
