package ua.com.wl.presentation.compose;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.compose.runtime.j0_2;

/**
 * Runs on every global layout pass and updates the keyboard state each time, so the update must
 * stay cheap.
 */
public final class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener
{
	public final View view;
	public final j0_2 keyboardState;

	public KeyboardVisibilityListener(View view, j0_2 keyboardState)
	{
		this.view = view;
		this.keyboardState = keyboardState;
	}

	@Override
	public final void onGlobalLayout()
	{
		ComposeUtilsKt$keyboardAsState$1.updateKeyboardState(view, keyboardState);
	}
}
