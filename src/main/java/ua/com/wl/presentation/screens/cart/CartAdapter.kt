/*
 * Shows cart offers as item_cart rows, with diffing done through OfferDiffCallback. Row taps and
 * the increase and decrease buttons are passed on to optional callbacks that the owner sets.
 */
package ua.com.wl.presentation.screens.cart

import android.view.View
import android.view.ViewGroup

import app.binding.PromotionCardBindingBase

import io.uployal.pro.R

import app.offer.Offer

import holders.BaseViewHolder

import extensions.inflate

import ua.com.wl.core.extensions.widgets.clicks
import ua.com.wl.presentation.views.adapters.DiffItemAdapter
import ua.com.wl.utils.OfferDiffCallback

class CartAdapter : DiffItemAdapter<Offer, CartAdapter.CartItemViewHolder>(OfferDiffCallback) {

    /**
     * These callbacks are read when a click happens, not at bind time, so they can be set after
     * rows are bound; null ignores the tap.
     */
    var onItemClick: ((Offer) -> Unit)? = null
    var onIncreaseClick: ((Offer) -> Unit)? = null
    var onDecreaseClick: ((Offer) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CartItemViewHolder {
        return CartItemViewHolder(parent.inflate(R.layout.item_cart))
    }

    inner class CartItemViewHolder(view: View) : BaseViewHolder<Offer>(view) {

        /**
         * The handlers capture the item from this bind, so a recycled row reports the offer it now
         * shows.
         */
        override fun onSafeBind(item: Offer) {
            val scope = lifecycleScope
            // The whole row uses a one-second click throttle
            view.clicks(1000L, scope = scope) {
                onItemClick?.invoke(item)
            }
            // The cast assumes the row binding is a PromotionCardBindingBase; any other binding
            // throws ClassCastException.
            with(binding as PromotionCardBindingBase) {
                incTextView.clicks(scope = scope) {
                    onIncreaseClick?.invoke(item)
                }
                decTextView.clicks(scope = scope) {
                    onDecreaseClick?.invoke(item)
                }
            }
        }
    }
}

// The row's counter buttons under the names this adapter reads.
private val PromotionCardBindingBase.incTextView get() = increaseImage
private val PromotionCardBindingBase.decTextView get() = decreaseImage
