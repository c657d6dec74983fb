/*
 * Gives Paging a factory that builds a new ReferralsPagingSource each time it is invoked, with the
 * page count and interactor passed through unchanged. Paging needs a fresh source each time it
 * reloads.
 */
package ua.com.wl.dlp.domain.interactors.impl

import androidx.paging.PagingSource
import consumer.ConsumerReferralsResponse
import paging.ReferralsPagingSource

internal class ConsumerReferralsPagingSourceFactory(
    private val pagesCount: Int,
    private val impl: ConsumerInteractorImpl
) : () -> PagingSource<Int, ConsumerReferralsResponse> {
    override fun invoke(): PagingSource<Int, ConsumerReferralsResponse> {
        return ReferralsPagingSource(pagesCount, impl)
    }
}
