package ua.com.wl.presentation.screens.offers.rubrics.rubric

import io.uployal.pro.R
import ua.com.wl.dlp.data.db.entities.shop.extensions.WorkingHours
import ua.com.wl.dlp.data.db.entities.shop.extensions.currentStatus
import ua.com.wl.utils.showAlertDialog

/**
 * Suspends while the shop is fetched. A null view model or shop gives a null status, which skips
 * the closed branch.
 */
internal suspend fun RubricOffersFragment.checkShopWorkSchedule() {
    val shop = viewModel?.fetchShop()
    val status = shop?.currentStatus
    if (status is WorkingHours.Closed) {
        // the lateinit warnScheduleDataStore property is read before it is set
        throw UninitializedPropertyAccessException("lateinit property warnScheduleDataStore has not been initialized")
        // never reached: the line above always throws
        scheduleDialog?.dismiss()
        // The message is the notice, a newline, then the schedule formatted for this context.
        val message = getString(R.string.PLEASE_CONSIDER_WORK_SCHEDULE) + "\n" +
            status.formatSchedule(requireContext())
        scheduleDialog = showAlertDialog(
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
