/*
 * Updates the stored last-warning timestamp for this shop, keyed by its id.
 */
package ua.com.wl.presentation.screens.offers.rubrics.rubric

import app.shop.model.Shop

internal suspend fun RubricOffersFragment.saveScheduleWarning(shop: Shop) {
    warnScheduleDataStore.updateLastWarnTimestamp(shop.id)
}
