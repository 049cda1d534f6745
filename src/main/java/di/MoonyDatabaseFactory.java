/*
 * Koin definition that builds the Room database, stored in the file named release10.db, from the
 * Android context registered with Koin.
 */
package di;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import androidx.room.Room;

import com.ixnora.of.couple.moony.data.MoonyDatabase;

import org.koin.android.ext.koin.ModuleExtKt;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

final class MoonyDatabaseFactory extends Lambda implements Function2 {
    public static final MoonyDatabaseFactory INSTANCE = new MoonyDatabaseFactory();

    MoonyDatabaseFactory() {
        super(2);
    }

    public final MoonyDatabase create(Scope scope, ParametersHolder definitionParameters) {
        // Room runs the migration from getMIGRATION_15_16 when versions match it; any upgrade with
        // no migration path falls back to dropping and recreating tables, losing stored data.
        return Room.databaseBuilder(ModuleExtKt.androidContext(scope), MoonyDatabase.class, "release10.db").addMigrations(MoonyDatabase.Companion.getMIGRATION_15_16()).fallbackToDestructiveMigration().build();
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        return create((Scope) scope, (ParametersHolder) parameters);
    }
}
