/*
 * Picks one of four theme colors for every key path in the referral Lottie animation and applies
 * it once the composition has loaded. onCompositionLoaded expands the "**" pattern into every
 * concrete key path, turns each one into a string and runs that string through substring checks in
 * a fixed order: one list of groups gets the branded color, one group gets colorBrand10, a second
 * list gets colorBrand50, and every other path gets the card background color. The choice is made
 * separately for each path, and no state changes between paths.
 */
package app.onboarding

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieOnCompositionLoadedListener
import com.airbnb.lottie.model.KeyPath as KeyPathMatcher
import ua.com.wl.utils.LottieColorUtils

/**
 * All four colors arrive already resolved from the fragment; the listener only chooses among them.
 */
internal class ReferralColorFilterListener(
    private val animView: LottieAnimationView,
    private val colorBranded: Int,
    private val colorBrand10: Int,
    private val colorBrand50: Int,
    private val colorBackgroundCardPrimary: Int
) : LottieOnCompositionLoadedListener {
    /**
     * Key paths are resolved here, after the composition is loaded, so the layer tree they are
     * matched against already exists.
     */
    override fun onCompositionLoaded(composition: LottieComposition) {
        // Tint every layer of the animation according to its key path
        animView.resolveKeyPath(KeyPathMatcher("**")).forEach { keyPath ->
            val keyString = keyPath.keysToString()
            // The matches are substring matches, and the branches are tried from top to bottom, so
            // the first branch that matches wins. For example, a path under "Group 25 :M, Layer 33
            // Outlines - Group 331" matches the first list and gets colorBranded. A path under
            // "Group 25 :M, Layer 33 Outlines - Group 330" misses the first two branches and gets
            // colorBrand50.
            val colorToApply: Int = when {
                keyString.contains("Layer 33 Outlines - Group 5 :M") ||
                keyString.contains("Layer 33 Outlines - Group 7 :M, Layer 33 Outlines - Group 7") ||
                keyString.contains("Layer 33 Outlines - Group 10 :M, Layer 33 Outlines - Group 110") ||
                keyString.contains("Layer 33 Outlines - Group 10 :M, Layer 33 Outlines - Group 116") ||
                keyString.contains("Layer 33 Outlines - Group 10 :M, Layer 33 Outlines - Group 113") ||
                keyString.contains("Layer 33 Outlines - Group 19 :M, Layer 33 Outlines - Group 119") ||
                keyString.contains("Layer 33 Outlines - Group 22 :M, Layer 33 Outlines - Group 222") ||
                keyString.contains("Layer 33 Outlines - Group 25 :M, Layer 33 Outlines - Group 225") ||
                keyString.contains("Layer 33 Outlines - Group 25 :M, Layer 33 Outlines - Group 228") ||
                keyString.contains("Layer 33 Outlines - Group 25 :M, Layer 33 Outlines - Group 331") ||
                keyString.contains("Layer 33 Outlines - Group 1 :M :M") ||
                keyString.contains("Layer 33 Outlines - Group 34 :M, Layer 33 Outlines - Group 334") ||
                keyString.contains("Layer 33 Outlines - Group 34 :M, Layer 33 Outlines - Group 335") ||
                keyString.contains("Layer 33 Outlines - Group 34 :M, Layer 33 Outlines - Group 336") ||
                keyString.contains("Layer 33 Outlines - Group 34 :M, Layer 33 Outlines - Group 443") ||
                keyString.contains("Layer 33 Outlines - Group 34 :M, Layer 33 Outlines - Group 444") ||
                keyString.contains("Layer 33 Outlines - Group 37 :M") -> {
                    colorBranded
                }

                // Only key strings containing this one group get colorBrand10.
                keyString.contains("Layer 33 Outlines - Group 49 :M") -> {
                    colorBrand10
                }

                keyString.contains("Layer 33 Outlines - Group 7 :M, Layer 33 Outlines - Group 8") ||
                keyString.contains("Layer 33 Outlines - Group 10 :M, Layer 33 Outlines - Group 114") ||
                keyString.contains("Layer 33 Outlines - Group 10 :M, Layer 33 Outlines - Group 111") ||
                keyString.contains("Layer 33 Outlines - Group 10 :M, Layer 33 Outlines - Group 117") ||
                keyString.contains("Layer 33 Outlines - Group 19 :M, Layer 33 Outlines - Group 220") ||
                keyString.contains("Layer 33 Outlines - Group 22 :M, Layer 33 Outlines - Group 223") ||
                keyString.contains("Layer 33 Outlines - Group 25 :M, Layer 33 Outlines - Group 226") ||
                keyString.contains("Layer 33 Outlines - Group 25 :M, Layer 33 Outlines - Group 230") ||
                keyString.contains("Layer 33 Outlines - Group 25 :M, Layer 33 Outlines - Group 333") ||
                keyString.contains("Layer 33 Outlines - Group 25 :M, Layer 33 Outlines - Group 330") ||
                keyString.contains("Layer 33 Outlines - Group 34 :M, Layer 33 Outlines - Group 447") ||
                keyString.contains("Layer 33 Outlines - Group 34 :M, Layer 33 Outlines - Group 448") -> {
                    colorBrand50
                }

                else -> colorBackgroundCardPrimary
            }
            // Every resolved path is colored, parents included. A key string that holds "Layer 33
            // Outlines - Group 25 :M" with no listed child after it matches none of the longer
            // strings. It therefore gets colorBackgroundCardPrimary, and the color and path go to
            // LottieColorUtils.applyColor.
            LottieColorUtils.applyColor(animView, colorToApply, keyPath)
        }
    }
}
