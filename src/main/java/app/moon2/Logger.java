package app.moon2;

public abstract class Logger {
    public static final LoggerCompanion companion = new LoggerCompanion(null);

    public static final class LoggerCompanion {
        public LoggerCompanion(u9.g_2 marker) {
            this();
        }

        /**
         * Only logInfo passes the message on; this method and logTagged do nothing else with it.
         */
        public final void logMessage(String msg) {
            u9.l_2.f(msg, "msg");
        }

        public final void logTagged(String tag, String msg) {
            u9.l_2.f(tag, "tag");
            u9.l_2.f(msg, "msg");
        }

        public final void logInfo(String msg) {
            u9.l_2.f(msg, "msg");
            c8.a_2.a(q8.a_2.a).c(msg);
        }

        private LoggerCompanion() {
        }
    }
}
