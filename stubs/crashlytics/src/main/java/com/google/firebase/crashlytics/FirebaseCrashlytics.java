package com.google.firebase.crashlytics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Stand-in for Firebase Crashlytics (the real SDK is not served here): keeps the log lines and the
 * recorded non-fatal exceptions in memory, as Crashlytics keeps them until the next report, and
 * writes them to java.util.logging.
 */
public final class FirebaseCrashlytics {

    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();
    private static final Logger LOG = Logger.getLogger("FirebaseCrashlytics");

    private final List<String> logs = Collections.synchronizedList(new ArrayList<>());
    private final List<Throwable> recorded = Collections.synchronizedList(new ArrayList<>());

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void log(String message) {
        logs.add(message);
        LOG.fine(message);
    }

    public void recordException(Throwable throwable) {
        recorded.add(throwable);
        LOG.log(Level.WARNING, "non-fatal", throwable);
    }
}
