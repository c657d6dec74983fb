/*
 * Binds one booking card to a Booking: date, booking image and text, shop name, address and logo,
 * guest count, and a side block colored by status. Setting the booking ORs 0x1 into mDirtyFlags,
 * and invalidateAll sets 0x2. executeBindings snapshots and clears the mask and rewrites every
 * view when either bit is set. Nothing inside the Booking is observed, so later changes to it
 * reach the views only after setVariable or invalidateAll.
 */
package app.binding

import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.util.SparseIntArray
import android.view.View

import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

import booking.Booking
import helpers.ViewHelpers
import io.uployal.pro.R
import app.util.ResourceUtils
import ua.com.wl.dlp.data.db.entities.embedded.booking.BookingStatus
import ua.com.wl.presentation.views.binding.setBarcode
import widgets.TextBindingAdapter

class ItemBookingBinding private constructor(
    root: android.view.View, bindingComponent: DataBindingComponent?, bindings: Array<out Any?>
) : CardItemBinding(
    bindingComponent,
    root,
    bindings[0] as com.google.android.material.card.MaterialCardView,
    bindings[9] as com.google.android.material.textview.MaterialTextView,
    bindings[8] as com.google.android.material.textview.MaterialTextView,
    bindings[6] as androidx.appcompat.widget.LinearLayoutCompat,
    bindings[1] as androidx.appcompat.widget.LinearLayoutCompat,
    bindings[4] as androidx.appcompat.widget.AppCompatImageView,
) {
    /**
     * Starts with every bit set and becomes 0x2 through the invalidateAll call in init.
     */
    @JvmField
    var mDirtyFlags: Long = -1L
    val icon: androidx.appcompat.widget.AppCompatImageView = bindings[2] as androidx.appcompat.widget.AppCompatImageView
    val dateView: com.google.android.material.textview.MaterialTextView = bindings[3] as com.google.android.material.textview.MaterialTextView
    val shopNameView: com.google.android.material.textview.MaterialTextView = bindings[5] as com.google.android.material.textview.MaterialTextView
    val questsView: com.google.android.material.textview.MaterialTextView = bindings[7] as com.google.android.material.textview.MaterialTextView
    init {
        cardView.setTag(null)
        dateTimeView.setTag(null)
        icon.setTag(null)
        dateView.setTag(null)
        shopNameView.setTag(null)
        questsView.setTag(null)
        subtitleView.setTag(null)
        leftBlock.setTag(null)
        rightBlock.setTag(null)
        iconView.setTag(null)
        root.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    /**
     * 16 slots: views 0 to 9 are bound, and the six ids in sViewsWithIds fill slots 10 to 15.
     */
    constructor(view: View, bindingComponent: DataBindingComponent?) : this(
        view,
        bindingComponent,
        ViewDataBinding.mapBindings(bindingComponent, view, 16, null, sViewsWithIds)
    )

    override fun hasPendingBindings() = synchronized(this) {
        mDirtyFlags != 0L
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L
        }
        requestRebind()
    }

    /**
     * No observable or LiveData is registered, so no field change ever marks this binding dirty.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int) = false

    /**
     * Only variable id 8 is accepted; a value that is neither a Booking nor null makes the cast
     * throw.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (8 == variableId) {
            this.mViewModel = variable as Booking?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            notifyPropertyChanged(8)
            requestRebind()
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Flags are read and zeroed under the lock, and mask 3 covers both the booking and
     * invalidation bits.
     */
    public override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0L
        }
        val viewModel = this.mViewModel
        var viewModelShowInfoString: String? = null
        var guestsCountString: String? = null
        var questsString: String? = null
        var shopNameString: String? = null
        var thumbLogoUrl: String? = null
        // 0 equals View.VISIBLE, so leftBlock stays visible unless the shop address is null or
        // empty.
        var empty = 0
        var drawable: ColorDrawable? = null
        val dirtyFlagsForLabel = dirtyFlags and 3L
        if (dirtyFlagsForLabel != 0L) {
            val shop = viewModel?.shop
            viewModelShowInfoString = viewModel?.dateTimeFrom
            val viewModelShowInfoViewModelGuestsCount = viewModel?.guestsCount
            // With no shop, the address, name and logo URL stay null.
            if (shop != null) {
                questsString = shop.address
                shopNameString = shop.name
                thumbLogoUrl = shop.thumbLogoUrl
            }
            // A null booking or guest count gives null text; otherwise, for example, 3 becomes
            // "3".
            guestsCountString = viewModelShowInfoViewModelGuestsCount?.toString()
            val viewModelShowInfoFlag = !TextUtils.isEmpty(questsString)
            if (dirtyFlagsForLabel != 0L) {
                if (viewModelShowInfoFlag) {
                    dirtyFlags = dirtyFlags or 0x8L
                } else {
                    dirtyFlags = dirtyFlags or 0x4L
                }
            }
            if (!viewModelShowInfoFlag) {
                empty = android.view.View.GONE
            }
        }
        if ((dirtyFlags and 3L) != 0L) {
            // dateTimeFrom is passed to DateFormatter with the pattern dd MMMM yyyy.
            this.dateTimeView.setText(
                ua.com.wl.utils.DateFormatter.format(
                    viewModelShowInfoString, "dd MMMM yyyy"
                )
            )
            ViewHelpers.setBookingImage(
                this.icon, viewModel
            )
            ViewHelpers.setBookingText(
                this.dateView, viewModel
            )
            // Shop name, with the choose-shop prompt as fallback text
            com.google.android.play.core.assetpacks.c1_2.w1(
                this.shopNameView,
                shopNameString,
                this.shopNameView.resources.getString(R.string.CHOOSE_SHOP)
            )
            // questsView shows the shop address, and the same emptiness check decides leftBlock's
            // visibility.
            this.questsView.setText(questsString)
            TextBindingAdapter.setText(this.subtitleView, guestsCountString)
            this.leftBlock.visibility = empty
            // Status is compared with each of the four BookingStatus values. Any other status, or
            // a null booking, leaves drawable null, so the right block's background is cleared.
            // Example: a CONFIRMED status paints it with color_booking_confirmed.
            val bookingStatus = viewModel?.status
            when (bookingStatus) {
                BookingStatus.OPENED.value -> {
                    drawable = ResourceUtils.colorDrawable(
                        rightBlock.context,
                        R.color.color_booking_opened
                    )
                }
                BookingStatus.CONFIRMED.value -> {
                    drawable = ResourceUtils.colorDrawable(
                        rightBlock.context,
                        R.color.color_booking_confirmed
                    )
                }
                BookingStatus.REJECTED.value -> {
                    drawable = ResourceUtils.colorDrawable(
                        rightBlock.context,
                        R.color.color_booking_rejected
                    )
                }
                BookingStatus.REJECTED_BY_CONSUMER.value -> {
                    drawable = ResourceUtils.colorDrawable(
                        rightBlock.context,
                        R.color.color_booking_rejected_by_consumer
                    )
                }
            }
            rightBlock.background = drawable
            setBarcode(this.iconView, thumbLogoUrl)
        }
    }

    companion object {
        /**
         * These six ids are looked up into slots 10 to 15 by mapBindings but are not kept as
         * fields.
         */
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray().apply {
            put(R.id.shops_layout, 10)
            put(R.id.shopName, 11)
            put(R.id.title_quests, 12)
            put(R.id.title_date, 13)
            put(R.id.title_time, 14)
            put(R.id.time, 15)
        }
    }
}
