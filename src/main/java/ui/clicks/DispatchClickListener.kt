/*
 * Maps an integer action type to a fixed behavior on the held object. Type 0 finishes a
 * CapturePortraitActivity, and type 2 sets a RatingView to the positive-light rating. Any other
 * type calls the object as a function, passing the clicked view.
 */
package ui.clicks

import android.view.View
import ua.com.wl.presentation.helpers.zxing.CapturePortraitActivity
import ua.com.wl.presentation.screens.offers.search.SearchOffersFragment
import ua.com.wl.presentation.screens.offers.search.SearchOffersFragmentVM
import ua.com.wl.presentation.views.custom.RatingView

class DispatchClickListener(
    val context: Any,
    val actionType: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when(actionType) {
            0 -> {
                with(context as CapturePortraitActivity) {
                    finish()
                }
            }
            1 -> {
                // Only casts the view model; nothing else is done with it
                with(context as SearchOffersFragment) {
                    val vm = (viewModel as SearchOffersFragmentVM)
                }
            }
            2 -> {
                val view = (context as RatingView)
                view.setRating(RatingView.Rating.RATING_POSITIVE_LIGHT, true)
            }
            else -> {
                // The cast checks only that the object is a one-argument function, since its
                // parameter types are erased, so a wrong parameter type fails only when invoked.
                @Suppress("UNCHECKED_CAST")
                (context as (View?) -> Any?).invoke(v)
            }
        }
    }
}
