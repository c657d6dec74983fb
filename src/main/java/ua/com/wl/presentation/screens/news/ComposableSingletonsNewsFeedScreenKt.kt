/*
 * Holds a composable lambda for a lazy-list item that passes the branded colour resource to
 * ProgressIndicatorKt.b.
 */
package ua.com.wl.presentation.screens.news

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.ProgressIndicatorKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.a_2
import io.uployal.pro.R

val progressIndicatorLambda: ComposableLambdaImpl = a_2.c(
	-114335336,
	{ _: LazyItemScope, composer: Composer, changed: Int ->
		if ((changed and 0b1010001) != 0b10000 || !composer.t()) {
			// This runs unless the changed bits masked by 0b1010001 equal 0b10000 and composer.t()
			// is true, in which case composer.x() runs instead.
			ProgressIndicatorKt.b(0.0f, 0, 0, 29, l0.b_2.a(R.color.color_branded, composer), 0L, composer, null)
		} else composer.x()
	},
	false
)
