/*
 * Binds a coupons screen to its view model: a refreshable, spaced list, a progress bar, an error
 * stub and an empty-state stub, all driven by one paging state. Setting the view model, or any
 * change in the state LiveData it exposes, ORs a bit into mDirtyFlags and asks for a rebind.
 * executeBindings then reads and clears those bits under a lock and applies only the matching view
 * updates. The state comes from converting the view model's uiState into LiveData and observing it
 * in slot 0, so each new value marks the binding dirty again. The included stubs are bound,
 * invalidated and given the lifecycle owner together with this binding.
 */
package app.binding

import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.databinding.DataBindingComponent
import app.binding.ErrorStateBinding as ErrorListStubBinding
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import decoration.SpacingItemDecoration
import io.uployal.pro.R
import paging.PagingState
import ua.com.wl.core.extensions.lifecycle.viewModelContext
import ua.com.wl.presentation.screens.coupons.CouponsFragmentVM
import ua.com.wl.presentation.views.binding.LoadingStateBindings
import ua.com.wl.presentation.views.binding.RecyclerViewBindings

/**
 * The mapped array holds the root SwipeRefreshLayout at 0, a FrameLayout at 1, the ProgressBar at
 * 2, the RecyclerView at 3 and the two included stub bindings at 4 and 5.
 */
class CouponsFragmentBinding private constructor(
    component: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : CouponsBinding(
    component,
    root,
    bindings[3] as RecyclerView,
    bindings[0] as SwipeRefreshLayout
) {
    /**
     * Bit 1 marks a new state value, bit 2 a new view model and bit 4 a full invalidation; higher
     * bits record which branches the last pass took.
     */
    private var mDirtyFlags = -1L
    val errorListStub: ErrorListStubBinding
    val emptyCouponsStub: EmptyCouponsStubBinding
    val progressBar: ProgressBar

    init {
        (bindings[1] as FrameLayout).tag = null
        // Registering each stub as a contained binding lets this binding drive it; executeBindings
        // ends by running both stubs' own bindings.
        errorListStub = bindings[4] as ErrorListStubBinding
        setContainedBinding(errorListStub)
        emptyCouponsStub = bindings[5] as EmptyCouponsStubBinding
        setContainedBinding(emptyCouponsStub)
        progressBar = bindings[2] as ProgressBar
        progressBar.tag = null
        recyclerView.tag = null
        refreshLayout.tag = null
        // Tagging the root with this binding lets the view be mapped back to it later.
        root.setTag(R.id.dataBinding, this)
        // This replaces the initial -1 with bit 4 alone, so the first pass also runs the one-time
        // RecyclerView setup.
        invalidateAll()
    }

    /**
     * Maps 6 view slots from the inflated root, including the stub layouts from sIncludes, before
     * running the private constructor.
     */
    constructor(root: View, component: DataBindingComponent?) : this(
        component,
        root,
        mapBindings(component, root, 6, sIncludes, null)
    )

    override fun executeBindings() {
        // Taking and clearing the flags under the lock means any change that lands during this
        // pass sets fresh bits and triggers another pass.
        var dirty = synchronized(this) {
            val dirty = mDirtyFlags
            mDirtyFlags = 0L
            dirty
        }
        val vM = mViewModel
        var empty = false
        var failureVisibility = 0
        var showEmpty = 8
        var data: PagingState? = null

        if ((dirty and 7L) != 0L) {
            // The state flow becomes LiveData in the view model's context; with no view model both
            // the LiveData and data are null, so no state is shown.
            val load = vM?.run { uiState.asLiveData(viewModelContext) }
            updateLiveDataRegistration(0, load)
            data = load?.value
            var failure = false
            if (data != null) {
                empty = data.isEmpty
                failure = data.isFailure
            }
            if ((dirty and 7L) != 0L) {
                // Bit 16 records an empty result; only then is isLoaded read below.
                dirty = if (empty) {
                    dirty or 16L
                } else {
                    dirty or 8L
                }
            }
            if ((dirty and 7L) != 0L) {
                dirty = if (failure) {
                    dirty or 64L
                } else {
                    dirty or 32L
                }
            }
            failureVisibility = if (failure) 0 else 8
        }
        var success = false
        // Example: a state with isEmpty true, isLoaded true and isFailure false gives success
        // true, showEmpty 0 (VISIBLE) and failureVisibility 8 (GONE). With isEmpty false, success
        // stays false and the empty stub keeps 8.
        if ((dirty and 16L) != 0L && data != null) {
            success = data.isLoaded
        }
        if ((dirty and 7L) != 0L) {
            if (!empty) {
                success = false
            }
            if ((dirty and 7L) != 0L) {
                dirty = if (success) {
                    dirty or 256L
                } else {
                    dirty or 128L
                }
            }
            if (success) {
                showEmpty = 0
            }
        } else {
            // This value is never pushed, since the update block below needs the same bits 1, 2 or
            // 4.
            showEmpty = 0
        }
        if ((7L and dirty) != 0L) {
            errorListStub.setItem(data)
            errorListStub.setVisibility(failureVisibility)
            emptyCouponsStub.setValue(showEmpty)
            LoadingStateBindings.setProgressVisibility(progressBar, data)
            LoadingStateBindings.setVisibilityByState(recyclerView, data)
            LoadingStateBindings.setRefreshing(refreshLayout, data)
        }
        // Runs only on a full invalidation: it adds spacing of 16, 4 and 16 dp (as pixels) and a
        // vertical LinearLayoutManager, and turns off item animation.
        if ((dirty and 4L) != 0L) {
            val fl = recyclerView.resources.getDimension(R.dimen.unit_dp_16)
            val hsP = recyclerView.resources.getDimension(R.dimen.unit_dp_4)
            val vsP = recyclerView.resources.getDimension(R.dimen.unit_dp_16)
            recyclerView.addItemDecoration(
                SpacingItemDecoration(fl.toInt(), hsP.toInt(), vsP.toInt())
            )
            val view = recyclerView
            view.layoutManager = LinearLayoutManager(view.context)
            RecyclerViewBindings.disableItemAnimation(recyclerView)
        }
        executeBindingsOn(errorListStub)
        executeBindingsOn(emptyCouponsStub)
    }

    /**
     * Slot 0 is the state LiveData and slot 1 the view model; only a whole-object change (field id
     * 0) sets a dirty bit and returns true.
     */
    override fun onFieldChange(variableId: Int, obj: Any?, z: Int) = when (variableId) {
        0 -> {
            (obj as LiveData<*>?).let {
                if (z != 0) false
                else {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 1L
                    }
                    true
                }
            }
        }
        1 -> onChangeViewModel(z)
        else -> false
    }

    /**
     * Only variable id 18 is accepted; it re-registers the view model as an Observable in slot 1,
     * marks bit 2 and schedules a rebind.
     */
    override fun setVariable(variableId: Int, variable: Any?) = (18 == variableId).also {
        if (it) {
            val viewModel = variable as CouponsFragmentVM?
            updateRegistration(1, viewModel as? androidx.databinding.Observable)
            this.mViewModel = viewModel
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 2L
            }
            notifyPropertyChanged(18)
            requestRebind()
        }
    }

    /**
     * Pending work in either stub counts as pending for this binding too.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) return true
        }
        return errorListStub.hasPendingBindings() || emptyCouponsStub.hasPendingBindings()
    }

    /**
     * Resets the flags to bit 4 alone and invalidates both stubs, so the next pass rebuilds
     * everything.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 4L
        }
        errorListStub.invalidateAll()
        emptyCouponsStub.invalidateAll()
        requestRebind()
    }

    /**
     * The stubs get the same owner so their LiveData observations follow this screen's lifecycle.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        errorListStub.lifecycleOwner = lifecycleOwner
        emptyCouponsStub.lifecycleOwner = lifecycleOwner
    }

    private fun onChangeViewModel(z: Int): Boolean = (z == 0).also {
        if (it) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 2L
            }
        }
    }

    companion object {
        /**
         * Both stub layouts are included inside the FrameLayout at slot 1 and land in slots 4 and
         * 5.
         */
        private val sIncludes: IncludedLayouts = IncludedLayouts(6).apply {
            setIncludes(
                1, arrayOf("layout_stub_error_list", "layout_stub_empty_coupons"), intArrayOf(4, 5),
                intArrayOf(
                    R.layout.layout_stub_error_list,
                    R.layout.layout_stub_empty_coupons
                )
            )
        }
    }
}
