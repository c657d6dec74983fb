/*
 * Binds a reward list bottom sheet to its view model's paging state. The state LiveData owns dirty
 * bit 0x1, the view model 0x2 and a full invalidation 0x4. Change callbacks and setVariable set
 * bits under the object lock. executeBindings snapshots and clears the bits, derives loaded,
 * failure and empty flags from the PagingState, and applies them to the error stub, empty stub,
 * progress bar and scroll view. The recycler's vertical layout manager is installed only on a full
 * invalidation, and both included stub bindings follow this binding's lifecycle owner,
 * invalidation and pending-binding checks.
 */
package app.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import app.binding.ErrorStateBinding as ErrorListStubBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.uployal.pro.R
import paging.PagingState
import ua.com.wl.presentation.screens.shop.shop_reward_regular.ShopRewardRegularBottomSheetDialogVM
import ua.com.wl.presentation.views.binding.LoadingStateBindings
import ua.com.wl.presentation.views.binding.RecyclerViewBindings

/**
 * Binding slots 3 (recycler) and 2 (scroll view) go to the base class. Slots 0 (root frame), 1
 * (progress bar), 4 (error list stub) and 5 (empty page stub) are kept here.
 */
class ShopRewardRegularBinding private constructor(
    bindingComponent: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : ShopRewardRegularBottomSheetBinding(
    bindingComponent, view, bindings[3] as RecyclerView?, bindings[2] as NestedScrollView?
) {
    /**
     * Pending change bits: 0x1 paging state, 0x2 view model and 0x4 full invalidation. The value
     * is -1 until the init block's invalidateAll sets it to 0x4.
     */
    @JvmField
    var dirtyFlags: Long = -1L

    @JvmField
    val errorListStub: ErrorListStubBinding

    @JvmField
    val emptyPageStub: EmptyPageStubBinding

    @JvmField
    val progressBar: ProgressBar

    /**
     * Clears the mapping tags, registers both stubs as contained bindings, tags the root with this
     * binding, and then invalidates so the first pass sets everything.
     */
    init {
        (bindings[0] as FrameLayout).tag = null
        errorListStub = bindings[4] as ErrorListStubBinding
        setContainedBinding(errorListStub)
        emptyPageStub = bindings[5] as EmptyPageStubBinding
        setContainedBinding(emptyPageStub)
        progressBar = bindings[1] as ProgressBar
        progressBar.tag = null
        recyclerView.tag = null
        scrollView.tag = null
        view.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    constructor(view: View, bindingComponent: DataBindingComponent?) : this(
        bindingComponent,
        view,
        mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds)
    )

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        errorListStub.setLifecycleOwner(lifecycleOwner)
        emptyPageStub.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Slot 0 is the paging state LiveData and slot 1 is the view model. Only fieldId 0 marks a bit
     * and asks for a rebind; anything else returns false.
     */
    override fun onFieldChange(localFieldId: Int, source: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                if (fieldId == 0) {
                    synchronized(this) { dirtyFlags = dirtyFlags or 0x1L }
                    return true
                }
                return false
            }
            1 -> return onChangeViewModel(fieldId)
        }
        return false
    }

    fun onChangeViewModel(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) { dirtyFlags = dirtyFlags or 0x2L }
            return true
        }
        return false
    }

    /**
     * Only variable id 18 is accepted. The view model is registered in slot 1 when it is a data
     * binding Observable, and bit 0x2 forces the state section to be recomputed.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (18 == variableId) {
            val viewModel = variable as ShopRewardRegularBottomSheetDialogVM?
            updateRegistration(1, viewModel as Any? as? androidx.databinding.Observable)
            this.mViewModel = viewModel
            synchronized(this) { dirtyFlags = dirtyFlags or 0x2L }
            notifyPropertyChanged(18)
            requestRebind()
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Snapshots and clears dirtyFlags under the lock, then recomputes the whole state section
     * whenever any of the three bits is set.
     */
    override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }
        val viewModel = this.mViewModel
        // Defaults: the empty stub is hidden and the error stub is shown. The error stub's default
        // is replaced whenever the state section runs.
        var emptyPageStubVisibility = View.GONE
        var rewardStateValue: PagingState? = null
        var rewardStateLoaded = false
        var errorListStubVisibility = View.VISIBLE

        if (dirtyFlags and 0x7L != 0L) {
            // Reading pagingUiState registers it in slot 0. Without a view model the state is
            // null, so loaded and failure stay false and both stubs end up hidden.
            val viewModelRewardState = viewModel?.pagingUiState
            updateLiveDataRegistration(0, viewModelRewardState)
            if (viewModelRewardState != null) {
                rewardStateValue = viewModelRewardState.value
            }
            var rewardStateFailure = false
            if (rewardStateValue != null) {
                rewardStateLoaded = rewardStateValue.isLoaded
                rewardStateFailure = rewardStateValue.isFailure
            }
            if (dirtyFlags and 0x7L != 0L) {
                dirtyFlags = dirtyFlags or (if (rewardStateLoaded) 0x10L else 0x8L)
            }
            if (dirtyFlags and 0x7L != 0L) {
                dirtyFlags = dirtyFlags or (if (rewardStateFailure) 0x40L else 0x20L)
            }
            errorListStubVisibility = if (rewardStateFailure) View.VISIBLE else View.GONE
        }

        // The empty state is only read once the list has been loaded
        var rewardStateEmpty = false
        if (dirtyFlags and 0x10L != 0L && rewardStateValue != null) {
            rewardStateEmpty = rewardStateValue.isEmpty
        }
        if (dirtyFlags and 0x7L != 0L) {
            // Example: a loaded, empty state shows the empty stub. Any state that is not loaded
            // forces empty to false, so the stub stays hidden.
            if (!rewardStateLoaded) {
                rewardStateEmpty = false
            }
            if (dirtyFlags and 0x7L != 0L) {
                dirtyFlags = dirtyFlags or (if (rewardStateEmpty) 0x100L else 0x80L)
            }
            if (rewardStateEmpty) {
                emptyPageStubVisibility = View.VISIBLE
            }
        } else {
            emptyPageStubVisibility = View.VISIBLE
        }

        // Applies the state to both stubs. The progress bar and scroll view receive the raw
        // PagingState and choose their own visibility from it.
        if (dirtyFlags and 0x7L != 0L) {
            errorListStub.setItem(rewardStateValue)
            errorListStub.setVisibility(errorListStubVisibility)
            emptyPageStub.setStubVisibility(emptyPageStubVisibility)
            LoadingStateBindings.setProgressVisibility(
                progressBar,
                rewardStateValue
            )

            LoadingStateBindings.setVisibilityByState(
                scrollView,
                rewardStateValue
            )

        }
        // Runs only on a full invalidation, so the layout manager and the disabled item animation
        // are set once rather than on every state change.
        if (dirtyFlags and 0x4L != 0L) {
            recyclerView.layoutManager = LinearLayoutManager(
                recyclerView.getContext(),
                LinearLayoutManager.VERTICAL, false
            )
            RecyclerViewBindings.disableItemAnimation(recyclerView)
        }
        // Both stubs execute their own pending bindings after their inputs were set above.
        executeBindingsOn(errorListStub)
        executeBindingsOn(emptyPageStub)
    }

    /**
     * Reports pending work while own bits are set or while either stub has pending work.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        if (errorListStub.hasPendingBindings()) {
            return true
        }
        if (emptyPageStub.hasPendingBindings()) {
            return true
        }
        return false
    }

    /**
     * Assigns 0x4, which the state mask 0x7 includes, so the next pass also recomputes the state
     * and re-registers the LiveData.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x4
        }
        errorListStub.invalidateAll()
        emptyPageStub.invalidateAll()
        requestRebind()
    }

    companion object {

        /**
         * Declares seven slots. The root at index 0 hosts both included stub layouts, which land
         * in slots 4 and 5.
         */
        private val sIncludes: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(7)

        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sIncludes.setIncludes(
                0,
                arrayOf("layout_stub_error_list", "layout_stub_empty_page"),
                intArrayOf(4, 5),
                intArrayOf(R.layout.layout_stub_error_list, R.layout.layout_stub_empty_page)
            )
            // workScheduleBlock is found by its id and goes to slot 6.
            sViewsWithIds.put(R.id.workScheduleBlock, 6)
        }
    }

}
