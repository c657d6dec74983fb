/*
 * Hands one page stream of offers to the fragment's novelties adapter, suspending as long as
 * submitData does.
 */
package ua.com.wl.presentation.screens.home

import androidx.paging.PagingData
import app.offer.Offer

class NoveltiesPageSubmitter(
    private val fragment: HomeFragment,
) {
    suspend fun submit(data: PagingData<Offer>) {
        fragment.getNoveltiesAdapter().submitData(data)
    }
}
