/*
 * Tracks failed HTTP responses and decides when the next request may be sent. A caller reports
 * each status code to onResponse and checks isRequestAllowed before sending. All state-changing
 * methods are synchronized on the instance, so the failure count and the next allowed time change
 * together. The constructor sets up the shared CoroutineUtils and TimeSource singletons if they
 * are missing and keeps the TimeSource.
 */
package backoff;

import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import time.TimeSource;
import util.CoroutineUtils;

public final class BackoffPolicy2 {

    /**
     * 24 hours in milliseconds, used when a status is not worth retrying soon.
     */
    public static final long NO_RETRY_DELAY_MILLIS = TimeUnit.HOURS.toMillis(24);
    /**
     * 30 minutes in milliseconds, the upper limit for the retry delay.
     */
    public static final long MAX_BACKOFF_MILLIS = TimeUnit.MINUTES.toMillis(30);

    public final TimeSource policy;
    /**
     * Number of failures since the last success, 401 or 404; zero means requests are always
     * allowed.
     */
    public int failureCount;
    /**
     * Time on the currentTimeMillis clock after which a request is allowed again; it counts only
     * while failureCount is above zero.
     */
    public long nextAllowedTimeMillis;

    /**
     * The null checks are not synchronized, so two threads building instances at the same time
     * could each create a singleton.
     */
    public BackoffPolicy2() {
        if (CoroutineUtils.instance == null) {
            // Reading the static field forces TimeSource's static initialization.
            Pattern pattern = TimeSource.pattern;
            CoroutineUtils.instance = new CoroutineUtils();
        }
        CoroutineUtils instance = CoroutineUtils.instance;

        if (TimeSource.instance == null) {
            TimeSource.instance = new TimeSource(instance);
        }
        policy = TimeSource.instance;
    }

    /**
     * Only 429 and 5xx statuses get exponential backoff; every other status gets the 24-hour
     * delay.
     */
    public final synchronized long getRetryDelay(int statusCode) {
        boolean requestRetry = false;

        if (statusCode == 429 ||
                statusCode >= 500 && statusCode < 600) {
            requestRetry = true;
        }

        if (!requestRetry) {
            return NO_RETRY_DELAY_MILLIS;
        }

        // The base is 2 raised to failureCount, in milliseconds; for example, after 3 failures it
        // is 8 ms, and only at 21 failures (2,097,152 ms) does it pass the 30-minute limit.
        double exp = Math.pow(2, failureCount);

        // Adds a random 0 to 999 ms so that clients do not retry at the same moment; with 3
        // failures the delay falls between 8 and 1007 ms.
        long jitter = (long) (1000 * Math.random());

        return (long) Math.min(exp + jitter, MAX_BACKOFF_MILLIS);
    }

    public final synchronized boolean isRequestAllowed() {
        // The comparison is strict, so a request made in exactly the same millisecond as
        // nextAllowedTimeMillis is still refused.
        return failureCount == 0 || System.currentTimeMillis() > nextAllowedTimeMillis;
    }

    public final synchronized void onResponse(int statusCode) {
        boolean allowed = false;

        // 2xx, 401 and 404 count as final answers, not failures, so they clear the backoff.
        if ((statusCode >= 200 && statusCode < 300)
                || statusCode == 401
                || statusCode == 404) {
            allowed = true;
        }

        if (allowed) {
            reset();
            return;
        }

        // The count goes up before the delay is worked out, so the first failure already uses 2^1
        // = 2 ms plus jitter.
        failureCount += 1;

        long retryDelay = getRetryDelay(statusCode);

        // A status such as 400 lands here too and blocks requests for 24 hours.
        nextAllowedTimeMillis = System.currentTimeMillis() + retryDelay;
    }

    public final synchronized void reset() {
        // Only the count is cleared; the old nextAllowedTimeMillis stays but is ignored while the
        // count is zero.
        failureCount = 0;
    }

}
