package di;

import com.ixnora.of.couple.moony.data.repository.DataRepository;
import com.ixnora.of.couple.moony.data.repository.SettingsRepository;

import eb.c_2;

import h9.r_2;

import i9.n_2;

import java.util.List;

import t9.l_2;

import app.util.m_2;
import app.util.u_2;

import xa.d_2;
import xa.e_2;

// Registers the repositories as singletons.
final class RepositoryModule extends m_2 implements l_2 {
    public static final RepositoryModule INSTANCE = new RepositoryModule();

    RepositoryModule() {
        super(1);
    }

    /**
     * Registers both repositories as singletons. Their factories look up DAOs defined by
     * DatabaseModule, which ModuleLoader loads in the same call as this module.
     */
    public final void defineModule(bb.a_2 module) {
        DataRepositoryFactory dataRepositoryFactory = DataRepositoryFactory.INSTANCE;
        c_2.a_2 registry = c_2.e;
        db.c_2 dataQualifier = registry.a();
        d_2 singleton = d_2.Singleton;
        List dataTypes = n_2.h();
        // DataRepository needs MoonDataDao and a Context from the scope.
        xa.a_2 dataDefinition = new xa.a_2(dataQualifier, u_2.b(DataRepository.class), null, dataRepositoryFactory, singleton, dataTypes);
        za.d_2 dataInstance = new za.d_2(dataDefinition);
        module.f(dataInstance);
        // Singletons flagged for creation at start are registered for eager creation.
        if (module.e()) {
            module.g(dataInstance);
        }
        new e_2(module, dataInstance);
        SettingsRepositoryFactory settingsRepositoryFactory = SettingsRepositoryFactory.INSTANCE;
        db.c_2 settingsQualifier = registry.a();
        List settingsTypes = n_2.h();
        // SettingsRepository needs the favorite, planner and ignored DAOs.
        xa.a_2 settingsDefinition = new xa.a_2(settingsQualifier, u_2.b(SettingsRepository.class), null, settingsRepositoryFactory, singleton, settingsTypes);
        za.d_2 settingsInstance = new za.d_2(settingsDefinition);
        module.f(settingsInstance);
        if (module.e()) {
            module.g(settingsInstance);
        }
        new e_2(module, settingsInstance);
    }

    @Override
    public Object invoke(Object module) {
        defineModule((bb.a_2) module);
        return r_2.a;
    }
}
