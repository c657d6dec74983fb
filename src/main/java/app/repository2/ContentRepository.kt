/*
 * Declares the source of rank and permission content: suspend fetches report their outcome through
 * Result, while observe methods expose Flows of nullable ShopChain.
 */
package app.repository2

import app.shop.model.ShopChain

import kotlinx.coroutines.flow.Flow

import ua.com.wl.dlp.domain.Result

interface ContentRepository {
    suspend fun fetchRankTable(): Any?

    fun observePermissions(
        forceRefresh: Boolean = false,
        useCache: Boolean = false,
    ): Flow<ShopChain?>

    /**
     * Both flags default to false, as in observePermissions and fetchRankCriteria.
     */
    suspend fun fetchPermissions(
        forceRefresh: Boolean = false,
        useCache: Boolean = false,
    ): Result<ShopChain>

    suspend fun fetchRankCriteria(
        rankId: Int? = null,
        forceRefresh: Boolean = false,
        useCache: Boolean = false,
    ): Result<Unit>

    suspend fun fetchSelectionCriteria(
        shopId: Int,
    ): Result<Unit>

    fun observeRankSelection(): Flow<ShopChain?>

}
