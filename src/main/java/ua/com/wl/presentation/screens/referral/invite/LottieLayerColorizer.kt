/*
 * Recolors a Lottie animation once its composition has loaded, giving each element one of three
 * colors chosen from its key path. It resolves and tints key paths through the view passed to its
 * constructor, so it acts on that view whichever composition triggered the callback. The three
 * colors come in as ints from the caller and are used unchanged.
 */
package ua.com.wl.presentation.screens.referral.invite

import androidx.annotation.ColorInt
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieOnCompositionLoadedListener as f0_2
import com.airbnb.lottie.model.KeyPath
import ua.com.wl.utils.LottieColorUtils

internal class LottieLayerColorizer(
    private val animView: LottieAnimationView,
    @ColorInt private val defaultColor: Int,
    @ColorInt private val highlightColor: Int,
    @ColorInt private val dimColor: Int
) : f0_2 {

    // Tints every layer of the animation, picking the color by the layer's key path
    override fun onCompositionLoaded(composition: com.airbnb.lottie.LottieComposition?) {
        // The ** wildcard matches every key path at any depth, so each content element is visited.
        // Resolving needs a loaded composition, which is why this work runs in this callback.
        animView.resolveKeyPath(KeyPath("**")).forEach { keyPath ->
            val keyPathString = keyPath.keysToString()
            // Matching is by substring and the branches are checked in order. A path containing
            // one of the first eight fragments gets defaultColor, one containing any of the next
            // six gets highlightColor, and all others fall through to dimColor.
            val color = when {
                keyPathString.contains("Layer 33 Outlines - Group 39 :M, Layer 33 Outlines - Group 339") ||
                        keyPathString.contains("Layer 33 Outlines - Group 39 :M, Layer 33 Outlines - Group 442") ||
                        keyPathString.contains("Layer 33 Outlines - Group 39 :M, Layer 33 Outlines - Group 445") ||
                        keyPathString.contains("Layer 33 Outlines - Group 39 :M, Layer 33 Outlines - Group 448") ||
                        keyPathString.contains("Layer 33 Outlines - Group 31 :M, Layer 33 Outlines - Group 331") ||
                        keyPathString.contains("Layer 33 Outlines - Group 31 :M, Layer 33 Outlines - Group 332") ||
                        keyPathString.contains("Layer 33 Outlines - Group 35 :M, Layer 33 Outlines - Group 335") ||
                        keyPathString.contains("Layer 33 Outlines - Group 35 :M, Layer 33 Outlines - Group 337") -> defaultColor

                keyPathString.contains("Layer 33 Outlines - Group 39 :M, Layer 33 Outlines - Group 441") ||
                        keyPathString.contains("Layer 33 Outlines - Group 39 :M, Layer 33 Outlines - Group 444") ||
                        keyPathString.contains("Layer 33 Outlines - Group 39 :M, Layer 33 Outlines - Group 447") ||
                        keyPathString.contains("Layer 33 Outlines - Group 39 :M, Layer 33 Outlines - Group 550") ||
                        keyPathString.contains("Layer 33 Outlines - Group 31 :M, Layer 33 Outlines - Group 333") ||
                        keyPathString.contains("Layer 33 Outlines - Group 35 :M, Layer 33 Outlines - Group 336") -> highlightColor

                else -> dimColor
            }

            LottieColorUtils.applyColor(animView, color, keyPath)
        }
    }

}
