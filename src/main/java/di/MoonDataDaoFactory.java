/*
 * Koin definition that builds a MoonDataDao as a DataDaoImpl from the Android Context, unlike the
 * other DAOs, which come from the Room database.
 */
package di;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import android.content.Context;

import com.ixnora.of.couple.moony.data.MoonDataDao;
import com.ixnora.of.couple.moony.data.json.DataDaoImpl;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

final class MoonDataDaoFactory extends Lambda implements Function2 {
    public static final MoonDataDaoFactory INSTANCE = new MoonDataDaoFactory();

    MoonDataDaoFactory() {
        super(2);
    }

    public final MoonDataDao create(Scope scope, ParametersHolder definitionParameters) {
        // The Context is fetched by type with no qualifier, so a Context definition, such as one
        // set up by androidContext at startup, must exist.
        return new DataDaoImpl((Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null));
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        return create((Scope) scope, (ParametersHolder) parameters);
    }
}
