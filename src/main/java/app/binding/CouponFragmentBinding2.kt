/*
 * Binds a coupon details screen to its view model. Three LiveData sources (coupon details,
 * subtitle info and loading status) and the view model itself each own one bit of dirtyFlags, and
 * a fifth bit marks a full invalidation. Field-change callbacks and setVariable set those bits
 * under the object lock and request a rebind. executeBindings then snapshots and clears the bits
 * and recomputes only the views whose inputs changed. The coupon drives the title, colours,
 * progress wheel, description and usage text; the status drives the progress bar, scroll view,
 * refresh indicator and error page; and the configured barcode format picks the action button
 * icon.
 */
package app.binding

import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.RelativeSizeSpan
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.compose.ui.platform.ComposeView
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import callback.ActionCallback
import app.binding.ErrorActionBaseBinding as ErrorPageStubBinding
import paging.isLoaded
import paging.isRefreshing
import androidx.core.content.ContextCompat as ColorResources
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import coupon.CouponResponse
import drawables.DrawableUtils
import io.uployal.pro.R
import paging.ContentState
import ua.com.wl.presentation.screens.coupon.CouponState as ScreenEvent
import resources.DrawableResources
import ua.com.wl.data.properties.Configurator
import ua.com.wl.dlp.data.api.responses.embedded.coupon.CouponTypeEnum
import ua.com.wl.presentation.screens.coupon.CouponFragmentVM
import ua.com.wl.presentation.views.binding.ProgressBarBindings
import ua.com.wl.presentation.views.binding.setHtmlDescription
import ua.com.wl.presentation.views.custom.progress_wheel.ProgressWheel
import widgets.TextBindingAdapter

/**
 * Receives the views found by mapBindings as an array indexed by binding slot. Slots 0, 4, 5, 6,
 * 9, 10, 11, 12 and 14 go to the base class, and slots 1, 2, 3, 7, 8 and 13 are kept here,
 * matching the 15 slots declared in the companion.
 */
class CouponFragmentBinding2 private constructor(
    bindingComponent: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : CouponFragmentBinding(
    bindingComponent,
    view,
    bindings[11] as MaterialTextView?,
    bindings[12] as ComposeView?,
    bindings[14] as AppCompatImageView?,
    bindings[5] as MaterialTextView?,
    bindings[4] as ProgressWheel?,
    bindings[6] as MaterialTextView?,
    bindings[0] as SwipeRefreshLayout?,
    bindings[9] as MaterialButton?,
    bindings[10] as AppCompatImageView?
),
    ActionCallback.RetryListener {

    /**
     * Bit set of pending changes: 0x1 details LiveData, 0x2 subtitle LiveData, 0x4 status
     * LiveData, 0x8 view model and 0x10 full invalidation. It starts as -1, so every bit is set
     * until the init block's invalidateAll narrows it to 0x10. It is read and written only inside
     * synchronized(this).
     */
    @JvmField
    var dirtyFlags: Long = -1L

    /**
     * Binding of the included error page layout at slot 13. It is registered with
     * setContainedBinding so it is tracked together with this binding.
     */
    @JvmField
    val errorPageStub: ErrorPageStubBinding

    @JvmField
    val progressBar: ProgressBar

    @JvmField
    val scrollView: NestedScrollView

    @JvmField
    val subtitleView: MaterialTextView

    @JvmField
    val detailsLayout: LinearLayoutCompat

    /**
     * Click listener handed to the error page, created with this binding as its RetryListener.
     */
    @JvmField
    val mCallback2: ActionCallback

    /**
     * Clears the view tags mapBindings used to locate the views and tags the root with this
     * binding under R.id.dataBinding. mCallback2 must exist before invalidateAll, because the full
     * pass installs it on the error page.
     */
    init {
        dateView.tag = null
        descriptionView.tag = null
        (bindings[1] as FrameLayout).tag = null
        errorPageStub = bindings[13] as ErrorPageStubBinding
        setContainedBinding(errorPageStub)
        progressBar = bindings[2] as ProgressBar
        progressBar.tag = null
        scrollView = bindings[3] as NestedScrollView
        scrollView.tag = null
        subtitleView = bindings[7] as MaterialTextView
        subtitleView.tag = null
        detailsLayout = bindings[8] as LinearLayoutCompat
        detailsLayout.tag = null
        titleView.tag = null
        progressWheel.tag = null
        usageView.tag = null
        refreshLayout.tag = null
        actionButton.tag = null
        closeIcon.tag = null
        view.setTag(R.id.dataBinding, this)
        mCallback2 = ActionCallback(this)
        invalidateAll()
    }

    /**
     * Public entry point: maps the 15 binding slots from the inflated view using the companion's
     * include and id tables.
     */
    constructor(view: View, bindingComponent: DataBindingComponent?) : this(
        bindingComponent,
        view,
        mapBindings(bindingComponent, view, 15, sIncludes, sViewsWithIds)
    )

    /**
     * Posts ScreenEvent.Refresh into the view model's uiEvent when called. It does nothing while
     * no view model is bound.
     */
    override fun _internalCallbackOnClick() {
        val viewModel = this.viewModel
        if (viewModel != null) {
            viewModel.uiEvent.value = ScreenEvent.Refresh
        }
    }

    /**
     * Passes the lifecycle owner on to the included error page, so its own LiveData observations
     * follow the same lifecycle.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        errorPageStub.lifecycleOwner = lifecycleOwner
    }

    /**
     * Maps a change from a registered observable slot to its dirty bit: slot 0 is details, 1 is
     * subtitle, 2 is status and 3 is the view model. Only fieldId 0 (a whole-object change) marks
     * a bit. Returning true tells the framework a rebind is needed; false ignores the change.
     */
    override fun onFieldChange(localFieldId: Int, source: Any?, fieldId: Int): Boolean {
        return when (localFieldId) {
            0 -> {
                if (fieldId == 0) {
                    synchronized(this) { dirtyFlags = dirtyFlags or 0x1L }
                    true
                } else {
                    false
                }
            }
            1 -> onChangeSubtitleState(fieldId)
            2 -> onChangeStatusState(fieldId)
            3 -> onChangeViewModel(fieldId)
            else -> false
        }
    }

    /**
     * Marks bit 0x8, which every section mask in executeBindings includes, so a view model change
     * recomputes all sections.
     */
    fun onChangeViewModel(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) { dirtyFlags = dirtyFlags or 0x8L }
            return true
        }
        return false
    }

    fun onChangeSubtitleState(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) { dirtyFlags = dirtyFlags or 0x2L }
            return true
        }
        return false
    }

    fun onChangeStatusState(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) { dirtyFlags = dirtyFlags or 0x4L }
            return true
        }
        return false
    }

    /**
     * Accepts only variable id 18, the view model; any other id returns false so the caller knows
     * it was not handled. The view model is registered in slot 3 only when it is a data binding
     * Observable; otherwise null is registered.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (18 == variableId) {
            val viewModel = variable as CouponFragmentVM?
            updateRegistration(3, viewModel as? androidx.databinding.Observable)
            this.viewModel = viewModel
            synchronized(this) { dirtyFlags = dirtyFlags or 0x8L }
            notifyPropertyChanged(18)
            requestRebind()
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Reports pending work while any own dirty bit is set or while the included error page still
     * has work of its own.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        if (errorPageStub.hasPendingBindings()) {
            return true
        }
        return false
    }

    /**
     * Replaces the bits with 0x10 instead of ORing it in. Every section mask in executeBindings
     * contains 0x10, so the next pass rebinds every view and reinstalls the calendar drawable and
     * the error click listener.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x10L
        }
        errorPageStub.invalidateAll()
        requestRebind()
    }

    companion object {
        /**
         * Declares fifteen binding slots. The view at index 1 hosts the included error page
         * layout, whose binding lands in slot 13.
         */
        private val sIncludes: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(15)

        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sIncludes.setIncludes(
                1,
                arrayOf("layout_stub_error_page"),
                intArrayOf(13),
                intArrayOf(R.layout.layout_stub_error_page),
            )
            // image_view is found by its id rather than by a binding tag, and goes to slot 14.
            sViewsWithIds.put(R.id.image_view, 14)
        }
    }

    /**
     * Snapshots dirtyFlags and resets the field under the lock, so a change arriving during this
     * pass sets new bits and schedules another pass instead of being lost. Values are then
     * computed per section and applied only where that section's mask matches. Each mask combines
     * the section's source bit with 0x8 and 0x10.
     */
    override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }
        val viewModel = this.viewModel
        // Name of the QR format, computed only when the view model or a full invalidation is
        // pending, for comparison with the configured barcode format below.
        val qrFormatName = if (dirtyFlags and 0x18L != 0L) Configurator.BarcodeFormat.QR.name else null

        // Locals keep these defaults for sections whose mask did not match. Those sections are not
        // applied below, so the defaults never reach a view.
        var coupon: CouponResponse? = null
        var titleText: String? = null
        var progressText: String? = null
        var scrollViewVisibility = 0
        var progressWheelTextColor = 0
        var usageProgress = 0.0f
        var progressBarVisibility = 0
        var errorPageStubVisibility = 0
        var progressWheelProgressColor = 0
        var actionButtonVisibility = 0
        var status: ContentState? = null
        var titleTextColor = 0
        var subtitleViewVisibility = 0
        var description: String? = null
        var descriptionVisibility = 0
        var progressWheelVisibility = 0
        var barcodeIcon: Drawable? = null
        var detailsLayoutVisibility = 0
        var refreshing = false
        var usageTextColor = 0
        var dateTextColor = 0
        var closeIconVisibility = 0

        if (dirtyFlags and 0x1fL != 0L) {
            if (dirtyFlags and 0x19L != 0L) {
                // Reading detailsState registers it in slot 0, so later coupon updates come back
                // through onFieldChange. With no view model, null is registered and coupon stays
                // null.
                val detailsState = viewModel?.detailsState
                updateLiveDataRegistration(0, detailsState)
                if (detailsState != null) {
                    coupon = detailsState.value
                }
                var usable = false
                var limited = false
                var expiredOrUsed = false
                var used = false
                var expiredNotUsed = false
                // A null coupon leaves every flag false and usageProgress at 0. That hides the
                // action button, progress wheel, subtitle and description, and shows
                // detailsLayout, because notExpiredOrUsed becomes true.
                if (coupon != null) {
                    titleText = coupon.name
                    usable = coupon.isUsable
                    limited = coupon.isLimited
                    expiredOrUsed = coupon.isExpiredOrUsed
                    usageProgress = coupon.usageProgress
                    description = coupon.description
                    used = coupon.isUsed
                    expiredNotUsed = coupon.isExpiredNotUsed
                }
                if (dirtyFlags and 0x19L != 0L) {
                    dirtyFlags = dirtyFlags or (if (usable) 0x100000L else 0x80000L)
                }
                if (dirtyFlags and 0x19L != 0L) {
                    dirtyFlags = dirtyFlags or (if (limited) 0x400L else 0x200L)
                }
                if (dirtyFlags and 0x19L != 0L) {
                    dirtyFlags = dirtyFlags or (if (used) 0x10000L else 0x8000L)
                }
                if (dirtyFlags and 0x19L != 0L) {
                    dirtyFlags = if (expiredNotUsed) {
                        dirtyFlags or 0x40L or 0x1000L or 0x4000000L or 0x40000000L or 0x100000000L
                    } else {
                        dirtyFlags or 0x20L or 0x800L or 0x2000000L or 0x20000000L or 0x80000000L
                    }
                }
                // Example: a coupon with isUsable true and isLimited false shows the action button
                // and hides the progress wheel.
                actionButtonVisibility = if (usable) View.VISIBLE else View.GONE
                progressWheelVisibility = if (limited) View.VISIBLE else View.GONE
                val notExpiredOrUsed = !expiredOrUsed
                // The wheel's label is usageProgress formatted through format_double_non_decimals.
                // It is produced even when the wheel is hidden.
                progressText = progressWheel.resources
                    .getString(R.string.format_double_non_decimals, usageProgress)
                val descriptionEmpty = TextUtils.isEmpty(description)
                subtitleViewVisibility = if (used) View.VISIBLE else View.GONE
                // isExpiredNotUsed greys the title, usage and date text, the wheel text and the
                // wheel progress colour. Otherwise primary text colours and the branded progress
                // colour are used.
                titleTextColor = if (expiredNotUsed) {
                    getColorFromResource(titleView, R.color.color_text_grey)
                } else {
                    getColorFromResource(titleView, R.color.color_text_primary)
                }
                usageTextColor = if (expiredNotUsed) {
                    getColorFromResource(usageView, R.color.color_text_grey)
                } else {
                    getColorFromResource(usageView, R.color.color_text_primary)
                }
                progressWheelProgressColor = getColorFromResource(
                    progressWheel,
                    if (expiredNotUsed) R.color.color_secondary_grey else R.color.color_branded
                )
                dateTextColor = if (expiredNotUsed) {
                    getColorFromResource(dateView, R.color.color_text_grey)
                } else {
                    getColorFromResource(dateView, R.color.color_text_primary)
                }
                progressWheelTextColor = if (expiredNotUsed) {
                    getColorFromResource(progressWheel, R.color.color_text_grey)
                } else {
                    getColorFromResource(progressWheel, R.color.color_text_primary)
                }
                if (dirtyFlags and 0x19L != 0L) {
                    dirtyFlags = dirtyFlags or (if (notExpiredOrUsed) 0x100L else 0x80L)
                }
                // The details block stays visible unless the coupon is expired or used.
                detailsLayoutVisibility = if (notExpiredOrUsed) View.VISIBLE else View.GONE
                val hasDescription = !descriptionEmpty
                if (dirtyFlags and 0x19L != 0L) {
                    dirtyFlags = dirtyFlags or (if (hasDescription) 0x1000000L else 0x800000L)
                }
                // TextUtils.isEmpty treats null and empty text alike, so a missing description
                // hides the view.
                descriptionVisibility = if (hasDescription) View.VISIBLE else View.GONE
            }
            // Runs only on a view model change or a full invalidation, because the configurator is
            // read without any registration of its own.
            if (dirtyFlags and 0x18L != 0L) {
                val configurator = viewModel?.configurator
                val barcodeFormat = configurator?.barcodeFormat
                // The formats are compared by enum name. When the configurator or its format is
                // null, the comparison fails and the plain barcode icon is chosen.
                val isQrFormat = barcodeFormat?.name == qrFormatName
                if (dirtyFlags and 0x18L != 0L) {
                    dirtyFlags = dirtyFlags or (if (isQrFormat) 0x40000L else 0x20000L)
                }
                barcodeIcon = if (isQrFormat) {
                    DrawableResources.getDrawable(actionButton.context, R.drawable.ic_nav_card_qr)
                } else {
                    DrawableResources.getDrawable(actionButton.context, R.drawable.ic_nav_card_barcode)
                }
            }
            if (dirtyFlags and 0x1aL != 0L) {
                // Registers subtitleState in slot 1. A null value counts as showIcon false, which
                // hides closeIcon.
                val subtitleState = viewModel?.subtitleState
                updateLiveDataRegistration(1, subtitleState)
                val businessInfo = subtitleState?.value
                val showIcon = businessInfo?.showIcon ?: false
                if (dirtyFlags and 0x1aL != 0L) {
                    dirtyFlags = dirtyFlags or (if (showIcon) 0x400000000L else 0x200000000L)
                }
                closeIconVisibility = if (!showIcon) View.GONE else View.VISIBLE
            }
            if (dirtyFlags and 0x1cL != 0L) {
                // Registers statusState in slot 2. Each ContentState check drives one view:
                // refreshing drives the refresh indicator, failure the error page, loading the
                // progress bar and loaded the scroll view. A null status hides the last three and
                // stops refreshing.
                val statusState = viewModel?.statusState
                updateLiveDataRegistration(2, statusState)
                if (statusState != null) {
                    status = statusState.value
                }
                var failure = false
                var loading = false
                var loaded = false
                if (status != null) {
                    refreshing = status.isRefreshing
                    failure = status.isFailure
                    loading = status.isLoading
                    loaded = status.isLoaded
                }
                if (dirtyFlags and 0x1cL != 0L) {
                    dirtyFlags = dirtyFlags or (if (failure) 0x400000L else 0x200000L)
                }
                if (dirtyFlags and 0x1cL != 0L) {
                    dirtyFlags = dirtyFlags or (if (loading) 0x10000000L else 0x8000000L)
                }
                if (dirtyFlags and 0x1cL != 0L) {
                    dirtyFlags = dirtyFlags or (if (loaded) 0x4000L else 0x2000L)
                }
                scrollViewVisibility = if (loaded) View.VISIBLE else View.GONE
                progressBarVisibility = if (loading) View.VISIBLE else View.GONE
                errorPageStubVisibility = if (failure) View.VISIBLE else View.GONE
            }
        }

        // Applies the coupon section when the details, the view model or a full invalidation
        // changed.
        if (dirtyFlags and 0x19L != 0L) {
            dateView.setTextColor(dateTextColor)
            val boundCoupon = coupon
            if (boundCoupon != null) {
                // Tint the leading calendar icon to match the date text
                val context = dateView.context
                val colorRes = if (boundCoupon.isExpiredNotUsed) {
                    R.color.color_text_grey
                } else {
                    R.color.color_text_primary
                }
                val color = ColorResources.getColor(context, colorRes)
                // compoundDrawables[0] is the left drawable and may be null, hence the safe call.
                // The colour repeats the choice made for dateTextColor.
                val drawable = dateView.compoundDrawables[0]
                drawable?.setTint(color)
            }
            descriptionView.visibility = descriptionVisibility
            descriptionView.setHtmlDescription(description)
            subtitleView.visibility = subtitleViewVisibility
            detailsLayout.visibility = detailsLayoutVisibility
            TextBindingAdapter.setText(titleView, titleText)
            titleView.setTextColor(titleTextColor)
            progressWheel.visibility = progressWheelVisibility
            progressWheel.progressColor = progressWheelProgressColor
            progressWheel.textColor = progressWheelTextColor
            progressWheel.text = progressText
            progressWheel.progressValue = usageProgress
            usageView.setTextColor(usageTextColor)
            // Usage line depends on the coupon type: a sum, a spent/total value or a remaining count
            val usageText: CharSequence? = if (boundCoupon == null) {
                null
            } else {
                when (boundCoupon.type) {
                    // Sum coupons show a title followed by the total amount. Other valuable
                    // coupons show the used and total amounts through
                    // VALUABLE_COUPON_USAGE_FORMAT.
                    CouponTypeEnum.VALUABLE -> if (boundCoupon.isSum) {
                        val sumText = buildString {
                            append(usageView.context.getString(R.string.VALUEBLE_COUPON_SUM_TITLE))
                            append(" ")
                            append(usageView.context.getString(R.string.currency_symbols, boundCoupon.totalAmount))
                        }
                        val spannable = SpannableString(sumText)
                        // Text up to and including the first colon keeps normal size, and the rest
                        // is enlarged 1.3 times; for a text like "A: 50" the spans cover "A:" and
                        // " 50". Without a colon the index is -1, so the first span is empty and
                        // the whole text is enlarged. Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
                        val separatorIndex = spannable.indexOf(":")
                        spannable.setSpan(RelativeSizeSpan(1.0f), 0, separatorIndex + 1, 33)
                        spannable.setSpan(RelativeSizeSpan(1.3f), separatorIndex + 1, spannable.length, 33)
                        spannable
                    } else {
                        usageView.context.getString(
                            R.string.VALUABLE_COUPON_USAGE_FORMAT,
                            boundCoupon.usedAmount,
                            boundCoupon.totalAmount
                        )
                    }
                    // The remaining count is usageLimit minus usedCount, and both numbers are
                    // passed as text. For example, a limit of 10 with 3 uses gives "7" and "10".
                    CouponTypeEnum.QUANTITATIVE -> {
                        val context = usageView.context
                        val usageLimit = boundCoupon.usageLimit
                        context.getString(
                            R.string.QUANTITATIVE_COUPON_USAGE_FORMAT,
                            (if (usageLimit != null) usageLimit - boundCoupon.usedCount else null).toString(),
                            boundCoupon.usageLimit.toString()
                        )
                    }
                    else -> null
                }
            }
            usageView.text = usageText
            actionButton.visibility = actionButtonVisibility
        }
        // Runs only on a full invalidation. It installs the 24dp calendar drawable on the date
        // view and the retry click listener, since neither depends on data.
        if (dirtyFlags and 0x10L != 0L) {
            DrawableUtils.setDrawableWithSize(
                dateView,
                DrawableResources.getDrawable(dateView.context, R.drawable.ic_calendar),
                dateView.resources.getDimension(R.dimen.unit_dp_24),
                dateView.resources.getDimension(R.dimen.unit_dp_24),
                1
            )
            errorPageStub.setOnClickListener(mCallback2)
        }
        // Status section: the error page receives the status object itself, followed by the
        // visibilities and the refreshing flag computed above.
        if (dirtyFlags and 0x1cL != 0L) {
            errorPageStub.setOnAction(status)
            errorPageStub.setVisibility(errorPageStubVisibility)
            ProgressBarBindings.setVisibility(progressBar, progressBarVisibility)
            scrollView.visibility = scrollViewVisibility
            refreshLayout.isRefreshing = refreshing
        }
        if (dirtyFlags and 0x18L != 0L) {
            actionButton.icon = barcodeIcon
        }
        if (dirtyFlags and 0x1aL != 0L) {
            closeIcon.visibility = closeIconVisibility
        }
        // Runs the included error page's pending bindings after its inputs were set above.
        executeBindingsOn(errorPageStub)
    }
}
