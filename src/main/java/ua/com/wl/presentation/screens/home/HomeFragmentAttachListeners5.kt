/*
 * On click, navigates from home to the novelty offers destination through an
 * ActionOnlyNavDirections with no arguments; a null nav controller skips it.
 */
package ua.com.wl.presentation.screens.home

import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import ua.com.wl.core.extensions.navigation.findNavControllerSafely
import io.uployal.pro.R

class HomeFragmentAttachListeners5(private val homeFragment: HomeFragment) : (View) -> Unit {

    override fun invoke(view: View) {
        val fragmentId = R.id.homeFragment
        homeFragment.findNavControllerSafely(fragmentId)
            ?.navigate(ActionOnlyNavDirections(R.id.noveltyOffers))
    }

}
