/*
 * Inflates the menu onboarding layout and recolors its Lottie animation with the app's brand
 * palette. The brand color and the primary card background are resolved from resources, and two
 * variants of the brand color are derived from it. All four go to a ColorizeAnimationListener with
 * kind 0, which recolors once the animation's composition loads.
 */
package app.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.airbnb.lottie.LottieAnimationView
import colors.ColorResolver
import colors.ColorUtils
import io.uployal.pro.R

class MenuOnboardingFragment : Fragment() {

    companion object {

        const val KIND_DEFAULT = 0

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_menu_onboarding, container, false)

        val animView = view.findViewById<LottieAnimationView>(R.id.menuAnimationView)

        val veryLightGrayColor = ColorResolver.getColor(
            requireContext(),
            R.color.color_background_card_primary,
        )
        val primaryColor = ColorResolver.getColor(
            requireContext(),
            R.color.color_branded,
        )
        // ColorUtils.adjustColor is given 10 here and 50 below; the results fill the accent and
        // highlight slots of the listener respectively.
        val primaryDarkColor = ColorUtils.adjustColor(
            primaryColor,
            10,
        )
        val primaryLightColor = ColorUtils.adjustColor(
            primaryColor,
            50,
        )

        animView.addLottieOnCompositionLoadedListener(
            ColorizeAnimationListener(
                animView,
                primaryColor,
                primaryDarkColor,
                primaryLightColor,
                veryLightGrayColor,
                KIND_DEFAULT,
            ),
        )

        return view
    }

}
