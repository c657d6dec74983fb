/*
 * Inflates the loyalty onboarding layout and attaches a LoyaltyColorListener, so the animation is
 * tinted from the app's branded and card background colors once its composition loads.
 */
package app.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.fragment.app.Fragment
import com.airbnb.lottie.LottieAnimationView
import io.uployal.pro.R

class LoyaltyOnboardingFragment : Fragment() {

    companion object {
        const val MODE_DEFAULT = 0
    }

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_loyalty_onboarding, group, false)

        val animView: LottieAnimationView = view.findViewById(R.id.loyaltyAnimationView)

        val backgroundColor = ContextCompat.getColor(requireContext(), R.color.color_background_card_primary)

        val brandedColor = ContextCompat.getColor(requireContext(), R.color.color_branded)
        // The alpha argument runs 0 to 255, so 10 is about 4% and 50 about 20% opacity. For
        // example, 0xFF2196F3 becomes 0x0A2196F3 and 0x322196F3.
        val secondColor = ColorUtils.setAlphaComponent(brandedColor,10)
        val thirdColor = ColorUtils.setAlphaComponent(brandedColor,50)

        animView.addLottieOnCompositionLoadedListener(LoyaltyColorListener(animView, brandedColor, secondColor, thirdColor, backgroundColor, MODE_DEFAULT))

        return view
    }
}
