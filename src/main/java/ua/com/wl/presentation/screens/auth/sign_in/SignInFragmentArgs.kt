/*
 * Carries two string arguments, auth way and phone number, into the sign-in screen. fromBundle
 * reads them back and rejects a value that is absent or null. toBundle writes them under the same
 * keys, so a round trip gives back an equal instance.
 */
package ua.com.wl.presentation.screens.auth.sign_in

import android.os.Bundle
import androidx.navigation.NavArgs

data class SignInFragmentArgs(val authWay: String, val phoneNumber: String) : NavArgs {
    companion object {
        @JvmStatic fun fromBundle(bundle: Bundle): SignInFragmentArgs {
            // Set before any read so that values stored in the bundle resolve against this app's
            // class loader.
            bundle.classLoader = SignInFragmentArgs::class.java.classLoader
            // Presence and nullness are checked separately: a key stored with a null value passes
            // this check but fails the next one.
            if (!bundle.containsKey("auth_way")) {
                throw IllegalArgumentException("Required argument \"auth_way\" is missing and does not have an android:defaultValue")
            }
            val authWay: String?
            authWay = bundle.getString("auth_way")
            if (authWay == null) {
                throw IllegalArgumentException("Argument \"auth_way\" is marked as non-null but was passed a null value.")
            }
            if (!bundle.containsKey("phone_number")) {
                throw IllegalArgumentException("Required argument \"phone_number\" is missing and does not have an android:defaultValue")
            }
            val phoneNumber: String?
            phoneNumber = bundle.getString("phone_number")
            if (phoneNumber == null) {
                throw IllegalArgumentException("Argument \"phone_number\" is marked as non-null but was passed a null value.")
            }
            return SignInFragmentArgs(authWay, phoneNumber)
        }
    }

    /** The arguments as the graph hands them over. */
    fun toBundle(): Bundle = Bundle().apply {
        putString("auth_way", authWay)
        putString("phone_number", phoneNumber)
    }
}
