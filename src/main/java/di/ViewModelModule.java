package di;

import eb.c_2;

import app.favorites.DataViewModel;
import app.favorites.FavoritesViewModel;

import h9.r_2;

import i9.n_2;

import java.util.List;

import t9.l_2;

import app.util.m_2;
import app.util.u_2;

import xa.d_2;
import xa.e_2;

// Registers the view models as factories, creating a new instance per request.
final class ViewModelModule extends m_2 implements l_2 {
    public static final ViewModelModule INSTANCE = new ViewModelModule();

    ViewModelModule() {
        super(1);
    }

    /**
     * Unlike the other modules, these definitions use the Factory kind and a different definition
     * type. They skip the eager-creation check, so they are never registered for creation at
     * start.
     */
    public final void defineModule(bb.a_2 module) {
        DataViewModelFactory dataViewModelFactory = DataViewModelFactory.INSTANCE;
        c_2.a_2 registry = c_2.e;
        db.c_2 dataQualifier = registry.a();
        d_2 factoryKind = d_2.Factory;
        List dataTypes = n_2.h();
        xa.a_2 dataDefinition = new xa.a_2(dataQualifier, u_2.b(DataViewModel.class), null, dataViewModelFactory, factoryKind, dataTypes);
        za.a_2 dataInstance = new za.a_2(dataDefinition);
        module.f(dataInstance);
        new e_2(module, dataInstance);
        SettingsViewModelFactory settingsViewModelFactory = SettingsViewModelFactory.INSTANCE;
        db.c_2 settingsQualifier = registry.a();
        List settingsTypes = n_2.h();
        // The settings factory produces FavoritesViewModel. The type registered here must match
        // what that factory returns.
        xa.a_2 settingsDefinition = new xa.a_2(settingsQualifier, u_2.b(FavoritesViewModel.class), null, settingsViewModelFactory, factoryKind, settingsTypes);
        za.a_2 settingsInstance = new za.a_2(settingsDefinition);
        module.f(settingsInstance);
        new e_2(module, settingsInstance);
    }

    @Override
    public Object invoke(Object module) {
        defineModule((bb.a_2) module);
        return r_2.a;
    }
}
