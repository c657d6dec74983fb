/*
 * Reads and updates the stored current shop chain through a ShopDao taken from the database,
 * returning Flows for observation and Result values for one-shot calls. Every suspend operation
 * runs inside callQuery(database) and trySql, and each read or write is passed as a block to
 * callExists, so it follows an existence predicate. fetchRankCriteria changes the current shop
 * through selectShop, then re-reads it with fetchPermissions to tell the listener the outcome.
 */
package ua.com.wl.dlp.domain.interactors.internal.impl

import app.repository2.ContentRepository
import dao.ShopDao
import app.shop.model.ShopChain
import app.event.ShopUpdateEvent
import kotlinx.coroutines.flow.Flow
import errors.ErrorsMapper
import ua.com.wl.dlp.data.db.UployalDatabase
import ua.com.wl.dlp.domain.Result
import ua.com.wl.dlp.domain.UseCase

internal class ShopChainInteractorImpl(
    errorsMapper: ErrorsMapper,
    private val database: UployalDatabase,
    private val listener: (ShopUpdateEvent) -> Unit
) : UseCase(errorsMapper),
    ContentRepository {

    /**
     * Resolved on every access rather than stored, so each use calls database.getChargeDao()
     * afresh.
     */
    private val dao: ShopDao
        get() = database.getChargeDao()

    override fun observePermissions(
        isShopChainSupported: Boolean,
        isPendingShopAllowed: Boolean
    ): Flow<ShopChain?> = dao.observeCurrentShopChains(isShopChainSupported, isPendingShopAllowed)

    override fun observeRankSelection(): Flow<ShopChain?> = dao.observeCurrentChain()

    override suspend fun fetchPermissions(
        isShopChainSupported: Boolean,
        isPendingShopAllowed: Boolean
    ): Result<ShopChain> = callQuery(database) {
        trySql {
            // The == true comparison treats a null answer from the DAO as not existing.
            callExists({ dao.existsNativeCurrentShop(isShopChainSupported, isPendingShopAllowed) == true }) {
                callUnsafeSelect { dao.getCurrentShopChain(isShopChainSupported, isPendingShopAllowed) }
            }
        }
    }

    override suspend fun fetchRankTable(): Result<ShopChain> = callQuery(database) {
        trySql {
            callExists({ dao.existsCurrentChainShop() == true }) {
                callUnsafeSelect { dao.getCurrentChainLink() }
            }
        }
    }

    override suspend fun fetchSelectionCriteria(chainId: Int): Result<Unit> = callQuery(database) {
        trySql {
            callExists({ dao.existsChain(chainId) == true }) {
                // The chainId is passed unchanged as the argument of deleteShopChainsByShopId.
                callUpdate(false) { dao.deleteShopChainsByShopId(chainId) }
            }
        }
    }

    override suspend fun fetchRankCriteria(
        shopId: Int?,
        isShopChainSupported: Boolean,
        isPendingShopAllowed: Boolean
    ): Result<Unit> = callQuery(database) {
        trySql { selectShop(shopId, isShopChainSupported, isPendingShopAllowed) }
    }.onSuccess {
        // Re-reading after the write lets the listener report the shop as stored under the same
        // flags: a found chain gives Selected with its shopId, while a null chain or a Failure
        // gives Cleared.
        val result = fetchPermissions(isShopChainSupported, isPendingShopAllowed)
        if (result is Result.Success) {
            val shop = result.getOrNull()
            listener(shop?.let { ShopUpdateEvent.Selected(it.shopId) } ?: ShopUpdateEvent.Cleared)
        } else if (result is Result.Failure) {
            listener(ShopUpdateEvent.Cleared)
        }
    }

    // Without a shopId, the current shop is cleared when chains are unsupported, or assigned when none is set.
    private suspend fun selectShop(
        shopId: Int?,
        isShopChainSupported: Boolean,
        isPendingShopAllowed: Boolean
    ) {
        if (shopId !== null) {
            callExists({ dao.existsShop(shopId) == true }) {
                val shop = callUnsafeSelect { dao.getShop(shopId) }
                // A shop whose isPending is null counts as pending here; for example,
                // isPendingShopAllowed false with isPending null skips the update.
                if (isPendingShopAllowed || shop.isPending == false) {
                    callUpdate(false) {
                        dao.updateCurrentShop(
                            shopId,
                            isShopChainSupported,
                            isPendingShopAllowed
                        )
                    }
                }
            }
        } else {
            val isShopChainContinued = dao.existsShopInNativeCity(
                isShopChainSupported,
                isPendingShopAllowed
            ) == true
            if (!isShopChainContinued) {
                callUpdate(false) { dao.deleteAllChainShops() }
            } else if (dao.existsNativeCurrentShop(isShopChainSupported, isPendingShopAllowed) != true) {
                callUpdate(false) { dao.updateChainCurrent(isShopChainSupported, isPendingShopAllowed) }
            }
        }
    }
}
