/*
 * Auth event type whose session event carries a fallback type, either SIGNED_OUT or TOKEN_EXPIRED.
 */
package ua.com.wl.dlp.domain.interactors.events

import app.event.EventType

abstract class AuthEvents : EventType {

    data class SessionEvent(val fallbackType: FallbackType) : AuthEvents() {
        enum class FallbackType {
            SIGNED_OUT,
            TOKEN_EXPIRED
        }
    }
}
