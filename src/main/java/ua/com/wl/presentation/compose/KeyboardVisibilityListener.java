/*
 * Global-layout listener that, on each layout pass it is notified of, hands its stored view and
 * state to KeyboardAsStateLambda.Companion.updateKeyboardState. It holds both references for its
 * lifetime and does no other work.
 */
package ua.com.wl.presentation.compose;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.compose.runtime.MutableState;

public final class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener
{
	public final View view;
	public final MutableState<Boolean> keyboardState;

	public KeyboardVisibilityListener(View view, MutableState<Boolean> keyboardState)
	{
		this.view = view;
		this.keyboardState = keyboardState;
	}

	@Override
	public final void onGlobalLayout()
	{
		KeyboardAsStateLambda.Companion.updateKeyboardState(view, keyboardState);
	}
}
