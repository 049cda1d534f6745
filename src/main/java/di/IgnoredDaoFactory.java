/*
 * Koin definition that supplies IgnoredDao by resolving the shared MoonyDatabase singleton from
 * the scope and calling its DAO accessor.
 */
package di;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import com.ixnora.of.couple.moony.data.IgnoredDao;
import com.ixnora.of.couple.moony.data.MoonyDatabase;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

final class IgnoredDaoFactory extends Lambda implements Function2 {
    public static final IgnoredDaoFactory INSTANCE = new IgnoredDaoFactory();

    IgnoredDaoFactory() {
        super(2);
    }

    public final IgnoredDao create(Scope scope, ParametersHolder definitionParameters) {
        // If the database has not been built yet, this lookup creates it; the singleton definition
        // then caches the returned DAO for later requests.
        return ((MoonyDatabase) scope.get(Reflection.getOrCreateKotlinClass(MoonyDatabase.class), null, null)).ignoredDao();
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        return create((Scope) scope, (ParametersHolder) parameters);
    }
}
