/*
 * Koin definition that builds a DataRepository from a MoonDataDao and an Android Context, both
 * resolved from the requesting scope. RepositoryModule registers it as a singleton, so it runs
 * once.
 */
package di;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import android.content.Context;

import com.ixnora.of.couple.moony.data.MoonDataDao;
import com.ixnora.of.couple.moony.data.repository.DataRepository;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

final class DataRepositoryFactory extends Lambda implements Function2 {
    public static final DataRepositoryFactory INSTANCE = new DataRepositoryFactory();

    DataRepositoryFactory() {
        super(2);
    }

    public final DataRepository create(Scope scope, ParametersHolder definitionParameters) {
        // Each lookup uses no qualifier and no parameters, so unqualified MoonDataDao and Context
        // definitions must exist or the resolution fails.
        return new DataRepository((MoonDataDao) scope.get(Reflection.getOrCreateKotlinClass(MoonDataDao.class), null, null), (Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null));
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        return create((Scope) scope, (ParametersHolder) parameters);
    }
}
