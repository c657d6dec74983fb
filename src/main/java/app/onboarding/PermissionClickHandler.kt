/*
 * Routes a click by kind. Kind 0 moves the onboarding pager forward one page per click. On page 2
 * it requests location permission and on page 4 notification permission, each while its preference
 * flag reads true, instead of advancing; once page 4 no longer requests, the click leads to
 * authentication. Kind 1 closes an OrderingDialogFragment and any other kind sets a RatingView to
 * RATING_NEUTRAL; target must be of the type its kind casts to.
 */
package app.onboarding

import android.Manifest
import android.os.Build
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import ordering.OrderingDialogFragment
import ua.com.wl.presentation.screens.onboarding.OnboardingViewPagerFragment
import ua.com.wl.presentation.views.custom.RatingView
import ua.com.wl.utils.LocationPermissions

class PermissionClickHandler(
    val target: Any?,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
             0,
            -> {
                val fragment = target as OnboardingViewPagerFragment
                when (fragment.viewPager2.currentItem) {
                    0,
                    -> {
                        fragment.viewPager2.setCurrentItem(1)
                    }
                    1,
                    -> {
                        fragment.viewPager2.setCurrentItem(2)
                    }
                    2,
                    -> {
                        // The flag defaults to true when absent, so a fresh install asks for
                        // location here instead of advancing; this handler moves to page 3 only
                        // once the flag reads false.
                        if (fragment.appPreferences.sharedPreferences.getBoolean("show_location_permission", true)) {
                            fragment
                                .permissionLauncher
                                .a(LocationPermissions.LOCATION_PERMISSION)
                        } else {
                            fragment.viewPager2.setCurrentItem(3)
                        }
                    }
                    3,
                    -> {
                        fragment.viewPager2.setCurrentItem(4)
                    }
                    4,
                    -> {
                        // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU),
                        // so older devices skip the request and go straight to authentication.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                            fragment.appPreferences.sharedPreferences.getBoolean("show_notification_permission", true)
                        ) {
                            fragment
                                .permissionLauncher
                                .a(
                                    arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                                )
                        } else {
                            fragment.navigateToAuthentication()
                        }
                    }
                    else -> {
                    }
                }
            }

            1,
            -> {
                val fragment = target as OrderingDialogFragment
                fragment.close()
            }

            else -> {
                val ratingView = target as RatingView
                ratingView.setRating(
                    RatingView.Rating.RATING_NEUTRAL,
                    true,
                )
            }
        }
    }
}
