/*
 * Lists the sign-in ways that the server's registration check can return.
 */
package ua.com.wl.dlp.data.api.responses.embedded.auth

/**
 * How a consumer signs in, as the registration check's `auth_way` names it: the SMS code every time, or the SMS code
 * with a loyalty card bound at sign-up. [value] is the server's name, which is the constant's name (the screens pass
 * it through navigation arguments and read it back with valueOf).
 */
enum class AuthWayEnum(val value: String) {
    ALWAYS_SEND_SMS("ALWAYS_SEND_SMS"),
    /**
     * Screens read these back with valueOf, so a constant's name must keep matching its value.
     */
    BINDING_BY_LOYALTY_CARD("BINDING_BY_LOYALTY_CARD")
}
