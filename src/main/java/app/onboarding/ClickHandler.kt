/*
 * Routes a click by kind: kind 0 casts target to OnboardingViewPagerFragment, resets the
 * show_onboarding flag through BasePreferences.resetBoolean and then navigates to authentication.
 * Every other kind casts target to RatingView and sets RATING_NEGATIVE_LIGHT with true. A target
 * whose type does not match its kind makes the cast throw ClassCastException.
 */
package app.onboarding

import android.view.View
import ua.com.wl.dlp.core.android.preferences.BasePreferences
import ua.com.wl.presentation.screens.onboarding.OnboardingViewPagerFragment
import ua.com.wl.presentation.views.custom.RatingView

class ClickHandler(
    val target: Any?,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {


                0,
                -> {
                val fragment = target as OnboardingViewPagerFragment
                BasePreferences.resetBoolean(
                    fragment.appPreferences,
                    "show_onboarding",
                )
                fragment.navigateToAuthentication()
            }

            else -> {
                val ratingView = target as RatingView
                ratingView.setRating(
                    RatingView.Rating.RATING_NEGATIVE_LIGHT,
                    true,
                )
            }
        }
    }
}
