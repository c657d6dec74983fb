/*
 * Binds the order screen's views to an order view model and reruns only the parts whose inputs
 * changed. Setters and LiveData callbacks set bits in dirtyFlags under a lock: 1 for business
 * data, 2 for the order, 4 for the UI state, 8 for the view model and 16 for a full rebind.
 * executeBindings takes and clears these bits, then tests them with masks: 0x1a for order views,
 * 0x1c for state views and 0x1b for the promotions block. The included error page is bound in the
 * same pass. Private extensions at the end adapt the order, receipt and config models to the names
 * the binding reads.
 */
package app.binding

import android.text.TextUtils
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TableRow
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.textview.MaterialTextView
import java.util.Locale
import ua.com.wl.data.properties.Configurator
import ua.com.wl.data.properties.Template
import ua.com.wl.presentation.screens.order.OrderFragmentVM
import ua.com.wl.presentation.views.binding.AttrsOrder
import ua.com.wl.presentation.views.binding.ImageBindings
import ua.com.wl.presentation.views.binding.RecyclerViewBindings
import ua.com.wl.presentation.views.binding.ProgressBarBindings as ViewBindings
import ua.com.wl.presentation.views.custom.RatingView
import ua.com.wl.utils.DateFormatter
import ua.com.wl.utils.format
import android.content.res.ColorStateList
import app.util.ResourceUtils
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import io.uployal.pro.R
import widgets.TextBindingAdapter
import callback.ActionCallback as RetryListener
import decoration.SpacingItemDecoration
import orders.OrderDetails
import receipt.OrderReceiptInfo as ReceiptInfo
import orderinfo.ShopEntity as ShopInfo
import orderinfo.OrderItemsInfo as PaymentInfo
import promotion.OrderPromotion as PromotionItem
import rate.RateEntity as RatingDto
import paging.ArticleAction as Action
import paging.PagingResult
import paging.isRefreshing
import app.binding.ErrorActionBaseBinding as ErrorPageStubBinding
import ua.com.wl.dlp.data.store.proto.BusinessInfo

/**
 * Receives its views from the array that mapBindings fills, passing twelve of them to the base
 * class and keeping the rest as fields. As a RetryListener.Listener, it is the target of the
 * retryListener built in init and handed to the error page.
 */
class OrderFragmentBinding2 private constructor(
    bindingComponent: DataBindingComponent?,
    view: View,
    os: Array<Any?>
) : OrderFragmentBinding(
    bindingComponent,
    view,
    os[6] as MaterialTextView,
    os[5] as MaterialTextView,
    os[12] as MaterialTextView,
    os[19] as LinearLayoutCompat,
    os[20] as RecyclerView,
    os[15] as RatingView,
    os[17] as RecyclerView,
    os[3] as NestedScrollView,
    os[0] as SwipeRefreshLayout,
    os[18] as MaterialTextView
), RetryListener.Listener {

    /**
     * mapBindings walks the view tree into 23 slots. sIncludes puts the included error page's
     * binding in slot 21, and sViewsWithIds puts table_layout in slot 22.
     */
    constructor(view: View, bindingComponent: DataBindingComponent?) : this(
        bindingComponent,
        view,
        ViewDataBinding.mapBindings(bindingComponent, view, 23, sIncludes, sViewsWithIds)
    )

    /**
     * Every access goes through synchronized(this), because executeBindings reads and zeroes it in
     * one step while setters and observers may OR bits in. The initial all-ones value is replaced
     * by invalidateAll at the end of init.
     */
    var dirtyFlags: Long = -1L
    val orderDateText: MaterialTextView = os[10] as MaterialTextView
    /**
     * Registered as a contained binding in init, so lifecycle, pending checks and invalidation
     * also reach the error page.
     */
    val errorStubBinding: ErrorPageStubBinding = os[21] as ErrorPageStubBinding
    val orderStatusText: MaterialTextView = os[11] as MaterialTextView
    val totalsRow: TableRow = os[13] as TableRow
    val orderTotalText: MaterialTextView = os[14] as MaterialTextView
    val itemsContainer: LinearLayoutCompat = os[16] as LinearLayoutCompat
    val loadingProgress: ProgressBar = os[2] as ProgressBar
    val ratingContainer: LinearLayoutCompat = os[4] as LinearLayoutCompat
    val deliveryIcon: AppCompatImageView = os[7] as AppCompatImageView
    val deliveryAddressText: MaterialTextView = os[8] as MaterialTextView
    val deliveryTimeText: MaterialTextView = os[9] as MaterialTextView
    val retryListener: RetryListener

    /**
     * Clearing the tags that mapBindings used to locate views keeps them from being matched again.
     * Tagging the root with R.id.dataBinding lets the binding be found from its view, and
     * invalidateAll schedules the first full bind.
     */
    init {
        dateText.setTag(null)
        (os[1] as FrameLayout).setTag(null)
        orderDateText.setTag(null)
        setContainedBinding(errorStubBinding)
        orderStatusText.setTag(null)
        totalsRow.setTag(null)
        orderTotalText.setTag(null)
        itemsContainer.setTag(null)
        loadingProgress.setTag(null)
        ratingContainer.setTag(null)
        deliveryIcon.setTag(null)
        deliveryAddressText.setTag(null)
        deliveryTimeText.setTag(null)
        orderNumberText.setTag(null)
        orderTypeText.setTag(null)
        promotionsLayout.setTag(null)
        itemsList.setTag(null)
        ratingView.setTag(null)
        historyList.setTag(null)
        contentLayout.setTag(null)
        swipeRefreshLayout.setTag(null)
        totalText.setTag(null)
        view.setTag(R.id.dataBinding, this)
        retryListener = RetryListener(this)
        invalidateAll()
    }

    /**
     * A retry click on the error page resets uiStateFlow to the default booking state; it does
     * nothing while no view model is set.
     */
    override fun _internalCallbackOnClick() {
        val vm = viewModel
        if (vm != null) {
            vm.uiStateFlow.value = Action.BookingStateDefaults.defaultState
        }
    }

    override fun executeBindings() {
        var flags: Long
        synchronized(this) {
            flags = dirtyFlags
            dirtyFlags = 0L
        }
        val vm = viewModel
        // Bits 1, 2, 8 and 16 all affect the promotions block, so the template name is only needed
        // when one of them is dirty.
        val l = flags and 0x1bL
        val startName: String? = if (l != 0L) Template.START.name else null
        var historyVisibility = 0
        var rate: Int? = null
        var uiState: PagingResult<Unit>? = null
        var errorVisibility = 0
        var orderNumber: String? = null
        var discountPercent: Int? = null
        var receipt: ReceiptInfo? = null
        var deliveryTime: String? = null
        var date: String? = null
        var refreshing = false
        var hasDiscountPercent = false
        var address: String? = null
        var iconUrl: String? = null
        var deliveryTimeVisibility = 0
        var notStartTemplate = false
        var contentVisibility = 0
        var progressVisibility = 0
        var order: OrderDetails? = null
        var orderData: LiveData<OrderDetails>? = null
        // The data is read only when at least one of the five input bits is set.
        if ((flags and 0x1fL) != 0L) {
            var twelveHourFormat = false
            if (l != 0L) {
                val configurator: Configurator? = vm?.configurator
                val template = configurator?.getTemplate()
                // Same reference comparison as the generated binding expression
                notStartTemplate = template?.name !== startName
                if (l != 0L) {
                    // The high bits are set only in the local copy and record which branch each
                    // condition took; later steps test them, for example 0x4000 to decide whether
                    // promotions are read.
                    flags = flags or (if (notStartTemplate) 0x4000L else 0x2000L)
                }
                // The clock setting is read only for order views. Without a configurator it stays
                // false, so dates then use the 24-hour form.
                twelveHourFormat = if ((flags and 0x1aL) != 0L && configurator != null) {
                    configurator.isTwelveHourFormat()
                } else {
                    false
                }
            }
            val orderFlags = flags and 0x1aL
            if (orderFlags != 0L) {
                orderData = vm?.orderLiveData
                // Observes the order LiveData under local id 1, so a new value reaches
                // onFieldChange and marks bit 2.
                updateLiveDataRegistration(1, orderData)
                order = orderData?.value
                var ratingDto: RatingDto? = null
                var orderDate: String? = null
                var payment: PaymentInfo? = null
                var shop: ShopInfo? = null
                if (order != null) {
                    ratingDto = order.rating
                    orderDate = order.date
                    receipt = order.receipt
                    payment = order.payment
                    shop = order.shop
                }
                rate = ratingDto?.value
                // The date comes from the order's closing time, falling back to its opening time,
                // and is formatted with both date and time.
                date = DateFormatter.format(orderDate, false, twelveHourFormat)
                val hasPayment = payment != null
                if (orderFlags != 0L) {
                    flags = flags or (if (hasPayment) 4194304L else 2097152L)
                }
                var number: Int? = order?.id
                if (receipt != null) {
                    discountPercent = receipt.discountPercent
                }
                if (shop != null) {
                    deliveryTime = shop.deliveryTime
                    iconUrl = shop.iconUrl
                    address = shop.address
                }
                // 0 is View.VISIBLE and 8 is View.GONE, so the history list shows only when the
                // order has payment info.
                historyVisibility = if (hasPayment) 0 else 8
                // When the order is missing the number is null, and it is passed to the format
                // string as null.
                orderNumber = orderNumberText.resources.getString(R.string.ORDER_NUMBER, number)
                hasDiscountPercent = discountPercent != null
                val deliveryTimeEmpty = TextUtils.isEmpty(deliveryTime)
                if ((flags and 0x1aL) != 0L) {
                    flags = flags or (if (hasDiscountPercent) 0x4000000L else 0x2000000L)
                }
                val hasDeliveryTime = !deliveryTimeEmpty
                if ((flags and 0x1aL) != 0L) {
                    flags = flags or (if (hasDeliveryTime) 4096L else 2048L)
                }
                // The delivery time text holds the shop's name. A null or empty name hides that
                // view, for example "" gives 8.
                deliveryTimeVisibility = if (hasDeliveryTime) 0 else 8
            }
            val stateFlags = flags and 0x1cL
            if (stateFlags != 0L) {
                val uiStateData = vm?.uiState
                // Observes the UI state under local id 2, so a change marks bit 4 through
                // onChangeTotalsData.
                updateLiveDataRegistration(2, uiStateData)
                uiState = uiStateData?.value
                var isError = false
                var isLoading = false
                var isContent = false
                if (uiState != null) {
                    refreshing = uiState.isRefreshing
                    isError = uiState.isError
                    isLoading = uiState.isLoading
                    isContent = uiState.isContent
                }
                if (stateFlags != 0L) {
                    flags = flags or (if (isError) 16777216L else 8388608L)
                }
                if ((flags and 0x1cL) != 0L) {
                    flags = flags or (if (isLoading) 268435456L else 134217728L)
                }
                if ((flags and 0x1cL) != 0L) {
                    flags = flags or (if (isContent) 65536L else 32768L)
                }
                // The error page, progress bar and content are shown or hidden separately from the
                // flags of the paging result.
                errorVisibility = if (isError) 0 else 8
                contentVisibility = if (isContent) 0 else 8
                progressVisibility = if (isLoading) 0 else 8
            }
        }
        // safeUnbox treats a null percent as 0, and the check runs only on the branch where a
        // percent exists. A percent of 0 gives false.
        var discountNonZero = (flags and 0x4000000L) != 0L && ViewDataBinding.safeUnbox(discountPercent) != 0
        var hasPromotions: Boolean
        var promotions: List<PromotionItem>?
        if ((flags and 0x4000L) != 0L) {
            if (vm != null) {
                orderData = vm.orderLiveData
            }
            updateLiveDataRegistration(1, orderData)
            order = if (orderData != null) orderData.value else order
            promotions = order?.promotions
            hasPromotions = !(promotions?.isEmpty() ?: false)
        } else {
            promotions = null
            hasPromotions = false
        }
        val templateFlags = flags and 0x1bL
        if (templateFlags != 0L) {
            // With the START template the promotions block is never shown.
            if (!notStartTemplate) {
                hasPromotions = false
            }
            if (templateFlags != 0L) {
                flags = flags or (if (hasPromotions) 0x40000000L else 0x20000000L)
            }
        } else {
            hasPromotions = false
        }
        val discountFlags = flags and 0x1aL
        if (discountFlags != 0L) {
            // A non-zero discount counts only when a percent exists, and bit 0x40 then asks for
            // the discount string.
            if (!hasDiscountPercent) {
                discountNonZero = false
            }
            if (discountFlags != 0L) {
                flags = flags or (if (discountNonZero) 0x40L else 0x20L)
            }
        } else {
            discountNonZero = false
        }
        var discount: String? = null
        var hasDiscount = false
        if ((flags and 0x40L) != 0L) {
            discount = receipt?.discount
            hasDiscount = discount != null
        }
        var promotionsLoaded = false
        // Promotions count as loaded only when the order's list is non-null.
        if ((flags and 0x40000000L) != 0L) {
            if (vm != null) {
                orderData = vm.orderLiveData
            }
            updateLiveDataRegistration(1, orderData)
            if (orderData != null) {
                order = orderData.value
            }
            promotionsLoaded = (if (order != null) order.promotions else promotions) != null
        }
        val discountValueFlags = flags and 0x1aL
        if (discountValueFlags != 0L) {
            // The chain narrows step by step: the discount string matters only if the percent is
            // present and non-zero.
            if (!discountNonZero) {
                hasDiscount = false
            }
            if (discountValueFlags != 0L) {
                flags = flags or (if (hasDiscount) 0x400L else 0x200L)
            }
        } else {
            hasDiscount = false
        }
        val promotionsFlags = flags and 0x1bL
        if (promotionsFlags != 0L) {
            if (!hasPromotions) {
                promotionsLoaded = false
            }
            if (promotionsFlags != 0L) {
                flags = flags or (if (promotionsLoaded) 0x40000L else 0x20000L)
            }
        } else {
            promotionsLoaded = false
        }
        var discountNotZero = false
        if ((flags and 0x400L) != 0L) {
            if (receipt != null) {
                discount = receipt.discount
            }
            // The text comparison relies on the receipt's discount being formatted with two
            // decimals. For totals "120" and "100" it gives "20.00", so the result is true.
            discountNotZero = discount != "0.00"
        }
        var saveToGooglePay = false
        if ((flags and 0x40000L) != 0L) {
            // Business data is observed under local id 0 and read only when promotions are loaded.
            // A null value means false.
            val businessData = vm?.businessData
            updateLiveDataRegistration(0, businessData)
            val businessInfo = businessData?.value
            saveToGooglePay = businessInfo?.isSaveToGooglePay() ?: false
        }
        val totalsFlags = flags and 0x1aL
        var totalsRowVisibility = 0
        // The totals row shows only if the percent is present and non-zero and the discount string
        // is non-null and not "0.00". For example, totals 1000 and 999.99 give a discount of
        // "0.01", but it rounds to 0 percent, so the row stays hidden.
        if (totalsFlags != 0L) {
            if (!hasDiscount) {
                discountNotZero = false
            }
            if (totalsFlags != 0L) {
                flags = flags or (if (discountNotZero) 1048576L else 524288L)
            }
            totalsRowVisibility = if (!discountNotZero) 8 else 0
        }
        val promotionsLayoutFlags = flags and 0x1bL
        var promotionsVisibility = 0
        if (promotionsLayoutFlags != 0L) {
            // The promotions block needs a non-START template, a non-empty promotions list and
            // saveToGooglePay on the business info.
            if (!promotionsLoaded) {
                saveToGooglePay = false
            }
            if (promotionsLayoutFlags != 0L) {
                flags = flags or (if (saveToGooglePay) 256L else 128L)
            }
            promotionsVisibility = if (saveToGooglePay) 0 else 8
        }
        if ((flags and 0x1aL) != 0L) {
            TextBindingAdapter.setText(dateText, date)
            AttrsOrder.setOrderDate(orderDateText, order)
            AttrsOrder.setOrderStatus(orderStatusText, order)
            totalsRow.visibility = totalsRowVisibility
            AttrsOrder.setOrderTotal(orderTotalText, order)
            ImageBindings.loadImage(deliveryIcon, iconUrl)
            TextBindingAdapter.setText(deliveryAddressText, address)
            TextBindingAdapter.setText(deliveryTimeText, deliveryTime)
            deliveryTimeText.visibility = deliveryTimeVisibility
            TextBindingAdapter.setText(orderNumberText, orderNumber)
            AttrsOrder.setOrderType(orderTypeText, order)
            // A null rate leaves the rating view unchanged rather than clearing it.
            if (rate != null) {
                ratingView.setIntRating(rate)
            }
            historyList.visibility = historyVisibility
            // The shown total is the payment amount plus the bonuses
            val amount = order?.payment?.amount?.toFloat() ?: 0.0F
            val bonuses = order?.payment?.bonuses?.toFloat() ?: 0.0F
            // For example, amount 120.5 and bonuses 10 print as "130.50" in the currency string.
            // Missing payment gives "0.00".
            val total = amount + bonuses
            totalText.text = totalText.context.getString(
                R.string.currency_symbols,
                String.format(Locale.US, "%.2f", total)
            )
        }
        // Bit 16 comes only from invalidateAll, so this layout setup runs on full rebinds and not
        // on data changes. Each run adds one more item decoration to each list.
        if ((flags and 0x10L) != 0L) {
            errorStubBinding.setRetryListener(retryListener)
            AttrsOrder.setupLayout(itemsContainer)
            AttrsOrder.setupLayout(ratingContainer)
            itemsList.setHasFixedSize(true)
            itemsList.addItemDecoration(
                SpacingItemDecoration(
                    itemsList.resources.getDimension(R.dimen.unit_dp_0).toInt(),
                    itemsList.resources.getDimension(R.dimen.unit_dp_4).toInt(),
                    itemsList.resources.getDimension(R.dimen.unit_dp_16).toInt()
                )
            )
            itemsList.layoutManager = LinearLayoutManager(itemsList.context)
            RecyclerViewBindings.disableItemAnimation(itemsList)
            historyList.setHasFixedSize(true)
            historyList.addItemDecoration(
                SpacingItemDecoration(
                    historyList.resources.getDimension(R.dimen.unit_dp_16).toInt(),
                    historyList.resources.getDimension(R.dimen.unit_dp_8).toInt(),
                    historyList.resources.getDimension(R.dimen.unit_dp_16).toInt()
                )
            )
            historyList.layoutManager = LinearLayoutManager(historyList.context)
            RecyclerViewBindings.disableItemAnimation(historyList)
        }
        // The state views follow the paging result: the error page gets the state and its
        // visibility, and swipe-to-refresh mirrors the refreshing flag.
        if ((flags and 0x1cL) != 0L) {
            errorStubBinding.setState(uiState)
            errorStubBinding.setErrorVisibility(errorVisibility)
            ViewBindings.setProgressVisibility(loadingProgress, progressVisibility)
            contentLayout.visibility = contentVisibility
            swipeRefreshLayout.isRefreshing = refreshing
        }
        if ((flags and 0x1bL) != 0L) {
            promotionsLayout.visibility = promotionsVisibility
        }
        // The included error page applies its own pending changes in this same pass.
        ViewDataBinding.executeBindingsOn(errorStubBinding)
    }

    /**
     * Only variable id 18 is accepted, and other ids return false. Bit 8 is in every mask, so a
     * new view model recomputes the whole screen.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        return when {
            18 == variableId -> {
                val vm = variable as OrderFragmentVM?
                viewModel = vm
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 8L
                }
                notifyPropertyChanged(18)
                requestRebind()
                true
            }
            else -> false
        }
    }

    /**
     * Also reports pending work from the contained error page, not only this binding's own bits.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        if (errorStubBinding.hasPendingBindings()) {
            return true
        }
        return false
    }

    /**
     * Assigns 16 rather than ORing it. Bit 16 is in every mask, so the next pass redoes
     * everything, including the one-time list setup.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 16L
        }
        errorStubBinding.invalidateAll()
        requestRebind()
    }

    /**
     * Forwards the owner so the error page's LiveData observation follows the same lifecycle.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        errorStubBinding.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Maps each observed object's local id to its dirty bit: 0 to 1, 1 to 2, 2 to 4 and 3 to 8.
     * Only fieldId 0, meaning a change to the whole object, marks anything; other ids return
     * false.
     */
    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        return when (localFieldId) {
            0 -> {
                var changed = false
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 1L
                        changed = true
                    }
                }
                changed
            }
            1 -> onChangeOrderData(fieldId)
            2 -> onChangeTotalsData(fieldId)
            3 -> onChangeViewModel(fieldId)
            else -> false
        }
    }

    fun onChangeViewModel(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 8L
                return true
            }
        }
        return false
    }

    fun onChangeOrderData(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 2L
                return true
            }
        }
        return false
    }

    /**
     * Called for local id 2, the UI state LiveData registered in executeBindings.
     */
    fun onChangeTotalsData(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 4L
                return true
            }
        }
        return false
    }

    /**
     * Slot 1, the FrameLayout, includes layout_stub_error_page, and its binding lands in slot 21.
     * table_layout is mapped to slot 22.
     */
    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(23)
        private val sViewsWithIds: SparseIntArray

        init {
            sIncludes.setIncludes(
                1,
                arrayOf("layout_stub_error_page"),
                intArrayOf(21),
                intArrayOf(R.layout.layout_stub_error_page)
            )
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.table_layout, 22)
        }
    }
}

// The order screen's base (OrderFragmentBinding) under the names this binding calls its views: the order's
// number in the title, its date in the details line, its served-by line in the status line, the promotions
// block the scroll container, the refresh layout.
private val OrderFragmentBinding.orderNumberText get() = titleText
private val OrderFragmentBinding.dateText get() = detailsText
private val OrderFragmentBinding.orderTypeText get() = statusText
private val OrderFragmentBinding.promotionsLayout get() = scrollContainer
private val OrderFragmentBinding.swipeRefreshLayout get() = refreshLayout

// The error page's variables under the names this binding sets them by.
private fun ErrorPageStubBinding.setRetryListener(listener: RetryListener) = setOnClickListener(listener)
private fun ErrorPageStubBinding.setState(state: PagingResult<Unit>?) = setOnAction(state)
private fun ErrorPageStubBinding.setErrorVisibility(visibility: Int) = setVisibility(visibility)

/**
 * Returns its receiver, so a retry assigns BookingStateDefaults itself to uiStateFlow.
 */
private val Action.BookingStateDefaults.defaultState: Action get() = this
private fun Configurator.getTemplate() = template
private fun BusinessInfo.isSaveToGooglePay() = saveToGooglePay
/**
 * Error and content map to the paging result's failure and success flags.
 */
private val PagingResult<*>.isError get() = isFailure
private val PagingResult<*>.isContent get() = isSuccess

// The order model (orders.OrderDetails) under the names this binding reads: its rate, its date (the closing
// time, the opening time while it is open), its items' prices as the payment, the shop's logo and name.
private val OrderDetails.rating get() = rate
private val OrderDetails.date get() = closedAt ?: openedAt
private val OrderDetails.payment get() = rsInfo
private val PaymentInfo.amount get() = priceInMoney
private val PaymentInfo.bonuses get() = priceInBonuses
private val ShopInfo.iconUrl get() = thumbLogoUrl
private val ShopInfo.deliveryTime get() = name

/** The receipt's discount: its total less its total after discounts, as money ("0.00" without one). */
private val ReceiptInfo.discount: String?
    get() {
        // A missing or unparsable total returns null. For example, "120.00" and "100.00" give
        // "20.00".
        val total = totalPrice?.toFloatOrNull() ?: return null
        val discounted = discountTotalPrice?.toFloatOrNull() ?: return null
        return String.format(Locale.US, "%.2f", total - discounted)
    }

/** The receipt's discount in whole percent of its total; null without both totals. */
private val ReceiptInfo.discountPercent: Int?
    get() {
        // A total of zero or less returns null, which avoids dividing by zero. For example, 120
        // and 100 give 20·100/120 ≈ 16.67, which rounds to 17.
        val total = totalPrice?.toFloatOrNull()?.takeIf { it > 0f } ?: return null
        val discounted = discountTotalPrice?.toFloatOrNull() ?: return null
        return Math.round((total - discounted) * 100f / total)
    }

/**
 * Inverts the twelve-hour flag into the formatter's 24-hour parameter and passes dateOnly
 * unchanged.
 */
private fun DateFormatter.format(date: String?, dateOnly: Boolean, twelveHourFormat: Boolean) =
    date.format(dateOnly, is24HoursFormat = !twelveHourFormat)

/** The order's date and time on its details line. */
private fun AttrsOrder.setOrderDate(view: MaterialTextView, order: OrderDetails?) {
    // Always formats as a date in 24-hour form, whatever the configurator's clock setting.
    view.text = order?.date.format(true, is24HoursFormat = true)
}

/** The receipt's total before discounts (the totals row shows it only when there is a discount). */
private fun AttrsOrder.setOrderTotal(view: MaterialTextView, order: OrderDetails?) {
    // The total string goes into the currency format unchanged. Without a receipt or total, the
    // text is cleared.
    view.text = order?.receipt?.totalPrice?.let { view.context.getString(R.string.currency_symbols, it) }
}

/** Who served the order; hidden when the order names no one. */
private fun AttrsOrder.setOrderType(view: MaterialTextView, order: OrderDetails?) {
    val staff = order?.staff?.fullName
    view.text = staff
    // An empty or whitespace-only name also hides the line.
    view.visibility = if (staff.isNullOrBlank()) View.GONE else View.VISIBLE
}

/** A card's background on a block of the order screen: rounded, filled and outlined (AttrsOrder.kt's card). */
private fun AttrsOrder.setupLayout(container: LinearLayoutCompat) {
    val res = container.resources
    container.background = MaterialShapeDrawable(
        ShapeAppearanceModel.builder().setAllCornerSizes(res.getDimension(R.dimen.corner_size)).build()
    ).apply {
        fillColor = ColorStateList.valueOf(ResourceUtils.getColor(container.context, R.color.color_background_card_primary))
        // A stroke width equal to display density draws a one-dp outline in pixels.
        strokeWidth = res.displayMetrics.density
        strokeColor = ColorStateList.valueOf(ResourceUtils.getColor(container.context, R.color.color_thirty))
    }
}
