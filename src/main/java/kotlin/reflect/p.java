package kotlin.reflect;

/**
 * Rank progress helpers that the minifier merged under this name (Java, so that Kotlin needs no
 * -Xallow-kotlin-package). A criterion pairs the consumer's current value with the value the rank
 * requires; the progress card shows current/required with a bar, and a rank counts as complete when
 * the current values add up to the required ones, so a current value is capped at the required one.
 */
public final class p {
    private p() {
    }

    /** The current value capped at the required one; null when there is no current value. */
    public static Integer u(Integer current, Integer required) {
        if (current == null) return null;
        if (required == null) return current;
        return Math.min(current, required);
    }

    /** The criterion's completion in percent (0 to 100); null without both values or when nothing is required. */
    public static Float t(Integer current, Integer required) {
        if (current == null || required == null || required == 0) return null;
        return Math.min(current, required) * 100f / required;
    }

    /** The RecyclerView that a ViewPager2 lays its pages out in (its only child). */
    public static androidx.recyclerview.widget.RecyclerView w(androidx.viewpager2.widget.ViewPager2 pager) {
        return (androidx.recyclerview.widget.RecyclerView) pager.getChildAt(0);
    }

    /** The text in the colour (a foreground span over the whole of it), as a required field's asterisk is shown. */
    public static android.text.SpannableString K(int color, CharSequence text) {
        android.text.SpannableString spannable = new android.text.SpannableString(text);
        spannable.setSpan(new android.text.style.ForegroundColorSpan(color), 0, spannable.length(),
                android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }
}
