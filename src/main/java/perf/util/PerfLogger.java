/*
 * Sends log lines to Android's Log under one fixed tag, but only while the enabled flag is true.
 * The flag starts false, so every log method does nothing until a caller sets it. One shared
 * instance is created lazily by getInstance, and its constructor also creates the shared
 * C40Encoder on first use.
 */
package perf.util;

import android.util.Log;

import java.util.Locale;

/**
 * Internal logging class for Firebase Performance SDK.
 */
public final class PerfLogger {

  /**
   * volatile makes the double-checked null test in getInstance see a fully constructed object when
   * another thread created it.
   */
  public static volatile PerfLogger instance = null;

  public final C40Encoder delegate;
  public boolean enabled = false;

  public PerfLogger() {
    C40Encoder shared;
    // The class lock stops two concurrent constructors from each creating a C40Encoder, so every
    // logger reuses the same one.
    synchronized (C40Encoder.class) {
      if (C40Encoder.instance == null) {
        C40Encoder.instance = new C40Encoder();
      }
      shared = C40Encoder.instance;
    }
    this.delegate = shared;
  }

  /** Returns the singleton of the {@link PerfLogger}. */
  public static PerfLogger getInstance() {
    // The outer check skips locking once the instance exists. The inner check, under the lock,
    // stops two threads that both saw null from each building a logger.
    if (instance == null) {
      synchronized (PerfLogger.class) {
        if (instance == null) {
          instance = new PerfLogger();
        }
      }
    }
    return instance;
  }

  public final void logDebugFormat(String message, Object... args) {
    if (enabled) {
      // Locale.ENGLISH keeps number formatting the same on every device locale. A pattern that
      // does not match args throws only when logging is enabled, because formatting is skipped
      // otherwise.
      String msg = String.format(Locale.ENGLISH, message, args);
      Log.d("FirebasePerformance", msg);
    }
  }

  public final void logDebug(String message) {
    if (enabled) {
      Log.d("FirebasePerformance", message);
    }
  }

  public final void logInfoFormat(String message, Object... args) {
    if (enabled) {
      String msg = String.format(Locale.ENGLISH, message, args);
      Log.i("FirebasePerformance", msg);
    }
  }

  public final void logErrorFormat(String message, Object... args) {
    if (enabled) {
      String msg = String.format(Locale.ENGLISH, message, args);
      Log.e("FirebasePerformance", msg);
    }
  }

  public final void logWarning(String message) {
    if (enabled) {
      Log.w("FirebasePerformance", message);
    }
  }

  public final void logWarningFormat(String message, Object... args) {
    if (enabled) {
      String msg = String.format(Locale.ENGLISH, message, args);
      Log.w("FirebasePerformance", msg);
    }
  }
}
