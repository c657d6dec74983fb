package ua.com.wl.presentation.screens.cart.ordering

import androidx.appcompat.app.AlertDialog
import io.uployal.pro.R.id as ViewIds

/** Reports the home navigation item to the listener with `false`. */
internal class HomeItemDeselect(
    private val fragment: OrderingFragment
) : (AlertDialog) -> Unit {
    override fun invoke(dialog: AlertDialog) {
        // Nothing is reported when the fragment has no listener; the dialog is not dismissed here.
        fragment.listener?.onStateChanged(ViewIds.nav_item_home, false)
    }
}

// The screen's host under the name this listener reads.
private val OrderingFragment.listener get() = stateListener
