/*
 * Binds one order receipt line to a card of five text views: item name, formatted count, price
 * with currency symbols, an optional plus-bonuses line, and a promotion view that shows only when
 * a promotion was used. Setting the item raises dirty bit 0x1 and invalidating raises bit 0x2.
 * executeBindings, scheduled by requestRebind, takes and clears those bits under the lock and
 * redraws every view when either bit was set. A null item gives null texts and hides the bonus and
 * promotion views.
 */
package app.binding

import android.text.TextUtils
import android.util.SparseIntArray
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.google.android.material.textview.MaterialTextView
import com.google.android.play.core.assetpacks.c1_2
import io.uployal.pro.R
import ua.com.wl.presentation.screens.order.OrderReceiptWrapper
import widgets.TextBindingAdapter

class OrderPriceBinding : CardTextBinding {
    /**
     * Bit mask of pending work. It starts at -1 so every bit is set until the constructor's
     * invalidateAll narrows it to 0x2. It is only read or written inside synchronized(this),
     * because the setter and the rebind both touch it.
     */
    var dirtyFlags: Long = -1L

    /**
     * Maps the layout into seven view slots, with price_layout placed at slot 6 through
     * sViewsWithIds.
     */
    constructor(root: View, bindingComponent: DataBindingComponent?) : this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds))

    /**
     * Slots 1 to 5 become the base class's text views in the order passed. Clearing the tags stops
     * the layout's binding tags from lingering on the views, and tagging the root with
     * R.id.dataBinding links the view back to this binding.
     */
    private constructor(root: View, bindingComponent: DataBindingComponent?, bindings: Array<Any?>) : super(bindingComponent, root, bindings[5] as MaterialTextView, bindings[3] as MaterialTextView, bindings[2] as MaterialTextView, bindings[1] as MaterialTextView, bindings[4] as MaterialTextView) {
        this.firstText.setTag(null)
        this.secondText.setTag(null)
        (bindings[0] as LinearLayoutCompat).setTag(null)
        this.thirdText.setTag(null)
        this.fourthText.setTag(null)
        (this.cardView as MaterialTextView).setTag(null)
        root.setTag(R.id.dataBinding, this)
        // Schedules the first full bind, so the views are filled even before an item is set.
        this.invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, leaving only bit 0x2, which executeBindings treats the same
            // as a newly set item.
            this.dirtyFlags = 2L
        }
        this.requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (dirtyFlags != 0L)  {
                true
            } else {
                false
            }
        }
    }

    /**
     * No observable fields are tracked, so a field change never triggers a rebind.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        // Only variable id 8 is accepted. Any other id leaves the state unchanged and returns
        // false.
        if (8 == variableId) {
            this.mItem = variable as OrderReceiptWrapper?
            synchronized(this) {
                this.dirtyFlags = this.dirtyFlags or 0x1L
            }
            this.notifyPropertyChanged(8)
            this.requestRebind()
        }
        else {
            variableSet = false
        }
        return variableSet
    }

    override fun executeBindings() {
        var dirtyFlagsLocal = 0L
        synchronized(this) {
            // Taking and clearing the flags in one locked step means an item set during binding
            // raises fresh bits and requests another pass instead of being wiped.
            dirtyFlagsLocal = this.dirtyFlags
            this.dirtyFlags = 0L
        }
        val localItem = this.mItem as OrderReceiptWrapper?
        var itemTotalPrice: String?
        var itemName: String?
        var itemBonusesCashbackAmount: String?
        var formattedCount: String?
        var currencyText: String?
        var bonusesVisibility: Int
        var promotionVisibility: Int
        // Bits 0x1 and 0x2 are the only inputs read here. The higher bits ORed in below only
        // record which branch was taken.
        if ((dirtyFlagsLocal and 0x3L) != 0L) {
            val isPromotionUsed: Boolean
            val actualTotalPrice: String?
            if (localItem != null) {
                itemTotalPrice = localItem.totalPrice
                itemBonusesCashbackAmount = localItem.bonusesCashBackAmount
                actualTotalPrice = localItem.actualTotalPrice
                itemName = localItem.name
                // Whole numbers are shown without decimals, others with two
                formattedCount = localItem.count?.toFloatOrNull()?.let {
                    // Example: count "3" parses to 3.0, the remainder is 0, and the result is "3".
                    // Count "2.5" gives "2.50". A null or non-numeric count leaves formattedCount
                    // null. The default locale decides the decimal separator.
                    if (it % 1 == 0.0f) {
                        String.format("%.0f", it)
                    } else {
                        String.format("%.2f", it)
                    }
                }
                isPromotionUsed = localItem.isPromotionUsed
            } else {
                isPromotionUsed = false
                formattedCount = null
                itemTotalPrice = null
                actualTotalPrice = null
                itemName = null
                itemBonusesCashbackAmount = null
            }
            if ((dirtyFlagsLocal and 0x3L) != 0L) {
                if (isPromotionUsed) {
                    dirtyFlagsLocal = dirtyFlagsLocal or 0x8L
                } else {
                    dirtyFlagsLocal = dirtyFlagsLocal or 0x4L
                }
            }
            val bonusesEmpty = TextUtils.isEmpty(itemBonusesCashbackAmount)
            // The currency string is filled from actualTotalPrice, while totalPrice goes to the
            // promotion view.
            currencyText = this.firstText.resources.getString(R.string.currency_symbols, actualTotalPrice)
            bonusesVisibility = 8
            // 0 is View.VISIBLE and 8 is View.GONE. The promotion view shows only when
            // isPromotionUsed is true, and the bonus line only when the cashback amount is
            // non-empty.
            promotionVisibility = if (isPromotionUsed) 0 else 8
            val hasBonuses = !bonusesEmpty
            if ((dirtyFlagsLocal and 0x3L) != 0L) {
                if (hasBonuses) {
                    dirtyFlagsLocal = dirtyFlagsLocal or 0x20L
                } else {
                    dirtyFlagsLocal = dirtyFlagsLocal or 0x10L
                }
            }
            if (hasBonuses) {
                bonusesVisibility = 0
            }
        } else {
            promotionVisibility = 0
            formattedCount = null
            itemTotalPrice = null
            bonusesVisibility = 0
            currencyText = null
            itemName = null
            itemBonusesCashbackAmount = null
        }
        if ((dirtyFlagsLocal and 0x3L) != 0L) {
            TextBindingAdapter.setText(this.firstText, currencyText)
            this.secondText.visibility = bonusesVisibility
            this.secondText.let {
                // When the amount is null, the second text keeps its previous text and only its
                // visibility changes. For amount "15", the text is the plus sign string followed
                // by BONUSES formatted with "15".
                itemBonusesCashbackAmount?.let { bonusAmount ->
                    it.text = it.context.getString(R.string.const_sign_plus) + it.context.getString(R.string.BONUSES, bonusAmount)
                }
            }
            TextBindingAdapter.setText(this.thirdText, itemName)
            TextBindingAdapter.setText(this.fourthText, formattedCount)
            (this.cardView as MaterialTextView).visibility = promotionVisibility
            // Passes itemTotalPrice to c1_2.v1 together with the promotion view.
            c1_2.v1(this.cardView as MaterialTextView, itemTotalPrice)
        }
    }

    companion object {

        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            // Records price_layout at slot 6 of the seven mapped slots. This binding keeps no
            // field for that slot.
            sViewsWithIds.put(R.id.price_layout, 6)
        }
    }
}
