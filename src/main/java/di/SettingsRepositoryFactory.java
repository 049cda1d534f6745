/*
 * Koin definition that builds a SettingsRepository from the FavoriteDao, PlannerDao and IgnoredDao
 * singletons, all of which draw on the one shared Room database.
 */
package di;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import com.ixnora.of.couple.moony.data.FavoriteDao;
import com.ixnora.of.couple.moony.data.IgnoredDao;
import com.ixnora.of.couple.moony.data.PlannerDao;
import com.ixnora.of.couple.moony.data.repository.SettingsRepository;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

final class SettingsRepositoryFactory extends Lambda implements Function2 {
    public static final SettingsRepositoryFactory INSTANCE = new SettingsRepositoryFactory();

    SettingsRepositoryFactory() {
        super(2);
    }

    public final SettingsRepository create(Scope scope, ParametersHolder definitionParameters) {
        // Java evaluates the arguments left to right, so resolving FavoriteDao creates the
        // database if none exists yet; each DAO must be defined without a qualifier.
        return new SettingsRepository((FavoriteDao) scope.get(Reflection.getOrCreateKotlinClass(FavoriteDao.class), null, null), (PlannerDao) scope.get(Reflection.getOrCreateKotlinClass(PlannerDao.class), null, null), (IgnoredDao) scope.get(Reflection.getOrCreateKotlinClass(IgnoredDao.class), null, null));
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        return create((Scope) scope, (ParametersHolder) parameters);
    }
}
