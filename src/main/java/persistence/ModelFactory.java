package persistence;

import dagger.internal.Factory;

import javax.inject.Provider;

import source.ModelSource;

/**
 * Every get() builds a new StoreModel from freshly resolved dependencies.
 */
public final class ModelFactory implements Factory
{
	private final Provider firstProvider;
	private final Provider secondProvider;
	private final Provider thirdProvider;
	private final Provider fourthProvider;
	private final Provider fifthProvider;

	public ModelFactory(Provider firstProvider, Provider secondProvider, Provider thirdProvider, Provider fourthProvider, Provider fifthProvider)
	{
		this.firstProvider = firstProvider;
		this.secondProvider = secondProvider;
		this.thirdProvider = thirdProvider;
		this.fourthProvider = fourthProvider;
		this.fifthProvider = fifthProvider;
	}

	public static ModelFactory create(Provider firstProvider, Provider secondProvider, Provider thirdProvider, Provider fourthProvider, Provider fifthProvider)
	{
		return new ModelFactory(firstProvider, secondProvider, thirdProvider, fourthProvider, fifthProvider);
	}

	/**
	 * The third and fourth arguments arrive untyped. A wrong type fails with ClassCastException
	 * here.
	 */
	public static StoreModel provideModel(ModelSource firstProvider, ModelSource secondProvider, Object thirdProvider, Object fourthProvider, Provider fifthProvider)
	{
		return new StoreModel(firstProvider, secondProvider, (StoreSettings)thirdProvider, (StoreConfig)fourthProvider, fifthProvider);
	}

	@Override
	public StoreModel get()
	{
		// The fifth provider is passed itself, not resolved, so StoreModel decides when to call
		// it.
		return provideModel((ModelSource)this.firstProvider.get(), (ModelSource)this.secondProvider.get(), this.thirdProvider.get(), this.fourthProvider.get(), this.fifthProvider);
	}
}
