/*
 * Acts as a DisposableEffect body for soft-keyboard visibility. invoke registers a
 * KeyboardVisibilityListener for global layout events and returns a disposable that unregisters
 * it. updateKeyboardState sets the state to true when the gap below the visible window frame
 * exceeds 15% of the root view's height.
 */
package ua.com.wl.presentation.compose

import android.graphics.Rect
import android.view.View
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState

internal class KeyboardAsStateLambda(
    private val view: View,
    private val keyboardState: MutableState<Boolean>
) : (DisposableEffectScope) -> DisposableEffectResult {

    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        val listener = KeyboardVisibilityListener(view, keyboardState)
        view.viewTreeObserver.addOnGlobalLayoutListener(listener)
        return KeyboardAsStateDisposable(view, listener)
    }

    companion object {
        fun updateKeyboardState(view: View, keyboardState: MutableState<Boolean>) {
            val rect = Rect()
            view.getWindowVisibleDisplayFrame(rect)
            val screenHeight = view.rootView.height
            // Example: with a 2000 px root view and a visible frame bottom of 1400, the gap is
            // 600, which is above 300, so the state becomes true.
            val keypadHeight = screenHeight - rect.bottom
            keyboardState.value = keypadHeight > screenHeight * 0.15
        }
    }
}
