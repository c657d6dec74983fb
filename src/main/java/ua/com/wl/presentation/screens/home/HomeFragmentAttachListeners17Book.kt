/*
 * Navigates from the home destination to the booking destination with an empty bundle; nothing
 * happens when findNavControllerSafely returns null.
 */
package ua.com.wl.presentation.screens.home

import android.os.Bundle
import ua.com.wl.core.extensions.navigation.findNavControllerSafely
import io.uployal.pro.R

class HomeFragmentAttachListeners17Book(private val fragment: HomeFragment) : (() -> Unit) {

    override fun invoke() {
        val fragmentId = R.id.homeFragment
        fragment.findNavControllerSafely(fragmentId)
            ?.navigate(R.id.book, Bundle())
    }

}
