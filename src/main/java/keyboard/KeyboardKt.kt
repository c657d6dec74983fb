/*
 * Asks the input method manager to hide the keyboard for the view's window token; when the service
 * is unavailable, nothing happens.
 */
package keyboard

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.getSystemService

/** Hides the soft keyboard that [view]'s window shows. */
fun Context.hideKeyboard(view: View) {
    getSystemService<InputMethodManager>()?.hideSoftInputFromWindow(view.windowToken, 0)
}
