/*
 * Binds the chains screen to ChainsFragmentVM. The view model's selectedChain flow becomes
 * LiveData, and each PagingState it delivers drives an error stub, an empty-page stub, a progress
 * bar, the grid list and the swipe-refresh indicator. Changes come in through setVariable and
 * onFieldChange, which OR bits into mDirtyFlags and request a rebind. executeBindings then takes
 * and clears those bits under the lock and applies only the parts they mark. The two included stub
 * bindings share this binding's invalidation, lifecycle owner and pending check, and are bound at
 * the end of each pass.
 */
package app.binding

import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import app.binding.RecyclerRefreshBinding as ChainsFragmentBaseBinding
import androidx.lifecycle.asLiveData
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import decoration.GridSpacingDecoration
import io.uployal.pro.R
import paging.PagingState
import ua.com.wl.core.extensions.lifecycle.viewModelContext
import ua.com.wl.presentation.screens.chains.ChainsFragmentVM
import ua.com.wl.presentation.views.binding.LoadingStateBindings
import ua.com.wl.presentation.views.binding.RecyclerViewBindings

/**
 * Slot 0 (SwipeRefreshLayout) and slot 3 (RecyclerView) go to the base class. Slot 1 is the
 * FrameLayout holding the includes, slot 2 the progress bar, and slots 4 and 5 the included stub
 * bindings.
 */
class ChainsFragmentBinding private constructor(
    bindingComponent: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : ChainsFragmentBaseBinding(
    bindingComponent,
    view,
    bindings[3] as RecyclerView?,
    bindings[0] as SwipeRefreshLayout?
) {
    // 1: state LiveData changed, 2: view model changed, 4: initial binding
    var mDirtyFlags: Long = -1L
    /**
     * Both stubs are nullable by type, but every override dereferences them with !!, so the layout
     * must always contain both includes.
     */
    val mboundView0: ErrorStateBinding?
    val mboundView1: EmptyPageStubBinding?
    val progressBar: ProgressBar

    /**
     * mapBindings fills a 6-slot array, resolving the two includes listed in INCLUDES. No id-only
     * views are collected here, hence the null.
     */
    constructor(view: View, bindingComponent: DataBindingComponent?) : this(
        bindingComponent,
        view,
        ViewDataBinding.mapBindings(bindingComponent, view, 6, INCLUDES, null)
    )

    init {
        (bindings[1] as FrameLayout).tag = null
        mboundView0 = bindings[4] as ErrorStateBinding?
        setContainedBinding(mboundView0)
        mboundView1 = bindings[5] as EmptyPageStubBinding?
        setContainedBinding(mboundView1)
        progressBar = bindings[2] as ProgressBar
        progressBar.tag = null
        recyclerView.tag = null
        refreshLayout.tag = null
        view.setTag(R.id.dataBinding, this)
        // mDirtyFlags starts at -1, and this call replaces it with bit 4 alone. The first pass
        // therefore runs both the state block and the one-time RecyclerView setup.
        invalidateAll()
    }

    public override fun executeBindings() {
        // Flags are copied and cleared under the lock, so bits set while this pass runs are kept
        // for the next pass.
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val viewModel = this.viewModel
        var emptyPageVisibility = 8
        var state: PagingState? = null
        // Mask 7 covers bits 1, 2 and 4: a new state value, a new view model, or an invalidateAll
        // all recompute the state-driven views.
        val stateDirty = dirtyFlags and 7L
        val isEmpty: Boolean
        val errorVisibility: Int
        if (stateDirty != 0L) {
            // A fresh LiveData is built from the flow on each such pass. With no view model there
            // is none, and state stays null.
            val liveData: LiveData<*>? = if (viewModel != null) {
                viewModel.selectedChain.asLiveData(viewModel.viewModelContext)
            } else {
                null
            }
            // Watches the LiveData under local id 0, or drops the watch when it is null. An
            // emission reaches onFieldChange with local id 0 and sets bit 1.
            updateLiveDataRegistration(0, liveData)
            if (liveData != null) {
                // value is null until the LiveData has emitted. In that case isEmpty and isFailure
                // both stay false, so the error stub and the empty page stay hidden.
                state = liveData.value as PagingState?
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
                // Bits 8 to 256 only mark which branch was taken in the local copy. Of these, only
                // bit 16 is read again below.
                dirtyFlags = if (isEmpty) {
                    dirtyFlags or 16L
                } else {
                    dirtyFlags or 8L
                }
            }
            if ((dirtyFlags and 7L) != 0L) {
                dirtyFlags = dirtyFlags or (if (isFailure) 64L else 32L)
            }
            // 0 is View.VISIBLE and 8 is View.GONE, so the error stub shows exactly when the state
            // is a failure.
            errorVisibility = if (!isFailure) 8 else 0
        } else {
            isEmpty = false
            errorVisibility = 0
        }
        var isLoaded = if ((dirtyFlags and 16L) != 0L && state != null) {
            state.isLoaded
        } else {
            false
        }
        val visibilityDirty = dirtyFlags and 7L
        // The empty page shows only for a state that is both empty and loaded. For example,
        // isEmpty true with isLoaded false gives 8, and isEmpty false forces isLoaded to false,
        // also giving 8.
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
            mboundView0!!.setItem(state)
            mboundView0.setVisibility(errorVisibility)
            mboundView1!!.setVisibility(emptyPageVisibility)
            LoadingStateBindings.setProgressVisibility(progressBar, state)
            LoadingStateBindings.setVisibilityByState(recyclerView, state)
            LoadingStateBindings.setRefreshing(refreshLayout, state)
        }
        // Bit 4 is set only by invalidateAll, so this layout setup runs on the first pass and
        // after each later invalidateAll. The decoration's span count of 2 matches the
        // GridLayoutManager's.
        if ((dirtyFlags and 4L) != 0L) {
            val view = recyclerView
            val dimension = view.resources.getDimension(R.dimen.unit_dp_16)
            val dimension1 = recyclerView.resources.getDimension(R.dimen.unit_dp_4)
            val dimension2 = recyclerView.resources.getDimension(R.dimen.unit_dp_4)
            view.addItemDecoration(
                GridSpacingDecoration(2, dimension.toInt(), dimension1.toInt(), dimension2.toInt())
            )
            val view1 = recyclerView
            view1.context
            view1.layoutManager = GridLayoutManager(view1.context, 2)
            RecyclerViewBindings.disableItemAnimation(recyclerView)
        }
        // The stubs are flushed after their item and visibility were set above, so those values
        // take effect in this same pass.
        executeBindingsOn(mboundView0!!)
        executeBindingsOn(mboundView1!!)
    }

    /**
     * Local id 0 is the state LiveData and local id 1 is the view model; any other id is ignored.
     * For either one, only fieldId 0 counts as a change.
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
        val variableSet: Boolean
        if (18 == variableId) {
            val vm = value as ChainsFragmentVM?
            variableSet = true
            // The view model is watched under local id 1 only if it is a data binding Observable.
            // Otherwise as? yields null and that slot is cleared.
            updateRegistration(1, vm as Any? as? androidx.databinding.Observable)
            this.viewModel = vm
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 2L
            }
            notifyPropertyChanged(18)
            requestRebind()
        } else {
            variableSet = false
        }
        return variableSet
    }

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
     * The flags are overwritten with 4 rather than ORed. Pending bits 1 and 2 are lost, but mask 7
     * still recomputes everything they covered.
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
     * The stubs get the same owner as this binding. The LiveData watched under local id 0 also
     * needs this owner to receive emissions.
     */
    public override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        mboundView0!!.setLifecycleOwner(lifecycleOwner)
        mboundView1!!.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Reached from onFieldChange with local id 1. fieldId 0 sets bit 2, so the next pass re-reads
     * selectedChain.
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
        /**
         * The six slots match the mapBindings count. setIncludes places both stub layouts under
         * the view in slot 1 and stores their bindings in slots 4 and 5.
         */
        private val INCLUDES = ViewDataBinding.IncludedLayouts(6)

        init {
            val layouts = arrayOf("layout_stub_error_list", "layout_stub_empty_page")
            INCLUDES.setIncludes(
                1,
                layouts,
                intArrayOf(4, 5),
                intArrayOf(R.layout.layout_stub_error_list, R.layout.layout_stub_empty_page)
            )
        }
    }
}
