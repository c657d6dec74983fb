/*
 * Binds a booking detail screen to BookingFragmentVM. The view model's booking LiveData fills the
 * card with date, time, guest count, shop name, comment, status colour and logo, and its uiState
 * LiveData chooses between the card, an included error page and a progress bar. onFieldChange,
 * setVariable and invalidateAll record changes as bits in dirtyFlags: 1 for booking, 2 for
 * uiState, 4 for the view model and 8 for a full invalidation. executeBindings takes and clears
 * those bits, then updates only the views whose mask matches. The included error page shares this
 * binding's lifecycle owner, pending state and rebind passes, and its retry click reaches the view
 * model's refresh through clickHandler.
 */
package app.binding

import android.text.TextUtils
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.util.ResourceUtils
import app.binding.ErrorActionBaseBinding as ErrorPageStubBinding
import booking.Booking
import paging.PagingResult
import ua.com.wl.presentation.views.binding.SwipeRefreshBindings
import callback.ActionCallback as RetryCallback
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import helpers.ViewHelpers
import io.uployal.pro.R
import paging.ArticleAction as PagingAction
import ua.com.wl.dlp.data.db.entities.embedded.booking.BookingStatus
import ua.com.wl.presentation.screens.bookings.booking.BookingFragmentVM
import ua.com.wl.presentation.views.binding.setBarcode
import ua.com.wl.presentation.views.binding.setProgressVisibility
import ua.com.wl.utils.DateFormatter as DateFormatter2
import widgets.TextBindingAdapter

/**
 * The array comes from mapBindings with 23 slots. Each index passed here or read in init names one
 * fixed view of the layout, and slot 17 holds the included error page binding instead of a view.
 */
class BookingFragmentBinding private constructor(
    component: DataBindingComponent?,
    view: View,
    os: Array<Any?>
) : BookingBinding(
    component,
    view,
    os[3] as MaterialCardView,
    os[12] as MaterialTextView,
    os[14] as AppCompatImageView,
    os[11] as MaterialTextView,
    os[16] as AppCompatImageView,
    os[15] as AppCompatImageView,
    os[9] as LinearLayoutCompat,
    os[4] as LinearLayoutCompat,
    os[0] as SwipeRefreshLayout,
    os[7] as AppCompatImageView,
    os[13] as MaterialTextView
), RetryCallback.RetryListener {
    companion object {
        /**
         * Declares that the view at slot 1 includes layout_stub_error_page, and that mapBindings
         * stores that layout's binding at slot 17.
         */
        private val includedLayouts = ViewDataBinding.IncludedLayouts(23).apply {
            a(
                1,
                intArrayOf(17),
                intArrayOf(R.layout.layout_stub_error_page),
                arrayOf("layout_stub_error_page")
            )
        }

        /** The runtime's setIncludes under the order this binding passes its arguments in. */
        private fun ViewDataBinding.IncludedLayouts.a(index: Int, indexes: IntArray, layoutIds: IntArray, layouts: Array<String>) =
            setIncludes(index, layouts, indexes, layoutIds)

        /**
         * These ids have no expressions bound to them. mapBindings places them at slots 18–22, and
         * this class keeps none of them as fields.
         */
        val viewsWithIds: SparseIntArray = SparseIntArray().apply {
            put(R.id.shops_layout, 18)
            put(R.id.shopName, 19)
            put(R.id.title_quests, 20)
            put(R.id.title_date, 21)
            put(R.id.title_time, 22)
        }
    }

    /**
     * Holds the pending-change bits and is read and written only inside synchronized(this). It
     * starts at -1 (every bit set), but init's invalidateAll replaces that with 8 before any pass
     * runs.
     */
    var dirtyFlags = -1L
    val amountView: MaterialTextView
    val errorPageStub: ErrorPageStubBinding?
    val progressBar: ProgressBar
    val iconView: AppCompatImageView
    val valueView: MaterialTextView
    val chooseShopView: MaterialTextView
    /**
     * Wraps this binding as the RetryListener. It is attached to the error page only in a pass
     * where bit 8 is pending.
     */
    val clickHandler: RetryCallback

    /**
     * Public entry point: it maps the inflated view tree into the 23-slot array before the private
     * constructor reads it.
     */
    constructor(view: View, component: DataBindingComponent?) : this(
        component,
        view,
        ViewDataBinding.mapBindings(component, view, 23, includedLayouts, viewsWithIds)
    )

    init {
        cardView.tag = null
        dateTextView.tag = null
        backImageView.tag = null
        (os[1] as FrameLayout).tag = null
        amountView = os[10] as MaterialTextView
        amountView.tag = null
        errorPageStub = os[17] as ErrorPageStubBinding?
        // Links the included stub to this containing binding
        if (errorPageStub != null) {
            // Registering the stub as contained ties it to this binding, so it rebinds together
            // with this one.
            setContainedBinding(errorPageStub)
        }
        progressBar = os[2] as ProgressBar
        progressBar.tag = null
        iconView = os[5] as AppCompatImageView
        iconView.tag = null
        valueView = os[6] as MaterialTextView
        valueView.tag = null
        chooseShopView = os[8] as MaterialTextView
        chooseShopView.tag = null
        labelTextView.tag = null
        shareImageView.tag = null
        favoriteImageView.tag = null
        detailsLayout.tag = null
        footerLayout.tag = null
        refreshLayout.tag = null
        closeImageView.tag = null
        subtitleTextView.tag = null
        // Stores this binding on the root view under R.id.dataBinding, so the data binding runtime
        // can find it from the view.
        view.setTag(R.id.dataBinding, this)
        clickHandler = RetryCallback(this)
        // Makes the first executeBindings update every view and the stub, even before a view model
        // is set.
        invalidateAll()
    }

    /**
     * Handles the retry click. It calls refresh on the current view model and does nothing while
     * none is set.
     */
    override fun _internalCallbackOnClick() {
        val viewModel = this.viewModel
        if (viewModel != null) {
            val action = PagingAction.Refresh
            viewModel.refresh()
        }
    }

    override fun executeBindings() {
        // The pending bits are taken and cleared under the lock. A change that arrives during this
        // pass therefore sets fresh bits and triggers another pass instead of being lost.
        var dirtyFlags = synchronized(this) {
            val pending = this.dirtyFlags
            this.dirtyFlags = 0L
            pending
        }
        var cardVisibility = 0
        var detailsVisibility = 0
        var stubVisibility = 0
        var progressVisibility = 0
        val viewModel = this.viewModel
        var booking: Booking? = null
        var uiState: PagingResult<Unit>? = null
        var refreshing = false
        var cancelVisibility = View.GONE
        if ((dirtyFlags and 0xfL) != 0L) {
            cardVisibility = 8
            // 0xd covers booking (1), view model (4) and full invalidation (8).
            val detailsFlags = dirtyFlags and 0xdL
            if (detailsFlags != 0L) {
                // Subscribes to the booking LiveData under local id 0, so each change comes back
                // as onFieldChange(0, …, 0) and sets bit 1. With no view model, null is registered
                // in its place.
                updateLiveDataRegistration(0, viewModel?.booking)
                booking = viewModel?.booking?.value
                // Only a booking still open or confirmed can be cancelled.
                val status = booking?.status
                if (status == BookingStatus.OPENED.value || status == BookingStatus.CONFIRMED.value) {
                    cancelVisibility = View.VISIBLE
                }
                // A null comment counts as empty, so the details layout is hidden (8, GONE) unless
                // a non-empty comment exists.
                val hasDetails = !TextUtils.isEmpty(booking?.comment)
                if (detailsFlags != 0L) {
                    dirtyFlags = dirtyFlags or if (hasDetails) 2048L else 1024L
                }
                detailsVisibility = if (!hasDetails) 8 else 0
            }
            // 0xe covers uiState (2), view model (4) and full invalidation (8).
            val shopFlags = dirtyFlags and 0xeL
            if (shopFlags != 0L) {
                // Subscribes to uiState under local id 1, whose changes set bit 2 through
                // onShopChanged.
                updateLiveDataRegistration(1, viewModel?.uiState)
                uiState = viewModel?.uiState?.value
                // The refresh spinner runs only when isLoading is exactly true; a null state
                // counts as not loading.
                refreshing = uiState?.isLoading == true
                // The card once the booking is read, the error page on a failure, the progress while it loads.
                cardVisibility = if (uiState?.isSuccess == true) View.VISIBLE else View.GONE
                if (shopFlags != 0L) {
                    dirtyFlags = dirtyFlags or 0x40L
                }
                if ((dirtyFlags and 0xeL) != 0L) {
                    dirtyFlags = dirtyFlags or 0x100L
                }
                if ((dirtyFlags and 0xeL) != 0L) {
                    dirtyFlags = dirtyFlags or 0x10L
                }
                // 0 is VISIBLE and 8 is GONE. The error page shows only on isFailure, and the
                // progress bar only when isEmpty is true.
                stubVisibility = if (uiState?.isFailure == true) 0 else 8
                progressVisibility = if (uiState?.isEmpty == true) 0 else 8
            } else {
                // Reached when, for example, only bit 1 is pending. These values are never applied
                // in that pass, because the 0xe block below is skipped too.
                stubVisibility = 0
                cardVisibility = 0
                progressVisibility = 0
            }
        }
        // Example: a uiState change sets only bit 2. This block then runs, while the booking block
        // below is skipped.
        if ((dirtyFlags and 0xeL) != 0L) {
            cardView.visibility = cardVisibility
            // The error page receives the raw uiState, which is null while no view model is set.
            errorPageStub!!.setOnAction(uiState)
            errorPageStub.setVisibility(stubVisibility)
            setProgressVisibility(progressBar, progressVisibility)
            SwipeRefreshBindings.setRefreshing(refreshLayout, refreshing)
        }
        if ((dirtyFlags and 0xdL) != 0L) {
            val dateView = dateTextView
            // dateTimeFrom is formatted twice: here with the day-month-year pattern, and for
            // subtitleTextView with hours and minutes.
            dateView.text = DateFormatter2.format(booking?.dateTimeFrom, "dd MMMM yyyy")
            // A null booking or guest count leaves this text null.
            amountView.text = booking?.guestsCount?.toString()
            ViewHelpers.setBookingImage(iconView, booking)
            ViewHelpers.setBookingText(valueView, booking)
            val chooseShopView = this.chooseShopView
            com.google.android.play.core.assetpacks.c1_2.w1(
                chooseShopView, booking?.shop?.name,
                chooseShopView.resources.getString(R.string.CHOOSE_SHOP)
            )
            TextBindingAdapter.setText(labelTextView, booking?.comment)
            // The share icon uses cancelVisibility: it is VISIBLE for opened or confirmed bookings
            // and GONE for every other status, including null.
            shareImageView.visibility = cancelVisibility
            detailsLayout.visibility = detailsVisibility
            val statusView: View = footerLayout
            // Tints the footer background by booking status; unknown statuses leave it as is
            val statusColorRes = if (booking?.status == BookingStatus.OPENED.value) {
                R.color.color_booking_opened
            } else if (booking?.status == BookingStatus.CONFIRMED.value) {
                R.color.color_booking_confirmed
            } else if (booking?.status == BookingStatus.REJECTED.value) {
                R.color.color_booking_rejected
            } else if (booking?.status == BookingStatus.REJECTED_BY_CONSUMER.value) {
                R.color.color_booking_rejected_by_consumer
            } else {
                null
            }
            if (statusColorRes != null) {
                val color = ResourceUtils.getColor(statusView.context, statusColorRes)
                val drawable = ResourceUtils.getDrawable(
                    statusView.context,
                    R.drawable.shape_rect_surface_rounded_top
                )
                // If getDrawable returns null, no tint is applied and the footer's background is
                // cleared.
                drawable?.setTint(color)
                statusView.background = drawable
            }
            setBarcode(closeImageView, booking?.shop?.thumbLogoUrl)
            val timeView = subtitleTextView
            timeView.text = DateFormatter2.format(booking?.dateTimeFrom, "HH:mm")
        }
        // Bit 8 is set only by invalidateAll, so the retry listener is attached only on a full
        // invalidation.
        if ((dirtyFlags and 8L) != 0L) {
            errorPageStub!!.setOnClickListener(clickHandler)
        }
        // Runs the error page's own pending bindings on every pass, after this binding's views are
        // updated.
        executeBindingsOn(errorPageStub!!)
    }

    override fun invalidateAll() {
        synchronized(this) {
            // The value is replaced, not OR-ed. Bit 8 falls inside the 0xf, 0xd and 0xe masks, so
            // the next pass rebinds every view.
            dirtyFlags = 8L
        }
        errorPageStub!!.invalidateAll()
        requestRebind()
    }

    /**
     * Returns true while this binding or the included error page still has work pending.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return errorPageStub!!.hasPendingBindings()
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        // Forwards the owner so the error page observes its LiveData under the same lifecycle.
        errorPageStub!!.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * localFieldId is the registration id: 0 for booking, 1 for uiState and 2 for the view model.
     * For ids 0–2 only fieldId 0 marks a change; any other id returns false.
     */
    override fun onFieldChange(
        localFieldId: Int,
        obj: Any?,
        fieldId: Int
    ): Boolean {
        var changed = false
        when (localFieldId) {
            0 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 1L
                        changed = true
                    }
                }
                return changed
            }
            // Id 1 is the uiState LiveData; a change sets bit 2.
            1 -> return onShopChanged(fieldId)
            // Id 2 is the view model registered as an Observable; a change sets bit 4.
            2 -> return onViewModelBookingChanged(fieldId)
        }
        return false
    }

    fun onViewModelBookingChanged(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 4L
                return true
            }
        }
        return false
    }

    fun onShopChanged(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 2L
                return true
            }
        }
        return false
    }

    /**
     * Only id 18, the view model, is handled here. Returning false for any other id tells the
     * caller the variable doesn't belong to this layout.
     */
    override fun setVariable(variableId: Int, obj: Any?): Boolean {
        when (variableId) {
            18 -> {
                val viewModel = obj as BookingFragmentVM?
                updateRegistration(2, viewModel as? androidx.databinding.Observable)
                this.viewModel = viewModel
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 4L
                }
                notifyPropertyChanged(18)
                requestRebind()
            }
            else -> return false
        }
        return true
    }

}
