/*
 * Inflates the push onboarding screen and hooks a ColorizeAnimationListener onto its Lottie view.
 * The card background and branded colors are resolved from the fragment's context, the branded
 * color is turned into two variants through ColorAlphaHelper, and all four colors plus the
 * constant 1 reach the listener, which Lottie calls once the animation's composition has loaded.
 */
package app.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.airbnb.lottie.LottieAnimationView
import colors.ColorResolver
import d1.ColorAlphaHelper
import io.uployal.pro.R

class PushOnboardingFragment : Fragment() {

    companion object {
        const val NONE = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // With attachToRoot false the view is returned unattached and the fragment manager adds it
        // to container.
        val root = inflater.inflate(
            R.layout.fragment_push_onboarding,
            container,
            false
        )
        // A layout without pushAnimationView yields null here, and the registration call below
        // then throws.
        val animView = root.findViewById<LottieAnimationView>(R.id.pushAnimationView)

        val colorBackgroundCardPrimary = ColorResolver.resolveColor(
            requireContext(),
            R.color.color_background_card_primary
        )
        val colorBranded = ColorResolver.resolveColor(requireContext(), R.color.color_branded)
        val colorBrand10 = ColorAlphaHelper.withAlpha(colorBranded, 10)
        val colorBrand50 = ColorAlphaHelper.withAlpha(colorBranded, 50)

        animView.addLottieOnCompositionLoadedListener(
            ColorizeAnimationListener(
                animView,
                colorBranded,
                colorBrand10,
                colorBrand50,
                colorBackgroundCardPrimary,
                1
            )
        )

        return root
    }

}
