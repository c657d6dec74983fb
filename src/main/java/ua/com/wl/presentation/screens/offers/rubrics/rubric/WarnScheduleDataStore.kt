package ua.com.wl.presentation.screens.offers.rubrics.rubric

import app.shop.model.Shop

internal suspend fun RubricOffersFragment.saveScheduleWarning(shop: Shop) {
    // the lateinit warnScheduleDataStore property is read before it is set
    throw UninitializedPropertyAccessException("lateinit property warnScheduleDataStore has not been initialized")
}
