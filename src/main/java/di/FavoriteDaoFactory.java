package di;

import com.ixnora.of.couple.moony.data.FavoriteDao;
import com.ixnora.of.couple.moony.data.MoonyDatabase;

import t9.p_2;

import app.util.m_2;
import app.util.u_2;

final class FavoriteDaoFactory extends m_2 implements p_2 {
    public static final FavoriteDaoFactory INSTANCE = new FavoriteDaoFactory();

    FavoriteDaoFactory() {
        super(2);
    }

    public final FavoriteDao create(fb.a_2 scope, cb.a_2 definitionParameters) {
        // Looks up the MoonyDatabase singleton from the scope, so this DAO shares its database
        // with the planner and ignored DAOs.
        return ((MoonyDatabase) scope.b(u_2.b(MoonyDatabase.class), null, null)).favoriteDao();
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        return create((fb.a_2) scope, (cb.a_2) parameters);
    }
}
