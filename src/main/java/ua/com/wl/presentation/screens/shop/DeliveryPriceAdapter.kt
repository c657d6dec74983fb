/*
 * Renders each delivery-price range as a list row: onCreateViewHolder inflates
 * item_shop_pre_order_delivery_price, and the inner holder fills two text views from the range
 * item. The total-price text picks a from-to or a from-only template depending on which bounds are
 * present. The delivery-price text shows either a free-delivery label or the price wrapped in the
 * currency template.
 */
package ua.com.wl.presentation.screens.shop

import android.view.View
import android.view.ViewGroup
import com.google.android.play.core.appupdate.p
import app.binding.ItemJallaLiaDeliveryPriceBinding
import app.shop.delivery.JallaLiaDeliveryPricesRange
import extensions.inflate
import io.uployal.pro.R
import ua.com.wl.presentation.views.adapters.DataListAdapter
import viewholders.BaseViewHolder

class DeliveryPriceAdapter : DataListAdapter<JallaLiaDeliveryPricesRange,
    DeliveryPriceAdapter.DeliveryPriceViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeliveryPriceViewHolder {
        val itemView = parent.inflate(R.layout.item_shop_pre_order_delivery_price)
        return DeliveryPriceViewHolder(itemView)
    }

    inner class DeliveryPriceViewHolder(itemView: View)
        : BaseViewHolder<ItemJallaLiaDeliveryPriceBinding, JallaLiaDeliveryPricesRange>(itemView) {

        override fun onBindData(item: JallaLiaDeliveryPricesRange) {
            // A null or empty totalPriceFrom leaves the text null, whatever totalPriceUntil holds,
            // and the upper bound is used only when it is non-empty. Each bound's p.v result is
            // printed with %.0f in the default locale, so 99.5 becomes "100".
            binding.totalPriceText.text =
                item.totalPriceFrom?.let { totalPriceFrom ->
                    if (totalPriceFrom.isNotEmpty()) {
                        val totalPriceUntil = item.totalPriceUntil
                        if (!totalPriceUntil.isNullOrEmpty()) {
                            itemView.context.getString(
                                R.string.DELIVERY_PRICE_FROM_TO, itemView.context.getString(
                                    R.string.currency_symbols,
                                    String.format("%.0f", p.v(totalPriceFrom))
                                ), itemView.context.getString(
                                    R.string.currency_symbols,
                                    String.format("%.0f", p.v(totalPriceUntil))
                                )
                            )
                        } else itemView.context.getString(
                            R.string.DELIVERY_PRICE_FROM, itemView.context.getString(
                                R.string.currency_symbols,
                                String.format("%.0f", p.v(totalPriceFrom))
                            )
                        )
                    } else null
                }
            binding.deliveryPriceText.text =
                item.deliveryPrice?.let { deliveryPrice ->
                    if (deliveryPrice.isNotEmpty()) {
                        // When the p.v result equals exactly 0f, the free-delivery string replaces
                        // the price. Otherwise the original string goes into currency_symbols
                        // without %.0f formatting, so "25.50" stays "25.50".
                        if (p.v(deliveryPrice) == 0f) {
                            itemView.context.getString(R.string.FREE_DELIVERY)
                        } else {
                            itemView.context.getString(R.string.currency_symbols, deliveryPrice)
                        }
                    } else null
                }
        }
    }
}
