package di;

import com.ixnora.of.couple.moony.data.FavoriteDao;
import com.ixnora.of.couple.moony.data.IgnoredDao;
import com.ixnora.of.couple.moony.data.PlannerDao;
import com.ixnora.of.couple.moony.data.repository.SettingsRepository;

import t9.p_2;

import app.util.m_2;
import app.util.u_2;

final class SettingsRepositoryFactory extends m_2 implements p_2 {
    public static final SettingsRepositoryFactory INSTANCE = new SettingsRepositoryFactory();

    SettingsRepositoryFactory() {
        super(2);
    }

    public final SettingsRepository create(fb.a_2 scope, cb.a_2 definitionParameters) {
        // Arguments are passed in the order favorite, planner, ignored to match the
        // SettingsRepository constructor. Each lookup returns the singleton DAO, so other users
        // share the same instances.
        return new SettingsRepository((FavoriteDao) scope.b(u_2.b(FavoriteDao.class), null, null), (PlannerDao) scope.b(u_2.b(PlannerDao.class), null, null), (IgnoredDao) scope.b(u_2.b(IgnoredDao.class), null, null));
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        return create((fb.a_2) scope, (cb.a_2) parameters);
    }
}
