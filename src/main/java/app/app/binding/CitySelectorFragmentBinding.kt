/*
 * Binds the city selector screen to its view model. The view model's paging state flow is turned
 * into a LiveData and watched, and each state is mapped to the visibility of a progress bar, a
 * content layout, a refresh spinner and two included layouts for the error and empty pages.
 * setVariable and onFieldChange set bits in dirtyFlags and ask for a rebind. executeBindings then
 * takes and clears those bits under the object's lock and does only the work they call for. The
 * init block calls invalidateAll, so the first pass also sets up the list.
 */
package app.binding

import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.asLiveData
import app.binding.ErrorStateBinding as ErrorListStubBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import io.uployal.pro.R
import paging.PagingState
import ua.com.wl.core.extensions.lifecycle.viewModelContext
import ua.com.wl.presentation.screens.city_selector.CitySelectorFragmentVM
import ua.com.wl.presentation.views.binding.LoadingStateBindings
import ua.com.wl.presentation.views.binding.RecyclerViewBindings

/**
 * Slots in bindings are fixed by mapBindings: 0 is the refresh layout, 1 the frame that holds the
 * included layouts, 2 the progress bar, 3 the content layout, 4 the list, and 5 and 6 the included
 * error and empty-page bindings.
 */
class CitySelectorFragmentBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : CitySelectorBinding(
    bindingComponent,
    root,
    bindings[4] as RecyclerView?,
    bindings[0] as SwipeRefreshLayout?
) {

    // Bit 0: paging state, bit 1: view model, bit 2: full rebind requested
    @JvmField
    var dirtyFlags = -1L

    @JvmField
    val errorListStub: ErrorListStubBinding = bindings[5] as ErrorListStubBinding

    @JvmField
    val emptyPageStub: EmptyPageStubBinding = bindings[6] as EmptyPageStubBinding

    @JvmField
    val loadingProgress: ProgressBar = bindings[2] as ProgressBar

    @JvmField
    val contentLayout: ConstraintLayout = bindings[3] as ConstraintLayout

    constructor(view: View, bindingComponent: DataBindingComponent?) : this(
        bindingComponent,
        view,
        ViewDataBinding.mapBindings(bindingComponent, view, 7, sIncludes, null)
    )

    /**
     * Clears the tag that mapBindings used to find each view, and stores this object under
     * R.id.dataBinding on the root so the binding can be looked up from its view.
     */
    init {
        (bindings[1] as FrameLayout).setTag(null)
        setContainedBinding(errorListStub)
        setContainedBinding(emptyPageStub)
        loadingProgress.setTag(null)
        contentLayout.setTag(null)
        recyclerView.setTag(null)
        refreshLayout.setTag(null)
        root.setTag(R.id.dataBinding, this)
        // Replaces the -1 start value with bit 2 alone, so the first pass rebinds everything and
        // sets up the list.
        invalidateAll()
    }

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(7)

        init {
            // Layouts included under slot 1 go to slots 5 and 6, paired in order with the two
            // names and the two layout ids.
            sIncludes.setIncludes(1,
                arrayOf(
                    "layout_stub_error_list", "layout_stub_empty_page"
                ), intArrayOf(5, 6), intArrayOf(
                    R.layout.layout_stub_error_list, R.layout.layout_stub_empty_page
                )
            )
        }
    }

    public override fun executeBindings() {
        // Because the flags are cleared under the lock, a change that arrives during this pass
        // sets fresh bits for the next pass instead of being lost.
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
                // asLiveData wraps the flow in a new LiveData on each pass.
                // updateLiveDataRegistration moves slot 0's observer to it, and its changes come
                // back through onFieldChange with localFieldId 0.
                vm.pagingState.asLiveData(vm.viewModelContext)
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
            // Bits 8 through 256 live only in this local copy and record which branch this pass
            // took. For example, a loaded state that is not a failure adds 0x10 and 32.
            flags = flags or if (loaded) 0x10L else 8L
            flags = flags or if (error) 64L else 32L
            errorVisibility = if (!error) View.GONE else View.VISIBLE
        } else {
            loaded = false
            errorVisibility = 0
        }
        // isEmpty is read only for a loaded state, so a null or unloaded state never shows the
        // empty page.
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
        if ((flags and 7L) != 0L) {
            errorListStub.setItem(state)
            errorListStub.setVisibility(errorVisibility)
            emptyPageStub.setEmptyVisibility(emptyVisibility)
            LoadingStateBindings.setProgressVisibility(loadingProgress, state)
            LoadingStateBindings.setVisibilityByState(contentLayout, state)
            LoadingStateBindings.setRefreshing(refreshLayout, state)
        }
        // Only a full rebind installs a new LinearLayoutManager and turns off item animation; a
        // state change alone leaves the list's setup as it is.
        if ((flags and 4L) != 0L) {
            val view = recyclerView
            view.layoutManager = LinearLayoutManager(view.context)
            RecyclerViewBindings.disableItemAnimation(recyclerView)
        }
        // Runs whatever the flags are, so work pending inside either included layout is still
        // applied.
        executeBindingsOn(errorListStub)
        executeBindingsOn(emptyPageStub)
    }

    /**
     * Slot 0 is the paging LiveData, slot 1 the view model, and any other slot is ignored. Only
     * field id 0, the whole-object change, marks bit 0; a false result triggers no rebind.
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
            val vm = value as CitySelectorFragmentVM?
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
            // Assigned rather than ORed: bit 2 falls inside mask 7, so on its own it drives the
            // full state rebind as well as the list setup.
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
     * A whole-object change of the view model marks bit 1 and returns true, so a rebind follows.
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
