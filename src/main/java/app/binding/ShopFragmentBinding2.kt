/*
 * Binds the shop screen to its view model. The shop LiveData fills in the name, address, distance
 * and logo, and sets the visibility of the blur and name areas. The uiState paging result toggles
 * the progress bar, the error stub, the content and the refresh spinner. Observers and setVariable
 * only set bits in mDirtyFlags and request a rebind; executeBindings snapshots and clears them,
 * recomputes the affected group and writes to the views. A click on the error stub comes back
 * through this binding's retry callback, which resets the view model's state, and invalidateAll
 * must run first because it also does the one-time view setup.
 */
package app.binding

import android.text.TextUtils
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2
import callback.ActionCallback
import app.shop.model.Shop
import paging.ArticleAction
import paging.PagingResult
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textview.MaterialTextView
import eightbitlab.com.blurview.BlurView
import io.uployal.pro.R
import ua.com.wl.dlp.data.db.entities.embedded.shop.ShopLocation
import ua.com.wl.presentation.screens.shop.ShopFragmentVM
import ua.com.wl.presentation.views.binding.ClickDispatcher
import ua.com.wl.presentation.views.binding.TabSelectedColorListener
import ua.com.wl.presentation.views.binding.setBarcode
import ua.com.wl.presentation.views.binding.setCardBackground
import ua.com.wl.presentation.views.binding.setDistanceText
import ua.com.wl.presentation.views.binding.setProgressVisibility
import widgets.TextBindingAdapter
import app.binding.ErrorActionBaseBinding as ErrorPageStubBinding
import app.binding.ShopFragmentBinding as ShopFragmentBindingBase

/**
 * mapBindings fills 19 slots. The base receives ten of them, init reads slots 1, 2, 4, 6, 8, 9, 11
 * and 13, and slots 14 to 18 hold views known only by id through sViewsWithIds.
 */
class ShopFragmentBinding2 private constructor(
    view: View,
    component: DataBindingComponent?,
    bindings: Array<Any?>
) : ShopFragmentBindingBase(
    component,
    view,
    bindings[5] as BlurView,
    bindings[10] as LinearLayoutCompat,
    bindings[14] as ConstraintLayout,
    bindings[15] as ViewPager2,
    bindings[12] as TabLayout,
    bindings[18] as ViewPager2,
    bindings[3] as NestedScrollView,
    bindings[7] as AppCompatImageView,
    bindings[0] as SwipeRefreshLayout,
    bindings[16] as TabLayout
), ActionCallback.RetryListener {

    /**
     * Passes both sIncludes, for the error stub, and sViewsWithIds, so that id-only views also get
     * slots.
     */
    constructor(view: View, component: DataBindingComponent?) : this(
        view,
        component,
        mapBindings(component, view, 19, sIncludes, sViewsWithIds)
    )

    // Bits of pending binding changes
    var mDirtyFlags: Long = -1L
    /**
     * Included error page binding from slot 13; it is the only contained child of this binding.
     */
    val mLayoutStubError: ErrorPageStubBinding
    /**
     * Shows the shop distance through setDistanceText.
     */
    val mRatingView: MaterialTextView
    val mProgressBar: ProgressBar
    /**
     * Styled once with setCardBackground on a full refresh.
     */
    val mAddressLayout: LinearLayoutCompat
    /**
     * Visible only when the shop has a non-empty address.
     */
    val mNameLayout: ConstraintLayout
    /**
     * Shows the shop name.
     */
    val mNameView: MaterialTextView
    /**
     * Shows the shop address.
     */
    val mTitleView: MaterialTextView
    /**
     * Wraps this binding as the retry listener and is attached to the error stub as its click
     * listener on a full refresh.
     */
    val mCallback35: ActionCallback

    /** The base's views under the names this binding reads them by. */
    private val locationLayout get() = headerLayout
    private val imageView get() = logoImage
    private val swipeRefresh get() = refreshLayout

    init {
        blurView.tag = null
        locationLayout.tag = null
        tabLayout.tag = null
        (bindings[1] as FrameLayout).tag = null
        mLayoutStubError = bindings[13] as ErrorPageStubBinding
        setContainedBinding(mLayoutStubError)
        mRatingView = bindings[11] as MaterialTextView
        mRatingView.tag = null
        mProgressBar = bindings[2] as ProgressBar
        mProgressBar.tag = null
        mAddressLayout = bindings[4] as LinearLayoutCompat
        mAddressLayout.tag = null
        mNameLayout = bindings[6] as ConstraintLayout
        mNameLayout.tag = null
        mNameView = bindings[8] as MaterialTextView
        mNameView.tag = null
        mTitleView = bindings[9] as MaterialTextView
        mTitleView.tag = null
        contentLayout.tag = null
        imageView.tag = null
        swipeRefresh.tag = null
        view.setTag(R.id.dataBinding, this)
        // Created after the views are assigned and before invalidateAll, because the first pass
        // hands it to the error stub.
        mCallback35 = ActionCallback(this)
        invalidateAll()
    }

    /**
     * Reached through the RetryListener callback. With no view model the click does nothing;
     * otherwise the state is reset to BookingStateDefaults.
     */
    override fun _internalCallbackOnClick() {
        val vm = viewModel
        if (vm != null) {
            vm.state.value = ArticleAction.BookingStateDefaults
        }
    }

    /**
     * Bits: 1 is the shop LiveData, 2 is uiState, 4 is the view model and 8 is a full refresh. 0xd
     * covers the shop inputs (1|4|8) and 0xe the result inputs (2|4|8). Bits 16 to 8192 only
     * record which branch each condition took.
     */
    override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val vm = viewModel
        var address: String? = null
        var name: String? = null
        var thumbLogoUrl: String? = null
        var nameLayoutVisibility = 0
        var refreshing = false
        var progressVisibility = 0
        var pagingResult: PagingResult<Unit>? = null
        var distance: Float? = null
        var location: ShopLocation? = null
        var blurVisibility = 0
        var errorVisibility = 0
        var contentVisibility = 0
        if (dirtyFlags and 0xfL != 0L) {
            if (dirtyFlags and 0xdL != 0L) {
                val shopLiveData = vm?.shop
                // Slot 0 watches vm.shop. A null view model or a null shop leaves every shop field
                // null and serviceCount at 0.
                updateLiveDataRegistration(0, shopLiveData)
                val shop: Shop? = shopLiveData?.value
                var serviceCount = 0
                if (shop != null) {
                    address = shop.address
                    distance = shop.distance
                    location = shop.location
                    val services = shop.availableServices
                    // A null services list counts as zero services.
                    serviceCount = services?.size ?: 0
                    name = shop.name
                    thumbLogoUrl = shop.thumbLogoUrl
                }
                val addressEmpty = TextUtils.isEmpty(address)
                val hasManyServices = serviceCount > 1
                if (dirtyFlags and 0xdL != 0L) {
                    dirtyFlags = dirtyFlags or (if (hasManyServices) 128L else 64L)
                }
                val hasAddress = !addressEmpty
                // The blur shows only with two or more services: 2 gives 0 (visible), while 1 or 0
                // gives 8 (gone).
                blurVisibility = if (hasManyServices) 0 else 8
                if (dirtyFlags and 0xdL != 0L) {
                    dirtyFlags = dirtyFlags or (if (hasAddress) 8192L else 4096L)
                }
                // TextUtils.isEmpty treats null and "" alike, so a missing address hides the name
                // layout.
                nameLayoutVisibility = if (hasAddress) 0 else 8
            }
            if (dirtyFlags and 0xeL != 0L) {
                val resultLiveData = vm?.uiState
                updateLiveDataRegistration(1, resultLiveData)
                val result: PagingResult<Unit>? = resultLiveData?.value
                pagingResult = result
                var failure = false
                var loading = false
                var success = false
                if (result != null) {
                    // refreshing and loading both come from isLoading, so the spinner and the
                    // progress bar follow the same flag.
                    refreshing = result.isLoading
                    failure = result.isFailure
                    loading = result.isLoading
                    success = result.isSuccess
                }
                if (dirtyFlags and 0xeL != 0L) {
                    dirtyFlags = dirtyFlags or (if (failure) 512L else 256L)
                }
                if (dirtyFlags and 0xeL != 0L) {
                    dirtyFlags = dirtyFlags or (if (loading) 2048L else 1024L)
                }
                if (dirtyFlags and 0xeL != 0L) {
                    dirtyFlags = dirtyFlags or (if (success) 32L else 16L)
                }
                progressVisibility = if (loading) 0 else 8
                errorVisibility = if (failure) 0 else 8
                // Progress, error and content are shown independently of one another. A null
                // result, or one with none of the flags set, hides all three.
                contentVisibility = if (success) 0 else 8
            }
        }
        if (dirtyFlags and 0xdL != 0L) {
            blurView.setVisibility(blurVisibility)
            val view: View = locationLayout
            // A new ClickDispatcher carrying the current location is attached on every shop
            // change; the location is null when no shop is loaded.
            view.setOnClickListener(ClickDispatcher(location, 1, view))
            setDistanceText(mRatingView, distance)
            mNameLayout.setVisibility(nameLayoutVisibility)
            TextBindingAdapter.setText(mNameView, name)
            TextBindingAdapter.setText(mTitleView, address)
            setBarcode(imageView, thumbLogoUrl)
        }
        // Bit 8 is set only by invalidateAll, so this setup runs on full refreshes rather than on
        // data changes.
        if (dirtyFlags and 8L != 0L) {
            // Drawable alpha runs from 0 to 255, so 90 makes the blur background partly
            // transparent.
            blurView.background.alpha = 90
            val unselectedColor = getColorFromResource(tabLayout, R.color.color_text_grey)
            val selectedColor = getColorFromResource(tabLayout, R.color.color_branded)
            // Both colours are resolved through the tab layout's resources and handed to a
            // listener that recolours the tabs on selection.
            tabLayout.addOnTabSelectedListener(TabSelectedColorListener(selectedColor, unselectedColor))
            mLayoutStubError.setOnClickListener(mCallback35)
            setCardBackground(mAddressLayout)
        }
        if (dirtyFlags and 0xeL != 0L) {
            // The error stub receives the whole result as well as its visibility.
            mLayoutStubError.setOnAction(pagingResult)
            mLayoutStubError.setVisibility(errorVisibility)
            setProgressVisibility(mProgressBar, progressVisibility)
            contentLayout.setVisibility(contentVisibility)
            swipeRefresh.isRefreshing = refreshing
        }
        // The error stub binds after it has received this pass's values.
        executeBindingsOn(mLayoutStubError)
    }

    /**
     * Slots: 0 is the shop LiveData, 1 is the uiState LiveData and 2 is the view model. Only
     * fieldId 0 marks anything dirty, and any other slot returns false.
     */
    override fun onFieldChange(localFieldId: Int, changedObject: Any?, fieldId: Int): Boolean {
        var changed = false
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    return false
                }
                changedObject as ShopFragmentVM?
                return onChangeViewModel(fieldId)
            }
            changedObject as LiveData<*>?
            return onChangeViewModelUiState(fieldId)
        }
        changedObject as LiveData<*>?
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 1L
                changed = true
            }
        }
        return changed
    }

    /**
     * Only id 18 is handled. The view model is stored, and bit 4 makes the next pass recompute
     * both the shop group and the result group.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        val variableSet: Boolean
        if (18 == variableId) {
            val vm = variable as ShopFragmentVM?
            viewModel = vm
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 4L
            }
            notifyPropertyChanged(18)
            requestRebind()
            variableSet = true
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * The binding is pending if it has its own dirty bits or if the error stub does.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (mLayoutStubError.hasPendingBindings()) {
            return true
        }
        return false
    }

    /**
     * Bit 8 lies in 0xf, 0xd and 0xe, so the next pass recomputes everything and also repeats the
     * one-time setup.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 8L
        }
        mLayoutStubError.invalidateAll()
        requestRebind()
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        mLayoutStubError.setLifecycleOwner(lifecycleOwner)
    }

    fun onChangeViewModel(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 4L
                return true
            }
        }
        return false
    }

    /**
     * Bit 2 limits the next pass to the result group.
     */
    fun onChangeViewModelUiState(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 2L
                return true
            }
        }
        return false
    }

    companion object {
        /**
         * Nineteen slots, the same count passed to mapBindings.
         */
        private val sIncludes = ViewDataBinding.IncludedLayouts(19)

        @JvmField
        val sViewsWithIds: SparseIntArray

        init {
            // Slot 1, the FrameLayout, includes the error page, whose binding lands in slot 13.
            sIncludes.setIncludes(
                1,
                arrayOf("layout_stub_error_page"),
                intArrayOf(13),
                intArrayOf(R.layout.layout_stub_error_page),
            )
            // Lists views that have ids but no expressions. mapBindings places them in slots 14 to
            // 18, and the base takes slots 14, 15, 16 and 18.
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.image_layout, 14)
            sViewsWithIds.put(R.id.image_view_pager, 15)
            sViewsWithIds.put(R.id.tab_layout, 16)
            sViewsWithIds.put(R.id.address_layout, 17)
            sViewsWithIds.put(R.id.info_view_pager, 18)
        }
    }
}
