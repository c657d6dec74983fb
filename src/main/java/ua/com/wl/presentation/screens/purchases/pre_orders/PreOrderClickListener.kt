/*
 * Opens the detail screen for a tapped pre-order by passing its id to the navigation action.
 */
package ua.com.wl.presentation.screens.purchases.pre_orders

import navigation.findNavController

internal fun PreOrdersFragment.onPreOrderClick(preOrder: preorder.PreOrder) {
    // If no controller is found, the click is dropped silently.
    val nav = findNavController(io.uployal.pro.R.id.purchasesFragment) ?: return
    val orderId = preOrder.id
    nav.navigate(ua.com.wl.presentation.screens.purchases.ToPreOrder(orderId))
}
