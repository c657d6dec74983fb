package ua.com.wl.dlp.domain.interactors.impl

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import api.ShopApi
import contracts.ChainsInteractor
import app.repository2.CitiesInteractor
import contracts.ShopChainInteractor
import citydata.City2
import app.shop.dao.ShopDao
import errors.ErrorsMapper
import app.event.EventType
import interactors.ShopsInteractor
import kotlinx.coroutines.flow.Flow
import mappers.toCity
import app.paging.mediators.SearchPagingMediator
import models.Shop
import remote.ShopDto
import api.response.PagedResult
import shopdata.DeliveryPriceInfo
import shopdata.HappyHour
import shopdata.ReceiptReward
import shopdata.ShopItem
import shopdata.ShopItemWrapper
import ua.com.wl.dlp.data.db.UployalDatabase
import ua.com.wl.dlp.data.store.proto.PagingKeysDataStore
import ua.com.wl.dlp.domain.Result
import ua.com.wl.dlp.domain.UseCase
import ua.com.wl.dlp.domain.interactors.events.publisher.EventsCenter
import ua.com.wl.dlp.domain.interactors.impl.assistants.ShopsAssistant
import ua.com.wl.dlp.domain.interactors.internal.impl.ChainsInteractorImpl
import ua.com.wl.dlp.domain.interactors.internal.impl.CitiesInteractorImpl
import ua.com.wl.dlp.domain.interactors.internal.impl.ShopChainInteractorImpl

/**
 * City, chain and shop-chain calls are delegated to their own implementations. They share this
 * class's errorsMapper, api, database and pagingKeysStore.
 */
internal class ShopsInteractorImpl(
  errorsMapper: ErrorsMapper,
  center: EventsCenter<EventType>,
  private val api: ShopApi,
  private val database: UployalDatabase,
  private val pagingKeysStore: PagingKeysDataStore,
): UseCase(errorsMapper), ShopsInteractor,
  CitiesInteractor by CitiesInteractorImpl(errorsMapper, api, database, pagingKeysStore),
  ChainsInteractor by ChainsInteractorImpl(errorsMapper, api, database, pagingKeysStore),
  ShopChainInteractor by ShopChainInteractorImpl(errorsMapper, database, object : ShopChainListener {
      /**
       * Any change to the shop chain publishes LOYALTY_SCHEME_INVALIDATE through the events
       * center, so loyalty data that depends on the chain gets refreshed.
       */
      override fun onShopChainChanged() {
        EventsCenter.publish(center, LOYALTY_SCHEME_INVALIDATE)
      }
    }
  ) {

  private val shopsAssistant = ShopsAssistant(database)

  override suspend fun loadShops(
    cityId: Int?,
    chainId: Int?,
    withDistance: Boolean,
    page: Int,
    pageSize: Int,
    name: String?,
    filter: String?,
    sortBy: String?,
    inStock: Boolean,
    onSale: Boolean,
  ): Result<PagedResult<ShopItemWrapper<ShopDto>>> {
    // The shop chain state is loaded first and handed over when the shops are stored
    val shopChain = loadShopChain(false, false)
    // Shops are fetched only after the chain state is read, so that state is what gets passed to
    // storeShops. A failed call or mapping skips storing, because flatMap runs only on success.
    return callApi({ api.loadShops(cityId, chainId, withDistance, page, pageSize, name, filter, sortBy) }, null)
      .map(loadShopsMapper)
      .flatMap { shops ->
        shopsAssistant.storeShops(shops, filter, inStock, onSale, shopChain)
      }
  }

  override suspend fun loadShop(shopId: Int): Result<ShopItem> =
    callApi({ api.loadShop(shopId) }, null)
        .map(loadShopMapper)
        .flatMap { Result.Success(shopsAssistant.storeShop(it)) }

  override suspend fun loadShopHappyHours(shopId: Int): Result<List<HappyHour>> =
    callApi({ api.getHappyHours(shopId) }, null)
      .map(shopHappyHoursMapper)

  override suspend fun loadShopRewardReceipt(shopId: Int): Result<List<ReceiptReward>> =
    callApi({ api.getRewardReceipt(shopId) }, null)
      .map(shopRewardReceiptMapper)

  override suspend fun loadShopRewardRegular(shopId: Int): Result<List<DeliveryPriceInfo>> =
    callApi({ api.getRewardRegular(shopId) }, null)
      .map(shopRewardRegularMapper)

  override suspend fun saveShopReview(city: City2) {
   // The city is stored with isManual set to true.
   shopsAssistant.setCityLogWithoutRegistration(city.toCity(isManual = true))
  }

  // The shop passed in is returned unchanged on success. Values the database might change on write
  // are not read back.
  override suspend fun updateShop(shop: Shop): Result<Shop> =
    callQuery(database) { trySql { getDao().updateSuspend(shop) } }
      .flatMap { Result.Success(shop) }

  // This delete goes straight to the DAO without callQuery, so a failure is thrown rather than
  // wrapped in a Result.
  override suspend fun deleteShop(shopId: Int) {
    getDao().delete(shopId)
  }

  override suspend fun fetchShop(shopId: Int): Result<Shop?> =
    callQuery(database) { trySql { getDao().loadShopSuspend(shopId) } }

  fun getDao(): ShopDao = database.chargeDao

  // The mediator pulls pages from the network and stores them. The paging source then reads shops
  // from the database with cityId, filter, chainId and inStock. name, sortBy and onSale go only to
  // the mediator.
  override fun shopsPagingData(
    cityId: Int?,
    chainId: Int?,
    name: String?,
    filter: String?,
    sortBy: String?,
    inStock: Boolean,
    onSale: Boolean,
    page: Int,
    pagingConfig: PagingConfig,
  ): Flow<PagingData<Shop>> = Pager(
    pagingConfig,
    page,
    SearchPagingMediator(
      page,
      cityId,
      chainId,
      name,
      filter,
      sortBy,
      inStock,
      onSale,
      this@ShopsInteractorImpl,
      pagingKeysStore
    ),
    { getDao().shopsPagingSource(cityId, filter, chainId, inStock) }
  ).flow

  // A null cityId means shops from every city, still narrowed by chainId.
  override fun observeShops(cityId: Int?, chainId: Int?, withDistance: Boolean): Flow<List<Shop>> =
   if (cityId == null) getDao().observeAllShops(chainId, withDistance) else getDao().observeShopsByCity(cityId, chainId, withDistance)

  override fun observeShop(shopId: Int): Flow<Shop> = getDao().observeShop(shopId)
}
