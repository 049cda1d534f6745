/*
 * Dagger factory that builds a StoreConfig from three providers: get() pulls a Context, a name and
 * a version on each call and hands them to provideConfig, so every call returns a new StoreConfig.
 * The static create and provideConfig let callers build the factory or the value without an
 * instance.
 */
package persistence;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfigFactory implements Factory
{
	private final Provider contextProvider;
	private final Provider nameProvider;
	private final Provider versionProvider;

	public ConfigFactory(Provider contextProvider, Provider nameProvider, Provider versionProvider)
	{
		this.contextProvider = contextProvider;
		this.nameProvider = nameProvider;
		this.versionProvider = versionProvider;
	}

	public static ConfigFactory create(Provider contextProvider, Provider nameProvider, Provider versionProvider)
	{
		return new ConfigFactory(contextProvider, nameProvider, versionProvider);
	}

	public static StoreConfig provideConfig(Context context, String name, int version)
	{
		return new StoreConfig(context, name, version);
	}

	@Override
	public StoreConfig get()
	{
		// The version provider's value is cast to Integer and unboxed. A null value throws
		// NullPointerException.
		return provideConfig((Context)this.contextProvider.get(), (String)this.nameProvider.get(), (Integer)this.versionProvider.get());
	}
}
