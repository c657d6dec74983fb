/*
 * Binds the shops screen to ShopsFragmentVM. The view model's filterFlow becomes LiveData, and its
 * PagingState decides the error stub, the empty-page stub, the progress bar, the list visibility
 * and the refresh spinner. Setting the view model, a view-model property change or a LiveData
 * emission each set a bit in mDirtyFlags and ask for a rebind. executeBindings consumes the bits
 * under the lock, updates the state-driven views, sets up the list once after invalidateAll, and
 * then binds both stubs. The filter button is only collected by id for the base class.
 */
package app.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.ProgressBar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import app.binding.ShopsFragmentBindingBase as ShopsFragmentBaseBinding
import androidx.lifecycle.asLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import io.uployal.pro.R
import paging.PagingState
import ua.com.wl.core.extensions.lifecycle.viewModelContext
import ua.com.wl.presentation.screens.establishments.shops.ShopsFragmentVM
import ua.com.wl.presentation.views.binding.LoadingStateBindings
import ua.com.wl.presentation.views.binding.RecyclerViewBindings
import ua.com.wl.presentation.views.custom.NestedScrollableFrame

/**
 * Slot 7 is the filter FAB, slot 4 the RecyclerView and slot 1 the SwipeRefreshLayout, all passed
 * to the base class.
 */
class ShopsFragmentBinding private constructor(
    bindingComponent: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : ShopsFragmentBaseBinding(
    bindingComponent,
    view,
    bindings[7] as FloatingActionButton?,
    bindings[4] as RecyclerView?,
    bindings[1] as SwipeRefreshLayout?
) {
    // 1: state LiveData changed, 2: view model changed, 4: initial binding
    var mDirtyFlags: Long = -1L
    /**
     * Every override dereferences both stubs with !!, so the layout must include both.
     */
    val mboundView0: ErrorStateBinding?
    val mboundView1: EmptyPageStubBinding?
    val mboundView3: ProgressBar

    constructor(view: View, bindingComponent: DataBindingComponent?) : this(
        bindingComponent,
        view,
        ViewDataBinding.mapBindings(bindingComponent, view, 8, INCLUDES, VIEWS_WITH_IDS)
    )

    /**
     * Slot 0 is a CoordinatorLayout, and slot 2 is the NestedScrollableFrame that hosts both
     * stubs. Their mapping tags are cleared along with those of the other bound views.
     */
    init {
        (bindings[0] as CoordinatorLayout).tag = null
        (bindings[2] as NestedScrollableFrame).tag = null
        mboundView0 = bindings[5] as ErrorStateBinding?
        setContainedBinding(mboundView0)
        mboundView1 = bindings[6] as EmptyPageStubBinding?
        setContainedBinding(mboundView1)
        mboundView3 = bindings[3] as ProgressBar
        mboundView3.tag = null
        recyclerView.tag = null
        refreshLayout.tag = null
        view.setTag(R.id.dataBinding, this)
        // Puts bit 4 in place of the -1 start value, so the first pass also sets up the list.
        invalidateAll()
    }

    public override fun executeBindings() {
        var dirtyFlags = 0L
        // Taking and zeroing the flags under the lock keeps bits set during this pass for the next
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val vm = viewModel
        var emptyPageVisibility = 8
        var state: PagingState? = null
        // Mask 7 is bit 1 (emission), bit 2 (view model) and bit 4 (invalidateAll); any of them
        // refreshes the state views.
        val stateDirty = dirtyFlags and 7L
        val isEmpty: Boolean
        val errorVisibility: Int
        if (stateDirty != 0L) {
            // A new LiveData is made from filterFlow on every pass that reaches here. A null view
            // model leaves state null.
            val data: LiveData<*>? = if (vm != null) {
                vm.filterFlow.asLiveData(vm.viewModelContext)
            } else {
                null
            }
            // Local id 0 now follows this LiveData, or nothing if null. Its emissions arrive in
            // onFieldChange and set bit 1.
            updateLiveDataRegistration(0, data)
            if (data != null) {
                // value stays null until the first emission. Both flags then read false, so
                // neither stub shows.
                state = data.value as PagingState?
            }
            val isFailure: Boolean
            if (state != null) {
                isEmpty = state.isEmpty
                isFailure = state.isFailure
            } else {
                isEmpty = false
                isFailure = false
            }
            if (stateDirty != 0L) {
                // 0x10 is the same bit 16 used below. It and the other markers up to 256 live only
                // in the local copy.
                dirtyFlags = if (isEmpty) {
                    dirtyFlags or 0x10L
                } else {
                    dirtyFlags or 8L
                }
            }
            if ((dirtyFlags and 7L) != 0L) {
                dirtyFlags = dirtyFlags or (if (isFailure) 64L else 32L)
            }
            // The error stub is VISIBLE (0) only for a failed state, and GONE (8) otherwise.
            errorVisibility = if (!isFailure) 8 else 0
        } else {
            isEmpty = false
            errorVisibility = 0
        }
        var isLoaded = if ((dirtyFlags and 0x10L) != 0L && state != null) {
            state.isLoaded
        } else {
            false
        }
        val visibilityDirty = dirtyFlags and 7L
        // isEmpty false forces isLoaded false. Only an empty, loaded state brings the empty page
        // to 0; every other case leaves it at 8.
        if (visibilityDirty != 0L) {
            if (!isEmpty) {
                isLoaded = false
            }
            if (visibilityDirty != 0L) {
                dirtyFlags = dirtyFlags or (if (isLoaded) 256L else 128L)
            }
            if (isLoaded) {
                emptyPageVisibility = 0
            }
        } else {
            emptyPageVisibility = 0
        }
        if ((dirtyFlags and 7L) != 0L) {
            // Here the stub's visibility is set before its item, the reverse of the order in the
            // other list screens.
            mboundView0!!.setVisibility(errorVisibility)
            mboundView0.setItem(state)
            mboundView1!!.setVisibility(emptyPageVisibility)
            LoadingStateBindings.setProgressVisibility(mboundView3, state)
            LoadingStateBindings.setVisibilityByState(recyclerView, state)
            LoadingStateBindings.setRefreshing(refreshLayout, state)
        }
        // Bit 4 comes only from invalidateAll. This sets a vertical LinearLayoutManager and turns
        // off item animation, with no spacing decoration.
        if ((dirtyFlags and 4L) != 0L) {
            val view = recyclerView
            view.context
            view.layoutManager = LinearLayoutManager(view.context)
            RecyclerViewBindings.disableItemAnimation(recyclerView)
        }
        // Both stubs apply what was just handed to them.
        executeBindingsOn(mboundView0!!)
        executeBindingsOn(mboundView1!!)
    }

    /**
     * Local id 0 is the filterFlow LiveData and local id 1 the view model; only fieldId 0 from
     * either counts as a change.
     */
    public override fun onFieldChange(localFieldId: Int, sender: Any?, fieldId: Int): Boolean {
        var changed = false
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false
            }
            return onVmPropertyChanged(fieldId)
        }
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 1L
                changed = true
            }
        }
        return changed
    }

    public override fun setVariable(variableId: Int, value: Any?): Boolean {
        val handled: Boolean
        if (18 == variableId) {
            val vm = value as ShopsFragmentVM?
            handled = true
            // If the view model is not a data binding Observable, as? gives null and local id 1
            // stops watching.
            updateRegistration(1, vm as Any? as? androidx.databinding.Observable)
            viewModel = vm
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 2L
            }
            notifyPropertyChanged(18)
            requestRebind()
        } else {
            handled = false
        }
        return handled
    }

    /**
     * Pending when this binding has bits set or either stub has pending work.
     */
    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (mboundView0!!.hasPendingBindings()) {
            return true
        }
        if (mboundView1!!.hasPendingBindings()) {
            return true
        }
        return false
    }

    /**
     * Pending bits 1 and 2 are replaced by 4, which still recomputes the same views through mask
     * 7.
     */
    public override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 4L
        }
        mboundView0!!.invalidateAll()
        mboundView1!!.invalidateAll()
        requestRebind()
    }

    /**
     * The stubs get the same owner. The filterFlow LiveData watched under local id 0 needs it to
     * receive values.
     */
    public override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        mboundView0!!.setLifecycleOwner(lifecycleOwner)
        mboundView1!!.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * fieldId 0 on the view model sets bit 2, so filterFlow is read again on the next pass.
     */
    fun onVmPropertyChanged(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 2L
                return true
            }
        }
        return false
    }

    companion object {
        private val INCLUDES = ViewDataBinding.IncludedLayouts(8)
        val VIEWS_WITH_IDS: SparseIntArray

        init {
            val layouts = arrayOf("layout_stub_error_list", "layout_stub_empty_page")
            // The stubs are placed under the NestedScrollableFrame in slot 2, with their bindings
            // stored in slots 5 and 6.
            INCLUDES.setIncludes(
                2,
                layouts,
                intArrayOf(5, 6),
                intArrayOf(R.layout.layout_stub_error_list, R.layout.layout_stub_empty_page)
            )
            VIEWS_WITH_IDS = SparseIntArray()
            // The filter button has no bound values; its id mapping places it in slot 7 for the
            // base class.
            VIEWS_WITH_IDS.put(R.id.filter_button, 7)
        }
    }
}
