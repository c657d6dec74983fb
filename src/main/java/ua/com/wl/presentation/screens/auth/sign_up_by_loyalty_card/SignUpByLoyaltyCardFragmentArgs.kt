/*
 * Packs and unpacks the loyalty-card sign-up screen's single argument under the bundle key "user",
 * so toBundle and fromBundle must keep the same key. fromBundle throws IllegalArgumentException
 * instead of building args when the bundle lacks the key or holds a null value there.
 */
package ua.com.wl.presentation.screens.auth.sign_up_by_loyalty_card

import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.navigation.NavArgs
import ua.com.wl.dlp.core.navigation_models.User

/** The loyalty-card screen's argument (the graph's "user"): what the sign-up form collected. */
data class SignUpByLoyaltyCardFragmentArgs(val user: User) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply { putParcelable("user", user) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SignUpByLoyaltyCardFragmentArgs {
            // The bundle's class loader is set first so the User parcelable can be rebuilt from
            // it.
            bundle.classLoader = SignUpByLoyaltyCardFragmentArgs::class.java.classLoader
            require(bundle.containsKey("user")) { "Required argument \"user\" is missing and does not have an android:defaultValue" }
            val user = BundleCompat.getParcelable(bundle, "user", User::class.java)
                ?: throw IllegalArgumentException("Argument \"user\" is marked as non-null but was passed a null value.")
            return SignUpByLoyaltyCardFragmentArgs(user)
        }
    }
}
