/*
 * Feeds text changes from the street field to a TextInputCollector built on the fragment, and does
 * nothing when binding or the field is null.
 */
package ua.com.wl.presentation.screens.cart.ordering

import ua.com.wl.core.extensions.widgets.textFlow
import ua.com.wl.presentation.screens.cart.ordering.TextInputCollector as InputTextCollector

class StreetInputListener(private val fragment: OrderingFragment) {
    suspend operator fun invoke() {
        fragment.binding?.streetEditText?.textFlow()?.collect(InputTextCollector(fragment))
    }
}
