/*
 * Logging entry points exposed through a shared static companion instance. logMessage and
 * logTagged check their arguments for null, while logInfo also writes the message to the Firebase
 * Crashlytics log, which is sent with later crash reports.
 */
package app.moon2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
public abstract class Logger {
    public static final LoggerCompanion companion = new LoggerCompanion(null);

    public static final class LoggerCompanion {
        public LoggerCompanion(DefaultConstructorMarker marker) {
            this();
        }

        public final void logMessage(String msg) {
            Intrinsics.checkNotNullParameter(msg, "msg");
        }

        public final void logTagged(String tag, String msg) {
            Intrinsics.checkNotNullParameter(tag, "tag");
            Intrinsics.checkNotNullParameter(msg, "msg");
        }

        public final void logInfo(String msg) {
            Intrinsics.checkNotNullParameter(msg, "msg");
            // The Crashlytics instance is fetched on each call through the Firebase KTX accessor.
            com.google.firebase.crashlytics.ktx.FirebaseCrashlyticsKt.getCrashlytics(com.google.firebase.ktx.Firebase.INSTANCE).log(msg);
        }

        private LoggerCompanion() {
        }
    }
}
