package di;

import com.ixnora.of.couple.moony.data.IgnoredDao;
import com.ixnora.of.couple.moony.data.MoonyDatabase;

import t9.p_2;

import app.util.m_2;
import app.util.u_2;

final class IgnoredDaoFactory extends m_2 implements p_2 {
    public static final IgnoredDaoFactory INSTANCE = new IgnoredDaoFactory();

    IgnoredDaoFactory() {
        super(2);
    }

    public final IgnoredDao create(fb.a_2 scope, cb.a_2 definitionParameters) {
        // Obtained from the MoonyDatabase singleton in the scope, the same database that supplies
        // the planner and favorite DAOs.
        return ((MoonyDatabase) scope.b(u_2.b(MoonyDatabase.class), null, null)).ignoredDao();
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        return create((fb.a_2) scope, (cb.a_2) parameters);
    }
}
