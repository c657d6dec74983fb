package ua.com.wl.core.extensions.widgets;

import android.text.InputFilter;
import android.text.Spanned;

import kotlin.text.StringsKt;

public final class TrimInputFilter implements InputFilter {
  
  @Override
  public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
    // Only the inserted range start..end is checked, not the existing text in dest.
    for (int i = start; i<end; i++) {
      if (Character.isSpaceChar(source.charAt(i))) {
        // Any space character makes the whole inserted text get replaced by the source with its leading and trailing whitespace trimmed.
        return StringsKt.trim(source);
      }
    }
    // Null tells InputFilter to accept the input unchanged.
    return null;
  }
}
