package ua.com.wl.presentation.screens.cart.ordering

/**
 * Loads the shop through the view model; the loaded shop is not used further.
 */
internal suspend fun OrderingFragment.checkPaymentMethodValue() {
    // Without a view model nothing is fetched.
    val vm = viewModel ?: return
    vm.fetchShop()
}
