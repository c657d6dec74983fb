/*
 * Builds a new PreOrdersPagingSource over the given interactor each time the factory is invoked.
 */
package ua.com.wl.dlp.domain.interactors.impl

import androidx.paging.PagingSource
import paging.PreOrdersPagingSource
import preorder.PreOrder

internal class PreOrdersPagingSourceFactory(
    private val impl: OrdersInteractorImpl,
) : () -> PagingSource<Int, PreOrder> {

    override fun invoke(): PagingSource<Int, PreOrder> {
        return PreOrdersPagingSource(impl)
    }
}
