/*
 * Koin definition that builds a DataViewModel around the DataRepository resolved from the scope.
 * ViewModelModule registers it as a factory, so each new view model shares the one singleton
 * repository.
 */
package di;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import com.ixnora.of.couple.moony.data.repository.DataRepository;

import app.favorites.DataViewModel;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

final class DataViewModelFactory extends Lambda implements Function2 {
    public static final DataViewModelFactory INSTANCE = new DataViewModelFactory();

    DataViewModelFactory() {
        super(2);
    }

    /**
     * The definition parameters are ignored, so parameters passed with a request have no effect on
     * the result.
     */
    public final DataViewModel create(Scope scope, ParametersHolder definitionParameters) {
        return new DataViewModel((DataRepository) scope.get(Reflection.getOrCreateKotlinClass(DataRepository.class), null, null));
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        return create((Scope) scope, (ParametersHolder) parameters);
    }
}
