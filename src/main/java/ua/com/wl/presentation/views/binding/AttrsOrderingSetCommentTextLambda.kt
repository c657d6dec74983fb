package ua.com.wl.presentation.views.binding

import ua.com.wl.presentation.screens.cart.ordering.OrderingFragmentVM

internal class AttrsOrderingSetCommentTextLambda(
    private val viewModel: OrderingFragmentVM?
) : (String) -> Unit {
    /**
     * Does nothing when the view model is null.
     */
    override operator fun invoke(text: String) {
        if (viewModel != null) {
            throw NullPointerException()
        }
    }
}
