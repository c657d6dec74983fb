/*
 * Binds the cities filter screen to CitiesFilterFragmentVM. The view model's cityState flow
 * becomes LiveData whose PagingState controls an error stub, an empty-page stub, a progress bar,
 * the ConstraintLayout holding the list, and the refresh indicator. setVariable and onFieldChange
 * only set bits in mDirtyFlags and request a rebind. executeBindings swaps the bits out under the
 * lock and updates only what they mark, finishing with the two included stub bindings. The apply
 * button is collected by id for the base class but is never bound here.
 */
package app.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.button.MaterialButton
import decoration.SpacingItemDecoration
import io.uployal.pro.R
import paging.PagingState
import ua.com.wl.core.extensions.lifecycle.viewModelContext
import ua.com.wl.presentation.screens.establishments.filter.CitiesFilterFragmentVM
import ua.com.wl.presentation.views.binding.LoadingStateBindings
import ua.com.wl.presentation.views.binding.RecyclerViewBindings

/**
 * Slot 7 (apply button), slot 4 (RecyclerView) and slot 0 (SwipeRefreshLayout) go to the base
 * class. Slot 1 holds the includes, slot 2 is the progress bar, slot 3 the ConstraintLayout, and
 * slots 5 and 6 the stubs.
 */
class CitiesFilterBinding2 private constructor(
    bindingComponent: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : CitiesFilterBinding(
    bindingComponent,
    view,
    bindings[7] as MaterialButton?,
    bindings[4] as RecyclerView?,
    bindings[0] as SwipeRefreshLayout?
) {
    // 1: state LiveData changed, 2: view model changed, 4: initial binding
    var mDirtyFlags: Long = -1L
    /**
     * Nullable by type, yet every override uses !! on both stubs, so each layout variant must
     * include them.
     */
    val mboundView0: ErrorStateBinding?
    val mboundView1: EmptyPageStubBinding?
    val progressBar: ProgressBar
    /**
     * Unlike the list itself, this container is what gets shown or hidden by state, together with
     * everything inside it.
     */
    val constraintRoot: ConstraintLayout

    constructor(view: View, bindingComponent: DataBindingComponent?) : this(
        bindingComponent,
        view,
        ViewDataBinding.mapBindings(bindingComponent, view, 8, INCLUDES, VIEWS_WITH_IDS)
    )

    init {
        (bindings[1] as FrameLayout).tag = null
        mboundView0 = bindings[5] as ErrorStateBinding?
        setContainedBinding(mboundView0)
        mboundView1 = bindings[6] as EmptyPageStubBinding?
        setContainedBinding(mboundView1)
        progressBar = bindings[2] as ProgressBar
        progressBar.tag = null
        constraintRoot = bindings[3] as ConstraintLayout
        constraintRoot.tag = null
        recyclerView.tag = null
        refreshLayout.tag = null
        view.setTag(R.id.dataBinding, this)
        // The -1 start value is replaced by bit 4 alone, which triggers the one-time list setup on
        // the first pass.
        invalidateAll()
    }

    public override fun executeBindings() {
        var dirtyFlags = 0L
        // Bits raised while this pass is running survive into mDirtyFlags for the following pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val viewModel = this.viewModel
        var emptyPageVisibility = 8
        var state: PagingState? = null
        // Mask 7 combines bit 1 (LiveData emitted), bit 2 (view model replaced or changed) and bit
        // 4 (invalidateAll).
        val stateDirty = dirtyFlags and 7L
        val isEmpty: Boolean
        val errorVisibility: Int
        if (stateDirty != 0L) {
            val liveData: LiveData<*>? = if (viewModel != null) {
                // Each pass with these bits builds a new LiveData from cityState. Without a view
                // model there is none, and state stays null.
                viewModel.cityState.asLiveData(viewModel.viewModelContext)
            } else {
                null
            }
            // Re-targets local id 0 to this LiveData, or clears it when null, so a new value comes
            // back as onFieldChange(0, …, 0).
            updateLiveDataRegistration(0, liveData)
            if (liveData != null) {
                // Before the first emission value is null. isEmpty and isFailure then stay false,
                // which leaves the error stub gone and the empty page gone.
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
                // Bits 8 to 256 are markers in the local copy only. Just bit 16 (empty) is
                // consulted afterwards, to decide whether isLoaded is read.
                dirtyFlags = if (isEmpty) {
                    dirtyFlags or 16L
                } else {
                    dirtyFlags or 8L
                }
            }
            if ((dirtyFlags and 7L) != 0L) {
                dirtyFlags = dirtyFlags or (if (isFailure) 64L else 32L)
            }
            // The error stub becomes View.VISIBLE (0) for a failed state and View.GONE (8)
            // otherwise.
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
        // Traced: a state with isEmpty true and isLoaded true gives emptyPageVisibility 0. Empty
        // but not loaded, or not empty at all, leaves it at 8.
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
            // Visibility by state is applied to the ConstraintLayout, so the list and whatever
            // shares that container appear and disappear together.
            LoadingStateBindings.setVisibilityByState(constraintRoot, state)
            LoadingStateBindings.setRefreshing(refreshLayout, state)
        }
        // Runs when invalidateAll has set bit 4: a vertical LinearLayoutManager, spacing built
        // from the 16dp, 4dp and 16dp dimensions, and no item animation.
        if ((dirtyFlags and 4L) != 0L) {
            val view = recyclerView
            val dimension = view.resources.getDimension(R.dimen.unit_dp_16)
            val dimension1 = recyclerView.resources.getDimension(R.dimen.unit_dp_4)
            val dimension2 = recyclerView.resources.getDimension(R.dimen.unit_dp_16)
            view.addItemDecoration(
                SpacingItemDecoration(dimension.toInt(), dimension1.toInt(), dimension2.toInt())
            )
            val view1 = recyclerView
            view1.context
            view1.layoutManager = LinearLayoutManager(view1.context)
            RecyclerViewBindings.disableItemAnimation(recyclerView)
        }
        // Stub bindings apply the item and visibility just handed to them within this pass.
        executeBindingsOn(mboundView0!!)
        executeBindingsOn(mboundView1!!)
    }

    /**
     * Local id 0 is the cityState LiveData and local id 1 the view model. Other ids return false,
     * and only fieldId 0 is treated as a change.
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
            val vm = value as CitiesFilterFragmentVM?
            handled = true
            // Registered under local id 1 only when the view model is a data binding Observable;
            // otherwise the null from as? clears the slot.
            updateRegistration(1, vm as Any? as? androidx.databinding.Observable)
            this.viewModel = vm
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
     * Checks its own flags first, then the error stub, then the empty-page stub.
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
     * Replacing pending bits with 4 loses nothing, since mask 7 recomputes the same views.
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
     * Sharing the owner lets the stubs observe their own LiveData. The state LiveData under local
     * id 0 is only delivered while an owner is set.
     */
    public override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        mboundView0!!.setLifecycleOwner(lifecycleOwner)
        mboundView1!!.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * fieldId 0 from the view model sets bit 2, which rebuilds the cityState LiveData on the next
     * pass.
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
            // Both stubs sit under the view in slot 1, with their bindings stored in slots 5 and
            // 6.
            INCLUDES.setIncludes(
                1,
                layouts,
                intArrayOf(5, 6),
                intArrayOf(R.layout.layout_stub_error_list, R.layout.layout_stub_empty_page)
            )
            VIEWS_WITH_IDS = SparseIntArray()
            // The apply button has no bound values; mapping its id puts it into slot 7 for the
            // base class.
            VIEWS_WITH_IDS.put(R.id.apply_button, 7)
        }
    }
}
