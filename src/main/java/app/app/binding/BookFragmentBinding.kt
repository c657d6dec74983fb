/*
 * Binds the booking form layout to a BookFragmentVM: it looks up the form's views once, listens to
 * the view model and to its shopData LiveData, and on each rebind writes the shop's name, guests
 * count, date, time and photos into the views. Changes come in through setVariable and
 * onFieldChange, which only set bits in mDirtyFlags and ask for a rebind. executeBindings later
 * takes and clears those bits under the same lock and refreshes just the views whose mask they
 * hit. invalidateAll must run before the first pass so that every view is written once, and the
 * constructor calls it.
 */
package app.binding

import android.content.Context
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.SparseIntArray
import android.view.View
import android.widget.AdapterViewFlipper
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.compose.ui.platform.ComposeView
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import colors.ColorUtils
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.divider.MaterialDivider
import com.google.android.material.textview.MaterialTextView
import io.uployal.pro.R
import app.shop.model.Shop
import java.text.SimpleDateFormat
import ua.com.wl.presentation.screens.bookings.book.BookFragmentVM
import ua.com.wl.presentation.views.binding.BookAttrs

/**
 * Slots 1, 3, 5, 7, 8, 9 and 13 of the mapped views go to the base class; slots 2, 4 and 6 are
 * kept as fields here.
 */
class BookFragmentBinding private constructor(
    view: View,
    component: DataBindingComponent?,
    bindings: Array<Any?>
) : BookBinding(
    component,
    view,
    bindings[5] as MaterialTextView,
    bindings[13] as MaterialCardView,
    bindings[8] as ComposeView,
    bindings[9] as MaterialButton,
    bindings[3] as LinearLayoutCompat,
    bindings[1] as AdapterViewFlipper,
    bindings[7] as MaterialTextView
) {
    /**
     * Pending-change bits: 0x1 is the shopData value seen through slot 0, 0x2 is the same LiveData
     * through slot 1, 0x4 is the view model and 0x8 is a full invalidation. The initial -1 is
     * replaced by invalidateAll in the constructor.
     */
    @JvmField
    var mDirtyFlags: Long = -1
    @JvmField
    val chooseShopText: MaterialTextView
    @JvmField
    val guestsCountText: MaterialTextView
    @JvmField
    val dateText: MaterialTextView

    /**
     * Finds the views of the inflated layout in 21 slots. Tagged views fill slots 0 to 9, and
     * sViewsWithIds supplies slots 10 to 20.
     */
    constructor(view: View, component: DataBindingComponent?) : this(
        view,
        component,
        ViewDataBinding.mapBindings(component, view, 21, null, sViewsWithIds)
    )

    init {
        // These casts keep no reference; each throws ClassCastException if the layout puts a
        // different view type at that slot.
        bindings[17] as AppCompatImageView
        bindings[12] as MaterialTextView
        bindings[15] as AppCompatImageView
        bindings[16] as AppCompatImageView
        bindings[14] as AppCompatImageView
        bindings[18] as AppCompatImageView
        bindings[19] as MaterialDivider
        bindings[11] as LinearLayoutCompat
        bindings[10] as MaterialCardView
        bindings[20] as MaterialTextView
        titleText.setTag(null)
        composeView.setTag(null)
        bookButton.setTag(null)
        (bindings[0] as NestedScrollView).setTag(null)
        chooseShopText = (bindings[2] as MaterialTextView)
        chooseShopText.setTag(null)
        guestsCountText = (bindings[4] as MaterialTextView)
        guestsCountText.setTag(null)
        dateText = (bindings[6] as MaterialTextView)
        dateText.setTag(null)
        contentLayout.setTag(null)
        flipper.setTag(null)
        timeText.setTag(null)
        // Lets the data binding library get this binding back from the root view.
        view.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
                // Assigned, not or-ed: 0x8 lies in every mask that executeBindings tests (0xf, 0xd
                // and 0xe), so this bit alone makes the next pass refresh every bound view.
                mDirtyFlags = 0x8
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            // Only variable id 18 is handled, and it carries the BookFragmentVM. Registering it
            // under local id 2 routes its property changes to OnChangeBookingVm, and bit 0x4
            // reruns both the text block and the photo block.
            18 -> {
                val viewModel = variable as BookFragmentVM?
                updateRegistration(2, viewModel as? androidx.databinding.Observable)
                this.viewModel = viewModel
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x4L
                }
                notifyPropertyChanged(18)
                requestRebind()
            }
            else -> {
                // False tells the caller that this binding has no such variable.
                return false
            }
        }
        return true
    }

    public override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        var result = false
        // Local ids follow the registrations: 0 and 1 are the two shopData registrations made in
        // executeBindings, and 2 is the view model. Only fieldId 0, a change of the whole value,
        // marks a bit, and a true result makes the library schedule a rebind.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    return false
                }
                observable as BookFragmentVM?
                return OnChangeBookingVm(fieldId)
            }
            observable as LiveData<*>?
            return OnChangeTimeData(fieldId)
        }
        observable as LiveData<*>?
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
                result = true
            }
        }
        return result
    }

    fun OnChangeBookingVm(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    fun OnChangeTimeData(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    public override fun executeBindings() {
        // Taking and clearing the flags under the lock means a change that arrives during this
        // pass sets fresh bits and gets its own rebind instead of being lost.
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val contentLayoutVisibility: Int

        val viewModel = this.viewModel
        // The shop the form is kept on: its photos (slot 0) and its name and booking parameters (slot 1).
        var photosShop: Shop? = null
        var shop: Shop? = null
        if ((0xfL and dirtyFlags) != 0L) {
            // Slot 0 feeds only the flipper, so it reruns for 0x1, 0x4 or 0x8 but not for a slot 1
            // change. Registering null when there is no view model drops the old observer.
            if ((dirtyFlags and 0xdL) != 0L) {
                updateLiveDataRegistration(0, viewModel?.shopData)
                photosShop = viewModel?.shopData?.value
            }
            val dirtyFlagsLocal = dirtyFlags and 0xeL
            // Slot 1 feeds the text fields (mask 0xe). For example, flags 0x2 reread the shop here
            // while the photo block at the end is skipped.
            if (dirtyFlagsLocal != 0L) {
                updateLiveDataRegistration(1, viewModel?.shopData)
                shop = viewModel?.shopData?.value
                val hasText = !TextUtils.isEmpty(shop?.name)

                if (dirtyFlagsLocal != 0L) {
                    if (hasText) {
                        dirtyFlags = dirtyFlags or 0X20L
                    }
                    else {
                        dirtyFlags = dirtyFlags or 0X10L
                    }
                }

                // A shop with no name, or no shop at all, hides the whole content layout.
                contentLayoutVisibility = if (!hasText) View.GONE else View.VISIBLE
            } else {
                contentLayoutVisibility = View.VISIBLE
            }
        } else {
            contentLayoutVisibility = View.VISIBLE
        }
        if ((0xeL and dirtyFlags) != 0L) {
            // guests tip text painted grey
            val tipView = this.titleText
            val tipText = tipView.context.getString(R.string.book_tip_select_guests)
            val context: Context = tipView.context
            val tipColor = ColorUtils.getColor(context, R.color.color_text_grey)
            val pair = Pair(tipText, tipColor)
            val text = pair.component1()
            val colorValue = (pair.component2() as Number).toInt()
            val spannable = SpannableString(text)
            // The span covers the whole tip string, so all of it takes the grey color.
            spannable.setSpan(ForegroundColorSpan(colorValue), 0, spannable.length, 33)
            tipView.setText(spannable)
            BookAttrs.setComposeContent(this.composeView, viewModel)
            // Booking is possible only once a shop value is present.
            this.bookButton.setEnabled(shop != null)
            val shopView = this.chooseShopText
            com.google.android.play.core.assetpacks.c1_2.w1(
                shopView,
                shop?.name,
                shopView.resources.getString(R.string.CHOOSE_SHOP)
            )
            // A missing shop or status sets null text, which leaves the field empty.
            this.guestsCountText.setText(shop?.status?.guestsCount)
            SimpleDateFormat("yyyy-MM-dd")
            SimpleDateFormat("dd/MM")
            // The date string is read with the year-month-day pattern and shown as day/month. A
            // null date passes null to setPlaceholder, and parse throws ParseException when the
            // text does not start with that pattern.
            BookAttrs.setPlaceholder(this.dateText, shop?.status?.date?.let { SimpleDateFormat("yyyy-MM-dd").parse(it) }?.let { SimpleDateFormat("dd/MM").format(it) }, true)
            this.contentLayout.setVisibility(contentLayoutVisibility)
            BookAttrs.setPlaceholder(this.timeText, shop?.status?.timeFrom, false)
        }
        if ((dirtyFlags and 0xdL) != 0L) {
            // The photo list, the single thumbnail and 0 go to the flipper; with no shop, both
            // photo values are null.
            BookAttrs.setFlipperItems(this.flipper, photosShop?.thumbPhotoUrls, photosShop?.thumbPhotoUrl, 0)
        }
    }

    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            // Views that have ids but no bound expression get slots 10 to 20 here so mapBindings
            // can still find them. Of these, only slot 13 is passed on to the base class.
            sViewsWithIds.put(R.id.shops_layout, 10);
            sViewsWithIds.put(R.id.shopName, 11);
            sViewsWithIds.put(R.id.book_title, 12);
            sViewsWithIds.put(R.id.card_view, 13);
            sViewsWithIds.put(R.id.image_guests, 14);
            sViewsWithIds.put(R.id.dotted, 15);
            sViewsWithIds.put(R.id.image_date, 16);
            sViewsWithIds.put(R.id.appCompatImageView3, 17);
            sViewsWithIds.put(R.id.image_time, 18);
            sViewsWithIds.put(R.id.linear, 19);
            sViewsWithIds.put(R.id.title_comment, 20);
        }
    }
}
