/*
 * Binds one order card to an OrderDetails value. setVariable stores the order and marks bit 0.
 * executeBindings then fills in the shop's image, title and subtitle, the order number, date,
 * status, amount, detail text and rating. A chain of checks decides whether the details row is
 * shown: the bonus change must be non-null and nonzero, and the money change must be non-null and
 * not "0.00". No observers are registered, so the card changes only when an order is set or
 * invalidateAll runs. The private extensions at the end map the names this binding reads onto the
 * order model and the card's adapters.
 */
package app.binding

import android.text.TextUtils
import android.util.SparseIntArray
import android.view.View
import android.widget.TableRow
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import orderinfo.OrderItemsInfo
import orderinfo.ShopEntity
import io.uployal.pro.R
import orders.OrderDetails
import rate.RateEntity
import ua.com.wl.presentation.views.binding.AttrsOrder
import ua.com.wl.presentation.views.binding.ImageBindings
import ua.com.wl.presentation.views.custom.RatingView
import widgets.TextBindingAdapter

class OrderItemBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : RatingCardBinding(
    bindingComponent,
    root,
    bindings[0] as MaterialCardView?,
    bindings[11] as MaterialTextView?,
    bindings[1] as MaterialTextView?,
    bindings[2] as RatingView?
) {

    // Bit 0: order variable changed, bit 1: full rebind requested
    @JvmField
    var dirtyFlags = -1L

    @JvmField
    val amountText: MaterialTextView = bindings[10] as MaterialTextView

    @JvmField
    val iconImage: AppCompatImageView = bindings[3] as AppCompatImageView

    @JvmField
    val titleText: MaterialTextView = bindings[4] as MaterialTextView

    @JvmField
    val subtitleText2: MaterialTextView = bindings[5] as MaterialTextView

    @JvmField
    val dateText: MaterialTextView = bindings[6] as MaterialTextView

    @JvmField
    val statusText: MaterialTextView = bindings[7] as MaterialTextView

    @JvmField
    val detailText: MaterialTextView = bindings[8] as MaterialTextView

    @JvmField
    val detailsRow: TableRow = bindings[9] as TableRow

    /**
     * Thirteen slots. The views listed in sViewsWithIds are matched by id into slots 11 and 12;
     * the tagged views fill the rest.
     */
    constructor(view: View, bindingComponent: DataBindingComponent?) : this(
        bindingComponent,
        view,
        ViewDataBinding.mapBindings(bindingComponent, view, 13, null, sViewsWithIds)
    )

    /**
     * Clears the tag that mapBindings used to find each view and registers this binding on the
     * root. invalidateAll then replaces the -1 start value with bit 1, so the first pass binds
     * every view.
     */
    init {
        card.setTag(null)
        amountText.setTag(null)
        iconImage.setTag(null)
        titleText.setTag(null)
        subtitleText2.setTag(null)
        dateText.setTag(null)
        statusText.setTag(null)
        detailText.setTag(null)
        detailsRow.setTag(null)
        orderNumberText.setTag(null)
        ratingView.setTag(null)
        root.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.date_text_view, 11)
            sViewsWithIds.put(R.id.table_layout, 12)
        }
    }

    public override fun executeBindings() {
        // Takes and clears the flags under the lock. Mask 3 (order changed or full rebind) gates
        // every read and every view update below.
        var flags = synchronized(this) {
            val pending = this.dirtyFlags
            this.dirtyFlags = 0L
            pending
        }
        val orderDetails = order
        var rowVisibility = 0
        var itemsInfo: OrderItemsInfo? = null
        var rating: Int? = null
        var subtitle: String? = null
        var title: String? = null
        var imageUrl: String? = null
        var count: Int? = null
        var orderNumber: String? = null
        var hasCount = false
        var subtitleVisibility = 0
        if ((flags and 3L) != 0L) {
            val rate: RateEntity? = orderDetails?.rate
            val shop: ShopEntity? = orderDetails?.shop
            itemsInfo = orderDetails?.itemsInfo
            rating = rate?.rating
            subtitle = shop?.subtitle
            title = shop?.title
            imageUrl = shop?.imageUrl
            val number = orderDetails?.id
            count = itemsInfo?.count
            val subtitleEmpty = TextUtils.isEmpty(subtitle)
            // The number is formatted into the ORDER_NUMBER resource even for a null order, in
            // which case a null id is passed to the format.
            orderNumber = orderNumberText.resources.getString(R.string.ORDER_NUMBER, number)
            hasCount = count != null
            // Bits from 0x10 upward live only in this local copy; they record which branch this
            // pass took and never go back to dirtyFlags.
            flags = flags or if (hasCount) 0x20L else 0x10L
            val hasSubtitle = !subtitleEmpty
            flags = flags or if (hasSubtitle) 128L else 64L
            subtitleVisibility = if (hasSubtitle) View.VISIBLE else View.GONE
        }
        // safeUnbox turns a null count into 0. A count of 5 sets 0x20 and is nonzero, so showCount
        // is true and 0x200 is set; a count of 0 or null leaves it false.
        var showCount = (flags and 0x20L) != 0L && ViewDataBinding.safeUnbox(count) != 0
        if ((flags and 3L) != 0L) {
            if (!hasCount) {
                showCount = false
            }
            flags = flags or if (showCount) 0x200L else 0x100L
        } else {
            showCount = false
        }
        var amount: String? = null
        var hasAmount = false
        // The amount is read only when the count check passed.
        if ((flags and 0x200L) != 0L) {
            amount = itemsInfo?.amount
            hasAmount = amount != null
        }
        if ((flags and 3L) != 0L) {
            if (!showCount) {
                hasAmount = false
            }
            flags = flags or if (hasAmount) 0x800L else 0x400L
        } else {
            hasAmount = false
        }
        var showRow = false
        if ((flags and 0x800L) != 0L) {
            if (itemsInfo != null) {
                amount = itemsInfo.amount
            }
            // With a count of 5, an amount of "12.50" shows the row and "0.00" hides it. A null or
            // zero count, or a null amount, already hides it earlier in the chain.
            showRow = amount != "0.00"
        }
        if ((flags and 3L) != 0L) {
            if (!hasAmount) {
                showRow = false
            }
            flags = flags or if (showRow) 8L else 4L
            rowVisibility = if (showRow) View.VISIBLE else View.GONE
        }
        if ((flags and 3L) != 0L) {
            // setDate and setDetail, defined below, read the order themselves. setAmount and
            // setStatus hand it on to the card's price and status adapters.
            AttrsOrder.setAmount(amountText, orderDetails)
            ImageBindings.loadImage(iconImage, imageUrl)
            TextBindingAdapter.setText(titleText, title)
            TextBindingAdapter.setText(subtitleText2, subtitle)
            subtitleText2.visibility = subtitleVisibility
            AttrsOrder.setDate(dateText, orderDetails)
            AttrsOrder.setStatus(statusText, orderDetails)
            AttrsOrder.setDetail(detailText, orderDetails)
            detailsRow.visibility = rowVisibility
            TextBindingAdapter.setText(orderNumberText, orderNumber)
            val view = ratingView
            // A null rating is shown as an empty rating, so a recycled card does not keep the
            // previous order's stars.
            view.setIntRating(ViewDataBinding.safeUnbox(rating))
        }
    }

    /**
     * Accepts only variable 8. Bit 0 is ORed in, so a full rebind that is already pending is kept.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        // 8 is the id of the order variable
        if (8 == variableId) {
            order = value as OrderDetails?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 1L
            }
            notifyPropertyChanged(8)
            requestRebind()
            return true
        }
        return false
    }

    /**
     * There are no included layouts here, so only this binding's own flags count.
     */
    override fun hasPendingBindings(): Boolean {
        return synchronized(this) {
            dirtyFlags != 0L
        }
    }

    /**
     * Sets bit 1, which falls inside mask 3, so the next pass rebinds every view from the current
     * order.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 2L
        }
        requestRebind()
    }

    /**
     * Nothing is registered for observation, so no field change ever marks this binding dirty.
     */
    public override fun onFieldChange(localFieldId: Int, value: Any?, fieldId: Int): Boolean {
        return false
    }
}

// The order model's names for what this card reads: the items' info is rsInfo, the rating its value, the
// shop's title, subtitle and picture its name, address and logo; the count and amount shown in the details
// row are the order's change in bonuses and in money.
private val OrderDetails.itemsInfo: OrderItemsInfo? get() = rsInfo
private val RateEntity.rating: Int? get() = value
private val ShopEntity.title: String? get() = name
private val ShopEntity.subtitle: String? get() = address
private val ShopEntity.imageUrl: String? get() = thumbLogoUrl
private val OrderItemsInfo.count: Int? get() = changeInBonuses
private val OrderItemsInfo.amount: String? get() = changeInMoney

// The card's adapters under the names this binding calls: the amount is the receipt's total, the date the
// order's closing time (its opening time while open), the detail the change in money.
private fun AttrsOrder.setAmount(view: MaterialTextView, order: OrderDetails?) = setOrderPrice(view, order)
private fun AttrsOrder.setStatus(view: MaterialTextView, order: OrderDetails?) = setOrderStatus(view, order)
/**
 * A null order, or an order with neither time, sets the text to null, which clears a previous
 * card's date.
 */
private fun AttrsOrder.setDate(view: MaterialTextView, order: OrderDetails?) {
    view.text = order?.closedAt ?: order?.openedAt
}
/**
 * A missing order or rsInfo likewise sets the text to null.
 */
private fun AttrsOrder.setDetail(view: MaterialTextView, order: OrderDetails?) {
    view.text = order?.rsInfo?.changeInMoney
}
