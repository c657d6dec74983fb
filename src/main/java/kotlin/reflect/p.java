/*
 * Two static helpers for rank criteria that take boxed values, so null stands for a missing value.
 * u caps the current value at the required one, and t gives that capped value as a percentage of
 * the required one.
 */
package kotlin.reflect;

/**
 * Rank progress helpers that the minifier merged under this name (Java, so that Kotlin needs no
 * -Xallow-kotlin-package). A criterion pairs the consumer's current value with the value the rank
 * requires; the progress card shows current/required with a bar, and a rank counts as complete when
 * the current values add up to the required ones, so a current value is capped at the required one.
 * Its members that take Android's classes are in ua.com.wl.core.extensions.widgets.WidgetParts: Robolectric's
 * sandbox doesn't load a class of the kotlin package, so such a class can't reach Android's.
 */
public final class p {
    private p() {
    }

    /** The current value capped at the required one; null when there is no current value. */
    public static Integer u(Integer current, Integer required) {
        if (current == null) return null;
        if (required == null) return current;
        // For example, current 7 with required 5 gives 5, and current 3 gives 3.
        return Math.min(current, required);
    }

    /** The criterion's completion in percent (0 to 100); null without both values or when nothing is required. */
    public static Float t(Integer current, Integer required) {
        if (current == null || required == null || required == 0) return null;
        // Capping keeps the result at most 100: 3 of 4 gives 75.0 and 6 of 4 gives 100.0. The zero
        // check above avoids dividing by zero, and multiplying by 100f makes the division floating
        // point.
        return Math.min(current, required) * 100f / required;
    }
}
