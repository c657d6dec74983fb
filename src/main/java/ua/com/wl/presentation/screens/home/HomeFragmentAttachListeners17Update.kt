/*
 * Suspends while the view model updates booking params; skipped when viewModel is null.
 */
package ua.com.wl.presentation.screens.home

suspend fun HomeFragment.updateBookingParamsFor(query: String) {
    this.viewModel?.updateBookingParams(query)
}
