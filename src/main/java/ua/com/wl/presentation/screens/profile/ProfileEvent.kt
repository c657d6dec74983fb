/*
 * Profile screen events; the class is sealed, so a when over them is exhaustive.
 */
package ua.com.wl.presentation.screens.profile

/**
 * What the profile screen is told to show besides its fields: a message for a toast.
 */
sealed class ProfileEvent {
    data class ShowMessage(val message: String) : ProfileEvent()
}
