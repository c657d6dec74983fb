/*
 * Once a Lottie composition has loaded into the given view, it resolves every key path in that
 * view and applies the branded color to each one except those whose string form begins with "[Ch".
 */
package ua.com.wl.presentation.screens.social_project.bottom_sheet

import android.content.Context
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieOnCompositionLoadedListener as f0_2
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.model.KeyPath
import ua.com.wl.utils.LottieColorUtils

class LottieKeyPathColorizer(
    private val animView: LottieAnimationView,
    private val context: Context,
) : f0_2 {
    override fun onCompositionLoaded(composition: LottieComposition?) {
        // The "**" pattern matches key paths at any depth, so every layer and property of the
        // loaded animation is visited.
        val keyPaths: List<KeyPath> = animView.resolveKeyPath(KeyPath("**"))
        for (keyPath in keyPaths) {
            when {
                // keysToString renders the key list inside square brackets, so this test matches
                // paths whose first key starts with "Ch".
                keyPath.keysToString().startsWith("[Ch") -> {
                    // key paths starting with "[Ch" are left uncolored
                }
                else -> {
                    LottieColorUtils.applyBrandedColor(
                        view = animView,
                        keyPath = keyPath,
                        context = context,
                    )
                }
            }
        }
    }
}
