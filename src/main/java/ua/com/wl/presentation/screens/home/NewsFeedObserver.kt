/*
 * Feeds the view model's news paging stream into the news adapter, returning at once when no view
 * model exists.
 */
package ua.com.wl.presentation.screens.home

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.withContext
import ua.com.wl.utils.CoroutineDefaults

class NewsFeedObserver(
    private val fragment: HomeFragment,
) {
    suspend fun observe() {
        val flow = fragment.viewModel?.newsFeedFlow ?: return
        // collectLatest cancels an unfinished submission when newer data arrives, so only the
        // newest paging data keeps submitting.
        flow.collectLatest { data ->
            withContext(CoroutineDefaults.defaultDispatcher) {
                fragment.newsAdapter.submitData(data)
            }
        }
    }
}
