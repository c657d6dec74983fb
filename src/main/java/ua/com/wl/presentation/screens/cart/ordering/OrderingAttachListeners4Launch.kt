/*
 * Shows a single-choice dialog where the user picks whether the operator should call back about
 * the order. It fetches the shop from the view model and builds two options, each pairing a
 * localized title with a PreOrderOperatorCallback value. It preselects the option that matches the
 * shop's opening-hours setting and passes the option list to OperatorCallbackSelectedListener,
 * which handles the pick.
 */
package ua.com.wl.presentation.screens.cart.ordering

import io.uployal.pro.R
import options.OperatorCallbackOption
import ua.com.wl.presentation.screens.cart.ordering.OperatorCallbackSelectedListener as OperatorCallSelectionListener
import ua.com.wl.dlp.data.db.entities.embedded.shop.pre_order.PreOrderOperatorCallback
import ua.com.wl.utils.showSingleChoiceDialog

internal suspend fun OrderingFragment.attachListeners4Launch() {
    // Returns silently if the view model or the fetched shop is missing, so no dialog appears.
    val viewModel = viewModel ?: return
    val shop = viewModel.fetchShop() ?: return
    val context = requireContext()
    val callbacks = arrayOf(
        OperatorCallbackOption(
            context.getString(R.string.WAITING_CALL),
            PreOrderOperatorCallback.WAITING
        ),
        OperatorCallbackOption(
            context.getString(R.string.NOT_WAITING_CALL),
            PreOrderOperatorCallback.NOT_NEED
        )
    ).asList()
    // The index is -1 when openingHours is null or its callback matches neither option; NOT_NEED
    // gives 1. The pair keeps that index together with the list it indexes.
    val callbackSelection = callbacks.indexOfFirst { callbackOption ->
        callbackOption.callback == shop.openingHours?.operatorCallback
    } to callbacks

    if (callbackSelection.second.isNotEmpty()) {
        // Runs before the dialog field is reassigned, while the field still refers to the earlier
        // dialog.
        dismissDialog()
        dialog = context.showSingleChoiceDialog(
            null,
            getString(R.string.OPERATOR_CALL),
            callbackSelection.first,
            callbackSelection.second.map(OperatorCallbackOption::title).toTypedArray(),
            getString(R.string.CLOSE),
            choiceListener = OperatorCallSelectionListener(this, callbackSelection.second),
            negativeClickListener = { dismiss() }
        )
    }
}
