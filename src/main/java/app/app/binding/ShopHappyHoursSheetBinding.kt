/*
 * Binds the shop happy-hours bottom sheet to its view model. The view model's paging UI state
 * LiveData is observed, and each state is mapped to the progress bar, the scroll view and two
 * included layouts for the error and empty pages. setVariable and onFieldChange set bits in
 * dirtyFlags and request a rebind. executeBindings takes and clears those bits under the lock and
 * applies only the work they ask for. The list's layout manager and item animation are set only on
 * a full rebind, which init requests through invalidateAll.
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
import ua.com.wl.presentation.screens.shop.shop_happy_hours.ShopHappyHoursBottomSheetDialogVM
import ua.com.wl.presentation.views.binding.LoadingStateBindings
import ua.com.wl.presentation.views.binding.RecyclerViewBindings

/**
 * Slots: 0 is the frame that holds the included layouts, 1 the progress bar, 2 the scroll view, 3
 * the list, 4 and 5 the included bindings, and 6 the view with id workScheduleBlock.
 */
class ShopHappyHoursSheetBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : ShopHappyHoursBinding(
    bindingComponent,
    root,
    bindings[3] as RecyclerView?,
    bindings[2] as NestedScrollView?
) {

    // Bit 0: paging state, bit 1: view model, bit 2: full rebind requested
    @JvmField
    var dirtyFlags = -1L

    @JvmField
    val errorListStub: ErrorListStubBinding = bindings[4] as ErrorListStubBinding

    @JvmField
    val emptyPageStub: EmptyPageStubBinding = bindings[5] as EmptyPageStubBinding

    @JvmField
    val loadingProgress: ProgressBar = bindings[1] as ProgressBar

    constructor(view: View, bindingComponent: DataBindingComponent?) : this(
        bindingComponent,
        view,
        ViewDataBinding.mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds)
    )

    /**
     * Clears the tag that mapBindings used to find each view and registers this binding on the
     * root. invalidateAll then sets bit 2 alone for a first full pass.
     */
    init {
        recyclerView.setTag(null)
        (bindings[0] as FrameLayout).setTag(null)
        setContainedBinding(errorListStub)
        setContainedBinding(emptyPageStub)
        loadingProgress.setTag(null)
        scrollView.setTag(null)
        root.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(7)

        @JvmField
        val sViewsWithIds: SparseIntArray

        init {
            // Layouts included under slot 0 fill slots 4 and 5, paired in order with the names and
            // the layout ids.
            sIncludes.setIncludes(
                0, arrayOf(
                    "layout_stub_error_list", "layout_stub_empty_page"
                ), intArrayOf(4, 5), intArrayOf(
                    R.layout.layout_stub_error_list, R.layout.layout_stub_empty_page
                )
            )
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.workScheduleBlock, 6)
        }
    }

    public override fun executeBindings() {
        // Flags are swapped to zero under the lock, so changes arriving mid-pass are kept for the
        // next pass.
        var flags = synchronized(this) {
            val pending = this.dirtyFlags
            this.dirtyFlags = 0L
            pending
        }
        val vm = viewModel
        var emptyVisibility = View.GONE
        var state: PagingState? = null
        var loaded: Boolean
        var errorVisibility: Int
        if ((flags and 7L) != 0L) {
            // pagingUiState is already a LiveData, so the same object is registered on slot 0 on
            // every pass. Without a view model, null is registered and the observer is dropped.
            val data = vm?.pagingUiState
            updateLiveDataRegistration(0, data)
            if (data != null) {
                state = data.value
            }
            val error: Boolean
            if (state != null) {
                loaded = state.isLoaded
                error = state.isFailure
            } else {
                loaded = false
                error = false
            }
            // Local branch bits only. A loaded state that is not a failure adds 0x10 and 32.
            flags = flags or if (loaded) 0x10L else 8L
            flags = flags or if (error) 64L else 32L
            errorVisibility = if (!error) View.GONE else View.VISIBLE
        } else {
            loaded = false
            errorVisibility = 0
        }
        // isEmpty is read only for a loaded state, so nothing marks the sheet empty before loading
        // finishes.
        var empty = if ((flags and 0x10L) != 0L && state != null) state.isEmpty else false
        if ((flags and 7L) != 0L) {
            if (!loaded) {
                empty = false
            }
            flags = flags or if (empty) 256L else 128L
            if (empty) {
                emptyVisibility = View.VISIBLE
            }
        } else {
            emptyVisibility = 0
        }
        // Runs only with bit 2 and before the state is applied, so the layout manager is replaced
        // once per full rebind, not on each state change.
        if ((flags and 4L) != 0L) {
            val view = recyclerView
            view.layoutManager = LinearLayoutManager(view.context)
            RecyclerViewBindings.disableItemAnimation(recyclerView)
        }
        if ((flags and 7L) != 0L) {
            errorListStub.setItem(state)
            errorListStub.setVisibility(errorVisibility)
            emptyPageStub.setEmptyVisibility(emptyVisibility)
            LoadingStateBindings.setProgressVisibility(loadingProgress, state)
            // The scroll view follows the state's visibility.
            LoadingStateBindings.setVisibilityByState(scrollView, state)
        }
        // Runs whatever the flags are, so the included layouts still flush their own pending work.
        executeBindingsOn(errorListStub)
        executeBindingsOn(emptyPageStub)
    }

    /**
     * Slot 0 is the LiveData and slot 1 the view model. Only field id 0 marks a bit, and a false
     * result requests no rebind.
     */
    public override fun onFieldChange(localFieldId: Int, value: Any?, fieldId: Int): Boolean {
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false
            }
            return onChangeViewModel(fieldId)
        }
        var changed = false
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 1L
                changed = true
            }
        }
        return changed
    }

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        // 18 is the id of the view model variable
        if (18 == variableId) {
            val vm = value as ShopHappyHoursBottomSheetDialogVM?
            updateRegistration(1, vm as Any? as? androidx.databinding.Observable)
            viewModel = vm
            synchronized(this) {
                dirtyFlags = dirtyFlags or 2L
            }
            notifyPropertyChanged(18)
            requestRebind()
            return true
        }
        return false
    }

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

    override fun invalidateAll() {
        synchronized(this) {
            // Assigned rather than ORed: bit 2 is inside mask 7, so it alone triggers the whole
            // rebind and the list setup.
            dirtyFlags = 4L
        }
        errorListStub.invalidateAll()
        emptyPageStub.invalidateAll()
        requestRebind()
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        errorListStub.setLifecycleOwner(lifecycleOwner)
        emptyPageStub.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * A whole-object change of the view model marks bit 1 and returns true so a rebind follows.
     */
    fun onChangeViewModel(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 2L
                return true
            }
        }
        return false
    }
}
