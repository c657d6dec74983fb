package ua.com.wl.presentation.screens.cart.ordering

import androidx.appcompat.app.AlertDialog
import io.uployal.pro.R.id as ViewIds

/**
 * Reports the home navigation item to the listener with `true`.
 */
internal class HomeItemSelect(
    private val fragment: OrderingFragment
) : (androidx.appcompat.app.AlertDialog) -> Unit {
    /**
     * Nothing is reported when the fragment has no listener; the dialog is not dismissed here.
     */
    override fun invoke(dialog: androidx.appcompat.app.AlertDialog) {
        fragment.listener?.onStateChanged(ViewIds.nav_item_home, true)
    }
}

// The screen's host under the name this listener reads.
private val OrderingFragment.listener get() = stateListener
