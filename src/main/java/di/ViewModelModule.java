/*
 * Registers DataViewModel and FavoritesViewModel in the root scope as Koin factory definitions.
 * Unlike the singleton modules, these use FactoryInstanceFactory and skip the eager-creation
 * check, which takes only singleton instance factories.
 */
package di;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.qualifier.StringQualifier;
import org.koin.core.registry.ScopeRegistry;

import app.favorites.DataViewModel;
import app.favorites.FavoritesViewModel;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.definition.Kind;
import org.koin.core.definition.KoinDefinition;

// Registers the view models as factories, creating a new instance per request.
final class ViewModelModule extends Lambda implements Function1 {
    public static final ViewModelModule INSTANCE = new ViewModelModule();

    ViewModelModule() {
        super(1);
    }

    public final void defineModule(Module module) {
        DataViewModelFactory dataViewModelFactory = DataViewModelFactory.INSTANCE;
        ScopeRegistry.Companion registry = ScopeRegistry.Companion;
        StringQualifier dataQualifier = registry.getRootScopeQualifier();
        Kind factoryKind = Kind.Factory;
        List dataTypes = CollectionsKt.emptyList();
        // Empty secondary types mean each view model is found only by its own class, with no
        // qualifier.
        BeanDefinition dataDefinition = new BeanDefinition(dataQualifier, Reflection.getOrCreateKotlinClass(DataViewModel.class), null, dataViewModelFactory, factoryKind, dataTypes);
        // FactoryInstanceFactory holds no instance, so each request runs the definition again and
        // resolves the DataRepository singleton afresh from the scope.
        FactoryInstanceFactory dataInstance = new FactoryInstanceFactory(dataDefinition);
        // Without indexing, a request for DataViewModel would find no definition in this module.
        module.indexPrimaryType(dataInstance);
        new KoinDefinition(module, dataInstance);
        FavoritesViewModelFactory favoritesViewModelFactory = FavoritesViewModelFactory.INSTANCE;
        StringQualifier favoritesQualifier = registry.getRootScopeQualifier();
        List favoritesTypes = CollectionsKt.emptyList();
        // FavoritesViewModel follows the same steps with its own factory object.
        BeanDefinition favoritesDefinition = new BeanDefinition(favoritesQualifier, Reflection.getOrCreateKotlinClass(FavoritesViewModel.class), null, favoritesViewModelFactory, factoryKind, favoritesTypes);
        FactoryInstanceFactory favoritesInstance = new FactoryInstanceFactory(favoritesDefinition);
        module.indexPrimaryType(favoritesInstance);
        new KoinDefinition(module, favoritesInstance);
    }

    @Override
    public Object invoke(Object module) {
        // Invoked by Koin's module DSL as the module is constructed.
        defineModule((Module) module);
        return Unit.INSTANCE;
    }
}
