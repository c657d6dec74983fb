/*
 * Actions the sign-up screen emits, one per input: sms code, name, email, chosen city id and terms
 * acceptance.
 */
package ua.com.wl.presentation.screens.auth.sign_up

import paging.ArticleAction

sealed class SignUpEvent : ArticleAction() {
    data class SmsCode(val smsCode: String) : SignUpEvent()
    data class Name(val name: String) : SignUpEvent()
    data class Email(val email: String) : SignUpEvent()
    data class City(val cityId: Int) : SignUpEvent()
    data class TermsAccept(val isTermsAccepted: Boolean) : SignUpEvent()
}
