/*
 * Picks a default for a user who logged in without registering by loading one page of size one and
 * saving its first entry. A null result, null or empty content, or a null first element saves
 * nothing.
 */
package ua.com.wl.presentation.screens.home

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import ua.com.wl.utils.CoroutineDefaults

class GetShopWhenLoginWithoutRegistration(
    private val vm: HomeFragmentVM,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(ownerScope: CoroutineScope) {
        // The load runs on the default dispatcher, and the save happens back on the caller's
        // context.
        withContext(CoroutineDefaults.defaultDispatcher) {
            vm.shopsInteractor.loadCities(pageSize = 1)
        }.onSuccess { result ->
            if (result != null) {
                val content = result.content
                // Stores the first loaded shop as the current one
                if (content != null && content.isNotEmpty() && content[0] != null)
                    vm.shopsInteractor.saveShopReview(content[0])
            }
        }
    }
}
