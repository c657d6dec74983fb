package ua.com.wl.presentation.screens.auth.sign_up_by_loyalty_card

import android.view.View
import ua.com.wl.presentation.screens.image_view.ImageSliderAdapter
import ua.com.wl.presentation.views.custom.RatingView

//region Click dispatcher
// kind 0 clears the loyalty card input, 1 forwards an image click, anything else rates positively
class ClickDispatcher(
        @JvmField val target: Any?,
        @JvmField val kind: Int
) : View.OnClickListener {

    /**
     * The meaning of target depends on kind; a target of the wrong type for its kind throws
     * ClassCastException on click.
     */
    override fun onClick(view: View) {
        when (kind) {
            // Only kind 0 tolerates a null target, and then the click does nothing.
            0 -> (target as SignUpByLoyaltyCardFragmentVM?)?.dataFlow?.value = LoyaltyCardInputState.LoyaltyCardInputEmpty.INSTANCE
            1 -> (target as ImageSliderAdapter).onImageClick?.invoke()
            else -> (target as RatingView)
                    .setRating(RatingView.Rating.RATING_POSITIVE, true)
        }
    }

}
//endregion
