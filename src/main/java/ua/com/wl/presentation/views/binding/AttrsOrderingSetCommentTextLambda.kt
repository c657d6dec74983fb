package ua.com.wl.presentation.views.binding

import com.google.android.play.core.appupdate.eventValueOf
import ua.com.wl.presentation.screens.cart.ordering.OrderingField
import ua.com.wl.presentation.screens.cart.ordering.OrderingFragmentVM

internal class AttrsOrderingSetCommentTextLambda(
    private val viewModel: OrderingFragmentVM?
) : (String) -> Unit {
    /**
     * Sends the typed comment to the view model; does nothing when the view model is null.
     */
    override operator fun invoke(text: String) {
        if (viewModel != null) {
            viewModel.sendUiEvent(OrderingField.Comment(eventValueOf(text)))
        }
    }
}
