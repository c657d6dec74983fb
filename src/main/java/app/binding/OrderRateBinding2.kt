/*
 * Binds an OrderRateFragmentVM to the order rating screen. The screen has an order header with
 * date, number, shop logo, name and address, plus order status, price and amount. It also has a
 * Compose rating area, a RatingView, a submit button, and loading, error and content areas driven
 * by a paging state. The view model's comment, order, state and rating LiveData sit in
 * registration slots 0 to 3, and a value change in a slot ORs its dirty bit. executeBindings
 * clears the bits under the lock, recomputes only the groups whose masks meet them and writes the
 * matching views. The included error page gets the state, its visibility and a click callback, and
 * its own bindings run at the end of each pass.
 */
package app.binding

import widgets.TextBindingAdapter
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.TextUtils
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.compose.ui.platform.ComposeView
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import callback.ActionCallback
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import io.uployal.pro.R
import orders.OrderDetails
import orderinfo.ShopEntity
import paging.PagingResult
import paging.ArticleAction as ScreenAction
import ua.com.wl.data.properties.Configurator
import ua.com.wl.presentation.screens.order.rate.OrderRateFragmentVM
import ua.com.wl.presentation.views.binding.AttrsOrder
import ua.com.wl.presentation.views.binding.ImageBindings
import ua.com.wl.presentation.views.binding.ProgressBarBindings
import ua.com.wl.presentation.views.custom.RatingView
import ua.com.wl.utils.DateFormatter
import app.binding.ErrorActionBaseBinding as ErrorPageStubBinding

class OrderRateBinding2 private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : OrderRateBinding(
    bindingComponent,
    root,
    bindings[13] as ComposeView,
    bindings[4] as MaterialTextView,
    bindings[3] as MaterialTextView,
    bindings[14] as MaterialButton,
    bindings[12] as RatingView,
    bindings[2] as NestedScrollView
), ActionCallback.Listener {

    /**
     * mapBindings fills 17 slots: the six views passed to the base constructor, the further views
     * read in init, the included error page at 15 and table_layout at 16.
     */
    constructor(root: View, bindingComponent: DataBindingComponent?) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds)
    )

    companion object {
        // The FrameLayout at index 0 includes layout_stub_error_page, whose binding lands in slot
        // 15.
        private val sIncludes = ViewDataBinding.IncludedLayouts(17).apply {
            setIncludes(
                0, arrayOf("layout_stub_error_page"), intArrayOf(15),
                intArrayOf(R.layout.layout_stub_error_page)
            )
        }
        private val sViewsWithIds = SparseIntArray().apply {
            put(R.id.table_layout, 16)
        }
    }

    // Dirty bits: 1 = comment, 2 = order, 4 = state, 8 = rating, 0x10 = view model, 0x20 = full rebind
    private var mDirtyFlags = -1L

    private val errorPage: ErrorPageStubBinding
    private val progressBar: ProgressBar
    private val statusView: MaterialTextView
    private val rateTitle: MaterialTextView
    private val iconView: AppCompatImageView
    private val nameView: MaterialTextView
    private val addressView: MaterialTextView
    private val priceView: MaterialTextView
    private val amountView: MaterialTextView
    private val callback: ActionCallback
    /**
     * descriptionView is another name for the inherited titleText; it shows the formatted order
     * number.
     */
    private val descriptionView: MaterialTextView get() = titleText

    init {
        ratingComposeView.setTag(null)
        subtitleText.setTag(null)

        (bindings[0] as FrameLayout).setTag(null)

        errorPage = bindings[15] as ErrorPageStubBinding
        // Registers the include as a contained binding; the overrides below also forward
        // invalidation, the lifecycle owner and pending checks to it.
        setContainedBinding(errorPage)

        progressBar = bindings[1] as ProgressBar
        progressBar.setTag(null)

        statusView = bindings[10] as MaterialTextView
        statusView.setTag(null)

        rateTitle = bindings[11] as MaterialTextView
        rateTitle.setTag(null)

        iconView = bindings[5] as AppCompatImageView
        iconView.setTag(null)

        nameView = bindings[6] as MaterialTextView
        nameView.setTag(null)

        addressView = bindings[7] as MaterialTextView
        addressView.setTag(null)

        priceView = bindings[8] as MaterialTextView
        priceView.setTag(null)

        amountView = bindings[9] as MaterialTextView
        amountView.setTag(null)

        descriptionView.setTag(null)
        submitButton.setTag(null)
        ratingView.setTag(null)
        scrollView.setTag(null)

        root.setTag(R.id.dataBinding, this)

        // The callback is built around this binding as its Listener and is installed as the error
        // page's click listener on a full rebind.
        callback = ActionCallback(this)

        invalidateAll()
    }

    /**
     * Listener method for callback: it writes ScreenAction.BookingStateDefaults into the view
     * model's stateFlow, and does nothing while no view model is set.
     */
    override fun _internalCallbackOnClick() {
        val vm = viewModel
        if (vm != null) {
            vm.stateFlow.value = ScreenAction.BookingStateDefaults
        }
    }

    private fun setViewModel(vm: OrderRateFragmentVM?) {
        this.viewModel = vm
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x10L
        }
        notifyPropertyChanged(18)
        requestRebind()
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x20L
        }

        // Invalidating the include as well makes its next executeBindingsOn pass rebind
        // everything, not only the variables set from here.
        errorPage.invalidateAll()

        requestRebind()
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)

        // The error page gets the same owner, so any LiveData it binds is observed under this
        // screen's lifecycle.
        errorPage.setLifecycleOwner(lifecycleOwner)
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }

        if (errorPage.hasPendingBindings()) {
            return true
        }

        return false
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // Slots map to dirty bits: comment 0 to 1, order 1 to 2, state 2 to 4, rating 3 to 8, view
        // model 4 to 0x10. Only fieldId 0 marks the bit; other ids return false.
        when (localFieldId) {
            0 -> {
                var changed = false
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 1L
                        changed = true
                    }
                }
                return changed
            }
            1 -> return onChangeViewModelOrder(fieldId)
            2 -> return onChangeViewModelState(fieldId)
            3 -> return onChangeViewModelRating(fieldId)
            4 -> return onChangeViewModel(fieldId)
        }

        return false
    }

    fun onChangeViewModel(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
                return true
            }
        }
        return false
    }

    fun onChangeViewModelOrder(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
                return true
            }
        }
        return false
    }

    fun onChangeViewModelRating(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
                return true
            }
        }
        return false
    }

    fun onChangeViewModelState(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
                return true
            }
        }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (18 == variableId) {
            setViewModel(variable as OrderRateFragmentVM?)
        } else {
            return false
        }

        return true
    }

    @Suppress("UNCHECKED_CAST")
    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val vm = viewModel
        var comment: String? = null
        var order: OrderDetails? = null
        var date: String? = null
        var orderNumberText: String? = null
        var address: String? = null
        var imageUrl: String? = null
        var shopName: String? = null
        var state: PagingResult<Unit>? = null
        var errorVisibility = 0
        var contentVisibility = 0
        var rating: Int? = null
        var progressVisibility = 0
        var addressVisibility = 0
        var ratingValue = 0

        // 0x3f covers all six low bits. Each group below has its own mask: its data bit plus the
        // view model bit 0x10 and the full-rebind bit 0x20. So 0x32 is the order group, 0x39 the
        // comment-or-rating group and 0x34 the state group.
        if ((0x3fL and dirtyFlags) != 0L) {
            val orderFlags = dirtyFlags and 0x32L
            if (orderFlags != 0L) {
                val configurator: Configurator?
                val orderData: LiveData<*>?
                if (vm != null) {
                    configurator = vm.configurator
                    orderData = vm.order
                } else {
                    configurator = null
                    orderData = null
                }
                // Registering slot 1 replaces any earlier order LiveData, so later order values
                // come back through onFieldChange; a null view model clears the slot.
                updateLiveDataRegistration(1, orderData)

                val useRuLocale = configurator?.isUseRuLocale ?: false
                if (orderData != null) {
                    order = orderData.value as OrderDetails?
                }

                var rawDate: String? = null
                // With no order the number stays 0, so ORDER_NUMBER is formatted with 0 and
                // DateFormatter gets a null raw date; a missing configurator means isUseRuLocale
                // is false.
                var number = 0
                var shop: ShopEntity? = null
                if (order != null) {
                    rawDate = order.closedAt
                    number = order.id
                    shop = order.shop
                }

                date = DateFormatter.parse("dd.MM.yyyy, HH:mm", rawDate, useRuLocale)
                orderNumberText = descriptionView.resources.getString(R.string.ORDER_NUMBER, number)

                if (shop != null) {
                    address = shop.address
                    imageUrl = shop.thumbLogoUrl
                    shopName = shop.name
                }

                // TextUtils.isEmpty treats null and an empty string alike, so an order with no
                // shop or an empty address hides the address view with GONE.
                val hasAddress = !TextUtils.isEmpty(address)
                if (orderFlags != 0L) {
                    dirtyFlags = dirtyFlags or if (hasAddress) 128L else 64L
                }
                addressVisibility = if (!hasAddress) View.GONE else View.VISIBLE
            }

            if ((dirtyFlags and 0x39L) != 0L) {
                val commentData: LiveData<*>?
                val ratingData: LiveData<*>?
                if (vm != null) {
                    commentData = vm.comment
                    ratingData = vm.rating
                } else {
                    commentData = null
                    ratingData = null
                }
                updateLiveDataRegistration(0, commentData)
                updateLiveDataRegistration(3, ratingData)

                // A missing comment LiveData or value leaves comment null, which the submit check
                // counts as length 0.
                comment = if (commentData != null) commentData.value as String? else null
                if (ratingData != null) {
                    rating = ratingData.value as Int?
                }
                // safeUnbox turns a missing rating into 0, which keeps the submit button disabled.
                ratingValue = ViewDataBinding.safeUnbox(rating)
            }

            val stateFlags = dirtyFlags and 0x34L
            if (stateFlags != 0L) {
                val stateData: LiveData<*>? = vm?.uiState
                updateLiveDataRegistration(2, stateData)

                if (stateData != null) {
                    state = stateData.value as PagingResult<Unit>?
                }

                // A null state leaves all three flags false, so the error page, progress bar and
                // content are all set to GONE.
                var isFailure = false
                var isLoading = false
                var isSuccess = false
                if (state != null) {
                    isFailure = state.isFailure
                    isLoading = state.isLoading
                    isSuccess = state.isSuccess
                }

                if (stateFlags != 0L) {
                    dirtyFlags = dirtyFlags or if (isFailure) 2048L else 1024L
                }
                if ((dirtyFlags and 0x34L) != 0L) {
                    dirtyFlags = dirtyFlags or if (isLoading) 8192L else 4096L
                }
                if ((dirtyFlags and 0x34L) != 0L) {
                    dirtyFlags = dirtyFlags or if (isSuccess) 512L else 256L
                }

                errorVisibility = if (isFailure) View.VISIBLE else View.GONE
                contentVisibility = if (isSuccess) View.VISIBLE else View.GONE
                progressVisibility = if (isLoading) View.VISIBLE else View.GONE
            }
        }

        if ((dirtyFlags and 0x30L) != 0L) {
            // The Compose rating content depends only on the view model, so only a new view model
            // or a full rebind redraws it.
            AttrsOrder.setRatingContent(ratingComposeView, vm)
        }

        if ((dirtyFlags and 0x32L) != 0L) {
            TextBindingAdapter.setText(subtitleText, date)
            // The status, price and amount adapters receive the whole order object, which is null
            // when no order has loaded.
            AttrsOrder.setOrderStatus(statusView, order)
            ImageBindings.loadImage(iconView, imageUrl)
            TextBindingAdapter.setText(nameView, shopName)
            TextBindingAdapter.setText(addressView, address)
            addressView.visibility = addressVisibility
            AttrsOrder.setOrderPrice(priceView, order)
            AttrsOrder.setOrderAmount(amountView, order)
            TextBindingAdapter.setText(descriptionView, orderNumberText)
        }

        // Only a full rebind installs the retry callback and builds the title, since neither
        // depends on LiveData values.
        if ((0x20L and dirtyFlags) != 0L) {
            errorPage.setOnClickListener(callback)

            // Title followed by a red asterisk marking the field as required
            val titleView = rateTitle
            val color = ViewDataBinding.getColorFromResource(titleView, R.color.color_secondary_red)
            val builder = SpannableStringBuilder()
            builder.append(titleView.context.getString(R.string.RATE_VALUE_TITLE))
            val asterisk = titleView.context.getString(R.string.asterisk)
            builder.append(ua.com.wl.core.extensions.widgets.WidgetParts.K(color, asterisk))
            titleView.text = SpannedString(builder)
        }

        if ((0x34L and dirtyFlags) != 0L) {
            // State, visibility and the click listener are variables of the included page and take
            // effect when executeBindingsOn runs at the end of this pass.
            errorPage.setOnAction(state)
            errorPage.setVisibility(errorVisibility)
            ProgressBarBindings.setVisibility(progressBar, progressVisibility)
            scrollView.visibility = contentVisibility
        }

        if ((0x39L and dirtyFlags) != 0L) {
            val button: View = submitButton
            // The button is enabled only when the rating is above zero and the comment has at most
            // 255 characters. Rating 4 with a 300-character comment stays disabled, rating 4 with
            // no comment is enabled, and a null rating is disabled.
            button.isEnabled = ratingValue > 0 && (comment?.length ?: 0) <= 255
        }

        if ((dirtyFlags and 0x38L) != 0L) {
            val view = ratingView
            // A null rating skips the call, so the RatingView keeps its previous value.
            if (rating != null) {
                view.setIntRating(rating)
            }
        }

        // Runs the included page's pending bindings in this same pass, after its variables were
        // set above.
        executeBindingsOn(errorPage)
    }
}
