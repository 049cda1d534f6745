/*
 * Moves a running WorkManager job into a foreground service on request. setForegroundAsync returns
 * a future at once and does the work on the task executor's thread. There it checks the job's
 * stored state, tells the ForegroundProcessor to start foreground execution, then sends a notify
 * intent for SystemForegroundDispatcher. The future is settled with null or with whatever was
 * thrown.
 */
package app.work;

import android.content.Context;
import android.content.Intent;

import androidx.work.ForegroundInfo;
import androidx.work.ForegroundUpdater;
import androidx.work.Logger;
import androidx.work.WorkInfo;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.foreground.ForegroundProcessor;
import androidx.work.impl.foreground.SystemForegroundDispatcher;
import androidx.work.impl.model.WorkSpecDao;
import androidx.work.impl.model.WorkSpecKt;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

import java.util.UUID;

public class WorkForegroundUpdater implements ForegroundUpdater {

    final ForegroundProcessor foregroundProcessor;
    private static final String TAG = Logger.tagWithPrefix("WMFgUpdater");
    private final TaskExecutor taskExecutor;
    final WorkSpecDao workSpecDao;


    public WorkForegroundUpdater(WorkDatabase workDatabase, ForegroundProcessor foregroundProcessor, TaskExecutor taskExecutor) {
        this.foregroundProcessor = foregroundProcessor;
        this.taskExecutor = taskExecutor;
        // The DAO is fetched once here and read from the executor thread on each call.
        this.workSpecDao = workDatabase.workSpecDao();
    }


    @Override
    public com.google.common.util.concurrent.ListenableFuture setForegroundAsync(final Context context, final UUID uuid, final ForegroundInfo foregroundInfo) {
        final androidx.work.impl.utils.futures.SettableFuture future = androidx.work.impl.utils.futures.SettableFuture.create();
        taskExecutor.executeOnTaskThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // A cancelled future skips the work, and the set below then has no effect on
                    // it.
                    if (!future.isCancelled()) {
                        String id = uuid.toString();
                        WorkInfo.State state = workSpecDao.getState(id);
                        // A missing spec, or one for which isFinished() is true, is rejected. The exception
                        // reaches the caller through the catch below.
                        if (state == null || state.isFinished()) {
                            throw new IllegalStateException("Calls to setForegroundAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.");
                        } else {
                            // The processor is told first, then the service intent is built from
                            // the generational id of the spec read by the same id.
                            foregroundProcessor.startForeground(id, foregroundInfo);

                            // Start Service with Intent
                            Intent intent = SystemForegroundDispatcher.createNotifyIntent(context, WorkSpecKt.generationalId(workSpecDao.getWorkSpec(id)), foregroundInfo);
                            context.startService(intent);
                        }
                    }
                    future.set(null);
                }
                catch (Throwable th) {
                    // Any failure, including the state check above or startService, completes the
                    // future exceptionally instead of escaping on the executor thread.
                    future.setException(th);
                }
            }
        });
        return future;
    }
}
