package di;

import com.ixnora.of.couple.moony.data.MoonyDatabase;
import com.ixnora.of.couple.moony.data.PlannerDao;

import t9.p_2;

import app.util.m_2;
import app.util.u_2;

final class PlannerDaoFactory extends m_2 implements p_2 {
    public static final PlannerDaoFactory INSTANCE = new PlannerDaoFactory();

    PlannerDaoFactory() {
        super(2);
    }

    public final PlannerDao create(fb.a_2 scope, cb.a_2 definitionParameters) {
        // Takes the registered MoonyDatabase singleton from the scope, so this DAO comes from the
        // same database as the other DAOs.
        return ((MoonyDatabase) scope.b(u_2.b(MoonyDatabase.class), null, null)).plannerDao();
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        return create((fb.a_2) scope, (cb.a_2) parameters);
    }
}
