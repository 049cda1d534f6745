package di;

import h9.r_2;

import i9.n_2;

import app.util.m_2;

import app.koin.b_2;

final class ModuleLoader extends m_2 implements t9.a_2 {
    public static final ModuleLoader INSTANCE = new ModuleLoader();

    ModuleLoader() {
        super(0);
    }

    public final void loadModules() {
        // All three modules are passed together as one list: database, then repositories, then
        // view models.
        b_2.a.c(n_2.j(new bb.a_2[]{AppModules.getDatabaseModule(), AppModules.getRepositoryModule(), AppModules.getViewModelModule()}));
    }

    @Override
    public Object invoke() {
        loadModules();
        return r_2.a;
    }
}
