/*
 * Koin definition that supplies FavoriteDao by resolving the singleton MoonyDatabase from the
 * scope and asking it for its DAO.
 */
package di;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import com.ixnora.of.couple.moony.data.FavoriteDao;
import com.ixnora.of.couple.moony.data.MoonyDatabase;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

final class FavoriteDaoFactory extends Lambda implements Function2 {
    public static final FavoriteDaoFactory INSTANCE = new FavoriteDaoFactory();

    FavoriteDaoFactory() {
        super(2);
    }

    public final FavoriteDao create(Scope scope, ParametersHolder definitionParameters) {
        // On the first FavoriteDao request this lookup creates the database if nothing has built
        // it yet; the singleton definition then keeps the returned DAO.
        return ((MoonyDatabase) scope.get(Reflection.getOrCreateKotlinClass(MoonyDatabase.class), null, null)).favoriteDao();
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        return create((Scope) scope, (ParametersHolder) parameters);
    }
}
