/*
 * Tints the map onboarding animation after its composition loads. It matches each resolved key
 * path's key string against fixed fragments and maps the path to one of the four constructor
 * colors. One of two tables is chosen by mode; in each, fallbackColor entries are checked first,
 * then a single accentColor group, then secondaryColor entries, and anything unmatched falls to
 * primaryColor. Each path and its color are handed to LottieColorUtils.applyColor.
 */
package app.onboarding

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieOnCompositionLoadedListener
import com.airbnb.lottie.model.KeyPath
import ua.com.wl.utils.LottieColorUtils

/**
 * All six values are fixed at construction; the view must be the one whose composition this
 * listener is registered on, since paths are resolved against it.
 */
class MapColorListener(
    val animView: LottieAnimationView,
    val fallbackColor: Int,
    val accentColor: Int,
    val secondaryColor: Int,
    val primaryColor: Int,
    val mode: Int
) : LottieOnCompositionLoadedListener {
    // Recolors every layer of the animation, picking the color by the layer's key path
    override fun onCompositionLoaded(composition: LottieComposition) {
        // MapOnboardingFragment.MODE_DEFAULT picks the Layer 7 table; any other value picks the
        // Layer 32 table.
        when (mode) {
            MapOnboardingFragment.MODE_DEFAULT -> {
                // The globstar resolves every key path, so every path gets a color: unmatched ones
                // are set to primaryColor rather than left as authored.
                animView.resolveKeyPath(KeyPath("**")).forEach {
                    LottieColorUtils.applyColor(
                        animView,
                        when {
                            // Matching is a substring search and the first true condition wins, so
                            // the order of entries decides the color when patterns overlap.
                            it.keysToString().contains("Layer 7 Outlines - Group 13 :M, Layer 7 Outlines - Group 113") -> fallbackColor
                            it.keysToString().contains("Layer 7 Outlines - Group 16 :M, Layer 7 Outlines - Group 116") -> fallbackColor
                            // The final "Group 9" has no suffix, so under these two parents it
                            // also matches keys that start with Group 9, such as Group 90.
                            it.keysToString().contains("Layer 7 Outlines - Group 9 :M :M, Layer 7 Outlines - Group 9 :M, Layer 7 Outlines - Group 9") -> fallbackColor
                            it.keysToString().contains("Layer 7 Outlines - Group 9 :M :M, Layer 7 Outlines - Group 7 :M, Layer 7 Outlines - Group 7") -> fallbackColor
                            it.keysToString().contains("Layer 7 Outlines - Group 9 :M :M, Layer 7 Outlines - Group 11 :M, Layer 7 Outlines - Group 111") -> fallbackColor
                            it.keysToString().contains("Layer 7 Outlines - Group 9 :M :M, Layer 7 Outlines - Group 3 :M, Layer 7 Outlines - Group 3") -> fallbackColor
                            it.keysToString().contains("Layer 7 Outlines - Group 9 :M :M, Layer 7 Outlines - Group 5 :M, Layer 7 Outlines - Group 5") -> fallbackColor
                            it.keysToString().contains("Layer 7 Outlines - Group 9 :M :M, Layer 7 Outlines - Group 1 :M, Layer 7 Outlines - Group 1") -> fallbackColor
                            it.keysToString().contains("Layer 7 Outlines - Group 19 :M :M, Layer 7 Outlines - Group 19 :M, Layer 7 Outlines - Group 119") -> fallbackColor
                            it.keysToString().contains("Layer 7 Outlines - Group 19 :M :M, Layer 7 Outlines - Group 22 :M, Layer 7 Outlines - Group 222") -> fallbackColor
                            it.keysToString().contains("Layer 7 Outlines - Group 19 :M :M, Layer 7 Outlines - Group 25 :M, Layer 7 Outlines - Group 225") -> fallbackColor
                            it.keysToString().contains("Layer 7 Outlines - Group 19 :M :M, Layer 7 Outlines - Group 28 :M, Layer 7 Outlines - Group 228") -> fallbackColor
                            it.keysToString().contains("Layer 7 Outlines - Group 19 :M :M, Layer 7 Outlines - Group 31 :M, Layer 7 Outlines - Group 331") -> fallbackColor
                            it.keysToString().contains("Layer 7 Outlines - Group 19 :M :M, Layer 7 Outlines - Group 34 :M, Layer 7 Outlines - Group 334") -> fallbackColor
                            it.keysToString().contains("Layer 7 Outlines - Group 19 :M :M, Layer 7 Outlines - Group 37 :M, Layer 7 Outlines - Group 337") -> fallbackColor
                            // Group 40 :M and everything under it is the single accentColor group
                            // here.
                            it.keysToString().contains("Layer 7 Outlines - Group 40 :M") -> accentColor
                            // Example: a key string with "Group 13 :M, Layer 7 Outlines - Group
                            // 114" fails the Group 113 fallback entry and every other earlier
                            // test, so it lands here and gets secondaryColor.
                            it.keysToString().contains("Layer 7 Outlines - Group 13 :M, Layer 7 Outlines - Group 114") -> secondaryColor
                            it.keysToString().contains("Layer 7 Outlines - Group 16 :M, Layer 7 Outlines - Group 117") -> secondaryColor
                            it.keysToString().contains("Layer 7 Outlines - Group 19 :M :M, Layer 7 Outlines - Group 19 :M, Layer 7 Outlines - Group 220") -> secondaryColor
                            it.keysToString().contains("Layer 7 Outlines - Group 19 :M :M, Layer 7 Outlines - Group 22 :M, Layer 7 Outlines - Group 223") -> secondaryColor
                            it.keysToString().contains("Layer 7 Outlines - Group 19 :M :M, Layer 7 Outlines - Group 25 :M, Layer 7 Outlines - Group 226") -> secondaryColor
                            it.keysToString().contains("Layer 7 Outlines - Group 19 :M :M, Layer 7 Outlines - Group 28 :M, Layer 7 Outlines - Group 229") -> secondaryColor
                            it.keysToString().contains("Layer 7 Outlines - Group 19 :M :M, Layer 7 Outlines - Group 31 :M, Layer 7 Outlines - Group 332") -> secondaryColor
                            it.keysToString().contains("Layer 7 Outlines - Group 19 :M :M, Layer 7 Outlines - Group 34 :M, Layer 7 Outlines - Group 335") -> secondaryColor
                            it.keysToString().contains("Layer 7 Outlines - Group 19 :M :M, Layer 7 Outlines - Group 37 :M, Layer 7 Outlines - Group 338") -> secondaryColor
                            else -> primaryColor
                        },
                        it
                    )
                }
            }
            else -> {
                animView.resolveKeyPath(KeyPath("**")).forEach {
                    LottieColorUtils.applyColor(
                        animView,
                        when {
                            // This bare pattern matches Group 20 and any key starting with it,
                            // such as Group 200, including all nested paths.
                            it.keysToString().contains("Layer 32 Outlines - Group 20") -> fallbackColor
                            it.keysToString().contains("Layer 32 Outlines - Group 15 :M :M, Layer 32 Outlines - Group 15 :M, Layer 32 Outlines - Group 115") -> fallbackColor
                            it.keysToString().contains("Layer 32 Outlines - Group 15 :M :M, Layer 32 Outlines - Group 17 :M, Layer 32 Outlines - Group 117") -> fallbackColor
                            it.keysToString().contains("Layer 32 Outlines - Group 15 :M :M, Layer 32 Outlines - Group 119") -> fallbackColor
                            it.keysToString().contains("Layer 32 Outlines - Group 21 :M, Layer 32 Outlines - Group 221") -> fallbackColor
                            it.keysToString().contains("Layer 32 Outlines - Group 21 :M, Layer 32 Outlines - Group 222") -> fallbackColor
                            it.keysToString().contains("Layer 32 Outlines - Group 13 :M, Layer 32 Outlines - Group 113") -> fallbackColor
                            it.keysToString().contains("Layer 32 Outlines - Group 13 :M, Layer 32 Outlines - Group 114") -> fallbackColor
                            it.keysToString().contains("Layer 32 Outlines - Group 25 :M, Layer 32 Outlines - Group 225") -> fallbackColor
                            it.keysToString().contains("Layer 32 Outlines - Group 28 :M, Layer 32 Outlines - Group 228") -> fallbackColor
                            // Group 31 :M and its children are the only accentColor group in this
                            // table.
                            it.keysToString().contains("Layer 32 Outlines - Group 31 :M") -> accentColor
                            it.keysToString().contains("Layer 32 Outlines - Group 21 :M, Layer 32 Outlines - Group 223") -> secondaryColor
                            it.keysToString().contains("Layer 32 Outlines - Group 25 :M, Layer 32 Outlines - Group 226") -> secondaryColor
                            it.keysToString().contains("Layer 32 Outlines - Group 28 :M, Layer 32 Outlines - Group 229") -> secondaryColor
                            else -> primaryColor
                        },
                        it
                    )
                }
            }
        }
    }
}
