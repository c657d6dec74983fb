/*
 * Holds two composable lazy-list item lambdas as stored values, so each is created once and shared
 * by every list that uses it: a progress indicator and a fixed spacer.
 */
package ua.com.wl.presentation.screens.history.notifications

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.i
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import io.uployal.pro.R

internal object ComposableSingletons {

    object NotificationsHistoryScreenKt {
        /**
         * The indicator colour is read from the branded colour resource when the item composes.
         */
        val progressIndicatorLambda: @Composable LazyItemScope.() -> Unit = {
            CircularProgressIndicator(color = colorResource(id = R.color.color_branded))
        }

        val spacerLambda: @Composable LazyItemScope.() -> Unit = {
            Spacer(Modifier.i(12.dp))
        }
    }
}
