/*
 * Restores the sign-up screen's auth way and phone number from a navigation bundle. It throws
 * IllegalArgumentException when either key is missing or holds null, and unlike the sign-in
 * counterpart it has no toBundle.
 */
package ua.com.wl.presentation.screens.auth.sign_up

import android.os.Bundle
import androidx.navigation.NavArgs

data class SignUpFragmentArgs(val authWay: String, val phoneNumber: String) : NavArgs {
    companion object {
        @JvmStatic fun fromBundle(bundle: Bundle): SignUpFragmentArgs {
            bundle.classLoader = SignUpFragmentArgs::class.java.classLoader
            // auth_way is fully validated before phone_number is read, so a bundle missing both
            // reports only auth_way.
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
            // Both locals are smart-cast to non-null String here after the checks above.
            return SignUpFragmentArgs(authWay, phoneNumber)
        }
    }
}
