/*
 * Forwards each text value from the collected flow, passed through p.z, to the view model as a
 * HouseEntranceChanged event; nothing is sent without a view model.
 */
package ua.com.wl.presentation.screens.cart.ordering

import com.google.android.play.core.appupdate.p
import kotlinx.coroutines.flow.FlowCollector

/**
 * FlowCollector that emits house-entrance text into the ViewModel.
 */
internal class HouseEntranceCollector(
    private val fragment: OrderingFragment
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        fragment.viewModel?.sendUiEvent(OrderingUiEvent.HouseEntranceChanged(p.z(value)))
    }
}
