package di;

import com.ixnora.of.couple.moony.data.repository.DataRepository;

import app.favorites.DataViewModel;

import t9.p_2;

import app.util.m_2;
import app.util.u_2;

final class DataViewModelFactory extends m_2 implements p_2 {
    public static final DataViewModelFactory INSTANCE = new DataViewModelFactory();

    DataViewModelFactory() {
        super(2);
    }

    public final DataViewModel create(fb.a_2 scope, cb.a_2 definitionParameters) {
        // Each new view model receives the shared DataRepository singleton, since only the view
        // models are created per request.
        return new DataViewModel((DataRepository) scope.b(u_2.b(DataRepository.class), null, null));
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        return create((fb.a_2) scope, (cb.a_2) parameters);
    }
}
