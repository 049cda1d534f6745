package di;

import android.content.Context;

import com.ixnora.of.couple.moony.data.MoonDataDao;
import com.ixnora.of.couple.moony.data.repository.DataRepository;

import t9.p_2;

import app.util.m_2;
import app.util.u_2;

final class DataRepositoryFactory extends m_2 implements p_2 {
    public static final DataRepositoryFactory INSTANCE = new DataRepositoryFactory();

    DataRepositoryFactory() {
        super(2);
    }

    public final DataRepository create(fb.a_2 scope, cb.a_2 definitionParameters) {
        // Takes the moon data DAO and a Context from the scope. Both lookups pass a null qualifier
        // and null parameters.
        return new DataRepository((MoonDataDao) scope.b(u_2.b(MoonDataDao.class), null, null), (Context) scope.b(u_2.b(Context.class), null, null));
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        return create((fb.a_2) scope, (cb.a_2) parameters);
    }
}
