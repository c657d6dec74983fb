/*
 * Binds the ordering screen's inflated views to an OrderingFragmentVM, writing the current shop,
 * its pre-order params, the prices and the payment method into them. The constructor takes views
 * from the layout by binding slot, and init clears their tags and schedules a full bind. Changes
 * arrive through onFieldChange, which sends each observed slot (0–4 for LiveData, 5 for the view
 * model) to a handler that ORs one bit into mDirtyFlags; setVariable and invalidateAll set bits
 * too. executeBindings takes and clears the flags under a lock, then rebinds only the groups of
 * views whose bits are set. The LiveData come from a Values holder built once per view model, and
 * private getters and top-level wrappers give base views and adapter calls the names used here.
 */
package app.binding

import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.SparseIntArray
import android.view.View
import android.widget.RadioGroup
import android.widget.TableRow
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingComponent
import androidx.databinding.Observable
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.asLiveData
import kotlinx.coroutines.flow.map
import com.google.android.material.button.MaterialButton
import com.google.android.material.radiobutton.MaterialRadioButton
import com.google.android.material.textview.MaterialTextView
import io.uployal.pro.R
import ua.com.wl.dlp.data.db.entities.embedded.shop.pre_order.PreOrderDeliveryType
import ua.com.wl.dlp.data.db.entities.embedded.shop.pre_order.PreOrderPaymentMethod
import ua.com.wl.presentation.screens.cart.ordering.OrderingFragmentVM
import ua.com.wl.presentation.views.binding.QuantityIncrementListener as OrderingActionListener
import ua.com.wl.presentation.views.binding.QuantityDecrementListener as OrderingClickListener
import ua.com.wl.presentation.views.binding.OrderingTextBindings
import ua.com.wl.presentation.views.binding.PersonCountClickListener as TextViewClickListener
import ua.com.wl.presentation.views.binding.setMaxLength
import colors.ColorUtils
import drawables.DrawableUtils as DrawableCompat
import app.util.ResourceUtils
import com.google.android.play.core.assetpacks.c1_2 as TextHelper
import widgets.TextBindingAdapter
import kotlin.Pair

/**
 * Each cast takes a view by its index in the array that mapBindings fills, in the order the base
 * constructor declares its parameters, so an index that holds another view type throws
 * ClassCastException while the binding is being built.
 */
class OrderingBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : OrderingBinding(
    bindingComponent,
    root,
    bindings[30] as ComposeView,
    bindings[40] as MaterialButton,
    bindings[43] as RadioGroup,
    bindings[23] as MaterialTextView,
    bindings[26] as AppCompatImageView,
    bindings[8] as LinearLayoutCompat,
    bindings[5] as AppCompatImageView,
    bindings[4] as LinearLayoutCompat,
    bindings[7] as AppCompatImageView,
    bindings[37] as TableRow,
    bindings[44] as MaterialRadioButton,
    bindings[15] as AppCompatEditText,
    bindings[14] as AppCompatEditText,
    bindings[12] as AppCompatEditText,
    bindings[28] as AppCompatImageView,
    bindings[16] as AppCompatEditText,
    bindings[22] as MaterialTextView,
    bindings[19] as AppCompatEditText,
    bindings[25] as MaterialTextView,
    bindings[13] as AppCompatEditText,
    bindings[47] as ConstraintLayout,
    bindings[21] as MaterialTextView,
    bindings[35] as AppCompatEditText,
    bindings[32] as MaterialTextView,
    bindings[33] as AppCompatImageView,
    bindings[31] as LinearLayoutCompat,
    bindings[24] as ConstraintLayout,
    bindings[27] as MaterialTextView,
    bindings[2] as LinearLayoutCompat,
    bindings[10] as AppCompatEditText,
    bindings[17] as LinearLayoutCompat
) {

    /**
     * Gathers up to 55 views of root into an array indexed by binding slot; sViewsWithIds places
     * the id-only views at slots 41–54.
     */
    constructor(root: View, bindingComponent: DataBindingComponent?) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 55, null, sViewsWithIds)
    )

    /**
     * One bit per source of change: 1 total price, 2 shop, 4 order price, 8 delivery price, 0x10
     * payment method, 0x20 view model, 0x40 full rebind. It starts with every bit set until init's
     * invalidateAll replaces it with 0x40. Every read and write holds the monitor on this.
     */
    @JvmField
    var mDirtyFlags: Long = -1L

    /**
     * Views that only this class holds; each is read from its slot in the same array the base
     * constructor received.
     */
    @JvmField
    val chooseShopTextView: MaterialTextView = bindings[1] as MaterialTextView

    @JvmField
    val houseNumberTextView: MaterialTextView = bindings[11] as MaterialTextView

    @JvmField
    val tableNumberTextView: MaterialTextView = bindings[18] as MaterialTextView

    @JvmField
    val detailsLayout: ConstraintLayout = bindings[20] as ConstraintLayout

    @JvmField
    val operatorCallTextView: MaterialTextView = bindings[29] as MaterialTextView

    @JvmField
    val selectedShopTextView: MaterialTextView = bindings[3] as MaterialTextView

    @JvmField
    val priceDetailsLayout: LinearLayoutCompat = bindings[34] as LinearLayoutCompat

    @JvmField
    val orderPriceTextView: MaterialTextView = bindings[36] as MaterialTextView

    @JvmField
    val deliveryPriceTextView: MaterialTextView = bindings[38] as MaterialTextView

    @JvmField
    val totalPriceTextView: MaterialTextView = bindings[39] as MaterialTextView

    @JvmField
    val orderTypeTextView: MaterialTextView = bindings[6] as MaterialTextView

    @JvmField
    val streetTextView: MaterialTextView = bindings[9] as MaterialTextView

    /**
     * The tags that mapBindings matched on are cleared so they do not stay on the views, and the
     * binding is then stored on root under R.id.dataBinding so it can be found from the view.
     */
    init {
        composeView.tag = null
        confirmButton.tag = null
        shopInfoTextView.tag = null
        menuButton.tag = null
        menuItems.tag = null
        menuOverlay.tag = null
        orderTypeGroup.tag = null
        closeImageView.tag = null
        detailsTableRow.tag = null
        nameEditText.tag = null
        phoneEditText.tag = null
        emailEditText.tag = null
        editImageView.tag = null
        commentEditText.tag = null
        hoursTextView.tag = null
        (bindings[0] as NestedScrollView).tag = null
        chooseShopTextView.tag = null
        houseNumberTextView.tag = null
        tableNumberTextView.tag = null
        detailsLayout.tag = null
        operatorCallTextView.tag = null
        selectedShopTextView.tag = null
        priceDetailsLayout.tag = null
        orderPriceTextView.tag = null
        deliveryPriceTextView.tag = null
        totalPriceTextView.tag = null
        orderTypeTextView.tag = null
        streetTextView.tag = null
        tableNumberEditText.tag = null
        personsTextView.tag = null
        totalOrderPrice.tag = null
        deliveryTimeTextView.tag = null
        paymentEditText.tag = null
        paymentTypeTextView.tag = null
        paymentTypeImageView.tag = null
        paymentLayout.tag = null
        deliveryPriceLayout.tag = null
        timeTextView.tag = null
        shopLayout.tag = null
        streetEditText.tag = null
        checkBoxLayout.tag = null
        root.setTag(R.id.dataBinding, this)
        // This sets only 0x40, which every mask below contains, so the first pass runs each block,
        // including the setup done only under 0x40.
        invalidateAll()
    }

    /**
     * Runs on a rebind pass and works on a local copy of the flags, which it may widen with extra
     * bits as it goes.
     */
    public override fun executeBindings() {
        // Takes the flags and zeroes them under one lock, so a change posted during the pass sets
        // bits for the next pass and is not lost.
        var dirtyFlags: Long = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val viewModel = this.viewModel
        // The current shop (slot 1) and the pre-order's params it keeps, which the form's fields write.
        val shop = values(viewModel)?.shop?.value
        // Each form field below reads from params; with no view model or no shop it is null, and
        // those fields get null text.
        val params = shop?.openingHours
        val shopVisibility: Int
        val tableNumberEnabled: Boolean
        // 0x7f covers all seven change bits; with none of them set, only the defaults in the else
        // branch apply.
        if ((0x7fL and dirtyFlags) != 0L) {
            if ((dirtyFlags and 0x61L) != 0L) {
                // 0x61 is the total (1), the view model (0x20) or a full rebind (0x40); a null
                // LiveData, as when there is no view model, drops the old observer on slot 0.
                updateLiveDataRegistration(0, values(viewModel)?.orderTotalPrice)
            }
            // 0x72 is the shop (2), the payment method (0x10), the view model or a full rebind, so
            // the shop and payment LiveData are registered again together.
            if ((dirtyFlags and 0x72L) != 0L) {
                updateLiveDataRegistration(1, values(viewModel)?.shop)
                updateLiveDataRegistration(4, values(viewModel)?.paymentMethod)
                val detailsFlags = dirtyFlags and 0x62L
                if (detailsFlags != 0L) {
                    // The shop row shows when the current shop has a name.
                    val hasShop = !TextUtils.isEmpty(shop?.name)
                    if (detailsFlags != 0L) {
                        dirtyFlags = dirtyFlags or (if (hasShop) 256L else 128L)
                    }
                    if ((dirtyFlags and 0x62L) != 0L) {
                        dirtyFlags = dirtyFlags or 0x800L
                    }
                    // 8 is View.GONE and 0 is View.VISIBLE: an empty or null name, or a null shop,
                    // gives 8 and hides the shop row.
                    shopVisibility = if (!hasShop) 8 else 0
                } else {
                    shopVisibility = 0
                }
            } else {
                shopVisibility = 0
            }
            if ((dirtyFlags and 0x64L) != 0L) {
                // 0x64 is the order price (4), the view model or a full rebind.
                updateLiveDataRegistration(2, values(viewModel)?.orderPrice)
            }
            val deliveryFlags = dirtyFlags and 0x68L
            if (deliveryFlags != 0L) {
                // 0x68 is the delivery price (8), the view model or a full rebind.
                updateLiveDataRegistration(3, values(viewModel)?.deliveryPrice)
                if (deliveryFlags != 0L) {
                    dirtyFlags = dirtyFlags or 0x10000L
                }
            }
            val enabledFlags = dirtyFlags and 0x62L
            if (enabledFlags != 0L) {
                // The table's number is asked for only at the table.
                tableNumberEnabled = params?.deliveryType == PreOrderDeliveryType.IN_PLACE
                if (enabledFlags != 0L) {
                    dirtyFlags = dirtyFlags or (if (tableNumberEnabled) 1024L else 512L)
                }
            } else {
                tableNumberEnabled = false
            }
        } else {
            // These defaults are only written out by the 0x62 block, which cannot run on a pass
            // that reaches this branch.
            shopVisibility = 0
            tableNumberEnabled = false
        }
        // 0x62 is order details, the view model or a full rebind: the row (the layout's persons row) shows.
        val priceFlags = dirtyFlags and 0x62L
        // Both branches give 0 (VISIBLE), so the delivery price layout is shown on every pass that
        // runs the 0x62 block.
        val deliveryPriceVisibility: Int
        if (priceFlags != 0L) {
            if (priceFlags != 0L) {
                dirtyFlags = dirtyFlags or 0x2000L
            }
            deliveryPriceVisibility = 0
        } else {
            deliveryPriceVisibility = 0
        }
        // 0x62 is the shop, the view model or a full rebind: everything read from the shop and its
        // params is rebound here, so a change inside params reaches the views only when the shop
        // LiveData emits again.
        if ((dirtyFlags and 0x62L) != 0L) {
            OrderingTextBindings.bindComposeContent(composeView, viewModel)
            // The button is enabled only when both a date and a time are set; if either is null,
            // or there are no params, it is disabled.
            confirmButton.isEnabled = params?.date != null && params.time != null
            TextBindingAdapter.setText(shopInfoTextView, null)
            // A new listener is built on each pass with the current view model, so a replaced view
            // model reaches the click handlers.
            menuButton.setOnClickListener(OrderingClickListener(1, viewModel))
            menuItems.visibility = if (params?.deliveryType == PreOrderDeliveryType.DELIVERY) View.VISIBLE else View.GONE
            TextBindingAdapter.setText(nameEditText, params?.intercomCode)
            TextBindingAdapter.setText(phoneEditText, params?.houseEntrance)
            TextBindingAdapter.setText(emailEditText, params?.houseNumber)
            clearImageView.setOnClickListener(OrderingActionListener(1, viewModel))
            TextBindingAdapter.setText(cityEditText, params?.floorNumber)
            val context = hoursTextView.context
            // The HOURS string is formatted with the fixed argument 1.
            val hoursText = context.getString(R.string.HOURS, Integer.valueOf(1))
            hoursTextView.text = hoursText
            // The shop's name goes in with the CHOOSE_SHOP string as the fallback argument.
            TextHelper.setTextOrDefault(
                chooseShopTextView, shop?.name,
                chooseShopTextView.resources.getString(R.string.CHOOSE_SHOP)
            )
            // The date and time are chosen once the way of getting the order is (the soonest time depends on it).
            detailsLayout.visibility = if (params?.deliveryType != null) View.VISIBLE else View.GONE
            // Date and time are joined with one space; if either is null the text is cleared.
            deliveryTimeTextView.text = if (params?.date != null && params.time != null) "${params.date} ${params.time}" else null
            val operatorCallText = operatorCallTextView.context.getString(R.string.OPERATOR_CALL)
            val color = ColorUtils.getColor(operatorCallTextView.context, R.color.color_text_grey)
            // The pair is built and taken apart at once; the colour is read back as a Number and
            // turned into an Int for the span.
            val pair = Pair(operatorCallText, color)
            val text = pair.component1()
            val colorValue = (pair.component2() as Number).toInt()
            val spannable = SpannableString(text)
            // The span covers the whole string, from 0 to its length, and flag 33 is
            // Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so the whole operator call text is drawn in grey.
            spannable.setSpan(ForegroundColorSpan(colorValue), 0, spannable.length, 33)
            operatorCallTextView.text = spannable
            selectedShopTextView.text = shop?.address
            priceDetailsLayout.visibility = View.VISIBLE
            // Uses tableNumberEnabled from above, which is true only for IN_PLACE.
            tableNumberEditText.isEnabled = tableNumberEnabled
            TextBindingAdapter.setText(tableNumberEditText, params?.tableNumber)
            TextBindingAdapter.setText(totalOrderPrice, params?.officeNumber)
            TextBindingAdapter.setText(paymentEditText, params?.streetName)
            deliveryLayout.visibility = View.VISIBLE
            deliveryPriceLayout.visibility = deliveryPriceVisibility
            TextBindingAdapter.setText(timeTextView, params?.personsCount)
            // The listener keeps the shop from this pass; a new shop value starts a rebind that
            // replaces it.
            timeTextView.setOnClickListener(TextViewClickListener(timeTextView, viewModel, shop))
            shopLayout.visibility = shopVisibility
            TextBindingAdapter.setText(commentEditText, params?.streetName)
            // takeIf passes IN_PLACE through and turns every other delivery type, or a missing
            // one, into null.
            OrderingTextBindings.bindCheckBoxLayout(checkBoxLayout, params?.deliveryType?.takeIf { it == PreOrderDeliveryType.IN_PLACE })
        }
        if ((0x68L and dirtyFlags) != 0L) {
            // The delivery price row shows when the shop delivers the order (-1: no delivery price).
            detailsTableRow.visibility = if (values(viewModel)?.deliveryPrice?.value == -1f) View.GONE else View.VISIBLE
            // safeUnbox turns a null value (no view model, or nothing emitted yet) into 0f, so
            // setPrice always gets a number.
            OrderingTextBindings.setPrice(deliveryPriceTextView, ViewDataBinding.safeUnbox(values(viewModel)?.deliveryPrice?.value))
        }
        // Runs only on the first full rebind after invalidation
        if ((0x40L and dirtyFlags) != 0L) {
            // This field is limited to 8 characters; -1 is passed for the next two.
            setMaxLength(phoneEditText, 8)
            setMaxLength(emailEditText, -1)
            setMaxLength(cityEditText, -1)
            // The wrapper takes the text first and the view second, the reverse of the other
            // adapters here.
            OrderingTextBindings.setLabelText(
                houseNumberTextView.resources.getString(R.string.HOUSE_NUMBER),
                houseNumberTextView
            )
            OrderingTextBindings.setLabelText(
                tableNumberTextView.resources.getString(R.string.TABLE_NUMBER),
                tableNumberTextView
            )
            OrderingTextBindings.setLabelText(
                streetTextView.resources.getString(R.string.STREET),
                streetTextView
            )
            // A 24dp ic_persons drawable is set on the view; getDimension gives pixels, and the
            // final 1 is the position argument.
            DrawableCompat.setCompoundDrawable(
                personsTextView,
                ResourceUtils.getDrawable(personsTextView.context, R.drawable.ic_persons),
                personsTextView.resources.getDimension(R.dimen.unit_dp_24),
                personsTextView.resources.getDimension(R.dimen.unit_dp_24),
                1
            )
            setMaxLength(totalOrderPrice, 8)
            DrawableCompat.setCompoundDrawable(
                deliveryTimeTextView,
                ResourceUtils.getDrawable(deliveryTimeTextView.context, R.drawable.ic_calendar_and_time),
                deliveryTimeTextView.resources.getDimension(R.dimen.unit_dp_24),
                deliveryTimeTextView.resources.getDimension(R.dimen.unit_dp_24),
                1
            )
        }
        // Rebinds on the order price, the view model or a full rebind; a null price shows as 0f.
        if ((0x64L and dirtyFlags) != 0L) {
            OrderingTextBindings.setPrice(orderPriceTextView, ViewDataBinding.safeUnbox(values(viewModel)?.orderPrice?.value))
        }
        // Example: when only the total changes, the flags are 1, so the 0x7f and 0x61 tests pass
        // and every other mask fails; the pass then registers slot 0 again and sets only this
        // text.
        if ((0x61L and dirtyFlags) != 0L) {
            OrderingTextBindings.setPrice(totalPriceTextView, ViewDataBinding.safeUnbox(values(viewModel)?.orderTotalPrice?.value))
        }
        if ((dirtyFlags and 0x72L) != 0L) {
            // With no payment method, or no shop, the text is cleared.
            OrderingTextBindings.bindPaymentType(paymentTypeTextView, values(viewModel)?.paymentMethod?.value)
        }
    }

    /**
     * localFieldId is the slot a registration was made under; only fieldId 0 (the whole value
     * changed) counts, and any other fieldId or slot returns false. A true result makes the
     * runtime schedule a rebind.
     */
    public override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        var changed = false
        when (localFieldId) {
            // Slot 0, the total, is handled here and sets bit 1.
            0 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 1L
                        changed = true
                    }
                }
                return changed
            }
            1 -> return onChangeOrderDetails(fieldId)
            2 -> return onChangeOrderPrice(fieldId)
            3 -> return onChangeDeliveryPrice(fieldId)
            4 -> return onChangePaymentType(fieldId)
            5 -> return onChangeViewModel(fieldId)
            else -> return false
        }
    }

    /**
     * Only variable id 18 is accepted; any other id returns false, so the caller learns that this
     * binding has no such variable.
     */
    public override fun setVariable(variableId: Int, variable: Any?): Boolean {
        val result: Boolean
        // 18 is the binding id of the view model variable
        if (18 == variableId) {
            val vm = variable as OrderingFragmentVM?
            s(5, vm)
            viewModel = vm
            synchronized(this) {
                // 0x20 is in every mask except the 0x40 setup, so a new view model rebinds and
                // registers again everything that depends on it.
                mDirtyFlags = mDirtyFlags or 0x20L
            }
            notifyPropertyChanged(18)
            requestRebind()
            result = true
        } else {
            result = false
        }
        return result
    }

    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            // True while any bit is set, including straight after invalidateAll.
            return mDirtyFlags != 0L
        }
    }

    public override fun invalidateAll() {
        synchronized(this) {
            // The flags are overwritten, not ORed: 0x40 alone is in each block's mask, so this one
            // bit reruns everything.
            mDirtyFlags = 64L
        }
        requestRebind()
    }

    /**
     * Each onChange handler sets its own bit only for fieldId 0 and says whether it did, under the
     * same lock as executeBindings.
     */
    fun onChangeViewModel(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x20L
                return true
            }
        }
        return false
    }

    /**
     * Bit 0x10 is in the 0x72 mask: the shop and payment registrations and the payment type text.
     */
    fun onChangePaymentType(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
                return true
            }
        }
        return false
    }

    /**
     * Bit 4 is in the 0x64 mask, for the order price text.
     */
    fun onChangeOrderPrice(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 4L
                return true
            }
        }
        return false
    }

    /**
     * Bit 8 is in the 0x68 mask, for the delivery price row and its text.
     */
    fun onChangeDeliveryPrice(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 8L
                return true
            }
        }
        return false
    }

    /**
     * Bit 2 is in both 0x62 (the whole shop block) and 0x72 (the shop-row and payment
     * registrations).
     */
    fun onChangeOrderDetails(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 2L
                return true
            }
        }
        return false
    }

    // The base's views under the names this implementation reads (by their binding slots: the base takes them
    // in its constructor's order); five of its names are the base's names for other views, and their uses
    // above read the base's: editImageView (28) is clearImageView, commentEditText (16) cityEditText,
    // paymentLayout (31) deliveryLayout, streetEditText (10) commentEditText; detailsLayout (20) and
    // streetTextView (9) are this class's own. The table number's field is the one the fragment sends the table
    // number from (35, flatEditText); 19, the base's streetEditText, sends the street, as 10 does.
    private val shopInfoTextView get() = titleTextView
    private val menuButton get() = backImageView
    private val menuItems get() = summaryLayout
    /**
     * The cast selects the base's property where this class has a field of the same name.
     */
    private val menuOverlay get() = (this as OrderingBinding).closeImageView
    private val orderTypeGroup get() = (this as OrderingBinding).detailsLayout
    private val hoursTextView get() = cityTextView
    private val tableNumberEditText get() = flatEditText
    private val personsTextView get() = (this as OrderingBinding).streetTextView
    private val totalOrderPrice get() = houseEditText
    private val deliveryTimeTextView get() = addressTextView
    private val paymentEditText get() = (this as OrderingBinding).streetEditText
    private val paymentTypeTextView get() = flatTextView
    private val paymentTypeImageView get() = removeImageView
    private val deliveryPriceLayout get() = pickupLayout
    private val timeTextView get() = pickupTextView
    private val shopLayout get() = courierLayout
    private val checkBoxLayout get() = (this as OrderingBinding).paymentLayout

    /**
     * The view model's values that the slots observe (its flows, as LiveData made once for each view model): the
     * total (0), the current shop with the order's details in its pre-order params (1), the order's price (the cart's
     * total, 2), the delivery price (3) and the chosen payment method (4).
     */
    private class Values(val viewModel: OrderingFragmentVM) {
        /**
         * asLiveData collects the flow only while the LiveData has an active observer.
         */
        val orderTotalPrice = viewModel.orderTotalPrice.asLiveData()
        val shop = viewModel.shop.asLiveData()
        /**
         * Built from the shop flow, so it emits on every shop emission, with null when the shop or
         * its params are null.
         */
        val paymentMethod = viewModel.shop.map { it?.openingHours?.paymentMethod }.asLiveData()
        /**
         * The order price is the cart status's total.
         */
        val orderPrice = viewModel.cartStatus.map { it.total }.asLiveData()
        val deliveryPrice = viewModel.deliveryPrice.asLiveData()
    }
    /**
     * The Values for the last view model seen; it is replaced when a different instance arrives.
     */
    private var values: Values? = null
    /**
     * View models are compared by identity, so a new instance always gets new LiveData; a null
     * view model gives null, and every value read from it in executeBindings is null.
     */
    private fun values(viewModel: OrderingFragmentVM?): Values? =
        viewModel?.let { vm -> values?.takeIf { it.viewModel === vm } ?: Values(vm).also { values = it } }

    // The runtime's name: s registers the view model (only when it is Observable).
    private fun s(localFieldId: Int, viewModel: Any?) = updateRegistration(localFieldId, viewModel as? Observable)

    companion object {

        // The id-only views, keyed by view id with their slot as the value; mapBindings uses it to
        // put them in the array.
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            // Slots 43, 44 and 47 are also among the views the constructor passes to the base.
            sViewsWithIds.put(R.id.shops_layout, 41)
            sViewsWithIds.put(R.id.shopName, 42)
            sViewsWithIds.put(R.id.data_time_group, 43)
            sViewsWithIds.put(R.id.fastest_radio_button, 44)
            sViewsWithIds.put(R.id.datetime_radio_button, 45)
            sViewsWithIds.put(R.id.buttons_layout, 46)
            sViewsWithIds.put(R.id.operator_call_layout, 47)
            sViewsWithIds.put(R.id.operator_call_icon_image_view, 48)
            sViewsWithIds.put(R.id.operator_call_options_image_view, 49)
            sViewsWithIds.put(R.id.comment_layout, 50)
            sViewsWithIds.put(R.id.payment_type_icon_image_view, 51)
            sViewsWithIds.put(R.id.price_layout, 52)
            sViewsWithIds.put(R.id.order_price_row, 53)
            sViewsWithIds.put(R.id.total_price_row, 54)
        }
    }
}

// The adapters under the names this binding calls.
private fun setMaxLength(view: AppCompatEditText, maxLength: Int) = view.setMaxLength(maxLength)
private fun OrderingTextBindings.bindComposeContent(view: ComposeView, viewModel: OrderingFragmentVM?) = bindComposeView(view, viewModel)
private fun OrderingTextBindings.setPrice(view: MaterialTextView, amount: Float) = setCurrencyAmount(view, amount)
private fun OrderingTextBindings.setLabelText(text: String, view: MaterialTextView) = setTextWithAsterisk(text, view)
private fun OrderingTextBindings.bindPaymentType(view: MaterialTextView, method: PreOrderPaymentMethod?) =
    TextBindingAdapter.setText(view, method?.let { view.context.getString(paymentTitles.getValue(it)) })
/**
 * The title string resource shown for each payment method.
 */
private val paymentTitles = mapOf(
    PreOrderPaymentMethod.CASH to R.string.PAYMENT_CASH, PreOrderPaymentMethod.CARD to R.string.PAYMENT_CARD,
    PreOrderPaymentMethod.ONLINE to R.string.PAYMENT_ONLINE
)
private fun OrderingTextBindings.bindCheckBoxLayout(view: LinearLayoutCompat, content: Any?) = hide(view, content)
private fun TextHelper.setTextOrDefault(view: MaterialTextView, text: CharSequence?, fallback: CharSequence?) = w1(view, text, fallback)
/**
 * Width and height are in pixels, as the callers pass them from getDimension.
 */
private fun DrawableCompat.setCompoundDrawable(view: MaterialTextView, drawable: android.graphics.drawable.Drawable?, width: Float, height: Float, position: Int) =
    setDrawableWithSize(view, drawable, width, height, position)
