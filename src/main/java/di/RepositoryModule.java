/*
 * Registers DataRepository and SettingsRepository as root-scope singletons in a Koin module, using
 * the same definition steps as the database module. Each repository's factory pulls its DAOs or
 * Context from the scope on first request, so those definitions must be loaded by then, though not
 * before this module.
 */
package di;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.qualifier.StringQualifier;
import com.ixnora.of.couple.moony.data.repository.DataRepository;
import com.ixnora.of.couple.moony.data.repository.SettingsRepository;

import org.koin.core.registry.ScopeRegistry;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.definition.Kind;
import org.koin.core.definition.KoinDefinition;

// Registers the repositories as singletons.
final class RepositoryModule extends Lambda implements Function1 {
    public static final RepositoryModule INSTANCE = new RepositoryModule();

    RepositoryModule() {
        super(1);
    }

    public final void defineModule(Module module) {
        DataRepositoryFactory dataRepositoryFactory = DataRepositoryFactory.INSTANCE;
        ScopeRegistry.Companion registry = ScopeRegistry.Companion;
        StringQualifier dataQualifier = registry.getRootScopeQualifier();
        Kind singleton = Kind.Singleton;
        List dataTypes = CollectionsKt.emptyList();
        // Empty secondary types mean the repository is found only as DataRepository itself, not by
        // any supertype.
        BeanDefinition dataDefinition = new BeanDefinition(dataQualifier, Reflection.getOrCreateKotlinClass(DataRepository.class), null, dataRepositoryFactory, singleton, dataTypes);
        // Wrapping in a SingleInstanceFactory means DataRepositoryFactory runs once and every
        // DataViewModel gets the same repository.
        SingleInstanceFactory dataInstance = new SingleInstanceFactory(dataDefinition);
        module.indexPrimaryType(dataInstance);
        // Singletons flagged for creation at start are registered for eager creation.
        if (module.get_createdAtStart()) {
            // With the module AppModules builds the flag is false, so this is skipped.
            module.prepareForCreationAtStart(dataInstance);
        }
        new KoinDefinition(module, dataInstance);
        // The settings repository reuses the singleton kind and the root-scope qualifier; its
        // factory needs the favorite, planner and ignored DAOs.
        SettingsRepositoryFactory settingsRepositoryFactory = SettingsRepositoryFactory.INSTANCE;
        StringQualifier settingsQualifier = registry.getRootScopeQualifier();
        List settingsTypes = CollectionsKt.emptyList();
        BeanDefinition settingsDefinition = new BeanDefinition(settingsQualifier, Reflection.getOrCreateKotlinClass(SettingsRepository.class), null, settingsRepositoryFactory, singleton, settingsTypes);
        SingleInstanceFactory settingsInstance = new SingleInstanceFactory(settingsDefinition);
        module.indexPrimaryType(settingsInstance);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(settingsInstance);
        }
        new KoinDefinition(module, settingsInstance);
    }

    @Override
    public Object invoke(Object module) {
        // Called by the module DSL with the new Module while it is being built.
        defineModule((Module) module);
        return Unit.INSTANCE;
    }
}
