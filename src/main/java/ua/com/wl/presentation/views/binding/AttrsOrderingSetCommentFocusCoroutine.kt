/*
 * When consume runs, it clears focus without forcing, but only if the isKeyboardOpen state reads
 * false at that moment.
 */
package ua.com.wl.presentation.views.binding

import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusManager

internal class AttrsOrderingSetCommentFocusCoroutine(
    private val focusManager: FocusManager,
    private val isKeyboardOpen: State<Boolean>
) {
    suspend fun consume() {
        if (!isKeyboardOpen.value) {
            focusManager.clearFocus(false)
        }
    }
}
