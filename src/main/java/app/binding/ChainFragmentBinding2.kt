/*
 * Binds a chain screen's views to a ChainFragmentVM. Its paging state sets the visibility of the
 * error page, progress bar and scroll content and drives the refresh spinner. Its chain info fills
 * the title, icon, blur overlay and info panel. Observers and setVariable only OR bits into
 * dirtyFlags and request a rebind; executeBindings later takes and clears those bits and reapplies
 * only the groups whose masks they hit. invalidateAll, called from init, sets the 0x8 bit that
 * also runs one-time view setup, and the included error page binding is invalidated, flushed and
 * given the lifecycle owner along with this one.
 */
package app.binding

import android.text.TextUtils
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2
import callback.ActionCallback
import app.shop.model.Chain as ChainInfo
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textview.MaterialTextView
import eightbitlab.com.blurview.BlurView
import io.uployal.pro.R
import paging.ArticleAction
import paging.PagingResult
import ua.com.wl.presentation.screens.chain.ChainFragmentVM
import ua.com.wl.presentation.views.binding.TabSelectedColorListener
import ua.com.wl.presentation.views.binding.setBarcode
import ua.com.wl.presentation.views.binding.setCardBackground
import ua.com.wl.presentation.views.binding.setProgressVisibility
import widgets.TextBindingAdapter

/**
 * Each view comes from a fixed slot of the bindings array filled by mapBindings, so these slot
 * numbers must stay in step with includedLayouts and viewIdMap in the companion.
 */
class ChainFragmentBinding2 private constructor(bindingComponent: DataBindingComponent?, view: View, bindings: Array<Any?>) : ChainFragmentBinding(bindingComponent, view, bindings[8] as MaterialTextView, bindings[5] as BlurView, bindings[12] as ViewPager2, bindings[9] as TabLayout, bindings[14] as ViewPager2, bindings[3] as NestedScrollView, bindings[7] as AppCompatImageView, bindings[0] as SwipeRefreshLayout, bindings[13] as TabLayout), ActionCallback.RetryListener {

    /**
     * Pending-change bits: 0x1 paging state emitted, 0x2 chain info emitted, 0x4 view model
     * replaced, 0x8 full invalidation. It starts at -1 (all bits) but init's invalidateAll
     * overwrites it with 0x8, and every write happens under synchronized(this).
     */
    private var dirtyFlags: Long = -1L

    /** The view model: the base's viewModel. */
    private var mVm: ChainFragmentVM? get() = viewModel; set(value) { viewModel = value }

    /**
     * Binding of the included error page from slot 10, registered as a contained binding;
     * executeBindings flushes it after every pass, and invalidateAll and hasPendingBindings cover
     * it too.
     */
    @JvmField
    val errorPage: ErrorActionBaseBinding

    @JvmField
    val progressBar: ProgressBar

    @JvmField
    val imageLayout: LinearLayoutCompat

    @JvmField
    val infoLayout: LinearLayoutCompat

    /**
     * Wraps this binding as its RetryListener; the 0x8 setup pass installs it as the error page's
     * click listener.
     */
    @JvmField
    val retryHandler: ActionCallback

    init {
        // Tags are cleared once each view has been picked out of bindings, and the root then
        // points back to this binding through R.id.dataBinding.
        titleView.setTag(null)
        blurView.setTag(null)
        tabLayout.setTag(null)
        (bindings[1] as FrameLayout).setTag(null)
        errorPage = bindings[10] as ErrorActionBaseBinding
        setContainedBinding(errorPage)
        progressBar = bindings[2] as ProgressBar
        progressBar.setTag(null)
        imageLayout = bindings[4] as LinearLayoutCompat
        imageLayout.setTag(null)
        infoLayout = bindings[6] as LinearLayoutCompat
        infoLayout.setTag(null)
        scrollView.setTag(null)
        iconView.setTag(null)
        refreshLayout.setTag(null)
        view.setTag(R.id.dataBinding, this)
        // retryHandler is assigned before invalidateAll so a pass always finds it set when it
        // attaches the click listener.
        retryHandler = ActionCallback(this)
        invalidateAll()
    }

    /**
     * Public entry point: maps the inflated tree into 15 slots using the companion's include and
     * id tables, then runs the private constructor.
     */
    constructor(view: View, bindingComponent: DataBindingComponent?) : this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 15, ChainFragmentBinding2.Companion.includedLayouts, ChainFragmentBinding2.Companion.viewIdMap))

    /**
     * localFieldId is the index given to updateLiveDataRegistration: 0 for liveUiState and 1 for
     * chainInfo. Only fieldId 0 counts as a change, and a true result means a rebind is needed.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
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
            1 -> onChangeChainInfo(fieldId)
            2 -> onChangeVm(fieldId)
            else -> false
        }
    }

    /**
     * Marks bit 0x4, which lies in both the 0xD and 0xE masks, so the next pass rereads both
     * LiveData sources from the view model.
     */
    fun onChangeVm(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 4L
                }
                return true
            }
        }
        return false
    }

    /**
     * Marks bit 0x2, which lies only in the 0xE mask, so only the title, blur, info panel and icon
     * are rebound.
     */
    fun onChangeChainInfo(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 2L
                }
                return true
            }
        }
        return false
    }

    /**
     * variableId 18 is the only id accepted and carries the view model: it is stored, bit 0x4 is
     * set and a rebind is requested. Any other id returns false.
     */
    public override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            18 -> {
                val vm = variable as ChainFragmentVM?
                this.mVm = vm
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 4L
                }
                notifyPropertyChanged(18)
                super.requestRebind()
                return true
            }
        }
        return false
    }

    /**
     * Copies and clears the pending bits under the lock, so a change that arrives mid-pass sets
     * fresh bits and gets its own pass.
     */
    public override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val vm: ChainFragmentVM? = mVm
        var vmState: PagingResult<Unit>? = null
        var errorPageVisibility = 0
        var scrollVisibility = 0
        var chainInfoThumbImageUrl: String? = null
        var vmStateIsRefreshing = false
        var progressVisibility = 0
        var chainInfoName: String? = null
        var blurVisibility = 0
        var infoVisibility = 0
        // Bits 0x1, 0x4 and 0x8 (mask 0xD) recompute the paging state, and 0x2, 0x4 and 0x8 (mask
        // 0xE) recompute chain info. Example: a chainInfo emission leaves 0x2, so 0x2 and 0xD is 0
        // and the state block is skipped, while 0x2 and 0xE is 2.
        if ((dirtyFlags and 0xFL) != 0L) {
            val vmStateDirty = dirtyFlags and 0xDL
            if (vmStateDirty != 0L) {
                val vmStateData: LiveData<*>? = vm?.liveUiState
                // Registers the current view model's liveUiState in slot 0, or null when there is
                // none, so slot 0 follows whichever view model is set now.
                updateLiveDataRegistration(0, vmStateData)
                // With no view model or no value yet, vmState stays null and every flag below
                // stays false, so the error page, progress bar and scroll view are all set to
                // GONE.
                vmState = vmStateData?.value as PagingResult<Unit>?
                var vmStateIsFailure = false
                var vmStateIsLoading = false
                var vmStateIsSuccess = false
                if (vmState != null) {
                    vmStateIsFailure = vmState.isFailure
                    // The refresh spinner and the progress bar both follow isLoading.
                    vmStateIsRefreshing = vmState.isLoading
                    vmStateIsLoading = vmState.isLoading
                    vmStateIsSuccess = vmState.isSuccess
                }
                if (vmStateDirty != 0L) {
                    dirtyFlags = dirtyFlags or if (vmStateIsFailure) 0x80L else 0x40L
                }
                if ((dirtyFlags and 0xDL) != 0L) {
                    dirtyFlags = dirtyFlags or if (vmStateIsLoading) 0x2000L else 0x1000L
                }
                if ((dirtyFlags and 0xDL) != 0L) {
                    dirtyFlags = dirtyFlags or if (vmStateIsSuccess) 0x800L else 0x400L
                }
                // 0 is View.VISIBLE and 8 is View.GONE. Each of the three views shows only while
                // its own flag holds, so a state that is none of failure, loading or success hides
                // all three.
                errorPageVisibility = if (vmStateIsFailure) 0 else 8
                progressVisibility = if (vmStateIsLoading) 0 else 8
                scrollVisibility = if (vmStateIsSuccess) 0 else 8
            }
            val chainInfoDirty = dirtyFlags and 0xEL
            if (chainInfoDirty != 0L) {
                val chainInfoData: LiveData<*>? = vm?.chainInfo
                updateLiveDataRegistration(1, chainInfoData)
                val chainInfo = chainInfoData?.value as ChainInfo?
                var chainInfoThumbPhotoUrlsSize = 0
                if (chainInfo != null) {
                    // read chainInfo.name
                    chainInfoName = chainInfo.name
                    // read chainInfo.thumbPhotoUrls.size()
                    val chainInfoThumbPhotoUrls: List<String>? = chainInfo.thumbPhotoUrls
                    // A null photo list counts as size 0.
                    chainInfoThumbPhotoUrlsSize = chainInfoThumbPhotoUrls?.size ?: 0
                    // read chainInfo.thumbImageUrl
                    chainInfoThumbImageUrl = chainInfo.thumbImageUrl
                }
                // TextUtils.isEmpty is true for null, so a missing chain or an empty name hides
                // the info layout.
                val chainInfoNameIsEmpty = TextUtils.isEmpty(chainInfoName)
                // More than one thumbnail photo shows the blur overlay: sizes 0 and 1 give GONE,
                // size 2 gives VISIBLE.
                val hasSeveralPhotos = chainInfoThumbPhotoUrlsSize > 1
                if (chainInfoDirty != 0L) {
                    dirtyFlags = dirtyFlags or if (hasSeveralPhotos) 0x20L else 0x10L
                }
                val hasName = !chainInfoNameIsEmpty
                blurVisibility = if (hasSeveralPhotos) 0 else 8
                if ((dirtyFlags and 0xEL) != 0L) {
                    dirtyFlags = dirtyFlags or if (hasName) 0x200L else 0x100L
                }
                infoVisibility = if (hasName) 0 else 8
            }
        }
        // Chain info views are written only on passes that recomputed chain info; otherwise the
        // locals above still hold their null and 0 defaults.
        if ((dirtyFlags and 0xEL) != 0L) {
            TextBindingAdapter.setText(titleView, chainInfoName)
            blurView.setVisibility(blurVisibility)
            infoLayout.setVisibility(infoVisibility)
            setBarcode(iconView, chainInfoThumbImageUrl)
        }
        // Bit 0x8 comes only from invalidateAll, so tab colours, blur alpha, the retry click
        // listener and the card background are set on full rebinds and not on ordinary data
        // changes.
        if ((dirtyFlags and 0x8L) != 0L) {
            val colorTextGrey = getColorFromResource(tabLayout, R.color.color_text_grey)
            val colorBranded = getColorFromResource(tabLayout, R.color.color_branded)
            tabLayout.addOnTabSelectedListener(TabSelectedColorListener(colorBranded, colorTextGrey))
            blurView.apply {
                // BLUR_ALPHA of 90 on the 0–255 Drawable alpha scale makes the blur background
                // about 35% opaque (90 / 255 ≈ 0.35).
                background.setAlpha(BLUR_ALPHA)
            }
            errorPage.setOnClickListener(retryHandler)
            setCardBackground(imageLayout)
        }
        // Applied under the same 0xD mask that computed vmState, so the error page gets the
        // current state object along with the recomputed visibilities.
        if ((dirtyFlags and 0xDL) != 0L) {
            errorPage.setOnAction(vmState)
            errorPage.setVisibility(errorPageVisibility)
            setProgressVisibility(progressBar, progressVisibility)
            scrollView.setVisibility(scrollVisibility)
            refreshLayout.isRefreshing = vmStateIsRefreshing
        }
        // Flushes the included error page's own pending bindings in the same pass.
        executeBindingsOn(errorPage)
    }

    /**
     * Retry action: reinitialises the current view model with init(false) and does nothing when
     * none is set.
     */
    override fun _internalCallbackOnClick() {
        val vm: ChainFragmentVM? = mVm
        if (vm != null) {
            vm.init(false)
        }
    }

    /**
     * Overwrites the bits with 0x8 instead of ORing them. Because 0x8 lies in both 0xD and 0xE,
     * the next pass recomputes both groups and also runs one-time setup; the included error page
     * is invalidated as well.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x8L
        }
        errorPage.invalidateAll()
        super.requestRebind()
    }

    /**
     * Reports pending work while this binding or the included error page still has bits set.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        if (errorPage.hasPendingBindings()) {
            return true
        }
        return false
    }

    /**
     * Forwarded so the included error page's LiveData bindings observe with the same lifecycle
     * owner.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        errorPage.setLifecycleOwner(lifecycleOwner)
    }
    companion object {

        /**
         * The size 15 matches the slot count passed to mapBindings; the error page layout is
         * included inside the view in slot 1, and its binding lands in slot 10.
         */
        private val includedLayouts: ViewDataBinding.IncludedLayouts

        /**
         * Maps view ids to binding slots so mapBindings can place these views by id.
         */
        private val viewIdMap: SparseIntArray
        private const val BLUR_ALPHA: Int = 90

        init {

            includedLayouts =  ViewDataBinding.IncludedLayouts(15)
            includedLayouts.setIncludes(1, arrayOf("layout_stub_error_page"), intArrayOf(10), intArrayOf(R.layout.layout_stub_error_page))
            viewIdMap =  SparseIntArray()
            viewIdMap.put(R.id.info_view_pager, 14)
            viewIdMap.put(R.id.tab_layout, 13)
            viewIdMap.put(R.id.image_view_pager, 12)
            viewIdMap.put(R.id.image_layout, 11)
        }
    }
}
