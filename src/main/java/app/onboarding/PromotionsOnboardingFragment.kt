/*
 * Inflates the promotions onboarding screen and tints its Lottie animation with theme colors.
 * onCreateView resolves a card background color and a branded color, derives two further colors
 * from the branded one, and registers a ColorizeAnimationListener with all four colors plus the
 * constant 1 on the animation view, so the colors are applied once Lottie reports the composition
 * as loaded.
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
import app.onboarding.ColorizeAnimationListener as AnimationColorListener

class PromotionsOnboardingFragment : Fragment() {

    companion object {
        const val NONE = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned view itself;
        // container only supplies layout params.
        val root = inflater.inflate(
            R.layout.fragment_promotions_onboarding,
            container,
            false
        )
        // The layout must contain this id; otherwise animView is null and the listener
        // registration below throws a NullPointerException.
        val animView = root.findViewById<LottieAnimationView>(R.id.promotionAnimationView)

        val colorBackgroundCardPrimary = ColorResolver.resolveColor(
            requireContext(),
            R.color.color_background_card_primary
        )
        val colorBranded =
            ColorResolver.resolveColor(requireContext(), R.color.color_branded)
        // Both derived colors start from the same resolved branded color and differ only in the 10
        // or 50 passed to ColorAlphaHelper.withAlpha.
        val colorBrand10 = ColorAlphaHelper.withAlpha(colorBranded, 10)
        val colorBrand50 = ColorAlphaHelper.withAlpha(colorBranded, 50)

        animView.addLottieOnCompositionLoadedListener(
            AnimationColorListener(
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
