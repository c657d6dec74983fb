/*
 * Recolors every key path of a loaded Lottie composition using one of four fixed rule tables
 * chosen by kind. When the composition loads, the chosen branch resolves the globstar path to list
 * all key paths and turns each into its string form. It then walks an ordered list of substring
 * rules, where the first match picks defaultColor, accentColor or highlightColor and an unmatched
 * path gets fallbackColor. The picked color and key path go to LottieColorUtils.applyColor. Kinds
 * 0, 1 and 2 have their own tables, and any other value, negative included, uses the last table.
 */
package app.onboarding

import androidx.annotation.ColorInt
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieOnCompositionLoadedListener
import com.airbnb.lottie.model.KeyPath
import ua.com.wl.utils.LottieColorUtils

/** Recolors the key paths of the Lottie animation selected by [kind]. */
class ColorizeAnimationListener(
    private val animView: LottieAnimationView,
    @ColorInt private val defaultColor: Int,
    @ColorInt private val accentColor: Int,
    @ColorInt private val highlightColor: Int,
    @ColorInt private val fallbackColor: Int,
    private val kind: Int,
) : LottieOnCompositionLoadedListener {

    /**
     * Called by Lottie once animView has a composition; key paths are resolved through animView,
     * so the recoloring applies to whatever composition the view holds at that moment.
     */
    override fun onCompositionLoaded(composition: LottieComposition) {
        // Rules naming layers absent from the loaded animation never match, so pairing a kind with
        // the wrong animation leaves those paths on fallbackColor.
        when (kind) {
            // Every rule in this table names Layer 35 Outlines groups, apart from the Shape Layer
            // 1 rule.
            1 -> {
                // KeyPath("**") is the Lottie globstar, so resolveKeyPath returns every key path
                // in the composition and each one receives exactly one applyColor call.
                animView.resolveKeyPath(KeyPath("**")).forEach {
                    // The string form lists the path's keys in order, so one substring test can
                    // match a parent group together with the child that follows it.
                    val keyPath = it.keysToString()
                    // The when below is evaluated top to bottom and stops at the first true
                    // contains, so a path matching both a default rule and a later accent or
                    // highlight rule ends up with defaultColor; moving a rule changes the result.
                    LottieColorUtils.applyColor(
                        animView,
                        when {
                            // Two-level rules like this color one named child inside a group; a
                            // sibling such as Group 333 under Group 32 :M falls through to the
                            // highlight rules further down.
                            keyPath.contains("Layer 35 Outlines - Group 32 :M, Layer 35 Outlines - Group 332") -> defaultColor
                            keyPath.contains("Layer 35 Outlines - Group 35 :M, Layer 35 Outlines - Group 335") -> defaultColor
                            keyPath.contains("Layer 35 Outlines - Group 35 :M, Layer 35 Outlines - Group 338") -> defaultColor

                            keyPath.contains("Layer 35 Outlines - Group 13 :M, Layer 35 Outlines - Group 113") -> defaultColor
                            keyPath.contains("Layer 35 Outlines - Group 13 :M, Layer 35 Outlines - Group 114") -> defaultColor
                            keyPath.contains("Layer 35 Outlines - Group 13 :M, Layer 35 Outlines - Group 115") -> defaultColor

                            keyPath.contains("Layer 35 Outlines - Group 19 :M, Layer 35 Outlines - Group 119") -> defaultColor
                            keyPath.contains("Layer 35 Outlines - Group 19 :M, Layer 35 Outlines - Group 220") -> defaultColor

                            keyPath.contains("Layer 35 Outlines - Group 24 :M, Layer 35 Outlines - Group 224") -> defaultColor
                            keyPath.contains("Layer 35 Outlines - Group 24 :M, Layer 35 Outlines - Group 225") -> defaultColor

                            keyPath.contains("Layer 35 Outlines - Group 29 :M, Layer 35 Outlines - Group 229") -> defaultColor
                            keyPath.contains("Layer 35 Outlines - Group 29 :M, Layer 35 Outlines - Group 330") -> defaultColor
                            keyPath.contains("Layer 35 Outlines - Group 29 :M, Layer 35 Outlines - Group 331") -> defaultColor

                            // contains also accepts longer names, so this rule takes any path
                            // whose text includes Shape Layer 1, for example one under Shape Layer
                            // 10, if the animation has one.
                            keyPath.contains("Shape Layer 1") -> defaultColor

                            // Three-level rules pin a grandchild under Group 16 :M :M; sibling
                            // grandchildren 118, 223, 228 and 441 appear again below as
                            // highlightColor.
                            keyPath.contains("Layer 35 Outlines - Group 16 :M :M, Layer 35 Outlines - Group 16 :M, Layer 35 Outlines - Group 116") -> defaultColor
                            keyPath.contains("Layer 35 Outlines - Group 16 :M :M, Layer 35 Outlines - Group 21 :M, Layer 35 Outlines - Group 221") -> defaultColor
                            keyPath.contains("Layer 35 Outlines - Group 16 :M :M, Layer 35 Outlines - Group 26 :M, Layer 35 Outlines - Group 226") -> defaultColor
                            keyPath.contains("Layer 35 Outlines - Group 16 :M :M, Layer 35 Outlines - Group 39 :M, Layer 35 Outlines - Group 339") -> defaultColor

                            keyPath.contains("Layer 35 Outlines - Group 42 :M, Layer 35 Outlines - Group 442") -> defaultColor
                            keyPath.contains("Layer 35 Outlines - Group 42 :M, Layer 35 Outlines - Group 445") -> defaultColor

                            // Because this catch-all sits above the accent and highlight rules,
                            // any path containing Group 1 :M :M gets defaultColor even if it also
                            // contains a later rule's text.
                            keyPath.contains("Layer 35 Outlines - Group 1 :M :M") -> defaultColor

                            // A single group name with no child selects the whole group, so every
                            // path inside Group 48 :M takes accentColor unless a default rule
                            // above already matched it.
                            keyPath.contains("Layer 35 Outlines - Group 48 :M") -> accentColor

                            // highlightColor goes to children sitting beside default-colored ones,
                            // for example Group 333 next to Group 332 under Group 32 :M.
                            keyPath.contains("Layer 35 Outlines - Group 32 :M, Layer 35 Outlines - Group 333") -> highlightColor
                            keyPath.contains("Layer 35 Outlines - Group 35 :M, Layer 35 Outlines - Group 336") -> highlightColor
                            keyPath.contains("Layer 35 Outlines - Group 16 :M :M, Layer 35 Outlines - Group 16 :M, Layer 35 Outlines - Group 118") -> highlightColor
                            keyPath.contains("Layer 35 Outlines - Group 16 :M :M, Layer 35 Outlines - Group 21 :M, Layer 35 Outlines - Group 223") -> highlightColor
                            keyPath.contains("Layer 35 Outlines - Group 16 :M :M, Layer 35 Outlines - Group 26 :M, Layer 35 Outlines - Group 228") -> highlightColor
                            keyPath.contains("Layer 35 Outlines - Group 16 :M :M, Layer 35 Outlines - Group 39 :M, Layer 35 Outlines - Group 441") -> highlightColor
                            keyPath.contains("Layer 35 Outlines - Group 16 :M :M, Layer 35 Outlines - Group 26 :M, Layer 35 Outlines - Group 228") -> highlightColor
                            keyPath.contains("Layer 35 Outlines - Group 42 :M, Layer 35 Outlines - Group 444") -> highlightColor
                            keyPath.contains("Layer 35 Outlines - Group 42 :M, Layer 35 Outlines - Group 447") -> highlightColor

                            else -> fallbackColor
                        },
                        it
                    )
                }
            }

            // Table for kind 0, the value MenuOnboardingFragment passes as KIND_DEFAULT; its rules
            // name Layer 14 Outlines groups.
            0 -> {
                animView.resolveKeyPath(KeyPath("**")).forEach {
                    val keyPath = it.keysToString()
                    LottieColorUtils.applyColor(
                        animView,
                        when {
                            // These eight rules each take one child of Group 1 :M :M; unlike the
                            // Layer 35 table there is no catch-all for that parent, so only the
                            // listed children are pinned to defaultColor here.
                            keyPath.contains("Layer 14 Outlines - Group 1 :M :M, Layer 14 Outlines - Group 1 :M") -> defaultColor
                            keyPath.contains("Layer 14 Outlines - Group 1 :M :M, Layer 14 Outlines - Group 3 :M") -> defaultColor
                            keyPath.contains("Layer 14 Outlines - Group 1 :M :M, Layer 14 Outlines - Group 5 :M") -> defaultColor
                            // Without a trailing :M this also matches longer names that start the
                            // same way, such as Group 90, should a path contain one.
                            keyPath.contains("Layer 14 Outlines - Group 1 :M :M, Layer 14 Outlines - Group 9") -> defaultColor

                            keyPath.contains("Layer 14 Outlines - Group 1 :M :M, Layer 14 Outlines - Group 110") -> defaultColor
                            keyPath.contains("Layer 14 Outlines - Group 1 :M :M, Layer 14 Outlines - Group 111") -> defaultColor
                            keyPath.contains("Layer 14 Outlines - Group 1 :M :M, Layer 14 Outlines - Group 112") -> defaultColor
                            keyPath.contains("Layer 14 Outlines - Group 1 :M :M, Layer 14 Outlines - Group 13 :M") -> defaultColor

                            keyPath.contains("Layer 14 Outlines - Group 29 :M, Layer 14 Outlines - Group 229") -> defaultColor
                            keyPath.contains("Layer 14 Outlines - Group 29 :M, Layer 14 Outlines - Group 330") -> defaultColor

                            keyPath.contains("Layer 14 Outlines - Group 33 :M, Layer 14 Outlines - Group 333") -> defaultColor

                            keyPath.contains("Layer 14 Outlines - Group 21 :M :M, Layer 14 Outlines - Group 21 :M, Layer 14 Outlines - Group 221") -> defaultColor
                            keyPath.contains("Layer 14 Outlines - Group 21 :M :M, Layer 14 Outlines - Group 22 :M, Layer 14 Outlines - Group 222") -> defaultColor
                            keyPath.contains("Layer 14 Outlines - Group 21 :M :M, Layer 14 Outlines - Group 20 :M, Layer 14 Outlines - Group 220") -> defaultColor

                            keyPath.contains("Layer 14 Outlines - Group 7 :M, Layer 14 Outlines - Group 7") -> defaultColor
                            keyPath.contains("Layer 14 Outlines - Group 7 :M, Layer 14 Outlines - Group 8") -> defaultColor

                            keyPath.contains("Layer 14 Outlines - Group 15 :M, Layer 14 Outlines - Group 115") -> defaultColor
                            keyPath.contains("Layer 14 Outlines - Group 15 :M, Layer 14 Outlines - Group 116") -> defaultColor
                            keyPath.contains("Layer 14 Outlines - Group 15 :M, Layer 14 Outlines - Group 117") -> defaultColor
                            keyPath.contains("Layer 14 Outlines - Group 15 :M, Layer 14 Outlines - Group 118") -> defaultColor
                            keyPath.contains("Layer 14 Outlines - Group 15 :M, Layer 14 Outlines - Group 119") -> defaultColor
                            // Under Group 15 :M, children 336 and 339 stay defaultColor while
                            // their neighbours 337 and 440 are listed as highlightColor further
                            // down.
                            keyPath.contains("Layer 14 Outlines - Group 15 :M, Layer 14 Outlines - Group 336") -> defaultColor
                            keyPath.contains("Layer 14 Outlines - Group 15 :M, Layer 14 Outlines - Group 339") -> defaultColor

                            // accentColor goes to everything inside Group 42 :M not already caught
                            // above.
                            keyPath.contains("Layer 14 Outlines - Group 42 :M") -> accentColor

                            // Highlight rules here pair with default siblings: 331 beside 229 and
                            // 330 under Group 29 :M, 334 beside 333 under Group 33 :M.
                            keyPath.contains("Layer 14 Outlines - Group 29 :M, Layer 14 Outlines - Group 331") -> highlightColor
                            keyPath.contains("Layer 14 Outlines - Group 33 :M, Layer 14 Outlines - Group 334") -> highlightColor

                            keyPath.contains("Layer 14 Outlines - Group 21 :M :M, Layer 14 Outlines - Group 21 :M, Layer 14 Outlines - Group 224") -> highlightColor
                            keyPath.contains("Layer 14 Outlines - Group 21 :M :M, Layer 14 Outlines - Group 22 :M, Layer 14 Outlines - Group 225") -> highlightColor
                            keyPath.contains("Layer 14 Outlines - Group 21 :M :M, Layer 14 Outlines - Group 20 :M, Layer 14 Outlines - Group 223") -> highlightColor

                            keyPath.contains("Layer 14 Outlines - Group 15 :M, Layer 14 Outlines - Group 337") -> highlightColor
                            keyPath.contains("Layer 14 Outlines - Group 15 :M, Layer 14 Outlines - Group 440") -> highlightColor

                            else -> fallbackColor
                        },
                        it
                    )
                }
            }

            // Table for kind 2, whose rules name Layer 8 Outlines groups and are mostly
            // single-group rules that color whole subtrees.
            2 -> {
                animView.resolveKeyPath(KeyPath("**")).forEach {
                    val keyPath = it.keysToString()
                    LottieColorUtils.applyColor(
                        animView,
                        when {
                            // Single-name rules ending in :M color everything under that group;
                            // their order among themselves does not matter since all yield
                            // defaultColor, but they must precede the accent and highlight rules.
                            keyPath.contains("Layer 8 Outlines - Group 7 :M") -> defaultColor
                            keyPath.contains("Layer 8 Outlines - Group 1 :M") -> defaultColor
                            keyPath.contains("Layer 8 Outlines - Group 3 :M") -> defaultColor
                            keyPath.contains("Layer 8 Outlines - Group 11 :M") -> defaultColor
                            keyPath.contains("Layer 8 Outlines - Group 9 :M") -> defaultColor
                            // With no :M suffix, Group 17 matches that group's own paths as well
                            // as longer names such as Group 17 :M or Group 170, and Group 30 works
                            // the same way.
                            keyPath.contains("Layer 8 Outlines - Group 17") -> defaultColor
                            keyPath.contains("Layer 8 Outlines - Group 30") -> defaultColor
                            // Group 20 :M and Group 16 :M each keep one child default, while their
                            // children 225 and 221 get highlightColor below.
                            keyPath.contains("Layer 8 Outlines - Group 20 :M, Layer 8 Outlines - Group 220") -> defaultColor
                            keyPath.contains("Layer 8 Outlines - Group 16 :M, Layer 8 Outlines - Group 116") -> defaultColor

                            keyPath.contains("Layer 8 Outlines - Group 27 :M") -> accentColor

                            // Group 18 is tested only after every default rule, so it highlights
                            // only paths none of those matched.
                            keyPath.contains("Layer 8 Outlines - Group 18") -> highlightColor
                            keyPath.contains("Layer 8 Outlines - Group 20 :M, Layer 8 Outlines - Group 225") -> highlightColor
                            keyPath.contains("Layer 8 Outlines - Group 16 :M, Layer 8 Outlines - Group 221") -> highlightColor

                            else -> fallbackColor
                        },
                        it
                    )
                }
            }

            else -> {
                // Table for every kind other than 0, 1 and 2, naming Layer 33 Outlines groups; an
                // unexpected kind value therefore still recolors, using this table.
                animView.resolveKeyPath(KeyPath("**")).forEach {
                    val keyPath = it.keysToString()
                    LottieColorUtils.applyColor(
                        animView,
                        when {
                            // As in the Layer 35 table, Group 9 :M and Group 12 :M keep some
                            // children default while 110 and 114 are highlighted below.
                            keyPath.contains("Layer 33 Outlines - Group 9 :M, Layer 33 Outlines - Group 9") -> defaultColor
                            keyPath.contains("Layer 33 Outlines - Group 12 :M, Layer 33 Outlines - Group 112") -> defaultColor
                            keyPath.contains("Layer 33 Outlines - Group 12 :M, Layer 33 Outlines - Group 113") -> defaultColor

                            // Fifteen rules name children of seven groups nested in Group 27 :M
                            // :M, two each except three under Group 16 :M; Group 27 :M :M has no
                            // catch-all rule of its own.
                            keyPath.contains("Layer 33 Outlines - Group 27 :M :M, Layer 33 Outlines - Group 27 :M, Layer 33 Outlines - Group 227") -> defaultColor
                            keyPath.contains("Layer 33 Outlines - Group 27 :M :M, Layer 33 Outlines - Group 27 :M, Layer 33 Outlines - Group 228") -> defaultColor
                            keyPath.contains("Layer 33 Outlines - Group 27 :M :M, Layer 33 Outlines - Group 29 :M, Layer 33 Outlines - Group 229") -> defaultColor
                            keyPath.contains("Layer 33 Outlines - Group 27 :M :M, Layer 33 Outlines - Group 29 :M, Layer 33 Outlines - Group 330") -> defaultColor
                            keyPath.contains("Layer 33 Outlines - Group 27 :M :M, Layer 33 Outlines - Group 25 :M, Layer 33 Outlines - Group 225") -> defaultColor
                            keyPath.contains("Layer 33 Outlines - Group 27 :M :M, Layer 33 Outlines - Group 25 :M, Layer 33 Outlines - Group 226") -> defaultColor
                            keyPath.contains("Layer 33 Outlines - Group 27 :M :M, Layer 33 Outlines - Group 23 :M, Layer 33 Outlines - Group 223") -> defaultColor
                            keyPath.contains("Layer 33 Outlines - Group 27 :M :M, Layer 33 Outlines - Group 23 :M, Layer 33 Outlines - Group 224") -> defaultColor
                            keyPath.contains("Layer 33 Outlines - Group 27 :M :M, Layer 33 Outlines - Group 21 :M, Layer 33 Outlines - Group 221") -> defaultColor
                            keyPath.contains("Layer 33 Outlines - Group 27 :M :M, Layer 33 Outlines - Group 21 :M, Layer 33 Outlines - Group 222") -> defaultColor
                            keyPath.contains("Layer 33 Outlines - Group 27 :M :M, Layer 33 Outlines - Group 19 :M, Layer 33 Outlines - Group 119") -> defaultColor
                            keyPath.contains("Layer 33 Outlines - Group 27 :M :M, Layer 33 Outlines - Group 19 :M, Layer 33 Outlines - Group 220") -> defaultColor
                            keyPath.contains("Layer 33 Outlines - Group 27 :M :M, Layer 33 Outlines - Group 16 :M, Layer 33 Outlines - Group 116") -> defaultColor
                            keyPath.contains("Layer 33 Outlines - Group 27 :M :M, Layer 33 Outlines - Group 16 :M, Layer 33 Outlines - Group 117") -> defaultColor
                            keyPath.contains("Layer 33 Outlines - Group 27 :M :M, Layer 33 Outlines - Group 16 :M, Layer 33 Outlines - Group 118") -> defaultColor

                            keyPath.contains("Layer 33 Outlines - Group 31 :M, Layer 33 Outlines - Group 331") -> defaultColor
                            keyPath.contains("Layer 33 Outlines - Group 31 :M, Layer 33 Outlines - Group 332") -> defaultColor

                            // This catch-all for Group 1 :M :M follows the specific defaults and
                            // precedes accent and highlight, so a path containing it stays default
                            // even if it also contains Group 35 :M.
                            keyPath.contains("Layer 33 Outlines - Group 1 :M :M") -> defaultColor

                            keyPath.contains("Layer 33 Outlines - Group 35 :M") -> accentColor

                            // Only three children get highlightColor in this table, each a sibling
                            // of a default child above: 110 beside 9, 114 beside 112 and 113, 334
                            // beside 331 and 332.
                            keyPath.contains("Layer 33 Outlines - Group 9 :M, Layer 33 Outlines - Group 110") -> highlightColor
                            keyPath.contains("Layer 33 Outlines - Group 12 :M, Layer 33 Outlines - Group 114") -> highlightColor
                            keyPath.contains("Layer 33 Outlines - Group 31 :M, Layer 33 Outlines - Group 334") -> highlightColor

                            else -> fallbackColor
                        },
                        it
                    )
                }
            }
        }
    }
}
