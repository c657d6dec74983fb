package ua.com.wl.presentation.screens.auth.authentication

/*
 * Where the phone check leads (AuthenticationFragmentVM's events; no file held these directions). The check's answer
 * reaches the screen only as "the consumer's way of signing in is chosen" or not: a chosen way is a known consumer,
 * who signs in with the SMS code; otherwise the consumer signs up.
 */

/** A known consumer: the SMS code (the graph's `signIn` action, with "auth_way" and "phone_number"). */
typealias WayChosenDirections = SignInArgs

/** A new consumer: the sign-up form (the graph's `signUp` action, with "auth_way" and "phone_number"). */
typealias WayRequestedDirections = SignUpArgs
