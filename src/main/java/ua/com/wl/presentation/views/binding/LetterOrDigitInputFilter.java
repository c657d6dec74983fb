package ua.com.wl.presentation.views.binding;

import android.text.InputFilter;
import android.text.Spanned;

public final class LetterOrDigitInputFilter implements InputFilter {
    
    public LetterOrDigitInputFilter() {
        super();
    }
    
    /**
     * Drops the whole input when it holds anything but letters and digits; null keeps it as typed.
     */
    @java.lang.Override
    @org.jetbrains.annotations.Nullable
    public final java.lang.CharSequence filter(@org.jetbrains.annotations.NotNull
    java.lang.CharSequence source, int start, int end, @org.jetbrains.annotations.NotNull
    Spanned dest, int dstart, int dend) {
        // One character that is neither letter nor digit rejects the whole inserted range, not
        // just that character; for example pasting "ab-1" inserts nothing.
        for (int i = start; i < end; i++) {
            if (!Character.isLetterOrDigit(source.charAt(i))) {
                return "";
            }
        }
        return null;
    }
}
