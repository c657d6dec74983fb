/*
 * Saves shop data from network responses into the Room database, one transaction per public call.
 * Each shop goes through the same steps: its city, then the shop row, then its chain, then the row
 * linking shop, city and chain. Shops from paged lists also get an order value worked out from the
 * page number, page size and item index. Rows that already exist are read back and handed to the
 * mappers, so new data is built on top of what is stored.
 */
package ua.com.wl.dlp.domain.interactors.impl.assistants

import androidx.lifecycle.asLiveData
import androidx.room.withTransaction
import citymapper.toCity
import api.response.PagedResult
import app.shop.model.ShopChain
import app.shop.ShopChainDto
import app.shop.ShopCityDto
import shopdata.ShopDto
import shopmapper.toChain
import shopmapper.toShop
import shop.Shop
import shop.ShopItemWrapper
import ua.com.wl.dlp.data.db.UployalDatabase
import ua.com.wl.dlp.data.db.entities.shop.City

internal class ShopsAssistant constructor(
  private val database: UployalDatabase
) {

  /**
   * Both getters ask the database for the DAO on every access and keep no copy.
   */
  private val cityDao get() = database.getOfferDao()
  private val shopDao get() = database.getChargeDao()

  suspend fun processShopResponse(shopResponse: Shop) {
    database.withTransaction {
      insertOrUpdateCity(shopResponse.city)
      insertOrUpdateShop(shopResponse)
    }
  }

  suspend fun processShopsResponse(
    pagedResponse: PagedResult<ShopItemWrapper<ShopDto>>,
    searchQuery: String?,
    onlyUpdate: Boolean
  ) {
    database.withTransaction {
      // A page with no page number or no page size is skipped whole, so nothing is written for it.
      val pageNumber = pagedResponse.pageNumber ?: return@withTransaction
      val pageSize = pagedResponse.pageSize ?: return@withTransaction

      // Only the first page of a full load, with no search query and no update flag, removes
      // existing shop-chain rows before the new page is written.
      if (pageNumber == 1 && searchQuery == null && !onlyUpdate) {
        val nearest = shopDao.observeCurrentShopChains(false, false).asLiveData().value
        nearest?.let { shopDao.deleteShopChainsByShopId(it.shopId) }
      }

      // The item index is passed on so each shop's order follows its place in the response.
      pagedResponse.items.forEachIndexed { index, item ->
        insertOrUpdateCity(item.shop.city)
        insertOrUpdateShop(pageNumber, pageSize, index, item)
      }
    }
  }

  suspend fun setCityLogWithoutRegistration(city: City) {
    // Saving the city and marking the others inactive share one transaction, so either both writes
    // land or neither does.
    database.withTransaction {
      cityDao.insertCity(city)
      cityDao.makeOtherCitesInactive(city.id)
    }
  }

  /**
   * A null city writes nothing. A new city is native when the stored client shop has the same city
   * id. An existing city keeps its stored native flag and is rewritten only if the mapped row
   * differs.
   */
  private suspend fun insertOrUpdateCity(shopCity: ShopCityDto?) {
    shopCity ?: return
    val cityId = shopCity.id
    val city: City
    if (!cityDao.existsCityById(cityId)) {
      val isClientCity = database.getOrderDao().getShop()?.cityId == cityId
      city = shopCity.toCity(isClientCity)
      cityDao.insertCity(city)
    } else {
      val oldCity = cityDao.getCityById(cityId)
      city = shopCity.toCity(isNative = oldCity?.isNative ?: false)
      if (city != oldCity) cityDao.insertCity(city)
    }
    if (city.isNative.not()) return

    if (cityDao.existsNativeCityById(city.id).not()) {
      cityDao.deleteCityById(city.id)
    }
  }

  private suspend fun insertOrUpdateChain(chain: ShopChainDto) {
    // A null answer from the existence check counts as not existing, so a new chain is inserted.
    if (shopDao.existsChain(chain.id) != true) {
      val newChain = chain.toChain(null)
      shopDao.insertChain(newChain)
    } else {
      val oldChain = shopDao.getChain(chain.id)
      val newChain = chain.toChain(oldChain)
      shopDao.upsertChain(newChain)
    }
  }

  /**
   * The order is zero-based across pages: page 2, size 20, index 3 gives (20 + 1) + 3 - 1 = 23.
   */
  private suspend fun insertOrUpdateShop(
    pageNumber: Int,
    pageSize: Int,
    index: Int,
    item: ShopItemWrapper<ShopDto>
  ) {
    // Position of the shop across all loaded pages
    val shopOrder = ((pageNumber - 1) * pageSize + 1) + index - 1
    if (shopDao.existsShop(item.shop.id) != true) {
      val newShop = item.toShop(shopOrder, oldShop = null)
      shopDao.insertShop(newShop)
    } else {
      val oldShop = shopDao.getShop(item.shop.id)
      val newShop = item.toShop(shopOrder, oldShop)
      shopDao.updateShop(newShop)
    }
    val chain = item.shop.chain
    if (chain != null) insertOrUpdateChain(chain)
    // A shop with no city id gets no shop-chain row, though its shop and chain rows are already
    // saved.
    insertOrUpdateShopChain(
      shopId = item.shop.id,
      cityId = item.shop.city?.id ?: return,
      chainId = chain?.id,
      isPendingShop = item.shop.isPending == true
    )
  }

  /**
   * A single shop is mapped without an order value, unlike the paged path.
   */
  private suspend fun insertOrUpdateShop(shop: Shop) {
    if (shopDao.existsShop(shop.id) != true) {
      val newShop = shop.toShop(null)
      shopDao.insertShop(newShop)
    } else {
      val oldShop = shopDao.getShop(shop.id)
      val newShop = shop.toShop(oldShop)
      shopDao.updateShop(newShop)
    }
    val chain = shop.chain
    if (chain != null) insertOrUpdateChain(chain)
    insertOrUpdateShopChain(
      shopId = shop.id,
      cityId = shop.city?.id ?: return,
      chainId = chain?.id,
      isPendingShop = shop.isPending == true
    )
  }

  private suspend fun insertOrUpdateShopChain(
    shopId: Int,
    cityId: Int,
    chainId: Int?,
    isPendingShop: Boolean
  ) {
    if (shopDao.existsByShopId(shopId) != true) {
      val shopChain = ShopChain(shopId, cityId, chainId, isPendingShop)
      shopDao.insertShopChain(shopChain)
    } else {
      // If the existence check passed but no row comes back, nothing is written.
      val oldShopChain = shopDao.getShopChainByShopId(shopId) ?: return
      val newShopChain = oldShopChain.copy(
        shopId = shopId,
        cityId = cityId,
        chainId = chainId,
        isPendingShop = isPendingShop
      )
      // The upsert runs only when a field actually changed.
      if (newShopChain != oldShopChain) shopDao.upsertShopChain(newShopChain)
    }
  }

}
