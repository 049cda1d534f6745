/*
 * Dagger factory that supplies the store name: get() passes the provided Context to
 * StoreModule.resolveName on every call.
 */
package persistence;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StringProviderFactory implements Factory
{
	private final Provider contextProvider;

	public StringProviderFactory(Provider contextProvider)
	{
		this.contextProvider = contextProvider;
	}

	public static StringProviderFactory create(Provider contextProvider)
	{
		return new StringProviderFactory(contextProvider);
	}

	public static String provideString(Context context)
	{
		// A null name from resolveName throws NullPointerException with this message, so consumers
		// never receive null.
		return (String)Preconditions.checkNotNull(StoreModule.resolveName(context), "Cannot return null from a non-@Nullable @Provides method");
	}

	@Override
	public String get()
	{
		return provideString((Context)this.contextProvider.get());
	}
}
