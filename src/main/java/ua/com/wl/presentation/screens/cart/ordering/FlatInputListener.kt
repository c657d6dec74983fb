/*
 * Collects text changes from the flat field and sends each one as a PaymentBanknote event after
 * passing it through p.z.
 */
package ua.com.wl.presentation.screens.cart.ordering

import com.google.android.play.core.appupdate.p
import kotlinx.coroutines.flow.FlowCollector
import ua.com.wl.core.extensions.widgets.textFlow

class FlatInputListener(private val fragment: OrderingFragment) {
    suspend operator fun invoke() {
        fragment.binding?.flatEditText?.textFlow()?.collect(object : FlowCollector<String> {
            override suspend fun emit(value: String) {
                // Leading zeros in p.z's result are stripped, so "007" becomes "7", and a null
                // result is sent as null.
                fragment.viewModel?.sendUiEvent(
                    OrderingField.PaymentBanknote(
                        p.z(value)?.trimStart('0')
                    )
                )
            }

        })
    }
}
