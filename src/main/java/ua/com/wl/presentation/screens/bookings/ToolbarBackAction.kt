/*
 * Builds a new toolbar click listener on each call; every click pops the top destination off the
 * fragment's navigation back stack.
 */
package ua.com.wl.presentation.screens.bookings

import android.view.View
import androidx.navigation.fragment.findNavController

class ToolbarBackAction(private val fragment: BookingsFragment) : () -> View.OnClickListener {
    override fun invoke() = View.OnClickListener {
        onBackClick(fragment = fragment, view = it)
    }

    private fun onBackClick(fragment: BookingsFragment, view: View) {
        fragment.findNavController().popBackStack()
    }
}
