/*
 * Registers five singleton definitions in a Koin module: the Room database, three DAOs taken from
 * that database, and a MoonDataDao built from the Android Context. Each follows the same steps:
 * wrap a factory object in a BeanDefinition, wrap that in a SingleInstanceFactory, index it by
 * type, and optionally mark it for eager creation. Only factories are stored here; nothing is
 * built until a type is first requested.
 */
package di;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.qualifier.StringQualifier;
import com.ixnora.of.couple.moony.data.FavoriteDao;
import com.ixnora.of.couple.moony.data.IgnoredDao;
import com.ixnora.of.couple.moony.data.MoonDataDao;
import com.ixnora.of.couple.moony.data.MoonyDatabase;
import com.ixnora.of.couple.moony.data.PlannerDao;

import org.koin.core.registry.ScopeRegistry;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.definition.Kind;
import org.koin.core.definition.KoinDefinition;

// Registers the database and its DAOs as singletons.
final class DatabaseModule extends Lambda implements Function1 {
    public static final DatabaseModule INSTANCE = new DatabaseModule();

    DatabaseModule() {
        super(1);
    }

    public final void defineModule(Module module) {
        MoonyDatabaseFactory moonyDatabaseFactory = MoonyDatabaseFactory.INSTANCE;
        ScopeRegistry.Companion registry = ScopeRegistry.Companion;
        // The root scope qualifier places the definition in the root scope rather than in a named
        // scope.
        StringQualifier databaseQualifier = registry.getRootScopeQualifier();
        Kind singleton = Kind.Singleton;
        List databaseTypes = CollectionsKt.emptyList();
        // No qualifier and an empty secondary-type list mean the database is found only by a
        // request for exactly MoonyDatabase with no qualifier.
        BeanDefinition databaseDefinition = new BeanDefinition(databaseQualifier, Reflection.getOrCreateKotlinClass(MoonyDatabase.class), null, moonyDatabaseFactory, singleton, databaseTypes);
        // A SingleInstanceFactory keeps the first instance it creates and returns it on later
        // requests, so every DAO below shares one database.
        SingleInstanceFactory databaseInstance = new SingleInstanceFactory(databaseDefinition);
        // Indexing maps the type, qualifier and scope key to this factory; without it a lookup for
        // MoonyDatabase would find no definition.
        module.indexPrimaryType(databaseInstance);
        // Singletons flagged for creation at start are registered for eager creation.
        if (module.get_createdAtStart()) {
            // The module AppModules builds passes false for this flag, so there this branch is
            // skipped and the database is built on first request.
            module.prepareForCreationAtStart(databaseInstance);
        }
        new KoinDefinition(module, databaseInstance);
        // The three DAO definitions repeat the database steps, each with its own factory that
        // pulls the shared database from the scope.
        PlannerDaoFactory plannerDaoFactory = PlannerDaoFactory.INSTANCE;
        StringQualifier plannerQualifier = registry.getRootScopeQualifier();
        List plannerTypes = CollectionsKt.emptyList();
        BeanDefinition plannerDefinition = new BeanDefinition(plannerQualifier, Reflection.getOrCreateKotlinClass(PlannerDao.class), null, plannerDaoFactory, singleton, plannerTypes);
        SingleInstanceFactory plannerInstance = new SingleInstanceFactory(plannerDefinition);
        module.indexPrimaryType(plannerInstance);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(plannerInstance);
        }
        new KoinDefinition(module, plannerInstance);
        FavoriteDaoFactory favoriteDaoFactory = FavoriteDaoFactory.INSTANCE;
        StringQualifier favoriteQualifier = registry.getRootScopeQualifier();
        List favoriteTypes = CollectionsKt.emptyList();
        BeanDefinition favoriteDefinition = new BeanDefinition(favoriteQualifier, Reflection.getOrCreateKotlinClass(FavoriteDao.class), null, favoriteDaoFactory, singleton, favoriteTypes);
        SingleInstanceFactory favoriteInstance = new SingleInstanceFactory(favoriteDefinition);
        module.indexPrimaryType(favoriteInstance);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(favoriteInstance);
        }
        new KoinDefinition(module, favoriteInstance);
        IgnoredDaoFactory ignoredDaoFactory = IgnoredDaoFactory.INSTANCE;
        StringQualifier ignoredQualifier = registry.getRootScopeQualifier();
        List ignoredTypes = CollectionsKt.emptyList();
        BeanDefinition ignoredDefinition = new BeanDefinition(ignoredQualifier, Reflection.getOrCreateKotlinClass(IgnoredDao.class), null, ignoredDaoFactory, singleton, ignoredTypes);
        SingleInstanceFactory ignoredInstance = new SingleInstanceFactory(ignoredDefinition);
        module.indexPrimaryType(ignoredInstance);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(ignoredInstance);
        }
        new KoinDefinition(module, ignoredInstance);
        // MoonDataDao is the one definition here that does not use the database; its factory needs
        // a Context definition instead.
        MoonDataDaoFactory moonDataDaoFactory = MoonDataDaoFactory.INSTANCE;
        StringQualifier moonDataQualifier = registry.getRootScopeQualifier();
        List moonDataTypes = CollectionsKt.emptyList();
        BeanDefinition moonDataDefinition = new BeanDefinition(moonDataQualifier, Reflection.getOrCreateKotlinClass(MoonDataDao.class), null, moonDataDaoFactory, singleton, moonDataTypes);
        SingleInstanceFactory moonDataInstance = new SingleInstanceFactory(moonDataDefinition);
        module.indexPrimaryType(moonDataInstance);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(moonDataInstance);
        }
        new KoinDefinition(module, moonDataInstance);
    }

    @Override
    public Object invoke(Object module) {
        // Koin's module DSL calls this with the new Module, so defineModule runs while that module
        // is being built.
        defineModule((Module) module);
        return Unit.INSTANCE;
    }
}
