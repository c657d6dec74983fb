/*
 * Binds one pre-order receipt row: the offer name, the line total and the quantity. Setting the
 * item marks bit 1 and invalidateAll marks bit 2. executeBindings redraws all three texts whenever
 * either bit is set, since the item is not observed for changes.
 */
package app.binding

import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.google.android.material.textview.MaterialTextView
import java.util.Locale
import io.uployal.pro.R
import widgets.TextBindingAdapter
import preorder2.PreOrderReceiptDto
import preorder2.PreOrderOfferDto

/**
 * The base class gets the name, price and quantity views from slots 2, 3 and 1; slot 0 is the root
 * layout.
 */
class OrderItemBinding2 private constructor(
    bindingComponent: DataBindingComponent?,
    view: View,
    os: Array<Any?>
) : ItemPreOrderReceiptBinding(
    bindingComponent,
    view,
    os[2] as MaterialTextView,
    os[3] as MaterialTextView,
    os[1] as MaterialTextView
) {

    /**
     * Maps four views, with no included layouts and no extra ids.
     */
    constructor(view: View, bindingComponent: DataBindingComponent?) : this(
        bindingComponent,
        view,
        ViewDataBinding.mapBindings(bindingComponent, view, 4, null, null)
    )

    /**
     * Guarded by synchronized(this). Bit 1 means a new item and bit 2 a full rebind; mask 3 covers
     * both.
     */
    var dirtyFlags: Long = -1L

    init {
        (os[0] as LinearLayoutCompat).setTag(null)
        nameText.setTag(null)
        priceText.setTag(null)
        quantityText.setTag(null)
        view.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    override fun executeBindings() {
        var flags: Long
        synchronized(this) {
            flags = dirtyFlags
            dirtyFlags = 0L
        }
        val item = this.item
        var name: String? = null
        val itemFlags = flags and 3L
        if (itemFlags != 0L) {
            val offer: PreOrderOfferDto? = item?.offer
            if (offer != null) {
                name = offer.name
            }
        }
        if (itemFlags != 0L) {
            TextBindingAdapter.setText(nameText, name)
            val priceView = priceText
            if (item != null) {
                val promoPrice = item.discountPrice
                // The discount price wins when present. For example, price 12.5 times count 3
                // prints "37.50"; a null item leaves the previous price text.
                val price = promoPrice ?: item.price
                val count = item.count
                val total = price.toFloat() * count
                priceView.text = priceView.context.getString(
                    R.string.currency_symbols,
                    String.format(Locale.US, "%.2f", total)
                )
            }
            val quantityView = quantityText
            // A null item leaves the quantity blank, as the price block above also checks for
            // null.
            val receipt = item
            val quantity: String?
            if (receipt == null) {
                quantity = null
            } else if (receipt.weightUnit == null) {
                quantity = quantityView.context
                    .getString(R.string.order_text_item_qty_with_out_decimal, receipt.count)
            } else {
                val format = quantityView.context
                    .getString(R.string.order_text_item_qty_for_weight_two_decimals)
                quantity = String.format(Locale.US, format, receipt.count)
            }
            quantityView.text = quantity
        }
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // Only variable id 8 is accepted. Anything else returns false so the caller knows it was
        // not handled.
        return if (8 == variableId) {
            item = variable as PreOrderReceiptDto?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 1L
            }
            notifyPropertyChanged(8)
            requestRebind()
            true
        } else {
            false
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
            return false
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 2L
        }
        requestRebind()
    }

    /**
     * No observables are registered, so field changes never mark anything dirty.
     */
    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        return false
    }
}
