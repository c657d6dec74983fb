/*
 * Compose helpers: floatToSp converts a float through an object read from the composition, and
 * keyboardAsState keeps one stored state and passes it, with the current View and a new
 * ComposeUtilsKt$keyboardAsState$1, to u_2.b. Each composer.e call here is matched by a composer.G
 * before the function returns, nested in order.
 */
package ua.com.wl.presentation.compose;

import android.view.View;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.e_2;
import androidx.compose.runtime.j0_2;
import androidx.compose.runtime.u_2;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.platform.CompositionLocalsKt;

import com.google.android.play.core.assetpacks.c1_2;

import functions.q_2;

public final class ComposeUtilsKt
{
	public static final long floatToSp(float f, e_2 composer)
	{
		composer.e(1545828598);
		q_2 composeTrace = ComposerKt.a;

		long f2 = ((r0.c_2) composer.K(CompositionLocalsKt.e)).F(f);

		composer.G();
		return f2;
	}

	public static final j0_2 keyboardAsState(e_2 composer)
	{
		composer.e(1343142212);
		q_2 composeTrace = ComposerKt.a;
		composer.e(-492369756);
		// Later calls get the stored object back, so no new state is built; the cast to j0_2
		// relies on the stored value having come from this branch.
		Object remembered = composer.g();
		e_2.a_2 emptyMarker = e_2.a_2.a;
		// First composition: create the remembered keyboard-visible state
		if (remembered == emptyMarker)
		{
			remembered = c1_2.J0(false);
			composer.C(remembered);
		}
		composer.G();
		j0_2 keyboardState = (j0_2) remembered;
		// The View comes from a composition local and is handed both to u_2.b and to the new
		// ComposeUtilsKt$keyboardAsState$1, together with the same state returned below.
		View view = (View) composer.K(AndroidCompositionLocals_androidKt.f);
		u_2.b(view, new ComposeUtilsKt$keyboardAsState$1(view, keyboardState), composer);

		composer.G();
		return keyboardState;
	}
}
