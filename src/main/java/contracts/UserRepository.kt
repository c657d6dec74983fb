/*
 * Declares the chain operations. The suspend fetches wrap their payload in Result, and the payload
 * itself may be null. Paged and observed chains come as Flows of stored Chain rows.
 */
package contracts

import androidx.paging.PagingConfig
import androidx.paging.PagingData
import api.response.PagedResult
import app.shop.model.Chain
import chain.StoreChain
import chain.StoreChainItem
import kotlinx.coroutines.flow.Flow
import shop.ShopItem
import ua.com.wl.dlp.domain.Result
import ua.com.wl.dlp.domain.interactors.internal.ChainOrderBy

/**
 * Chains (store chains): one chain or a page of them loaded from the server into the chains table, and the stored
 * chains paged and observed.
 */
interface UserRepository {
    suspend fun fetchChain(chainId: Int): Result<StoreChain?>

    /**
     * pageNumber and countPerPage pick one server page; the nullable filters may be left null.
     */
    suspend fun fetchChains(
        cityId: Int?,
        isPending: Boolean?,
        chainOrderBy: ChainOrderBy?,
        shopsOrderBy: ChainOrderBy?,
        pageNumber: Int,
        countPerPage: Int,
    ): Result<PagedResult<StoreChainItem<ShopItem>>?>

    /**
     * countPerPage is passed apart from pagingConfig, so it need not match the config's page size.
     */
    fun chainsPagingData(
        cityId: Int?,
        openNow: Boolean?,
        sortChainsBy: ChainOrderBy?,
        sortShopsBy: ChainOrderBy?,
        countPerPage: Int,
        pagingConfig: PagingConfig,
    ): Flow<PagingData<Chain>>

    /**
     * The Chain? type means null can be emitted, for example while no chain with that id is
     * stored.
     */
    fun observeChain(chainId: Int): Flow<Chain?>
}
