/*
 * Opens a date picker seeded from the view model's current value, or from the fetched profile if
 * that value is empty. It sends the picked date back as a SetBirthDate action.
 */
package ua.com.wl.presentation.screens.personal_info

import java.util.Calendar
import app.util.DateParser
import ua.com.wl.utils.DatePickerConfig
import ua.com.wl.utils.showDatePicker

suspend fun PersonalInfoDialog.showBirthDatePicker() {
    var birthDate: Calendar? = null

    if (!viewModel?.email?.value.isNullOrEmpty()) {
        viewModel?.email?.value?.let {
            birthDate = DateParser.parse(it, "yyyy-MM-dd")
        }
    } else {
        viewModel?.fetchProfile()?.birthDate?.let {
            birthDate = DateParser.parse(it, "yyyy-MM-dd")
        }
    }

    requireContext().showDatePicker(birthDate, DatePickerConfig) {
        // Locale.US keeps the output in the same yyyy-MM-dd form used for parsing, whatever the
        // device locale.
        val sdf = java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US).format(it.time)
        viewModel?.uiEvents?.value = PersonalInfoAction.SetBirthDate(sdf)
    }
}
