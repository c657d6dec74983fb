/*
 * Sends the current comment to the ordering view model as an OrderingField.Comment event after a
 * half-second pause.
 */
package ua.com.wl.presentation.views.binding

import androidx.compose.runtime.State
import com.google.android.play.core.appupdate.eventValueOf
import kotlinx.coroutines.delay
import ua.com.wl.presentation.screens.cart.ordering.OrderingField
import ua.com.wl.presentation.screens.cart.ordering.OrderingFragmentVM

internal class AttrsOrderingSetCommentDelayCoroutine(
    private val viewModel: OrderingFragmentVM?,
    private val commentDelegate: State<String>
) {
    suspend fun consume() {
        // The state is read only after the pause, so text typed during the 500 ms wait is sent.
        // Cancelling the coroutine during the wait sends nothing.
        delay(500L)
        viewModel?.sendUiEvent(OrderingField.Comment(eventValueOf(commentDelegate.value)))
    }
}
