/*
 * Shows a single-choice gender dialog and sends the picked gender to the view model as a SetGender
 * action. The preselected item comes from the current state, or from the fetched profile if the
 * state has no gender.
 */
package ua.com.wl.presentation.screens.personal_info

import com.google.android.play.core.assetpacks.c1_2
import io.uployal.pro.R
import ua.com.wl.dlp.data.db.entities.embedded.consumer.profile.Gender
import ua.com.wl.utils.showSingleChoiceDialog

suspend fun PersonalInfoDialog.showGenderDialog() {
    // Indexes follow the order of the items array, and -1 means nothing is preselected.
    fun getIndex(gender: Gender?): Int = when(gender) {
        Gender.MALE -> 0
        Gender.FEMALE -> 1
        else -> -1
    }
    val genderIndexFromState = getIndex(viewModel?.gender?.value)
    // The profile is fetched on every call, even when the state already holds a gender.
    val genderIndexFromProfile = getIndex(viewModel?.fetchProfile()?.gender)

    // Closes any open alert first, so alertDialog holds only this one.
    alertDialog?.dismiss()
    alertDialog = requireContext().showSingleChoiceDialog(
        title = getString(R.string.PROVIDE_GENDER),
        checkedItem = if (genderIndexFromState != -1) genderIndexFromState else genderIndexFromProfile,
        items = arrayOf(getString(R.string.MALE), getString(R.string.FEMALE)),
        negativeButtonText = getString(R.string.CLOSE),
        negativeClickListener = { dismiss() },
        choiceListener = { which ->
            viewModel?.uiEvents?.value = PersonalInfoAction.SetGender(if (which == 0) Gender.MALE else Gender.FEMALE)
            dismiss()
        }
    )

}
