package app.work;

import android.content.Context;
import android.content.Intent;

import androidx.work.impl.WorkDatabase;

import java.util.UUID;

import v1.s_2;

/**
 * Updates a work item's foreground state on taskExecutor and reports the outcome through the
 * returned future.
 */
public class WorkForegroundUpdater implements v1.f_2 {

    final c2.a_2 progressNotifier;
    private static final String TAG = v1.j_2.f("WMFgUpdater");
    private final f2.a_2 taskExecutor;
    final d2.q_2 workSpecDao;


    public WorkForegroundUpdater(WorkDatabase workDatabase, c2.a_2 progressNotifier, f2.a_2 taskExecutor) {
        this.progressNotifier = progressNotifier;
        this.taskExecutor = taskExecutor;
        this.workSpecDao = workDatabase.m();
    }


    @Override
    public com.google.common.util.concurrent.ListenableFuture a(final Context context, final UUID uuid, final v1.e_2 foregroundInfo) {
        final androidx.work.impl.utils.futures.SettableFuture future = androidx.work.impl.utils.futures.SettableFuture.create();
        taskExecutor.b(new Runnable() {
            @Override
            public void run() {
                try {
                    // A future cancelled before the runnable starts skips the lookup and the
                    // service start. The later set(null) does not change an already cancelled
                    // future.
                    if (!future.isCancelled()) {
                        String id = uuid.toString();
                        s_2 workSpec = workSpecDao.i(id);
                        // A missing spec, or one for which b() is true, is rejected. The exception
                        // reaches the caller through the catch below.
                        if (workSpec == null || workSpec.b()) {
                            throw new IllegalStateException("Calls to setForegroundAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.");
                        } else {
                            progressNotifier.c(id, foregroundInfo);

                            // Start Service with Intent
                            Intent intent = androidx.work.impl.foreground.a_2.b(context, id, foregroundInfo);
                            context.startService(intent);
                        }
                    }
                    future.set(null);
                }
                catch (Throwable th) {
                    future.setException(th);
                }
            }
        });
        return future;
    }
}
