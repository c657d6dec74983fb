/*
 * Binds the overall promotions screen to its view model. The view model's shop state flow is
 * turned into a LiveData and observed. Each state is mapped to the progress bar, the list, the
 * refresh spinner and two included layouts for the error and the empty-promotions message.
 * setVariable and onFieldChange mark bits in dirtyFlags and request a rebind; executeBindings
 * takes and clears them under the lock and applies only what they call for. A full rebind, which
 * init requests, also sets the list's layout manager, its spacing decoration and its item
 * animation. The filter button is only looked up by id and handed to the parent.
 */
package app.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.ProgressBar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.binding.ErrorStateBinding as ErrorListStubBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.asLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import decoration.SpacingItemDecoration
import io.uployal.pro.R
import paging.PagingState
import ua.com.wl.core.extensions.lifecycle.viewModelContext
import ua.com.wl.presentation.screens.promotions_retail.overall.OverallPromotionsFragmentVM
import ua.com.wl.presentation.views.binding.LoadingStateBindings
import ua.com.wl.presentation.views.binding.RecyclerViewBindings
import ua.com.wl.presentation.views.custom.NestedScrollableFrame

/**
 * Slots: 0 is the coordinator layout, 1 the refresh layout, 2 the frame that holds the included
 * layouts, 3 the progress bar, 4 the list, 5 and 6 the included bindings, and 7 the filter button
 * found by id.
 */
class PromotionsFragmentBinding2 private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : OverallPromotionsBinding(
    bindingComponent,
    root,
    bindings[7] as FloatingActionButton?,
    bindings[4] as RecyclerView?,
    bindings[1] as SwipeRefreshLayout?
) {

    // Bit 0: paging state, bit 1: view model, bit 2: full rebind requested
    @JvmField
    var dirtyFlags = -1L

    @JvmField
    val errorListStub: ErrorListStubBinding = bindings[5] as ErrorListStubBinding

    @JvmField
    val emptyPromotionsStub: IconMessageBase = bindings[6] as IconMessageBase

    @JvmField
    val loadingProgress: ProgressBar = bindings[3] as ProgressBar

    constructor(view: View, bindingComponent: DataBindingComponent?) : this(
        bindingComponent,
        view,
        ViewDataBinding.mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds)
    )

    /**
     * Clears the tag that mapBindings used to find each view, then registers this binding on the
     * root under R.id.dataBinding.
     */
    init {
        (bindings[0] as CoordinatorLayout).setTag(null)
        (bindings[2] as NestedScrollableFrame).setTag(null)
        setContainedBinding(errorListStub)
        setContainedBinding(emptyPromotionsStub)
        loadingProgress.setTag(null)
        recyclerView.setTag(null)
        refreshLayout.setTag(null)
        root.setTag(R.id.dataBinding, this)
        // Replaces the -1 start value with bit 2 alone, so the first pass does the full rebind and
        // the list setup.
        invalidateAll()
    }

    companion object {
        private
        val sIncludes: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(
            8
        )

        @JvmField
        val sViewsWithIds: SparseIntArray

        init {
            // Layouts included under slot 2 fill slots 5 and 6, in the same order as the names and
            // the layout ids.
            sIncludes.setIncludes(2,
                arrayOf(
                    "layout_stub_error_list", "layout_stub_empty_promotions"
                ),
                intArrayOf(5, 6),
                intArrayOf(
                    R.layout.layout_stub_error_list, R.layout.layout_stub_empty_promotions
                )
            )
            sViewsWithIds = SparseIntArray()
            // Slot 7 is found by id rather than by tag.
            sViewsWithIds.put(R.id.filter_button, 7)
        }
    }

    public override fun executeBindings() {
        // Clearing the flags under the lock lets a change made during this pass set fresh bits for
        // the next one.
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
            val data = if (vm != null) {
                val context = vm.viewModelContext
                // A new LiveData is built from the flow on each pass, and
                // updateLiveDataRegistration moves slot 0's observer onto it. With no view model,
                // null is registered, which drops the observer.
                vm.shopState.asLiveData(context)
            } else {
                null
            }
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
            // These higher bits stay in the local copy. A loaded state that is not a failure, for
            // example, adds 0x10 and 32.
            flags = flags or if (loaded) 0x10L else 8L
            flags = flags or if (error) 64L else 32L
            errorVisibility = if (!error) View.GONE else View.VISIBLE
        } else {
            loaded = false
            errorVisibility = 0
        }
        // isEmpty counts only for a loaded state, so the empty message stays hidden while the
        // state is null or not loaded.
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
            // Never applied: the block that would use it has the same mask.
            emptyVisibility = 0
        }
        if ((flags and 7L) != 0L) {
            errorListStub.setVisibility(errorVisibility)
            errorListStub.setItem(state)
            emptyPromotionsStub.setValue(emptyVisibility)
            LoadingStateBindings.setProgressVisibility(loadingProgress, state)
            // Here the list itself, not a wrapping layout, follows the state's visibility.
            LoadingStateBindings.setVisibilityByState(recyclerView, state)
            LoadingStateBindings.setRefreshing(refreshLayout, state)
        }
        if ((flags and 4L) != 0L) {
            val view = recyclerView
            view.layoutManager = LinearLayoutManager(view.context)
            val decoratedView = recyclerView
            // getDimension returns pixels as a float, and toInt drops the fraction, so 10.5 px
            // becomes 10.
            val firstSpacing = decoratedView.resources.getDimension(R.dimen.unit_dp_16)
            val secondSpacing = recyclerView.resources.getDimension(R.dimen.unit_dp_4)
            val thirdSpacing = recyclerView.resources.getDimension(R.dimen.unit_dp_16)
            // The decoration is added only when bit 2 is set by invalidateAll, not on plain state
            // changes.
            decoratedView.addItemDecoration(
                SpacingItemDecoration(firstSpacing.toInt(), secondSpacing.toInt(), thirdSpacing.toInt())
            )
            RecyclerViewBindings.disableItemAnimation(recyclerView)
        }
        // Runs whatever the flags are, so the included layouts still apply their own pending work.
        executeBindingsOn(errorListStub)
        executeBindingsOn(emptyPromotionsStub)
    }

    /**
     * Slot 0 is the shop state LiveData and slot 1 the view model. Only field id 0 marks a bit,
     * and a false result requests no rebind.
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
            val vm = value as OverallPromotionsFragmentVM?
            updateRegistration(1, vm as? androidx.databinding.Observable)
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
        if (emptyPromotionsStub.hasPendingBindings()) {
            return true
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigned rather than ORed: bit 2 lies inside mask 7, so it alone rereads the state
            // and repeats the list setup.
            dirtyFlags = 4L
        }
        errorListStub.invalidateAll()
        emptyPromotionsStub.invalidateAll()
        requestRebind()
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        errorListStub.setLifecycleOwner(lifecycleOwner)
        emptyPromotionsStub.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * A whole-object change of the view model marks bit 1 and returns true.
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
