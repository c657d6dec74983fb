/*
 * Forwards the entered text to the ordering view model as an OrderingField.PersonsCount event
 * wrapped by eventValueOf. A null view model makes the call do nothing.
 */
package ua.com.wl.presentation.views.binding

import com.google.android.play.core.appupdate.eventValueOf
import ua.com.wl.presentation.screens.cart.ordering.OrderingField
import ua.com.wl.presentation.screens.cart.ordering.OrderingFragmentVM

internal class AttrsOrderingClickPersonsLambda(
    private val viewModel: OrderingFragmentVM?
) : (String) -> Unit {
    override operator fun invoke(text: String) {
        viewModel?.sendUiEvent(OrderingField.PersonsCount(eventValueOf(text)))
    }
}
