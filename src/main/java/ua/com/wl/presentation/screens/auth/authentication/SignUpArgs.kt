/*
 * Navigation directions for the sign-up action that pass the auth way and phone number to the
 * destination as bundle arguments.
 */
package ua.com.wl.presentation.screens.auth.authentication

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import io.uployal.pro.R

data class SignUpArgs(val authWay: String, val phoneNumber: String) : NavDirections {
    /**
     * A new Bundle is built on every read, so changes to a returned bundle are not kept.
     */
    override val arguments: Bundle
        get() = bundleOf("auth_way" to authWay, "phone_number" to phoneNumber)
    override val actionId = R.id.signUp

    // Reports the navigation action's name rather than the class name
    override fun toString() = "SignUp(authWay=$authWay, phoneNumber=$phoneNumber)"
}
