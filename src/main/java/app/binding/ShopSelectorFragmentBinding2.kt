/*
 * Binds a shop selector screen to the selectedChain paging state of a ShopSelectorFragmentVM. That
 * state drives a list, a progress bar, a refresh spinner and two included layouts: an error state
 * and an empty search badge. selectedChain is turned into LiveData and watched in slot 0, and the
 * view model in slot 1; these and invalidateAll set bits in dirtyFlags, which executeBindings
 * takes and clears before applying the state. The error view shows on failure and the badge only
 * for an empty state that has finished loading. Both included bindings are invalidated, flushed
 * and given the lifecycle owner along with this one.
 */
package app.binding

import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import io.uployal.pro.R
import paging.PagingState
import ua.com.wl.core.extensions.lifecycle.viewModelContext
import ua.com.wl.presentation.screens.shop_selector.ShopSelectorFragmentVM
import ua.com.wl.presentation.views.binding.LoadingStateBindings
import ua.com.wl.presentation.views.binding.RecyclerViewBindings

/**
 * The base takes the RecyclerView from slot 3 and the SwipeRefreshLayout root from slot 0.
 */
class ShopSelectorFragmentBinding2 private constructor(bindingComponent: DataBindingComponent?, view: View, bindings: Array<Any?>) : ShopSelectorFragmentBinding(bindingComponent, view, bindings[3] as RecyclerView, bindings[0] as SwipeRefreshLayout) {

    /**
     * Bits: 0x1 selectedChain emitted, 0x2 view model changed, 0x4 full invalidation; 0x10 is set
     * on the local copy during a pass to record an empty state. The -1 start becomes 0x4 in init.
     */
    private var dirtyFlags: Long = -1L

    /**
     * Included error state layout from slot 4; each pass hands it the state object and its
     * visibility.
     */
    @JvmField
    val errorList: ErrorStateBinding

    /**
     * Included empty search layout from slot 5; its setValue receives the computed visibility.
     */
    @JvmField
    val emptySearch: BadgeBinding

    @JvmField
    val progressBar: ProgressBar

    init {
        (bindings[1] as FrameLayout).setTag(null)
        errorList = bindings[4] as ErrorStateBinding
        setContainedBinding(errorList)
        emptySearch = bindings[5] as BadgeBinding
        setContainedBinding(emptySearch)
        progressBar = bindings[2] as ProgressBar
        progressBar.setTag(null)
        recyclerView.setTag(null)
        refreshLayout.setTag(null)
        view.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    /**
     * Maps the tree into 6 slots using includedLayouts; no views are placed by id.
     */
    constructor(view: View, bindingComponent: DataBindingComponent?) : this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, ShopSelectorFragmentBinding2.Companion.includedLayouts, null))

    /**
     * Slot 0 is the selectedChain LiveData and slot 1 the view model; only fieldId 0 marks a
     * change.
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
            1 -> onChangeVm(fieldId)
            else -> false
        }
    }

    fun onChangeVm(fieldId: Int): Boolean {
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
     * variableId 18 alone is accepted. The view model is registered in slot 1 if it is an
     * Observable, stored and flagged with 0x2, then a rebind is requested.
     */
    public override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            18 -> {
                val vm = variable as ShopSelectorFragmentVM?
                updateRegistration(1, vm as Any? as? androidx.databinding.Observable)
                this.viewModel = vm
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 2L
                }
                notifyPropertyChanged(18)
                super.requestRebind()
                return true
            }
        }
        return false
    }

    /**
     * Takes and clears the pending bits under the lock, so later changes get their own pass.
     */
    public override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val vm: ShopSelectorFragmentVM? = viewModel
        var emptySearchVisibility = 8
        var vm_SelectedChain_Value: PagingState? = null
        val selectedChainDirty = dirtyFlags and 0x7L
        var selectedChainNullCheckIsEm = false
        var errorListVisibility = 0
        if (selectedChainDirty != 0L) {
            // The selectedChain flow is wrapped with asLiveData on the view model's
            // viewModelContext so it can be registered in slot 0; with no view model, null is
            // registered.
            val vm_SelectedChain: LiveData<*>? = if (vm != null) vm.selectedChain.asLiveData(vm.viewModelContext) else null
            updateLiveDataRegistration(0, vm_SelectedChain)
            if (vm_SelectedChain != null) {
                vm_SelectedChain_Value = vm_SelectedChain.value as PagingState?
            }
            var selectedChainIsFailure = false
            // A null state leaves isEmpty and isFailure false, which hides both the error list and
            // the empty search badge.
            if (vm_SelectedChain_Value != null) {
                selectedChainNullCheckIsEm = vm_SelectedChain_Value.isEmpty
                selectedChainIsFailure = vm_SelectedChain_Value.isFailure
            }
            if (selectedChainDirty != 0L) {
                // Bit 0x10 records an empty state, and it gates the isLoaded read below.
                dirtyFlags = if (selectedChainNullCheckIsEm) dirtyFlags or 0x10L else dirtyFlags or 0x8L
            }
            if ((dirtyFlags and 0x7L) != 0L) {
                dirtyFlags = if (selectedChainIsFailure) dirtyFlags or 0x40L else dirtyFlags or 0x20L
            }
            // 0 is View.VISIBLE and 8 is View.GONE: the error list shows only for a failed state.
            errorListVisibility = if (selectedChainIsFailure) 0 else 8
        }
        var selectedChainIsLoaded = false
        // isLoaded is read only when the state was empty.
        if ((dirtyFlags and 0x10L) != 0L && vm_SelectedChain_Value != null) {
            selectedChainIsLoaded = vm_SelectedChain_Value.isLoaded
        }
        val emptySearchDirty = dirtyFlags and 0x7L
        // Example: isEmpty true with isLoaded true gives VISIBLE (0). isEmpty true with isLoaded
        // false, or isEmpty false, leaves the badge GONE (8).
        if (emptySearchDirty != 0L) {
            // the empty search stub is shown only for an empty state that has finished loading
            if (!selectedChainNullCheckIsEm) {
                selectedChainIsLoaded = false
            }
            if (emptySearchDirty != 0L) {
                dirtyFlags = if (selectedChainIsLoaded) dirtyFlags or 0x100L else dirtyFlags or 0x80L
            }
            if (selectedChainIsLoaded) {
                emptySearchVisibility = 0
            }
        } else {
            emptySearchVisibility = 0
        }
        // The state object itself goes to the error list and, via LoadingStateBindings, to the
        // progress bar, the list and the refresh spinner.
        if ((dirtyFlags and 0x7L) != 0L) {
            errorList.setItem(vm_SelectedChain_Value)
            errorList.setVisibility(errorListVisibility)
            emptySearch.setValue(emptySearchVisibility)
            LoadingStateBindings.setProgressVisibility(progressBar, vm_SelectedChain_Value)
            LoadingStateBindings.setVisibilityByState(recyclerView, vm_SelectedChain_Value)
            LoadingStateBindings.setRefreshing(refreshLayout, vm_SelectedChain_Value)
        }
        // The layout manager and disabled item animation are set only on full rebinds from
        // invalidateAll, not on each state change.
        if ((dirtyFlags and 0x4L) != 0L) {
            recyclerView.setLayoutManager(LinearLayoutManager(recyclerView.context))
            RecyclerViewBindings.disableItemAnimation(recyclerView)
        }
        // Flushes both included bindings' pending work in the same pass.
        executeBindingsOn(errorList)
        executeBindingsOn(emptySearch)
    }

    /**
     * Overwrites the bits with 0x4, which is inside mask 0x7, so the next pass reapplies the state
     * and the list setup; both included layouts are invalidated too.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x4L
        }
        errorList.invalidateAll()
        emptySearch.invalidateAll()
        super.requestRebind()
    }

    /**
     * Reports pending work while this binding or either included layout still has bits set.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        if (errorList.hasPendingBindings()) {
            return true
        }
        if (emptySearch.hasPendingBindings()) {
            return true
        }
        return false
    }

    /**
     * Forwarded so both included layouts observe their LiveData with the same owner.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        errorList.setLifecycleOwner(lifecycleOwner)
        emptySearch.setLifecycleOwner(lifecycleOwner)
    }
    companion object {

        /**
         * The size 6 matches the slot count given to mapBindings; the two stub layouts are
         * included inside the view in slot 1, and their bindings land in slots 4 and 5.
         */
        private val includedLayouts: ViewDataBinding.IncludedLayouts

        init {

            includedLayouts =  ViewDataBinding.IncludedLayouts(6)
            includedLayouts.setIncludes(1, arrayOf("layout_stub_error_list", "layout_stub_empty_search"), intArrayOf(4, 5), intArrayOf(R.layout.layout_stub_error_list, R.layout.layout_stub_empty_search))
        }
    }
}
