/*
 * Describes the navigation step from sign-up to the loyalty card sign-up screen and packs the user
 * into the argument bundle under the key user.
 */
package ua.com.wl.presentation.screens.auth.sign_up

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import io.uployal.pro.R
import java.io.Serializable
import ua.com.wl.dlp.core.navigation_models.User

data class ActionSignUpFragmentToSignUpByLoyaltyCardFragment(val user: User) : NavDirections {
    override val actionId: Int = R.id.action_signUpFragment_to_signUpByLoyaltyCardFragment
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The branch is chosen from User's declared type, not from the instance. Parcelable
            // wins if User implements both, then Serializable; otherwise the getter throws on
            // every read.
            if (Parcelable::class.java.isAssignableFrom(User::class.java)) {
                result.putParcelable("user", this.user as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(User::class.java)) {
                result.putSerializable("user", this.user as Serializable)
            } else {
                throw UnsupportedOperationException(User::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
}
