package ua.com.wl.dlp.domain.interactors.impl

import androidx.room.withTransaction
import app.shop.model.Shop

/**
 * Runs the update inside a Room transaction, so a failure rolls back every write it made.
 */
internal suspend fun ShopsInteractorImpl.updateShopTransaction(shop: Shop): Shop {
    return database.withTransaction {
        updateShopInTransaction(shop)
    }
}

/**
 * Callers must already hold a transaction; this function does not open one.
 */
internal suspend fun ShopsInteractorImpl.updateShopInTransaction(shop: Shop): Shop {
    return updateShopUnlocked(shop = shop)
}
