/*
 * Warns the user about the current shop's working days in a dialog, at most when
 * warnScheduleDataStore says a warning is due for that shop. The function stops early when there
 * is no shop, when the shop's current status is not WorkingDays, or when no warning is due.
 * Otherwise it first records the warning timestamp on the default dispatcher, then shows the
 * dialog.
 */
package ua.com.wl.presentation.screens.home

import io.uployal.pro.R
import ua.com.wl.dlp.data.db.entities.shop.extensions.WorkingHours
import ua.com.wl.dlp.data.db.entities.shop.extensions.currentStatus
import ua.com.wl.utils.CoroutineDefaults.defaultDispatcher
import ua.com.wl.utils.showMessageDialog
import kotlinx.coroutines.withContext

suspend fun HomeFragment.checkShopWorkSchedule() {
    val shop = viewModel?.fetchShop() ?: return
    val workingHours = shop.currentStatus() as? WorkingHours.WorkingDays ?: return
    if (!warnScheduleDataStore.isWarnDue(shop.id)) return
    withContext(defaultDispatcher) { warnScheduleDataStore.updateLastWarnTimestamp(shop.id) }
    // The previous value in appCompatDelegate is cancelled before the new dialog replaces it.
    appCompatDelegate?.cancel()
    appCompatDelegate = requireContext().showMessageDialog(
        title = getString(R.string.ATTENTION),
        message = getString(R.string.PLEASE_CONSIDER_WORK_SCHEDULE) + "\n" +
            workingHours.formatDays(requireContext()),
        positiveButton = getString(R.string.CLOSE),
        onPositiveClick = { dialog -> dialog.dismiss() },
    )
}
