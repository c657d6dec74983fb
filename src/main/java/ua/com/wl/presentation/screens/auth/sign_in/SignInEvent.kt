/*
 * Defines the only sign-in UI event, which carries the entered sms code.
 */
package ua.com.wl.presentation.screens.auth.sign_in

import events.UiEvent

sealed class SignInEvent: UiEvent() {
    data class SmsCode(val smsCode: String) : SignInEvent()
}
