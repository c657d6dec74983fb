/*
 * Inflates the referral onboarding screen and colors its Lottie animation with theme colors. The
 * card background and branded colors are resolved from the fragment's context. The branded color
 * is turned into two variants, and all four colors go to ReferralColorFilterListener, which has no
 * fifth numeric argument, unlike the listener used by the promotions and push screens. The
 * listener runs once the animation's composition has loaded.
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

class ReferralOnboardingFragment : Fragment() {

    companion object {
        const val NONE = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false; the fragment manager places the returned view into container.
        val root = inflater.inflate(
            R.layout.fragment_referral_system_onboarding,
            container,
            false
        )
        // The layout must contain referralAnimationView; otherwise this is null and the
        // registration below throws.
        val animView =
            root.findViewById<LottieAnimationView>(R.id.referralAnimationView)

        val colorBackgroundCardPrimary = ColorResolver.resolveColor(
            requireContext(),
            R.color.color_background_card_primary
        )
        val colorBranded =
            ColorResolver.resolveColor(requireContext(), R.color.color_branded)
        val colorBrand10 = ColorAlphaHelper.withAlpha(colorBranded, 10)
        val colorBrand50 = ColorAlphaHelper.withAlpha(colorBranded, 50)

        // The listener keeps its own reference to animView, because it resolves and colors key
        // paths on that view.
        animView.addLottieOnCompositionLoadedListener(
            ReferralColorFilterListener(
                animView,
                colorBranded,
                colorBrand10,
                colorBrand50,
                colorBackgroundCardPrimary
            )
        )

        return root
    }
}
