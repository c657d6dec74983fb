/*
 * Defines three actions for the personal-info form, one per edited field: the name, the gender and
 * the birth date, each carrying its new value.
 */
package ua.com.wl.presentation.screens.personal_info

import paging.ArticleAction
import ua.com.wl.dlp.data.db.entities.embedded.consumer.profile.Gender

sealed class PersonalInfoAction : ArticleAction() {

    data class SetName(val name: String) : PersonalInfoAction()

    data class SetGender(val gender: Gender?) : PersonalInfoAction() {
        companion object {
            /** No gender chosen yet: the form's first value. */
            val Initial = SetGender(null)
        }
    }

    data class SetBirthDate(val birthDate: String) : PersonalInfoAction()
}
