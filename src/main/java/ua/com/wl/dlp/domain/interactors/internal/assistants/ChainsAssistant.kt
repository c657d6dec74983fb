/*
 * Writes store-chain data from the server into the local Room database, using one transaction per
 * response. Each shop in a response goes through three steps in order. First its city is upserted.
 * Then the shop row is upserted, built by a lambda that merges the server fields into any stored
 * entity. Last come the chain row and the shop-to-chain link rows. The single-chain and paged
 * paths share the same private helpers; the paged path also gives each chain a sort value from its
 * page position and clears links when page 1 arrives.
 */
package ua.com.wl.dlp.domain.interactors.internal.assistants

import androidx.room.withTransaction
import chain.StoreChain
import chain.StoreChainItem
import app.shop.ShopCityDto
import converters.toPermissions
import converters.toShopLocation
import app.shop.model.Shop
import app.shop.model.ShopChain
import mappers.toChain
import citymapper.toCity
import api.response.PagedResult
import shop.ShopItem
import ua.com.wl.dlp.data.db.UployalDatabase
import ua.com.wl.dlp.data.db.entities.embedded.shop.Contacts

/**
 * Holds only the database. The three DAO properties below are getters, so each access asks the
 * database for the DAO again instead of caching it.
 */
internal class ChainsAssistant(private val database: UployalDatabase) {

    /**
     * Used for shop rows, chain rows, shop-to-chain links and the current chain link.
     */
    private val shopChainDao
        get() = database.getChargeDao()

    /**
     * Used for city rows and the native-city check.
     */
    private val cityDao
        get() = database.getOfferDao()

    /**
     * Used here only to read the stored shop whose cityId marks a new city as native.
     */
    private val cityShopDao
        get() = database.getOrderDao()

    /**
     * Stores one chain and all its shops atomically. If any DAO call throws, withTransaction rolls
     * back every write made for this response.
     */
    suspend fun processChainResponse(chainResponse: StoreChain) {
        database.withTransaction {

            // обработка списка мест
            chainResponse.items.forEach {

                // вставка/обновление города
                insertOrUpdateCity(it.city)

                // вставка/обновление магазина
                insertOrUpdateShop(it.id) { entity ->
                    when {
                        // A non-null photo list replaces the stored one with a fresh ArrayList
                        // copy. When it is null, the else branch leaves thumbPhotoUrls out of
                        // copy, so a stored shop keeps its list and a new shop gets the
                        // constructor's default.
                        it.thumbPhotoUrls != null -> {
                            // entity is null only for a shop not yet stored, and then the elvis
                            // builds a new Shop. For a stored shop the contacts keep their other
                            // fields and take the new phone. If the stored contacts are null they
                            // stay null and the phone is not saved, while a new shop always gets
                            // Contacts(phone).
                            entity?.let { _ ->
                                entity.copy(
                                    id = it.id,
                                    name = it.name,
                                    address = it.address,
                                    location = it.location.toShopLocation(),
                                    schedule = it.schedule,
                                    contacts = entity.contacts?.copy(
                                        phone = it.phone
                                    ),
                                    isPending = it.isPending,
                                    permissions = it.permissions.toPermissions(
                                        entity.permissions
                                    ),
                                    thumbLogoUrl = it.thumbLogoUrl,
                                    thumbPhotoUrl = it.thumbPhotoUrl,
                                    thumbPhotoUrls = ArrayList(it.thumbPhotoUrls)
                                ).apply {
                                    // position, status and openingHours are not arguments of copy,
                                    // so they are set here from the stored entity to keep those
                                    // local values across the refresh. Status and opening hours
                                    // are copied, so the new row does not share those objects with
                                    // the old one.
                                    position = entity.position
                                    status = entity.status?.copy()
                                    openingHours = entity.openingHours?.copy()
                                }
                            } ?: Shop(
                                id = it.id,
                                name = it.name,
                                address = it.address,
                                location = it.location.toShopLocation(),
                                schedule = it.schedule,
                                contacts = Contacts(
                                    phone = it.phone
                                ),
                                isPending = it.isPending,
                                permissions = it.permissions.toPermissions(),
                                thumbLogoUrl = it.thumbLogoUrl,
                                thumbPhotoUrl = it.thumbPhotoUrl,
                                thumbPhotoUrls = ArrayList(it.thumbPhotoUrls)
                            )
                        }
                        else -> entity?.let { _ ->
                            entity.copy(
                                id = it.id,
                                name = it.name,
                                address = it.address,
                                location = it.location.toShopLocation(),
                                schedule = it.schedule,
                                contacts = entity.contacts?.copy(
                                    phone = it.phone
                                ),
                                isPending = it.isPending,
                                permissions = it.permissions.toPermissions(
                                    entity.permissions
                                ),
                                thumbLogoUrl = it.thumbLogoUrl,
                                thumbPhotoUrl = it.thumbPhotoUrl
                            ).apply {
                                // Same carry-over as in the photo branch; only thumbPhotoUrls is
                                // left untouched here.
                                position = entity.position
                                status = entity.status?.copy()
                                openingHours = entity.openingHours?.copy()
                            }
                        } ?: Shop(
                            id = it.id,
                            name = it.name,
                            address = it.address,
                            location = it.location.toShopLocation(),
                            schedule = it.schedule,
                            contacts = Contacts(
                                phone = it.phone
                            ),
                            isPending = it.isPending,
                            permissions = it.permissions.toPermissions(),
                            thumbLogoUrl = it.thumbLogoUrl,
                            thumbPhotoUrl = it.thumbPhotoUrl
                        )
                    }
                }
            }

            // Runs after every city and shop of the response is written, so the link rows it
            // creates point at shops already stored in this transaction.
            insertOrUpdateChain(chainResponse)

        }
    }

    /**
     * Stores one page of chains in response order. Each chain gets a sort value from its page
     * number and its index in the page.
     */
    suspend fun processChainsResponse(
        pagedResponse: PagedResult<StoreChainItem<ShopItem>>
    ) {
        database.withTransaction {
            // A page without a number or a size writes nothing, because the transaction block
            // returns before any change.
            val pageNo = pagedResponse.pageNumber ?: return@withTransaction

            val pageSize = pagedResponse.pageSize ?: return@withTransaction

            // только для первой страницы
            if (pageNo == 1) {
                // On page 1 only, reads the current chain link and passes its chainId to
                // deleteShopChainsByShopId before this page's links are written. Nothing is
                // deleted if there is no current link or its chainId is null.
                shopChainDao.getCurrentChainLink()?.chainId?.let {
                    shopChainDao.deleteShopChainsByShopId(it)
                }
            }

            // chainIndex is the chain's position inside this page, not across pages;
            // insertOrUpdateChain combines it with pageNo and pageSize.
            pagedResponse.items.forEachIndexed { chainIndex, storeChain ->
                storeChain.items.forEach { shopItem ->

                    // вставка/обновление города
                    insertOrUpdateCity(shopItem.city)

                    // вставка/обновление магазина
                    insertOrUpdateShop(shopItem.id) { entity ->
                        when {
                            // Same merge as in processChainResponse, applied to every shop of
                            // every chain in the page.
                            shopItem.thumbPhotoUrls != null -> {
                                entity?.let {
                                    entity.copy(
                                        id = shopItem.id,
                                        name = shopItem.name,
                                        address = shopItem.address,
                                        location = shopItem.location.toShopLocation(),
                                        schedule = shopItem.schedule,
                                        contacts = entity.contacts?.copy(
                                            phone = shopItem.phone
                                        ),
                                        isPending = shopItem.isPending,
                                        permissions = shopItem.permissions.toPermissions(
                                            entity.permissions
                                        ),
                                        thumbLogoUrl = shopItem.thumbLogoUrl,
                                        thumbPhotoUrl = shopItem.thumbPhotoUrl,
                                        thumbPhotoUrls = ArrayList(
                                            shopItem.thumbPhotoUrls
                                        )
                                    ).apply {
                                        position = entity.position
                                        status = entity.status?.copy()
                                        openingHours = entity.openingHours?.copy()
                                    }
                                } ?: Shop(
                                    id = shopItem.id,
                                    name = shopItem.name,
                                    address = shopItem.address,
                                    location = shopItem.location.toShopLocation(),
                                    schedule = shopItem.schedule,
                                    contacts = Contacts(
                                        phone = shopItem.phone
                                    ),
                                    isPending = shopItem.isPending,
                                    permissions = shopItem.permissions.toPermissions(),
                                    thumbLogoUrl = shopItem.thumbLogoUrl,
                                    thumbPhotoUrl = shopItem.thumbPhotoUrl,
                                    thumbPhotoUrls = ArrayList(shopItem.thumbPhotoUrls)
                                )
                            }
                            else -> entity?.let {
                                entity.copy(
                                    id = shopItem.id,
                                    name = shopItem.name,
                                    address = shopItem.address,
                                    location = shopItem.location.toShopLocation(),
                                    schedule = shopItem.schedule,
                                    contacts = entity.contacts?.copy(
                                        phone = shopItem.phone
                                    ),
                                    isPending = shopItem.isPending,
                                    permissions = shopItem.permissions.toPermissions(
                                        entity.permissions
                                    ),
                                    thumbLogoUrl = shopItem.thumbLogoUrl,
                                    thumbPhotoUrl = shopItem.thumbPhotoUrl
                                ).apply {
                                    position = entity.position
                                    status = entity.status?.copy()
                                    openingHours = entity.openingHours?.copy()
                                }
                            } ?: Shop(
                                id = shopItem.id,
                                name = shopItem.name,
                                address = shopItem.address,
                                location = shopItem.location.toShopLocation(),
                                schedule = shopItem.schedule,
                                contacts = Contacts(
                                    phone = shopItem.phone
                                ),
                                isPending = shopItem.isPending,
                                permissions = shopItem.permissions.toPermissions(),
                                thumbLogoUrl = shopItem.thumbLogoUrl,
                                thumbPhotoUrl = shopItem.thumbPhotoUrl
                            )
                        }
                    }
                }

                // Called once per chain, after that chain's shops, so its link rows refer to shops
                // written just above.
                insertOrUpdateChain(pageNo, pageSize, chainIndex, storeChain)
            }
        }
    }

    /**
     * A null from existsChain counts as absent, so the chain is inserted. Otherwise the stored row
     * is read and passed to toChain for the update.
     */
    private suspend fun insertOrUpdateChain(chain: StoreChain) {
        if (shopChainDao.existsChain(chain.id) != true) {
            shopChainDao.insertChain(chain.toChain())
        } else {
            val chainEntity = shopChainDao.getChain(chain.id)
            shopChainDao.upsertChain(chain.toChain(chainEntity))
        }

        // Links each shop to this chain. A shop without a city is skipped by return@forEach, which
        // moves on to the next shop instead of leaving the method. A null isPending is stored as
        // false.
        chain.items.forEach {
            insertOrUpdateShopChain(
                shopId = it.id,
                cityId = it.city?.id ?: return@forEach,
                chainId = chain.id,
                isPendingShop = it.isPending == true
            )
        }
    }

    private suspend fun insertOrUpdateChain(
        page: Int, pageSize: Int, index: Int, chainItem: StoreChainItem<ShopItem>
    ) {
        // Zero-based position across all pages: the +1 and -1 cancel, leaving (page - 1) *
        // pageSize + index. For page 3, pageSize 20 and index 4 this gives 2 * 20 + 1 + 4 - 1 =
        // 44. The first chain of page 1 gets 0.
        val sort = ((page - 1) * pageSize) + 1 + index - 1
        // Same insert-or-update choice as the other overload, with the sort value passed in both
        // cases.
        if (shopChainDao.existsChain(chainItem.id) != true) {
            shopChainDao.insertChain(chainItem.toChain(sort, null))
        } else {
            val chainEntity = shopChainDao.getChain(chainItem.id)
            shopChainDao.upsertChain(chainItem.toChain(sort, chainEntity))
        }

        // Links shops as in the other overload, with the same city skip and the same pending
        // default.
        chainItem.items.forEach {
            insertOrUpdateShopChain(
                shopId = it.id,
                cityId = it.city?.id ?: return@forEach,
                chainId = chainItem.id,
                isPendingShop = it.isPending == true
            )
        }
    }

    /**
     * Nothing is written for a null city. A new city is marked native when its id equals the
     * cityId of the shop returned by cityShopDao.getShop(). If there is no such shop, the id is
     * compared with null.
     */
    private suspend fun insertOrUpdateCity(cityDto: ShopCityDto?) {
        cityDto ?: return
        val city = if (!cityDao.existsCityById(cityDto.id)) {
            cityDto.toCity(
                isNative = (
                        cityDto.id == cityShopDao.getShop()?.cityId
                        )
            ).also { cityDao.insertCity(it) }
        } else {
            // For a stored city, the stored isNative flag wins over the server data, falling back
            // to false if the row cannot be read. The row is rewritten only when the rebuilt city
            // differs from the stored one, so an unchanged city causes no write.
            cityDao.getCityById(cityDto.id).let {
                cityDto.toCity(isNative = (it?.isNative ?: false)).apply {
                    if (this != it) {
                        cityDao.insertCity(this)
                    }
                }
            }
        }

        // A city that ends up native is deleted when existsNativeCityById reports no native row
        // for its id; a non-native city is never removed here.
        if (city.isNative) {
            if (!cityDao.existsNativeCityById(city.id)) {
                cityDao.deleteCityById(city.id)
            }
        }
    }

    /**
     * The caller's lambda builds the row. It gets null when existsShop is not true and the shop is
     * inserted, or the stored entity when the shop exists. The update path writes even if nothing
     * changed.
     */
    private suspend fun insertOrUpdateShop(
        shopId: Int,
        onShopInfoProcessed: (Shop?) -> Shop
    ) {
        // insert or update shop
        if (shopChainDao.existsShop(shopId) != true) {
            shopChainDao.insertShop(onShopInfoProcessed(null))
        } else {
            val entity = shopChainDao.getShop(shopId)
            shopChainDao.updateShop(onShopInfoProcessed(entity))
        }
    }

    private suspend fun insertOrUpdateShopChain(
        shopId: Int,
        cityId: Int,
        chainId: Int?,
        isPendingShop: Boolean
    ) {
        // Links are looked up by shopId alone. A shop seen again under another chain therefore has
        // its existing link rewritten with the new chainId and cityId, and gets no second row.
        if (shopChainDao.existsByShopId(shopId) != true) {
            shopChainDao.insertShopChain(
                ShopChain(
                    shopId = shopId,
                    cityId = cityId,
                    chainId = chainId,
                    isPendingShop = isPendingShop
                )
            )
        } else {
            // If the link cannot be read for a shop reported as existing, nothing is written.
            // Otherwise the row is upserted only when some field changed.
            val shopChain = shopChainDao.getShopChainByShopId(shopId)
            val updatedShopChain = shopChain?.copy(
                shopId = shopId,
                cityId = cityId,
                chainId = chainId,
                isPendingShop = isPendingShop
            )
            if (updatedShopChain != null && shopChain != updatedShopChain) {
                shopChainDao.upsertShopChain(updatedShopChain)
            }
        }
    }
}
