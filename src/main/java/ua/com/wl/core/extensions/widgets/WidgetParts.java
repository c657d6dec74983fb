/*
 * Static view helpers for Java callers: one reaches the RecyclerView inside a ViewPager2, and the
 * other colours a whole text.
 */
package ua.com.wl.core.extensions.widgets;

/**
 * The widget helpers that the minifier merged under kotlin.reflect.p, which the screens call under that short name
 * (their import names this class as {@code p}).
 */
public final class WidgetParts {
    /**
     * Never instantiated; only the static helpers are used.
     */
    private WidgetParts() {
    }

    /** The RecyclerView that a ViewPager2 lays its pages out in (its only child). */
    public static androidx.recyclerview.widget.RecyclerView w(androidx.viewpager2.widget.ViewPager2 pager) {
        // The cast relies on the pager's RecyclerView being child 0; any other first child throws
        // ClassCastException.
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
