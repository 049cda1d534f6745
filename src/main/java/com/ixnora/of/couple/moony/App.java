/*
 * Application object that builds its database, data DAO and repository only on first read. At
 * creation it starts Koin, sets the night mode that ThemeManager reports, initialises
 * MoonDataStore and registers itself for activity lifecycle callbacks. It counts activities
 * between start and stop, and when MainActivity starts while that count is zero it logs and calls
 * refreshDayFragment.
 */
package com.ixnora.of.couple.moony;

import androidx.appcompat.app.AppCompatDelegate;
import org.koin.android.ext.koin.KoinExtKt;
import org.koin.core.KoinApplication;
import org.koin.core.context.DefaultContextExtKt;
import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.ixnora.of.couple.moony.data.MoonyDatabase;
import com.ixnora.of.couple.moony.data.json.DataDaoImpl;
import com.ixnora.of.couple.moony.data.repository.DataRepository;
import com.ixnora.of.couple.moony.ui.MainActivity;

import di.AppModules;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import app.moon.MoonDataStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import app.moon2.Logger;
import app.moon2.ThemeManager;

import androidx.multidex.MultiDexApplication;

public final class App extends MultiDexApplication implements Application.ActivityLifecycleCallbacks {

    /**
     * Holds only the provider until the first getValue, which calls
     * MoonyDatabase.Companion.getDatabase with this App; later reads return that same object.
     */
    private final Lazy database;

    private final Lazy dataDao;

    /**
     * Its provider calls getDataDao(), so the first read here also builds the DAO if nothing has
     * read it yet.
     */
    private final Lazy dataRepository;

    /**
     * Number of activities between onActivityStarted and onActivityStopped; zero means none is
     * started, which onActivityStarted takes as a return to the foreground.
     */
    private int startedActivityCount;

    public App() {

        // Each provider's invoke builds one object from App.this. LazyKt.lazy receives the provider, not
        // the built object.
        final class DatabaseProvider extends Lambda implements Function0 {
            @Override
            public final MoonyDatabase invoke() {
                return MoonyDatabase.Companion.getDatabase(App.this);
            }

            DatabaseProvider() {
                super(0);
            }
        }
        database = LazyKt.lazy(new DatabaseProvider());

        final class DataDaoProvider extends Lambda implements Function0 {
            @Override
            public final DataDaoImpl invoke() {
                return new DataDaoImpl(App.this);
            }

            DataDaoProvider() {
                super(0);
            }
        }
        dataDao = LazyKt.lazy(new DataDaoProvider());

        final class DataRepositoryProvider extends Lambda implements Function0 {
            @Override
            public final DataRepository invoke() {
                return new DataRepository(getDataDao(), App.this);
            }

            DataRepositoryProvider() {
                super(0);
            }
        }
        dataRepository = LazyKt.lazy(new DataRepositoryProvider());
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
            // The check runs before the increment: with no activity started the count is 0, so
            // starting MainActivity refreshes it and leaves the count at 1. Switching screens
            // inside the app does not refresh, because the incoming activity starts before the
            // outgoing one stops and the count is still above 0.
            if (activity instanceof MainActivity) {

                Logger.companion.logMessage("App refreshFragments()");
                ((MainActivity) activity).refreshDayFragment();
            }
        }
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
        // Balances the increment in onActivityStarted, one stop for each start.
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

        // One-argument function handed to startKoin; invoke casts its argument to KoinApplication,
        // runs configure and returns Unit.INSTANCE.
        final class KoinSetup extends Lambda implements Function1 {
            public final void configure(KoinApplication startKoin) {
                KoinExtKt.androidLogger(startKoin, org.koin.core.logger.Level.INFO);
                KoinExtKt.androidContext(startKoin, App.this);
                AppModules.init();
            }

            @Override
            public Object invoke(Object o) {
                configure((KoinApplication) o);
                return Unit.INSTANCE;
            }

            KoinSetup() {
                super(1);
            }
        }
        // Runs KoinSetup on the new KoinApplication: INFO-level Android logging, this App as the
        // Android context, then AppModules.init().
        DefaultContextExtKt.startKoin(new KoinSetup());


        AppCompatDelegate.setDefaultNightMode(new ThemeManager(this).currentThemeMode());
        MoonDataStore.INSTANCE.init(this);

        // Registered in onCreate, before any activity is created, so every start and stop is
        // counted from 0.
        registerActivityLifecycleCallbacks(this);
    }
}
