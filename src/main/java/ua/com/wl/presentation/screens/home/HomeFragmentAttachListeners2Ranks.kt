/*
 * A null rank, which also covers a null viewModel, plays the loading animation; otherwise it opens
 * ranks with current_rank set to -1.
 */
package ua.com.wl.presentation.screens.home

import androidx.core.os.bundleOf
import ua.com.wl.core.extensions.navigation.findNavControllerSafely
import io.uployal.pro.R

suspend fun HomeFragment.showRanksFor() {
    val rank = this.viewModel?.fetchRank()
    if (rank == null) {
        this.binding?.loadingAnimation?.playAnimation()
    } else {
        val nav = findNavControllerSafely(R.id.homeFragment)
        val navArg = bundleOf("current_rank" to -1)
        nav?.navigate(R.id.ranks, navArg)
    }
}
