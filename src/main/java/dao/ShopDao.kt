/*
 * Declares the reads and writes on chains, shops and their ShopChain links. Single lookups,
 * existence checks and writes are suspend functions. Lists for screens come as a separate
 * PagingSource subclass per query, and live values come as Flows. Several queries take the same
 * isCurrentChain and isPendingShop pair to pick a link.
 */
package dao

import app.shop.model.Chain
import app.shop.model.Shop
import app.shop.model.ShopChain
import kotlinx.coroutines.flow.Flow
import app.shop.dao.ShopPagingSource3 as CityShopPagingSource
import app.shop.dao.ShopPagingSource4 as ShopSearchPagingSource
import app.shop.dao.ShopPagingSource5 as CityShopSearchPagingSource
import app.shop.dao.ShopPagingSource6 as ShopPagingSource
import app.shop.dao.ShopPagingSource as CurrentChainPagingSource
import app.shop.dao.ChainPagingSource

/**
 * The chains, shops and cities_chains_shops DAO that ShopDaoImpl implements (the database's getChargeDao()).
 */
interface ShopDao {
    /**
     * The exists queries return Boolean?, so null can come back as well as false, and callers
     * should test for == true.
     */
    suspend fun existsByShopId(id: Int): Boolean?
    suspend fun existsChain(id: Int): Boolean?
    suspend fun existsNativeCurrentShop(isCurrentChain: Boolean, isPendingShop: Boolean): Boolean?
    fun getShopsByCity(cityId: Int, chainId: Int?, includePending: Boolean): CityShopPagingSource
    suspend fun existsShopInNativeCity(isCurrentChain: Boolean, isPendingShop: Boolean): Boolean?
    fun getChains(): ChainPagingSource
    suspend fun getShopChainByShopId(shopId: Int): ShopChain?
    suspend fun getChain(id: Int): Chain?
    suspend fun getShop(id: Int): Shop?
    fun observeShops(chainId: Int?, includePending: Boolean): Flow<List<Shop>>
    fun searchShops(chainId: Int?, includePending: Boolean, query: String?): ShopSearchPagingSource
    /**
     * cityId is required here, while chainId and query may be null.
     */
    fun searchShopsInCity(cityId: Int, chainId: Int?, includePending: Boolean, query: String?): CityShopSearchPagingSource
    suspend fun existsShop(id: Int): Boolean?
    suspend fun getCurrentShopChain(isCurrentChain: Boolean, isPendingShop: Boolean): ShopChain?
    suspend fun getCurrentChainLink(): ShopChain?
    fun getChainsWithCurrent(): CurrentChainPagingSource
    fun getShops(chainId: Int?, includePending: Boolean): ShopPagingSource
    fun observeCurrentShopChains(isCurrentChain: Boolean, isPendingShop: Boolean): Flow<ShopChain?>
    fun observeCurrentChain(): Flow<ShopChain?>
    fun observeChain(id: Int): Flow<Chain?>
    fun observeShop(id: Int): Flow<Shop?>
    fun observeShopsByCity(cityId: Int, chainId: Int?, includePending: Boolean): Flow<List<Shop>>
    suspend fun existsCurrentChainShop(): Boolean?
    suspend fun insertShopChain(shopChain: ShopChain)
    suspend fun insertChain(chain: Chain)
    suspend fun upsertShopChain(shopChain: ShopChain)
    suspend fun deleteChain(id: Int)
    suspend fun upsertChain(chain: Chain)
    suspend fun deleteAllChainShops(): Int
    suspend fun deleteShop(id: Int)
    /**
     * These updates take the same isCurrentChain and isPendingShop pair as the current-link
     * queries above.
     */
    suspend fun updateCurrentShop(id: Int, isCurrentChain: Boolean, isPendingShop: Boolean): Int
    suspend fun updateChainCurrent(isCurrentChain: Boolean, isPendingShop: Boolean): Int
    suspend fun deleteShopChainsByShopId(shopId: Int): Int
    suspend fun updateShop(shop: Shop): Int
    suspend fun insertShop(shop: Shop)
}
