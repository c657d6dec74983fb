/*
 * Binds a view model's paged offers state to a swipe-to-refresh list with a progress bar, an
 * included empty-offers stub and an included error stub. setVariable stores the view model and
 * marks it dirty. executeBindings then wraps its offersState as LiveData, observes it, and pushes
 * the current state into the stubs, the list, the progress bar and the refresh indicator.
 * onFieldChange only sets dirty bits under the binding's lock and leaves scheduling to the base
 * class. The layout manager setup runs only on a full rebind, which invalidateAll requests for
 * this binding and both stubs.
 */
package app.binding

import android.util.SparseIntArray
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
import app.binding.ErrorStateBinding as LayoutStubErrorListBinding
import app.binding.BadgeCountBinding as LayoutStubEmptyOffersBinding
import ua.com.wl.presentation.screens.offers.novelty.NoveltyOffersFragmentVM
import ua.com.wl.presentation.views.binding.LoadingStateBindings
import ua.com.wl.presentation.views.binding.RecyclerViewBindings

class NoveltyOffersFragmentBindingImpl private constructor(
    component: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : NoveltyOffersFragmentBinding(
    component,
    view,
    bindings[6] as View,
    bindings[3] as RecyclerView,
    bindings[0] as SwipeRefreshLayout
) {
    // Bits: 0x1 offers state, 0x2 view model, 0x4 full rebind; higher bits only record branch choices.
    var dirtyFlags = -1L
    val emptyStub: LayoutStubEmptyOffersBinding
    val errorStub: LayoutStubErrorListBinding
    val progressBar: ProgressBar

    constructor(view: View, component: DataBindingComponent?) :
        this(component, view, ViewDataBinding.mapBindings(component, view, 7, sIncludes, sViewsWithIds))

    /**
     * Clears the mapping tags on the bound views, registers both stubs as contained bindings and
     * tags the root with this binding so it can be found from the view.
     */
    init {
        (bindings[1] as FrameLayout).setTag(null)
        emptyStub = bindings[4] as LayoutStubEmptyOffersBinding
        setContainedBinding(emptyStub)
        errorStub = bindings[5] as LayoutStubErrorListBinding
        setContainedBinding(errorStub)
        progressBar = bindings[2] as ProgressBar
        progressBar.setTag(null)
        recyclerView.setTag(null)
        swipeRefreshLayout.setTag(null)
        view.setTag(R.id.dataBinding, this)
        // Must follow the stub assignments, because invalidateAll also invalidates both stubs.
        invalidateAll()
    }

    public override fun executeBindings() {
        // Reads and clears the flags in one locked step, so a bit set by onFieldChange during this
        // pass is kept for the next pass rather than lost.
        var dirtyFlagsLocal = synchronized(this) {
            val flags = dirtyFlags
            dirtyFlags = 0L
            flags
        }
        val vm = viewModel
        var emptyVisibility = View.GONE
        var state: PagingState? = null
        // 7L tests the state, view model and full-rebind bits together, and any one of them means
        // the state is re-read.
        val stateChanged = dirtyFlagsLocal and 7L
        val loaded: Boolean
        val errorVisibility: Int
        if (stateChanged != 0L) {
            val data: LiveData<PagingState>?
            if (vm != null) {
                val context = vm.viewModelContext
                // A new LiveData is made from the flow in the view model's context on each such
                // pass, and registering it as field 0 routes its later updates to onFieldChange.
                data = vm.offersState.asLiveData(context)
            } else {
                data = null
            }
            updateLiveDataRegistration(0, data)
            if (data != null) {
                state = data.value
            }
            val hasError: Boolean
            if (state != null) {
                loaded = state.isLoaded
                hasError = state.isFailure
            } else {
                loaded = false
                hasError = false
            }
            // These bits only record which branch was taken; 0x10 is read again below to decide
            // whether isEmpty is consulted.
            dirtyFlagsLocal = dirtyFlagsLocal or if (loaded) 0x10L else 8L
            dirtyFlagsLocal = dirtyFlagsLocal or if (hasError) 64L else 32L
            errorVisibility = if (hasError) View.VISIBLE else View.GONE
        } else {
            loaded = false
            errorVisibility = View.VISIBLE
        }
        // The empty stub is only shown for a loaded state that is empty.
        var empty = if ((0x10L and dirtyFlagsLocal) != 0L && state != null) state.isEmpty else false
        // Example: a loaded, empty state sets 0x10, reads isEmpty as true, records 0x100 and shows
        // the empty stub, while a state still loading forces empty to false and leaves the stub
        // GONE.
        if ((dirtyFlagsLocal and 7L) != 0L) {
            if (!loaded) {
                empty = false
            }
            dirtyFlagsLocal = dirtyFlagsLocal or if (empty) 256L else 128L
            if (empty) {
                emptyVisibility = View.VISIBLE
            }
        } else {
            emptyVisibility = View.VISIBLE
        }
        if ((dirtyFlagsLocal and 7L) != 0L) {
            emptyStub.setBadgeCount(emptyVisibility)
            // The error stub gets the whole state as its item, and it is VISIBLE only when the
            // state is a failure.
            errorStub.setItem(state)
            errorStub.setVisibility(errorVisibility)
            LoadingStateBindings.setProgressVisibility(progressBar, state)
            LoadingStateBindings.setVisibilityByState(recyclerView, state)
            LoadingStateBindings.setRefreshing(swipeRefreshLayout, state)
        }
        // Only a full rebind (0x4) sets up the list, so state updates don't replace the layout
        // manager or disable item animation again.
        if ((dirtyFlagsLocal and 4L) != 0L) {
            recyclerView.setLayoutManager(LinearLayoutManager(recyclerView.context))
            RecyclerViewBindings.disableItemAnimation(recyclerView)
        }
        executeBindingsOn(emptyStub)
        executeBindingsOn(errorStub)
    }

    /**
     * localFieldId 0 is the offers LiveData and 1 the view model. Only fieldId 0 marks a bit, and
     * a true result tells the base class to schedule a rebind.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return when (localFieldId) {
            0 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 1L
                    }
                    true
                } else {
                    false
                }
            }
            1 -> onChangeViewModel(fieldId)
            else -> false
        }
    }

    /**
     * Only variable id 18 is accepted. It stores the view model, observes it as field 1 when it is
     * an Observable, marks bit 0x2 and requests a rebind.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        if (18 == variableId) {
            val vm = value as NoveltyOffersFragmentVM?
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

    /**
     * Pending work in either stub counts, because executeBindings runs both stubs as part of this
     * binding.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        if (emptyStub.hasPendingBindings()) {
            return true
        }
        if (errorStub.hasPendingBindings()) {
            return true
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigning instead of or-ing drops other pending bits, which the full pass covers
            // because 4L is part of every 7L check.
            dirtyFlags = 4L
        }
        emptyStub.invalidateAll()
        errorStub.invalidateAll()
        requestRebind()
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        emptyStub.setLifecycleOwner(lifecycleOwner)
        errorStub.setLifecycleOwner(lifecycleOwner)
    }

    fun onChangeViewModel(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 2L
                return true
            }
        }
        return false
    }

    companion object {
        private val sIncludes = ViewDataBinding.IncludedLayouts(7)

        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            sIncludes.setIncludes(
                1,
                arrayOf("layout_stub_empty_offers", "layout_stub_error_list"),
                intArrayOf(4, 5),
                intArrayOf(R.layout.layout_stub_empty_offers, R.layout.layout_stub_error_list)
            )
            sViewsWithIds.put(R.id.cart_space_view, 6)
        }
    }
}
