/*
 * When the Lottie composition loads, this resolves every key path and picks a color for each one
 * by substring matches on its joined key string, then applies the color through
 * LottieColorUtils.applyColor. The tests in the when run in order and the first match wins. Listed
 * paths get excludedColor, group30Color or altColor, and all others get defaultColor.
 */
package ua.com.wl.presentation.views.binding

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieOnCompositionLoadedListener
import com.airbnb.lottie.model.KeyPath
import ua.com.wl.utils.LottieColorUtils

// Recolors every layer of the loaded animation according to its key path.
class ColorKeyPathListener(
    val animView: LottieAnimationView,
    val excludedColor: Int,
    val group30Color: Int,
    val altColor: Int,
    val defaultColor: Int,
) : LottieOnCompositionLoadedListener {
    override fun onCompositionLoaded(composition: LottieComposition?) {
        // The ** wildcard matches key paths at any depth, so every content in the animation is
        // visited.
        val model = animView.resolveKeyPath(KeyPath("**"))
        model.forEach { keyPath ->
            val color = when {
                // contains matches substrings, so this line also catches longer group numbers. A
                // key string containing Group 1 :M, Layer 33 Outlines - Group 10 gets
                // excludedColor here, while one ending in Group 2 falls through to altColor below.
                keyPath.keysToString().contains("Layer 33 Outlines - Group 1 :M, Layer 33 Outlines - Group 1") -> excludedColor

                keyPath.keysToString().contains("Layer 33 Outlines - Group 22 :M, Layer 33 Outlines - Group 222") -> excludedColor
                keyPath.keysToString().contains("Layer 33 Outlines - Group 14 :M") -> excludedColor
                keyPath.keysToString().contains("Layer 33 Outlines - Group 16 :M") -> excludedColor
                keyPath.keysToString().contains("Layer 33 Outlines - Group 18 :M, Layer 33 Outlines - Group 118") -> excludedColor
                keyPath.keysToString().contains("Layer 33 Outlines - Group 18 :M, Layer 33 Outlines - Group 119") -> excludedColor
                keyPath.keysToString().contains("Layer 33 Outlines - Group 18 :M, Layer 33 Outlines - Group 220") -> excludedColor
                keyPath.keysToString().contains("Layer 33 Outlines - Group 18 :M, Layer 33 Outlines - Group 221") -> excludedColor
                keyPath.keysToString().contains("Layer 33 Outlines - Group 18 :M, Layer 33 Outlines - Group 225") -> excludedColor
                keyPath.keysToString().contains("Layer 33 Outlines - Group 3 :M") -> excludedColor

                keyPath.keysToString().contains("Layer 33 Outlines - Group 30 :M") -> group30Color

                keyPath.keysToString().contains("Layer 33 Outlines - Group 1 :M, Layer 33 Outlines - Group 2") -> altColor
                keyPath.keysToString().contains("Layer 33 Outlines - Group 22 :M, Layer 33 Outlines - Group 223") -> altColor
                keyPath.keysToString().contains("Layer 33 Outlines - Group 18 :M, Layer 33 Outlines - Group 226") -> altColor
                keyPath.keysToString().contains("Layer 33 Outlines - Group 18 :M, Layer 33 Outlines - Group 228") -> altColor

                else -> defaultColor
            }
            LottieColorUtils.applyColor(animView, color, keyPath)
        }
    }
}
