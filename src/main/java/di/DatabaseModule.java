package di;

import com.ixnora.of.couple.moony.data.FavoriteDao;
import com.ixnora.of.couple.moony.data.IgnoredDao;
import com.ixnora.of.couple.moony.data.MoonDataDao;
import com.ixnora.of.couple.moony.data.MoonyDatabase;
import com.ixnora.of.couple.moony.data.PlannerDao;

import eb.c_2;

import h9.r_2;

import i9.n_2;

import java.util.List;

import t9.l_2;

import app.util.m_2;
import app.util.u_2;

import xa.d_2;
import xa.e_2;

// Registers the database and its DAOs as singletons.
final class DatabaseModule extends m_2 implements l_2 {
    public static final DatabaseModule INSTANCE = new DatabaseModule();

    DatabaseModule() {
        super(1);
    }

    /**
     * Adds five definitions: the database, then the planner, favorite, ignored and moon data DAOs.
     * Each follows the same steps: build the definition, add it to the module, then register it
     * for eager creation if the module asks for that.
     */
    public final void defineModule(bb.a_2 module) {
        MoonyDatabaseFactory moonyDatabaseFactory = MoonyDatabaseFactory.INSTANCE;
        c_2.a_2 registry = c_2.e;
        db.c_2 databaseQualifier = registry.a();
        // The Singleton kind is shared by all five definitions below.
        d_2 singleton = d_2.Singleton;
        List databaseTypes = n_2.h();
        // The planner, favorite and ignored DAO factories look up MoonyDatabase from the scope, so
        // removing this definition breaks all three.
        xa.a_2 databaseDefinition = new xa.a_2(databaseQualifier, u_2.b(MoonyDatabase.class), null, moonyDatabaseFactory, singleton, databaseTypes);
        za.d_2 databaseInstance = new za.d_2(databaseDefinition);
        module.f(databaseInstance);
        // Singletons flagged for creation at start are registered for eager creation.
        if (module.e()) {
            module.g(databaseInstance);
        }
        new e_2(module, databaseInstance);
        PlannerDaoFactory plannerDaoFactory = PlannerDaoFactory.INSTANCE;
        db.c_2 plannerQualifier = registry.a();
        List plannerTypes = n_2.h();
        xa.a_2 plannerDefinition = new xa.a_2(plannerQualifier, u_2.b(PlannerDao.class), null, plannerDaoFactory, singleton, plannerTypes);
        za.d_2 plannerInstance = new za.d_2(plannerDefinition);
        module.f(plannerInstance);
        if (module.e()) {
            module.g(plannerInstance);
        }
        new e_2(module, plannerInstance);
        FavoriteDaoFactory favoriteDaoFactory = FavoriteDaoFactory.INSTANCE;
        db.c_2 favoriteQualifier = registry.a();
        List favoriteTypes = n_2.h();
        xa.a_2 favoriteDefinition = new xa.a_2(favoriteQualifier, u_2.b(FavoriteDao.class), null, favoriteDaoFactory, singleton, favoriteTypes);
        za.d_2 favoriteInstance = new za.d_2(favoriteDefinition);
        module.f(favoriteInstance);
        if (module.e()) {
            module.g(favoriteInstance);
        }
        new e_2(module, favoriteInstance);
        IgnoredDaoFactory ignoredDaoFactory = IgnoredDaoFactory.INSTANCE;
        db.c_2 ignoredQualifier = registry.a();
        List ignoredTypes = n_2.h();
        xa.a_2 ignoredDefinition = new xa.a_2(ignoredQualifier, u_2.b(IgnoredDao.class), null, ignoredDaoFactory, singleton, ignoredTypes);
        za.d_2 ignoredInstance = new za.d_2(ignoredDefinition);
        module.f(ignoredInstance);
        if (module.e()) {
            module.g(ignoredInstance);
        }
        new e_2(module, ignoredInstance);
        MoonDataDaoFactory moonDataDaoFactory = MoonDataDaoFactory.INSTANCE;
        db.c_2 moonDataQualifier = registry.a();
        List moonDataTypes = n_2.h();
        // Unlike the other DAOs, MoonDataDao is built from a Context and does not depend on the
        // database definition.
        xa.a_2 moonDataDefinition = new xa.a_2(moonDataQualifier, u_2.b(MoonDataDao.class), null, moonDataDaoFactory, singleton, moonDataTypes);
        za.d_2 moonDataInstance = new za.d_2(moonDataDefinition);
        module.f(moonDataInstance);
        if (module.e()) {
            module.g(moonDataInstance);
        }
        new e_2(module, moonDataInstance);
    }

    @Override
    public Object invoke(Object module) {
        // Adds to the module it is given rather than creating a new one.
        defineModule((bb.a_2) module);
        return r_2.a;
    }
}
