/*
 * Acts as a composable body called with a Composer and a changed bitmask. Example: changed = 2
 * gives 2 and 0xb = 2, so with skipping true the group is skipped; changed = 3 throws.
 */
package ua.com.wl.presentation.views.binding

import androidx.compose.runtime.Composer
import app.shop.model.Shop
import ua.com.wl.presentation.screens.cart.ordering.OrderingFragmentVM

internal class AttrsOrderingSetCommentLambda(
    private val viewModel: OrderingFragmentVM?,
    private val shop: Shop
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if (changed and 0xb != 0x2 || !composer.skipping) {
            // Only the skipping path completes; composing the content throws.
            throw NullPointerException()
        }
        composer.skipToGroupEnd()
    }
}
