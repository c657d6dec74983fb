/*
 * Recolors a Lottie animation once its composition has loaded. It resolves every key path in the
 * animation and gives each one of four colors, chosen by which hard-coded key-string fragment the
 * path contains. The mode set at construction picks one of two pattern tables. onCompositionLoaded
 * then walks all resolved paths and passes each path with its chosen color to
 * LottieColorUtils.applyColor. Paths that match no pattern get primaryColor, so the tables list
 * only the exceptions to it.
 */
package app.onboarding

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieOnCompositionLoadedListener
import com.airbnb.lottie.model.KeyPath
import ua.com.wl.utils.LottieColorUtils

/**
 * The four colors are named for the roles used in the tables, not for how they look.
 * LoyaltyOnboardingFragment passes the branded color as fallbackColor, branded at alpha 10 as
 * accentColor, branded at alpha 50 as secondaryColor and the card background as primaryColor.
 */
class LoyaltyColorListener(
    val animView: LottieAnimationView,
    val fallbackColor: Int,
    val accentColor: Int,
    val secondaryColor: Int,
    val primaryColor: Int,
    val mode: Int
) : LottieOnCompositionLoadedListener {
    // Recolors every layer of the animation, picking the color by the layer's key path
    override fun onCompositionLoaded(composition: LottieComposition) {
        // Only the value MODE_DEFAULT selects the first table; every other int falls to the else
        // branch.
        when (mode) {
            LoyaltyOnboardingFragment.MODE_DEFAULT -> {
                // KeyPath("**") is Lottie's globstar and resolves to every key path in the
                // composition. Resolving needs the loaded composition, which is why this work sits
                // in the loaded callback.
                animView.resolveKeyPath(KeyPath("**")).forEach {
                    // The when below runs once per resolved path, and its result is passed as the
                    // color together with that same path.
                    LottieColorUtils.applyColor(
                        animView,
                        when {
                            // Conditions are tried top to bottom and the first match wins, so the
                            // fallback entries beat the accent and secondary entries further down.
                            // Each test is a plain substring search in the path's key string,
                            // where nested names are joined by ", " as the patterns show.
                            it.keysToString().contains("Layer 9 Outlines - Group 1 :M :M") -> fallbackColor
                            it.keysToString().contains("Layer 9 Outlines - Group 58 :M, Layer 9 Outlines - Group 558") -> fallbackColor
                            it.keysToString().contains("Layer 9 Outlines - Group 10 :M, Layer 9 Outlines - Group 110") -> fallbackColor
                            it.keysToString().contains("Layer 9 Outlines - Group 10 :M, Layer 9 Outlines - Group 111") -> fallbackColor
                            it.keysToString().contains("Layer 9 Outlines - Group 10 :M, Layer 9 Outlines - Group 112") -> fallbackColor
                            it.keysToString().contains("Layer 9 Outlines - Group 10 :M, Layer 9 Outlines - Group 113") -> fallbackColor
                            it.keysToString().contains("Layer 9 Outlines - Group 10 :M, Layer 9 Outlines - Group 114") -> fallbackColor
                            it.keysToString().contains("Layer 9 Outlines - Group 10 :M, Layer 9 Outlines - Group 115") -> fallbackColor
                            // Longer patterns pin a full chain of nested groups. This one matches
                            // only Group 118 inside Group 18 :M inside Group 18 :M :M, while Group
                            // 220 under the same parents goes on to its secondaryColor entry
                            // below.
                            it.keysToString().contains("Layer 9 Outlines - Group 18 :M :M, Layer 9 Outlines - Group 18 :M, Layer 9 Outlines - Group 118") -> fallbackColor
                            it.keysToString().contains("Layer 9 Outlines - Group 18 :M :M, Layer 9 Outlines - Group 18 :M, Layer 9 Outlines - Group 119") -> fallbackColor
                            // A pattern ending in a bare group number also matches any key that
                            // merely starts with that text. So this catches Group 9, Group 9 :M
                            // and names such as Group 90, together with everything nested below
                            // them.
                            it.keysToString().contains("Layer 9 Outlines - Group 9") -> fallbackColor
                            it.keysToString().contains("Layer 9 Outlines - Group 26") -> fallbackColor
                            it.keysToString().contains("Layer 9 Outlines - Group 27 :M :M, Layer 9 Outlines - Group 27 :M, Layer 9 Outlines - Group 227") -> fallbackColor
                            it.keysToString().contains("Layer 9 Outlines - Group 27 :M :M, Layer 9 Outlines - Group 27 :M, Layer 9 Outlines - Group 228") -> fallbackColor
                            it.keysToString().contains("Layer 9 Outlines - Group 27 :M :M, Layer 9 Outlines - Group 27 :M, Layer 9 Outlines - Group 333") -> fallbackColor
                            it.keysToString().contains("Layer 9 Outlines - Group 27 :M :M, Layer 9 Outlines - Group 29 :M, Layer 9 Outlines - Group 229") -> fallbackColor
                            it.keysToString().contains("Layer 9 Outlines - Group 27 :M :M, Layer 9 Outlines - Group 29 :M, Layer 9 Outlines - Group 330") -> fallbackColor
                            it.keysToString().contains("Layer 9 Outlines - Group 27 :M :M, Layer 9 Outlines - Group 29 :M, Layer 9 Outlines - Group 335") -> fallbackColor
                            it.keysToString().contains("Layer 9 Outlines - Group 27 :M :M, Layer 9 Outlines - Group 31 :M, Layer 9 Outlines - Group 331") -> fallbackColor
                            it.keysToString().contains("Layer 9 Outlines - Group 27 :M :M, Layer 9 Outlines - Group 31 :M, Layer 9 Outlines - Group 332") -> fallbackColor
                            it.keysToString().contains("Layer 9 Outlines - Group 27 :M :M, Layer 9 Outlines - Group 31 :M, Layer 9 Outlines - Group 337") -> fallbackColor
                            it.keysToString().contains("Layer 9 Outlines - Group 55 :M, Layer 9 Outlines - Group 555") -> fallbackColor
                            it.keysToString().contains("Layer 9 Outlines - Group 39 :M :M, Layer 9 Outlines - Group 39 :M, Layer 9 Outlines - Group 339") -> fallbackColor
                            it.keysToString().contains("Layer 9 Outlines - Group 39 :M :M, Layer 9 Outlines - Group 39 :M, Layer 9 Outlines - Group 440") -> fallbackColor
                            it.keysToString().contains("Layer 9 Outlines - Group 39 :M :M, Layer 9 Outlines - Group 39 :M, Layer 9 Outlines - Group 447") -> fallbackColor
                            it.keysToString().contains("Layer 9 Outlines - Group 39 :M :M, Layer 9 Outlines - Group 41 :M, Layer 9 Outlines - Group 441") -> fallbackColor
                            it.keysToString().contains("Layer 9 Outlines - Group 39 :M :M, Layer 9 Outlines - Group 41 :M, Layer 9 Outlines - Group 442") -> fallbackColor
                            it.keysToString().contains("Layer 9 Outlines - Group 39 :M :M, Layer 9 Outlines - Group 41 :M, Layer 9 Outlines - Group 449") -> fallbackColor
                            it.keysToString().contains("Layer 9 Outlines - Group 39 :M :M, Layer 9 Outlines - Group 43 :M, Layer 9 Outlines - Group 443") -> fallbackColor
                            it.keysToString().contains("Layer 9 Outlines - Group 39 :M :M, Layer 9 Outlines - Group 43 :M, Layer 9 Outlines - Group 444") -> fallbackColor
                            it.keysToString().contains("Layer 9 Outlines - Group 39 :M :M, Layer 9 Outlines - Group 43 :M, Layer 9 Outlines - Group 551") -> fallbackColor
                            it.keysToString().contains("Layer 9 Outlines - Group 39 :M :M, Layer 9 Outlines - Group 45 :M, Layer 9 Outlines - Group 445") -> fallbackColor
                            it.keysToString().contains("Layer 9 Outlines - Group 39 :M :M, Layer 9 Outlines - Group 45 :M, Layer 9 Outlines - Group 446") -> fallbackColor
                            it.keysToString().contains("Layer 9 Outlines - Group 39 :M :M, Layer 9 Outlines - Group 45 :M, Layer 9 Outlines - Group 553") -> fallbackColor
                            it.keysToString().contains("Layer 9 Outlines - Group 18 :M :M, Layer 9 Outlines - Group 22 :M, Layer 9 Outlines - Group 222") -> fallbackColor
                            it.keysToString().contains("Layer 9 Outlines - Group 18 :M :M, Layer 9 Outlines - Group 22 :M, Layer 9 Outlines - Group 223") -> fallbackColor
                            // Group 61 :M and everything nested under it make up the only
                            // accentColor pattern in this table.
                            it.keysToString().contains("Layer 9 Outlines - Group 61 :M") -> accentColor
                            it.keysToString().contains("Layer 9 Outlines - Group 58 :M, Layer 9 Outlines - Group 660") -> secondaryColor
                            it.keysToString().contains("Layer 9 Outlines - Group 55 :M, Layer 9 Outlines - Group 557") -> secondaryColor
                            it.keysToString().contains("Layer 9 Outlines - Group 18 :M :M, Layer 9 Outlines - Group 22 :M, Layer 9 Outlines - Group 224") -> secondaryColor
                            it.keysToString().contains("Layer 9 Outlines - Group 18 :M :M, Layer 9 Outlines - Group 18 :M, Layer 9 Outlines - Group 220") -> secondaryColor
                            // Example: a key string containing "Layer 9 Outlines - Group 10 :M,
                            // Layer 9 Outlines - Group 116" misses the Group 110 to 115 fallback
                            // entries because its last name differs. No shorter fallback pattern
                            // such as Group 9 or Group 26 is a substring of it. So it reaches this
                            // entry and gets secondaryColor.
                            it.keysToString().contains("Layer 9 Outlines - Group 10 :M, Layer 9 Outlines - Group 116") -> secondaryColor
                            else -> primaryColor
                        },
                        it
                    )
                }
            }
            else -> {
                // This table names different groups from the default one, but the same first-match
                // order and primaryColor default apply.
                animView.resolveKeyPath(KeyPath("**")).forEach {
                    LottieColorUtils.applyColor(
                        animView,
                        when {
                            it.keysToString().contains("Layer 9 Outlines - Group 21 :M, Layer 9 Outlines - Group 221") -> fallbackColor
                            it.keysToString().contains("Layer 9 Outlines - Group 21 :M, Layer 9 Outlines - Group 222") -> fallbackColor
                            // Because matching is by substring, this also catches keys such as
                            // Group 10 or Group 12 under Group 1 :M. Group 4 under the same parent
                            // is left for its secondaryColor entry below.
                            it.keysToString().contains("Layer 9 Outlines - Group 1 :M, Layer 9 Outlines - Group 1") -> fallbackColor
                            it.keysToString().contains("Layer 9 Outlines - Group 1 :M, Layer 9 Outlines - Group 2") -> fallbackColor
                            it.keysToString().contains("Layer 9 Outlines - Group 23 :M, Layer 9 Outlines - Group 223") -> fallbackColor
                            it.keysToString().contains("Layer 9 Outlines - Group 26 :M, Layer 9 Outlines - Group 226") -> fallbackColor
                            it.keysToString().contains("Layer 9 Outlines - Group 26 :M, Layer 9 Outlines - Group 229") -> fallbackColor
                            it.keysToString().contains("Layer 9 Outlines - Group 26 :M, Layer 9 Outlines - Group 332") -> fallbackColor
                            it.keysToString().contains("Layer 9 Outlines - Group 5 :M :M") -> fallbackColor
                            it.keysToString().contains("Layer 9 Outlines - Group 13 :M :M, Layer 9 Outlines - Group 13 :M, Layer 9 Outlines - Group 113") -> fallbackColor
                            it.keysToString().contains("Layer 9 Outlines - Group 13 :M :M, Layer 9 Outlines - Group 15 :M, Layer 9 Outlines - Group 115") -> fallbackColor
                            it.keysToString().contains("Layer 9 Outlines - Group 13 :M :M, Layer 9 Outlines - Group 17 :M, Layer 9 Outlines - Group 117") -> fallbackColor
                            it.keysToString().contains("Layer 9 Outlines - Group 13 :M :M, Layer 9 Outlines - Group 19 :M, Layer 9 Outlines - Group 119") -> fallbackColor
                            // Group 35 :M with all its children is the only accentColor pattern of
                            // this table.
                            it.keysToString().contains("Layer 9 Outlines - Group 35 :M") -> accentColor
                            it.keysToString().contains("Layer 9 Outlines - Group 1 :M, Layer 9 Outlines - Group 4") -> secondaryColor
                            it.keysToString().contains("Layer 9 Outlines - Group 23 :M, Layer 9 Outlines - Group 224") -> secondaryColor
                            it.keysToString().contains("Layer 9 Outlines - Group 26 :M, Layer 9 Outlines - Group 227") -> secondaryColor
                            it.keysToString().contains("Layer 9 Outlines - Group 26 :M, Layer 9 Outlines - Group 330") -> secondaryColor
                            it.keysToString().contains("Layer 9 Outlines - Group 26 :M, Layer 9 Outlines - Group 333") -> secondaryColor
                            else -> primaryColor
                        },
                        it
                    )
                }
            }
        }
    }
}
