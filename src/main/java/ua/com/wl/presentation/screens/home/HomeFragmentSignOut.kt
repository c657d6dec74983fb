/*
 * Signs out through the fragment's view model and does nothing when there is none.
 */
package ua.com.wl.presentation.screens.home

internal suspend fun HomeFragment.signOutFromLoginDialog() {
    val vm = viewModel ?: return
    vm.signOut()
}
