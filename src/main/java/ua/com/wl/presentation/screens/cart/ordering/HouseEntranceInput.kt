package ua.com.wl.presentation.screens.cart.ordering

import ua.com.wl.core.extensions.widgets.textFlow

/** Collects the text of the entrance field while the binding and the field exist. */
suspend fun OrderingFragment.observeHouseEntranceInput() {
    // Returns at once without collecting if the binding or phoneEditText is null; otherwise it
    // suspends while the flow emits.
    binding?.phoneEditText
        ?.textFlow()
        ?.collect(HouseEntranceCollector(this))
}
