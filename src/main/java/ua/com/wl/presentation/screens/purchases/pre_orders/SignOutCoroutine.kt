/*
 * Suspends on the view model's signOut; does nothing without one.
 */
package ua.com.wl.presentation.screens.purchases.pre_orders

internal suspend fun PreOrdersFragment.signOutCoroutine() {
    val vm = viewModel ?: return
    vm.signOut()
}
