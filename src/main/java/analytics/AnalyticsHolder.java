/*
 * Keeps one process-wide analytics reference in a volatile static field, next to a shared static
 * lock object.
 */
package analytics;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class AnalyticsHolder {

    public static volatile FirebaseAnalytics analytics;
    public static final Object lock = new Object();

}
