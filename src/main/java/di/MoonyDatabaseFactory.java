package di;

import androidx.room.Room;

import com.ixnora.of.couple.moony.data.MoonyDatabase;

import qa.b_2;

import t9.p_2;

import app.util.m_2;

final class MoonyDatabaseFactory extends m_2 implements p_2 {
    public static final MoonyDatabaseFactory INSTANCE = new MoonyDatabaseFactory();

    MoonyDatabaseFactory() {
        super(2);
    }

    public final MoonyDatabase create(fb.a_2 scope, cb.a_2 definitionParameters) {
        // The file name and migration list are fixed here. Renaming the file would open a separate
        // database instead of the existing one.
        return (MoonyDatabase) Room.databaseBuilder(b_2.a(scope), MoonyDatabase.class, "release10.db").addMigrations(MoonyDatabase.Companion.getMIGRATION_15_16()).e().d();
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        return create((fb.a_2) scope, (cb.a_2) parameters);
    }
}
