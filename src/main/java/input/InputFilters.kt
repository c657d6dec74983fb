/*
 * A shared InputFilter for name fields that checks only the characters each edit inserts.
 */
package input

import android.text.InputFilter

/**
 * Input filters of the profile's text dialogs.
 */
object InputFilters {

    /** A name or surname: letters, spaces, hyphens and apostrophes; any other typed character is dropped. */
    @JvmField
    val NAME_FILTER = InputFilter { source, start, end, _, _, _ ->
        val kept = source.subSequence(start, end).filter { it.isLetter() || it == ' ' || it == '-' || it == '\'' }
        // A null return accepts the insertion unchanged; otherwise the filtered text replaces it,
        // so pasting "Ann3" inserts "Ann".
        if (kept.length == end - start) null else kept
    }
}
