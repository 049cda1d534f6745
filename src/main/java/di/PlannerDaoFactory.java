/*
 * Koin definition that supplies PlannerDao by resolving the shared MoonyDatabase singleton from
 * the scope and calling its DAO accessor.
 */
package di;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import com.ixnora.of.couple.moony.data.MoonyDatabase;
import com.ixnora.of.couple.moony.data.PlannerDao;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

final class PlannerDaoFactory extends Lambda implements Function2 {
    public static final PlannerDaoFactory INSTANCE = new PlannerDaoFactory();

    PlannerDaoFactory() {
        super(2);
    }

    public final PlannerDao create(Scope scope, ParametersHolder definitionParameters) {
        // The first PlannerDao request creates the database here if it does not exist yet; the
        // singleton definition then holds the returned DAO.
        return ((MoonyDatabase) scope.get(Reflection.getOrCreateKotlinClass(MoonyDatabase.class), null, null)).plannerDao();
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        return create((Scope) scope, (ParametersHolder) parameters);
    }
}
