package com.ixnora.of.couple.moony;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.ixnora.of.couple.moony.data.MoonyDatabase;
import com.ixnora.of.couple.moony.data.json.DataDaoImpl;
import com.ixnora.of.couple.moony.data.repository.DataRepository;
import com.ixnora.of.couple.moony.ui.MainActivity;

import di.AppModules;

import h9.f_2;
import h9.g_2;
import h9.r_2;

import app.moon.MoonDataStore;

import t9.a_2;
import t9.l_2;

import app.util.m_2;

import app.moon2.Logger;
import app.moon2.ThemeManager;

import y0.b_2;

public final class App extends b_2 implements Application.ActivityLifecycleCallbacks {

    private final f_2 database;

    private final f_2 dataDao;

    private final f_2 dataRepository;

    /**
     * This counts started activities minus stopped ones. Zero means no activity is in the started
     * state.
     */
    private int startedActivityCount;

    public App() {

        // Each provider's invoke builds one object from App.this. g_2.b receives the provider, not
        // the built object.
        final class DatabaseProvider extends m_2 implements a_2 {
            @Override
            public final MoonyDatabase invoke() {
                return MoonyDatabase.Companion.getDatabase(App.this);
            }

            DatabaseProvider() {
                super(0);
            }
        }
        database = g_2.b(new DatabaseProvider());

        final class DataDaoProvider extends m_2 implements a_2 {
            @Override
            public final DataDaoImpl invoke() {
                return new DataDaoImpl(App.this);
            }

            DataDaoProvider() {
                super(0);
            }
        }
        dataDao = g_2.b(new DataDaoProvider());

        final class DataRepositoryProvider extends m_2 implements a_2 {
            @Override
            public final DataRepository invoke() {
                // The repository is built from getDataDao(), so the dao holder is read before the
                // repository exists.
                return new DataRepository(getDataDao(), App.this);
            }

            DataRepositoryProvider() {
                super(0);
            }
        }
        dataRepository = g_2.b(new DataRepositoryProvider());
    }


    public final DataDaoImpl getDataDao() {
        return (DataDaoImpl) dataDao.getValue();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }


    @Override
    public void onActivityStarted(Activity activity) {
        // Returning to the foreground with the main screen: refresh its content
        if (startedActivityCount == 0) {
            if (activity instanceof MainActivity) {

                Logger.Companion.log("App refreshFragments()");
                ((MainActivity) activity).refreshDayFragment();
            }
        }
        // The count goes up after the zero check, so the check sees the count from before this
        // activity started.
        startedActivityCount++;
    }


    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }


    @Override
    public void onActivityStopped(Activity activity) {
        // This pairs with the increment in onActivityStarted. Any start without a matching stop
        // keeps the count above zero, and the refresh above stops firing.
        startedActivityCount--;
    }


    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }


    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    @Override

    public void onCreate() {
        super.onCreate();

        final class KoinSetup extends m_2 implements l_2 {
            public final void configure(va.b_2 startKoin) {
                qa.a_2.c(startKoin, null, 1, null);
                qa.a_2.a(startKoin, App.this);
                AppModules.init();
            }

            @Override
            public Object invoke(Object o) {
                configure((va.b_2) o);
                return r_2.a;
            }

            KoinSetup() {
                super(1);
            }
        }
        // Dependency setup runs before the theme and data store steps below, and before lifecycle
        // callbacks are registered.
        wa.a_2.a(new KoinSetup());


        // The theme mode is passed on here in onCreate, ahead of every activity start.
        androidx.appcompat.app.g_2.N(new ThemeManager(this).currentThemeMode());
        MoonDataStore.INSTANCE.init(this);

        // This is registered last, so the counter only reflects activities started after this
        // call.
        registerActivityLifecycleCallbacks(this);
    }
}
