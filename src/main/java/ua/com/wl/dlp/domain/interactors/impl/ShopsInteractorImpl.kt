/*
 * Serves shop data by combining network calls on ShopApi with the Room database. Network reads go
 * through callApi, and an extractor object then maps the payload. Search and single-shop fetches
 * also pass that mapped value to a follow-up step; the other fetches just return it. Local reads
 * and writes go through callQuery or directly to the shop DAO, and the observe methods return
 * Flows from the DAO or from a Pager. City, user and content calls are delegated to separate
 * implementations that share this instance's mapper, database and paging-key store.
 */
package ua.com.wl.dlp.domain.interactors.impl

import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.room.withTransaction
import api.ShopApi
import app.event.EventType
import app.paging.mediators.SearchPagingMediator
import app.repository.ApiService
import app.repository2.CitiesInteractor
import app.repository2.ContentRepository
import app.shop.model.Shop
import contracts.UserRepository
import dao.ShopDao
import errors.ErrorsMapper
import kotlinx.coroutines.flow.Flow
import api.response.PagedResult
import shop.DeliveryPriceInfo
import shop.HappyHour
import shop.ReceiptReward
import shop.ShopItemWrapper
import shopdata.ShopDto
import ua.com.wl.dlp.data.db.UployalDatabase
import ua.com.wl.dlp.data.db.entities.shop.City
import ua.com.wl.dlp.data.store.proto.PagingKeysDataStore
import ua.com.wl.dlp.domain.Result
import ua.com.wl.dlp.domain.UseCase
import ua.com.wl.dlp.domain.interactors.events.publisher.EventsCenter
import ua.com.wl.dlp.domain.interactors.impl.assistants.ShopsAssistant
import ua.com.wl.dlp.domain.interactors.internal.impl.ChainsInteractorImpl
import ua.com.wl.dlp.domain.interactors.internal.impl.CitiesInteractorImpl
import ua.com.wl.dlp.domain.interactors.internal.impl.ShopChainInteractorImpl
import shop.Shop as ShopResponse

/**
 * Three interfaces are delegated by construction to helper objects, so those calls never reach
 * this class's own methods. The content delegate gets the database but not the API.
 */
internal class ShopsInteractorImpl(
  errorsMapper: ErrorsMapper,
  center: EventsCenter<EventType>,
  val api: ShopApi,
  private val database: UployalDatabase,
  private val pagingKeysStore: PagingKeysDataStore,
): UseCase(errorsMapper), ApiService,
  CitiesInteractor by CitiesInteractorImpl(errorsMapper, api, database, pagingKeysStore),
  UserRepository by ChainsInteractorImpl(errorsMapper, api, database, pagingKeysStore),
  // Any change to the current shop is published through the events center, so data that depends
  // on the shop gets refreshed.
  ContentRepository by ShopChainInteractorImpl(errorsMapper, database, ShopUpdateEventRelay(center)) {

  /**
   * Built once with the same database this class uses for queries.
   */
  val shopsAssistant = ShopsAssistant(database)

  /**
   * A getter, so the DAO is fetched from the database on each access rather than cached.
   */
  val shopDao: ShopDao get() = database.getChargeDao()

  override suspend fun searchShopsFiltered(
    cityId: Int?,
    categoryId: Int?,
    isOpen: Boolean,
    page: Int,
    pageSize: Int,
    query: String?,
    sort: String?,
    filter: String?,
    hasDelivery: Boolean,
    promo: Boolean,
  ): Result<PagedResult<ShopItemWrapper<ShopDto>>?> {
    // The current shop is read first and restored once the first page is stored
    val currentShop = fetchPermissions(false, false)
    // The search filters go into the request. hasDelivery and promo are not sent; they go only to
    // the success step, along with the query and the shop read above.
    return callApi({ ShopPageRequest(this, cityId, categoryId, isOpen, page, pageSize, sort, query, filter)() }, null)
      .map(ShopItemsExtractor)
      .onSuccess { LoadShopsLambda4(this, query, hasDelivery, promo, currentShop)(it) }
  }

  /**
   * Fetches a single shop by id. The mapped shop is passed to ShopSaver with this instance.
   */
  override suspend fun fetchShopSchedule(shopId: Int): Result<ShopResponse?> =
    callApi({ api.getShop(shopId) }, null)
      .map(ShopExtractor)
      .onSuccess { ShopSaver(this)(it) }

  /**
   * The result is mapped and returned without any local write, as are the next two fetches.
   */
  override suspend fun fetchShopServices(shopId: Int): Result<List<HappyHour>?> =
    callApi({ api.getHappyHours(shopId) }, null).map(HappyHoursExtractor)

  override suspend fun fetchShopStaff(shopId: Int): Result<List<ReceiptReward>?> =
    callApi({ api.getRewardReceipt(shopId) }, null).map(ReceiptRewardsExtractor)

  override suspend fun fetchDeliveryPrices(shopId: Int): Result<List<DeliveryPriceInfo>?> =
    callApi({ api.getRewardRegular(shopId) }, null).map(DeliveryPricesExtractor)

  /**
   * copy builds a new City, so the caller's object keeps its own isNative value.
   */
  override suspend fun saveShopReview(review: City) {
   // The city is stored with isNative set to true.
   shopsAssistant.setCityLogWithoutRegistration(review.copy(isNative = true))
  }

  /**
   * The Result returned on success is the shop that was passed in, not a value read back from the
   * database.
   */
  override suspend fun updateShop(shop: Shop): Result<Shop> =
    callQuery(database) { UpdateShopBlock(this, shop)() }
      .flatMap { Result.Success(shop) }

  override suspend fun deleteShop(shopId: Int) {
    // Called without callQuery, so any error from the DAO reaches the caller directly instead of
    // being wrapped in a Result.
    shopDao.deleteShop(shopId)
  }

  /**
   * The Result from callQuery is returned as it is.
   */
  override suspend fun fetchShopById(shopId: Int): Result<Shop> =
    callQuery(database) { FetchShopBlock(this, shopId)() }

  // The mediator pulls pages from the network and stores them. The paging source then reads shops
  // from the database with cityId, query, chainId and isOpen.
  @OptIn(ExperimentalPagingApi::class)
  override fun observeShopsPaged(
    cityId: Int?,
    categoryId: Int?,
    query: String?,
    sort: String?,
    filter: String?,
    isOpen: Boolean,
    hasDelivery: Boolean,
    startPage: Int,
    config: PagingConfig,
  ): Flow<PagingData<Shop>> = Pager(
    config,
    startPage,
    SearchPagingMediator(startPage, cityId, categoryId, query, sort, filter, isOpen, hasDelivery, this, pagingKeysStore),
    ShopsPagingDataLambda(cityId, query, this, categoryId, isOpen)
  ).flow

  // A null cityId means shops from every city, still narrowed by the chain.
  override fun observeShops(cityId: Int?, categoryId: Int?, isOpen: Boolean): Flow<List<Shop>> =
   if (cityId == null) shopDao.observeShops(categoryId, isOpen) else shopDao.observeShopsByCity(cityId, categoryId, isOpen)

  /**
   * Reads only from the DAO and makes no network call.
   */
  override fun observeShop(shopId: Int): Flow<Shop?> = shopDao.observeShop(shopId)

  internal suspend fun updateShopTransaction(shop: Shop): Shop {
    // Room's withTransaction runs the block in one database transaction, which wraps the callQuery
    // inside updateShop.
    return database.withTransaction {
      updateShopInTransaction(shop)
    }
  }

  internal suspend fun updateShopInTransaction(shop: Shop): Shop {
    // requireValue unwraps the Result, so the caller gets a plain Shop rather than a Result.
    return updateShop(shop = shop).requireValue()
  }
}
