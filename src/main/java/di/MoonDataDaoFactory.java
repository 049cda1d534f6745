package di;

import android.content.Context;

import com.ixnora.of.couple.moony.data.MoonDataDao;
import com.ixnora.of.couple.moony.data.json.DataDaoImpl;

import t9.p_2;

import app.util.m_2;
import app.util.u_2;

final class MoonDataDaoFactory extends m_2 implements p_2 {
    public static final MoonDataDaoFactory INSTANCE = new MoonDataDaoFactory();

    MoonDataDaoFactory() {
        super(2);
    }

    public final MoonDataDao create(fb.a_2 scope, cb.a_2 definitionParameters) {
        // Built from a Context looked up in the scope. It needs no database, so it does not depend
        // on the MoonyDatabase definition.
        return new DataDaoImpl((Context) scope.b(u_2.b(Context.class), null, null));
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        return create((fb.a_2) scope, (cb.a_2) parameters);
    }
}
