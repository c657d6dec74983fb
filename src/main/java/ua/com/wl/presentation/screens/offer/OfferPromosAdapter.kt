/*
 * Shows promotions in a paged list of rows built from item_offer_promo. Binding a row only
 * attaches a click handler, which hands that row's promotion to the onPromoClick callback the
 * owner sets.
 */
package ua.com.wl.presentation.screens.offer

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import io.uployal.pro.R
import promotion.Promotion
import ua.com.wl.core.extensions.widgets.clicks
import ua.com.wl.presentation.views.adapters.PagingItemAdapter
import ua.com.wl.utils.EmptyDiffCallback
import extensions.inflate
import holders.BaseViewHolder

class OfferPromosAdapter : PagingItemAdapter<Promotion, OfferPromosAdapter.OfferPromoItemViewHolder>(EmptyDiffCallback()) {

    var onPromoClick: ((Promotion) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OfferPromoItemViewHolder {
        return OfferPromoItemViewHolder(parent.inflate(R.layout.item_offer_promo))
    }

    inner class OfferPromoItemViewHolder(
        view: View
    ) : BaseViewHolder<Promotion>(view) {
        override fun onSafeBind(item: Promotion) {
            // The handler is registered with a 1000 ms argument and the holder's lifecycleScope.
            // onPromoClick is read when the click happens, so a callback set after binding still
            // applies, and a null one makes the click do nothing.
            itemView.clicks(1000L, scope = lifecycleScope) {
                onPromoClick?.invoke(item)
            }
        }
    }
}
