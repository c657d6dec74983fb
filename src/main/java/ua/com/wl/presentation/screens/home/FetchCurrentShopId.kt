package ua.com.wl.presentation.screens.home

import ua.com.wl.dlp.domain.Result

/**
 * Runs [action] with the id of the current shop, or fails with a CurrentShopException
 * when no shop is selected.
 */
internal suspend fun HomeFragmentVM.fetchCurrentShopId(action: suspend (Int) -> Result<Any>): Result<Any> =
    CurrentShopAction(action)(shopsInteractor.currentShop())
