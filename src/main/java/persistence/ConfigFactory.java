package persistence;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Every get() builds a new StoreConfig.
 */
public final class ConfigFactory implements Factory
{
	private final Provider contextProvider;
	private final Provider stringProvider;
	private final Provider intProvider;

	public ConfigFactory(Provider contextProvider, Provider stringProvider, Provider intProvider)
	{
		this.contextProvider = contextProvider;
		this.stringProvider = stringProvider;
		this.intProvider = intProvider;
	}

	public static ConfigFactory create(Provider contextProvider, Provider stringProvider, Provider intProvider)
	{
		return new ConfigFactory(contextProvider, stringProvider, intProvider);
	}

	public static StoreConfig provideConfig(Context context, String string, int intProvider)
	{
		return new StoreConfig(context, string, intProvider);
	}

	@Override
	public StoreConfig get()
	{
		// The int provider's value is cast to Integer and unboxed. A null value throws
		// NullPointerException.
		return provideConfig((Context)this.contextProvider.get(), (String)this.stringProvider.get(), (Integer)this.intProvider.get());
	}
}
