/*
 * Undoes the registration made by KeyboardAsStateLambda by removing that same listener instance
 * from the view's tree observer when the effect is disposed.
 */
package ua.com.wl.presentation.compose

import android.view.View
import android.view.ViewTreeObserver
import androidx.compose.runtime.DisposableEffectResult

internal class KeyboardAsStateDisposable(
    private val view: View,
    private val listener: ViewTreeObserver.OnGlobalLayoutListener
) : DisposableEffectResult {

    override fun dispose() = view.viewTreeObserver.removeOnGlobalLayoutListener(listener)
}
