/*
 * Declares the shop data contract on top of the content, city and user contracts it extends.
 * Lookups and writes are suspend calls returning Result, while observeShop, observeShops and
 * observeShopsPaged stream through Flow. searchShopsFiltered fetches one page of ShopDto wrappers
 * as a PagedResult. observeShopsPaged instead yields Paging's PagingData of Shop, shaped by the
 * given PagingConfig.
 */
package app.repository

import androidx.paging.PagingData
import androidx.paging.PagingConfig as l0_2
import api.response.PagedResult
import ua.com.wl.dlp.data.db.entities.shop.City as City2
import app.repository2.CitiesInteractor
import app.repository2.ContentRepository
import contracts.UserRepository
import shopdata.ShopDto
import kotlinx.coroutines.flow.Flow
import app.shop.model.Shop
import shop.DeliveryPriceInfo
import shop.HappyHour
import shop.ReceiptReward
import shop.ShopItemWrapper
import shop.Shop as ShopSchedule
import ua.com.wl.dlp.domain.Result

interface ApiService : ContentRepository, CitiesInteractor, UserRepository {
    // --- Shops ---
    suspend fun fetchDeliveryPrices(shopId: Int): Result<List<DeliveryPriceInfo>?>

    suspend fun fetchShopById(shopId: Int): Result<Shop>
    suspend fun updateShop(shop: Shop): Result<Shop>
    /**
     * Unlike its neighbours it returns no Result, so callers get no success or failure value from
     * it.
     */
    suspend fun deleteShop(shopId: Int)
    /**
     * Emitted values are nullable, so collectors must handle null.
     */
    fun observeShop(shopId: Int): Flow<Shop?>

    fun observeShops(
        cityId: Int?,
        categoryId: Int?,
        isOpen: Boolean,
    ): Flow<List<Shop>>

    // Paginated search with filters and sorting
    suspend fun searchShopsFiltered(
        cityId: Int? = null,
        categoryId: Int? = null,
        isOpen: Boolean,
        page: Int = 1,
        pageSize: Int,
        query: String?,
        sort: String?,
        filter: String?,
        hasDelivery: Boolean,
        promo: Boolean = false,
    ): Result<PagedResult<ShopItemWrapper<ShopDto>>?>

    // Paged shops list
    fun observeShopsPaged(
        cityId: Int? = null,
        categoryId: Int? = null,
        query: String? = null,
        sort: String? = null,
        filter: String? = null,
        isOpen: Boolean,
        hasDelivery: Boolean,
        startPage: Int = 1,
        config: l0_2,
    ): Flow<PagingData<Shop>>

    // --- Additional Entities ---
    suspend fun fetchShopSchedule(shopId: Int): Result<ShopSchedule?>
    /**
     * The list returned holds ReceiptReward records, wrapped in a Result whose value may be null.
     */
    suspend fun fetchShopStaff(shopId: Int): Result<List<ReceiptReward>?>
    /**
     * The list returned holds HappyHour records.
     */
    suspend fun fetchShopServices(shopId: Int): Result<List<HappyHour>?>

    /**
     * Takes a City entity, imported as City2, and returns nothing.
     */
    suspend fun saveShopReview(review: City2)
}
