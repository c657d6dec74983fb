/*
 * Binds a notifications-history screen to a NotificationsHistoryFragmentVM. On each rebind the
 * view model's shopState is turned into a LiveData and its current PagingState is read. That state
 * drives the list, swipe-refresh, progress bar and two included stub bindings. Changes arrive
 * through setVariable or onFieldChange, which OR bits into mDirtyFlags under a lock and request a
 * rebind. executeBindings then takes the flags and applies only the work those bits select. The
 * included error and empty bindings share this binding's lifecycle owner, are invalidated with it,
 * and are executed after it has pushed their values.
 */
package app.binding

import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.asLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.binding.ErrorStateBinding as ErrorListStubBinding
import app.binding.IntegerValueBinding as EmptyStubBinding
import io.uployal.pro.R
import paging.PagingState
import ua.com.wl.core.extensions.lifecycle.viewModelContext
import ua.com.wl.presentation.screens.history.notifications.NotificationsHistoryFragmentVM
import ua.com.wl.presentation.views.binding.LoadingStateBindings
import ua.com.wl.presentation.views.binding.RecyclerViewBindings

class NotificationsHistoryBinding private constructor(
        f: androidx.databinding.DataBindingComponent?, root: View,
        os: Array<Any?>) : DividerBinding(f, root, 2, os[3] as RecyclerView, os[0] as SwipeRefreshLayout) {

    /**
     * Dirty bits: 0x1 means the shopState LiveData changed, 0x2 the view model changed, and 0x4 a
     * full invalidation. Bits 0x8 to 0x100 are only ever set on the local copy inside
     * executeBindings. The field starts at -1, so every bit is set until invalidateAll first runs.
     */
    var mDirtyFlags = -1L
    public val emptyStub: EmptyStubBinding
    public val errorStub: ErrorListStubBinding
    public val loadingProgress: ProgressBar

    /**
     * Six views are mapped from the root by their binding tags. sIncludes places the two included
     * layouts at indexes 4 and 5.
     */
    constructor(root: View, f: androidx.databinding.DataBindingComponent?) : this(f, root, ViewDataBinding.mapBindings(f, root, 6, sIncludes, null))

    init {
        // Index 1 is the container the included layouts sit in. Its tag, like the tags cleared
        // below, is removed once the mapping step has read it.
        val containedBinding = os[1] as FrameLayout
        containedBinding.tag = null
        this.errorStub = os[4] as ErrorListStubBinding
        // Attaching the child binding routes the child's rebind requests through this binding.
        setContainedBinding(this.errorStub)
        this.emptyStub = os[5] as EmptyStubBinding
        setContainedBinding(this.emptyStub)
        this.loadingProgress = os[2] as ProgressBar
        this.loadingProgress.tag = null
        (leftDivider as RecyclerView).tag = null
        (rightDivider as SwipeRefreshLayout).tag = null
        // Stored under R.id.dataBinding so the binding can be found again from its root view.
        root.setTag(R.id.dataBinding, this)
        // Sets the initial 0x4 flag, so the first executeBindings also installs the layout
        // manager.
        invalidateAll()
    }

    /**
     * Reports pending work if this binding has any dirty bit or either included binding does. The
     * flag read is locked; the child checks are not.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (errorStub.hasPendingBindings()) {
            return true
        }
        if (emptyStub.hasPendingBindings()) {
            return true
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, because 0x4 alone already selects every binding step in
            // executeBindings.
            mDirtyFlags = 0x4.toLong()
        }
        errorStub.invalidateAll()
        emptyStub.invalidateAll()
        requestRebind()
    }

    /**
     * Forwards the owner so LiveData observed by the included bindings follows the same lifecycle.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        errorStub.setLifecycleOwner(lifecycleOwner)
        emptyStub.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Local field 0 is the shopState LiveData registered in executeBindings, and field 1 is the
     * view model registered in setVariable. Only fieldId 0 marks anything dirty; any other slot
     * returns false.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return when (localFieldId) {
            0 -> {
                var changed = false
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x1L
                    }
                    changed = true
                }
                changed
            }
            1 -> onChangeViewModel(fieldId)
            else -> false
        }
    }

    fun onChangeViewModel(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        return true
    }

    /**
     * Only variable id 18 is handled: it registers the view model in observer slot 1, sets 0x2 and
     * schedules a rebind. Any other id returns false so the caller knows it was not taken.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        var variableSet = true
        if (18 == variableId) {
            val viewModel = value as NotificationsHistoryFragmentVM?
            updateRegistration(1, viewModel as Any? as? androidx.databinding.Observable)
            this.viewModel = viewModel
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            notifyPropertyChanged(18)
            super.requestRebind()
        }
        else {
            variableSet = false
        }
        return variableSet
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        var viewModelShopStateValue: PagingState? = null
        var viewModelShopStateValueIsFailureViewVISIBLEViewGONE = 0
        var viewModelShopStateValueIsLoadedViewVISIBLEViewGONE = 0
        val viewModel = this.viewModel as NotificationsHistoryFragmentVM?
        synchronized(this) {
            // The flags are taken and reset under the lock, so changes arriving during this pass
            // set fresh bits and trigger a later pass instead of being lost.
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        if (dirtyFlags and 0x7L != 0L) {
            run {
                var viewModelShopState: LiveData<out PagingState>? = null

                if (viewModel != null) {
                    // A new LiveData is derived from the state flow on every rebind
                    viewModelShopState = viewModel.shopState.asLiveData(viewModel.viewModelContext)
                }
                // Slot 0 now points at the newest LiveData, so only that one can raise
                // onFieldChange(0).
                updateLiveDataRegistration(0, viewModelShopState)
                if (viewModelShopState != null) {
                    // The value can be null, for example before the LiveData has emitted. The
                    // empty and failure checks then stay false and every view below is driven from
                    // a null state.
                    viewModelShopStateValue = viewModelShopState.value
                }
                var viewModelShopStateValueIsEmpty = false
                var viewModelShopStateValueIsFailure = false
                if (viewModelShopStateValue != null) {
                    viewModelShopStateValueIsEmpty = viewModelShopStateValue!!.isEmpty
                    viewModelShopStateValueIsFailure = viewModelShopStateValue!!.isFailure
                }
                // Branch bits 0x8 and 0x10 record whether the state was empty. Bit 0x10 is what
                // lets isLoaded be read further down.
                if (dirtyFlags and 0x7L != 0L) {
                    dirtyFlags = if (viewModelShopStateValueIsEmpty) {
                        dirtyFlags or 0x10.toLong()
                    } else {
                        dirtyFlags or 0x8.toLong()
                    }
                }
                if (dirtyFlags and 0x7L != 0L) {
                    dirtyFlags = if (viewModelShopStateValueIsFailure) {
                        dirtyFlags or 0x40.toLong()
                    } else {
                        dirtyFlags or 0x20.toLong()
                    }
                }

                // The error stub is VISIBLE only when the state reports failure, and GONE
                // otherwise, including for a null state.
                viewModelShopStateValueIsFailureViewVISIBLEViewGONE = if (viewModelShopStateValueIsFailure) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                var viewModelShopStateValueIsLoaded = false
                // isLoaded is read only when the state was empty (bit 0x10); otherwise it stays
                // false.
                if (dirtyFlags and 0x10.toLong() != 0L) {
                    if (viewModelShopStateValue != null) {
                        viewModelShopStateValueIsLoaded = viewModelShopStateValue!!.isLoaded
                    }
                }
                if (dirtyFlags and 0x7L != 0L) {
                    // The empty stub is shown only for an empty state that has finished loading
                    if (!viewModelShopStateValueIsEmpty) {
                        viewModelShopStateValueIsLoaded = false
                    }
                    // Example: isEmpty true and isLoaded true give bit 0x100 and VISIBLE. isEmpty
                    // false forces isLoaded to false, giving bit 0x80 and GONE.
                    dirtyFlags = if (viewModelShopStateValueIsLoaded) {
                        dirtyFlags or 0x100.toLong()
                    } else {
                        dirtyFlags or 0x80.toLong()
                    }
                }
                if (viewModelShopStateValueIsLoaded) {
                    viewModelShopStateValueIsLoadedViewVISIBLEViewGONE = View.VISIBLE
                } else {
                    viewModelShopStateValueIsLoadedViewVISIBLEViewGONE = View.GONE
                }
            }
        }
        if (dirtyFlags and 0x7L != 0L) {
            // Values pushed here into the included bindings are applied by executeBindingsOn at
            // the end of this method.
            errorStub.setItem(viewModelShopStateValue)
            errorStub.setVisibility(viewModelShopStateValueIsFailureViewVISIBLEViewGONE)
            // The empty stub receives the computed visibility value through setBadgeCount.
            emptyStub.setBadgeCount(viewModelShopStateValueIsLoadedViewVISIBLEViewGONE)
            // Progress, list visibility and refreshing are all derived by LoadingStateBindings
            // from the same state, which may be null.
            LoadingStateBindings.setProgressVisibility(loadingProgress, viewModelShopStateValue)
            LoadingStateBindings.setVisibilityByState(leftDivider as RecyclerView, viewModelShopStateValue)
            LoadingStateBindings.setRefreshing(rightDivider as SwipeRefreshLayout, viewModelShopStateValue)
        }
        // Only a full invalidation (0x4) installs a new LinearLayoutManager and turns off item
        // animation. Later rebinds triggered by state or view-model changes leave the list's
        // layout manager untouched.
        if (dirtyFlags and 0x4.toLong() != 0L) {
            with(leftDivider as RecyclerView) {
                layoutManager = LinearLayoutManager(context)
            }
            RecyclerViewBindings.disableItemAnimation(leftDivider as RecyclerView)
        }
        // The included bindings run last, after their item and visibility have been set above.
        executeBindingsOn(errorStub)
        executeBindingsOn(emptyStub)
    }

    companion object {
        /**
         * The six slots match the six views mapped in the constructor.
         */
        private val sIncludes: androidx.databinding.ViewDataBinding.IncludedLayouts? = IncludedLayouts(6)

        init {
            // Both included layouts live inside view index 1 and take binding indexes 4 and 5,
            // matching the casts in init.
            sIncludes!!.setIncludes(1,
                    arrayOf("layout_stub_error_list", "layout_stub_empty_notifications_history"),
                    intArrayOf(4, 5),
                    intArrayOf(R.layout.layout_stub_error_list, R.layout.layout_stub_empty_notifications_history))
        }
    }
}
