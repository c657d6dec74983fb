/*
 * Profile-deletion actions as ArticleAction subtypes: a bare confirmation, or one carrying a code
 * string.
 */
package ua.com.wl.presentation.screens.profile.delete_profile

import paging.ArticleAction

sealed class DeleteProfileAction : ArticleAction() {
    object Confirm : DeleteProfileAction()
    data class Code(val code: String) : DeleteProfileAction()
}
