/*
 * Defines the authentication screen's single event, which carries an entered phone number.
 */
package ua.com.wl.presentation.screens.auth.authentication

import paging.ArticleAction

sealed class AuthEvent() : ArticleAction() {
    data class PhoneNumber(val number: String) : AuthEvent()
}
