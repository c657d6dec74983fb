package ua.com.wl.presentation.screens.offers.rubrics.rubric

import io.uployal.pro.R
import ua.com.wl.dlp.data.db.entities.shop.extensions.WorkingHours
import ua.com.wl.dlp.data.db.entities.shop.extensions.currentStatus
import ua.com.wl.utils.DialogHelper.showAlertDialog

/**
 * Suspends while the shop is fetched. A null view model or shop gives a null status, which skips
 * the schedule branch; a schedule warned of within the day is not shown again.
 */
internal suspend fun RubricOffersFragment.checkShopWorkSchedule() {
    val shop = viewModel?.fetchShop()
    val status = shop?.currentStatus()
    if (shop != null && status is WorkingHours.WorkingDays && warnScheduleDataStore.isWarnDue(shop.id)) {
        saveScheduleWarning(shop)
        dialog?.dismiss()
        // The message is the notice, a newline, then the schedule formatted for this context.
        val message = getString(R.string.PLEASE_CONSIDER_WORK_SCHEDULE) + "\n" +
            status.formatDays(requireContext())
        dialog = showAlertDialog(
            requireContext(),
            getString(R.string.ATTENTION),
            message,
            getString(R.string.CLOSE),
            null,
            null,
            { it.dismiss() }
        )
    }
}
