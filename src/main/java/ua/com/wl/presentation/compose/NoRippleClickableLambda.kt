/*
 * Builds a composed modifier by driving the Composer directly. It remembers one
 * MutableInteractionSource per call site and applies clickable with a null indication, so taps run
 * onClick without a ripple.
 */
package ua.com.wl.presentation.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

internal class NoRippleClickableLambda(
    private val onClick: () -> Unit
) : (Modifier, Composer, Int) -> Modifier {

    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier {
        // This outer group must be closed by the endReplaceableGroup before the return, and the
        // inner group must close before it, or the composition's group structure breaks.
        composer.startReplaceableGroup(-1123717730)
        // remember { MutableInteractionSource() }
        composer.startReplaceableGroup(-492369756)
        var interactionSource = composer.rememberedValue()
        // Composer.Empty means nothing is remembered yet, which happens on first composition. The
        // new source is stored so later recompositions reuse that instance.
        if (interactionSource == Composer.Empty) {
            interactionSource = MutableInteractionSource()
            composer.updateRememberedValue(interactionSource)
        }
        composer.endReplaceableGroup()

        val clickableModifier = modifier.clickable(
            interactionSource as MutableInteractionSource,
            null,
            onClick = NoRippleOnClickLambda(onClick),
        )
        composer.endReplaceableGroup()
        return clickableModifier
    }
}
