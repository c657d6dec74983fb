/*
 * Hands a paging snapshot to the fragment's adapter on the immediate main dispatcher; submitData
 * suspends while that snapshot stays current.
 */
package ua.com.wl.presentation.screens.offers.rubrics.rubric

import androidx.paging.PagingData
import kotlinx.coroutines.withContext
import app.offer.Offer
import ua.com.wl.utils.CoroutineDefaults

internal suspend fun RubricOffersFragment.observeViewModelPaging1(pagingData: PagingData<Offer>) {
    withContext(CoroutineDefaults.mainDispatcher.immediate) {
        adapter.submitData(pagingData)
    }
}
