/*
 * Invoked per click, passes its bound promotion to the adapter's click listener, doing nothing
 * when no listener is set.
 */
package ua.com.wl.presentation.screens.promotions

import android.view.View
import app.promotion.Promotion

class PromotionItemClickAction(
    private val adapter: PromotionsAdapter,
    private val item: Promotion
) {
    suspend operator fun invoke(itemView: View) {
        adapter.onItemClickListener?.invoke(item)
    }
}
