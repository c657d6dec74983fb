/*
 * Binds the pre-orders screen to its view model. The paging state drives the progress, error and
 * empty stubs, the list and the swipe-refresh spinner. The loginRequired value switches between
 * the toolbar binding and the swipe-refresh area. Change callbacks only OR bits into mDirtyFlags
 * under a lock; executeBindings later takes and clears those bits, recomputes just the groups
 * whose source bits are set, and pushes the results into the views and the four contained
 * bindings. invalidateAll has to run before the first pass so that every group is computed once
 * and the list gets its layout manager.
 */
package app.binding

import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import paging.PagingState
import io.uployal.pro.R
import androidx.lifecycle.asLiveData
import app.binding.ErrorStateBinding as ErrorListStubBinding
import app.binding.IntegerValueBinding2 as EmptyPreOrdersStubBinding
import app.binding.IntegerValueViewFirstBinding as ProgressLayoutBinding
import app.binding.LayoutStubLoginBinding2 as LoginWithoutRegistrationStubBinding
import ua.com.wl.presentation.screens.purchases.pre_orders.PreOrdersFragmentVM
import ua.com.wl.presentation.views.binding.disableItemAnimation
import ua.com.wl.presentation.views.binding.LoadingStateBindings.setVisibilityByState as setPagingState
import ua.com.wl.presentation.views.binding.LoadingStateBindings.setRefreshing
import ua.com.wl.presentation.views.custom.NestedScrollableFrame

/**
 * The primary constructor takes the array built by mapBindings. Slots 7, 3 and 1 go to the base
 * class, and slots 0, 2 and 4 to 6 are read in init, so these slot numbers must stay in step with
 * sIncludes.
 */
class PreOrdersFragmentBinding2 private constructor(
    root: View,
    bindingComponent: DataBindingComponent?,
    bindings: Array<Any?>
) : PreOrdersFragmentBinding(
    bindingComponent,
    root,
    bindings[7] as LoginWithoutRegistrationStubBinding,
    bindings[3] as RecyclerView,
    bindings[1] as SwipeRefreshLayout
) {

    /**
     * Maps the inflated root into eight slots, using sIncludes to create the included layouts'
     * bindings; no id-only views are passed, hence the null.
     */
    constructor(root: View, bindingComponent: DataBindingComponent?) : this(
        root,
        bindingComponent,
        ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, null)
    )

    // Bits of pending binding changes
    var mDirtyFlags: Long = -1L
    /**
     * Included layout from slot 4; it receives the loading visibility through setValue.
     */
    val mProgressLayout: ProgressLayoutBinding
    /**
     * Included error stub from slot 5; it receives both a visibility and the current paging state.
     */
    val mLayoutStubErrorState: ErrorListStubBinding
    /**
     * Included empty-state stub from slot 6; it receives the empty visibility through setValue.
     */
    val mLayoutStubEmptyState: EmptyPreOrdersStubBinding

    init {
        // Registers the base's toolbar binding as a child, so that its pending changes and
        // lifecycle are tracked together with this binding.
        setContainedBinding(toolbar)
        (bindings[0] as FrameLayout).tag = null
        (bindings[2] as NestedScrollableFrame).tag = null
        mProgressLayout = bindings[4] as ProgressLayoutBinding
        setContainedBinding(mProgressLayout)
        mLayoutStubErrorState = bindings[5] as ErrorListStubBinding
        setContainedBinding(mLayoutStubErrorState)
        mLayoutStubEmptyState = bindings[6] as EmptyPreOrdersStubBinding
        setContainedBinding(mLayoutStubEmptyState)
        ordersList.tag = null
        refreshLayout.tag = null
        // Tagging the root with this binding lets the data binding library find the binding again
        // from the view.
        root.setTag(R.id.dataBinding, this)
        // Replaces the initial -1 mask with the single full-refresh bit, so the first pass binds
        // every group.
        invalidateAll()
    }

    /**
     * Bit map: 1 is the state LiveData, 2 is loginRequired, 4 is the login stub, 8 is the view
     * model and 16 is a full refresh. 0x19 covers the state inputs (1|8|16) and 0x1a the login
     * inputs (2|8|16). Bits from 0x20 up only record which side of each condition was taken during
     * this pass.
     */
    override fun executeBindings() {
        var dirtyFlags = 0L
        // Copying and clearing under the lock means a change that arrives mid-pass sets fresh bits
        // and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val vm = viewModel
        var pagingState: PagingState? = null
        var refreshLayoutVisibility = 0
        var success = false
        var errorVisibility = 0
        var progressVisibility = 0
        var loginVisibility = 0
        // 0x1b is the union of both groups. A change to bit 4 alone skips all computation and only
        // re-executes the children.
        if (dirtyFlags and 0x1bL != 0L) {
            if (dirtyFlags and 0x19L != 0L) {
                val stateLiveData: LiveData<*>? = if (vm != null) {
                    vm.state.asLiveData()
                } else {
                    null
                }
                // Slot 0 observes the LiveData converted from vm.state. With a null view model the
                // registration is cleared and the state stays null, so success, failure and
                // loading all stay false.
                updateLiveDataRegistration(0, stateLiveData)
                val state = stateLiveData?.value as PagingState?
                pagingState = state
                var failure = false
                var loading = false
                if (state != null) {
                    success = state.isLoaded
                    failure = state.isFailure
                    loading = state.isLoading
                }
                if (dirtyFlags and 0x19L != 0L) {
                    // Records success in bit 0x40, which later decides whether isEmpty is read at
                    // all.
                    dirtyFlags = if (success) {
                        dirtyFlags or 0x40L
                    } else {
                        dirtyFlags or 0x20L
                    }
                }
                if (dirtyFlags and 0x19L != 0L) {
                    dirtyFlags = dirtyFlags or (if (failure) 256L else 128L)
                }
                if (dirtyFlags and 0x19L != 0L) {
                    dirtyFlags = dirtyFlags or (if (loading) 1024L else 512L)
                }
                // Visibilities are View constants: 0 means visible and 8 means gone. A failure
                // shows the error stub, and any state that is not loading hides the progress
                // layout.
                errorVisibility = if (failure) 0 else 8
                progressVisibility = if (!loading) 8 else 0
            }
            if (dirtyFlags and 0x1aL != 0L) {
                // Until loginRequired is set, safeUnbox yields false: the login stub is GONE and the
                // swipe refresh is VISIBLE.
                updateLiveDataRegistration(1, vm?.loginRequired)
                val loginRequired = safeUnbox(vm?.loginRequired?.value)
                if (dirtyFlags and 0x1aL != 0L) {
                    dirtyFlags = dirtyFlags or (if (loginRequired) 4096L else 2048L)
                }
                val loggedIn = !loginRequired
                loginVisibility = if (loginRequired) 0 else 8
                if (dirtyFlags and 0x1aL != 0L) {
                    dirtyFlags = dirtyFlags or (if (loggedIn) 16384L else 8192L)
                }
                // The login visibility and the refresh-layout visibility are always opposite:
                // loginRequired true gives 0 and 8, and false gives 8 and 0.
                refreshLayoutVisibility = if (loggedIn) 0 else 8
            }
        }
        // Emptiness counts only after a successful load. For example, isLoaded true with isEmpty
        // true gives emptyVisibility 0, while a loading state with isEmpty true still leaves the
        // empty stub gone because success is false.
        var empty = if (dirtyFlags and 0x40L != 0L && pagingState != null) {
            pagingState.isEmpty
        } else {
            false
        }
        var emptyVisibility = 0
        if (dirtyFlags and 0x19L != 0L) {
            if (!success) {
                empty = false
            }
            if (dirtyFlags and 0x19L != 0L) {
                dirtyFlags = dirtyFlags or (if (empty) 65536L else 32768L)
            }
            emptyVisibility = if (!empty) 8 else 0
        }
        // Only login-group changes touch the toolbar binding and the refresh layout.
        if (dirtyFlags and 0x1aL != 0L) {
            toolbar.setValue(loginVisibility)
            refreshLayout.setVisibility(refreshLayoutVisibility)
        }
        if (dirtyFlags and 0x19L != 0L) {
            mProgressLayout.setValue(progressVisibility)
            mLayoutStubErrorState.setVisibility(errorVisibility)
            mLayoutStubErrorState.setItem(pagingState)
            mLayoutStubEmptyState.setValue(emptyVisibility)
            // The paging state also goes to shared helpers that set the list's visibility and the
            // refresh spinner; they receive null when no state has arrived yet.
            setPagingState(ordersList, pagingState)
            setRefreshing(refreshLayout, pagingState)
        }
        // Bit 16 comes only from invalidateAll, so the vertical LinearLayoutManager and the
        // disabled item animation are applied on full refreshes, not on each state change.
        if (dirtyFlags and 0x10L != 0L) {
            val view = ordersList
            view.setLayoutManager(LinearLayoutManager(view.context))
            disableItemAnimation(ordersList)
        }
        // Children execute after their values are set, so they show this pass's values straight
        // away.
        executeBindingsOn(mProgressLayout)
        executeBindingsOn(mLayoutStubErrorState)
        executeBindingsOn(mLayoutStubEmptyState)
        executeBindingsOn(toolbar)
    }

    /**
     * Dispatches by registration slot: 0 is the state LiveData, 1 is loginRequired, 2 is the login
     * stub and 3 is the view model. Only fieldId 0 sets a bit, and the return value tells the
     * library whether a rebind is needed.
     */
    override fun onFieldChange(localFieldId: Int, changedObject: Any?, fieldId: Int): Boolean {
        var changed = false
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    if (localFieldId != 3) {
                        return false
                    }
                    changedObject as PreOrdersFragmentVM?
                    return onChangeViewModel(fieldId)
                }
                changedObject as LoginWithoutRegistrationStubBinding?
                return onChangeLoginStub(fieldId)
            }
            changedObject as androidx.lifecycle.MutableLiveData<*>?
            return onChangeLoginRequired(fieldId)
        }
        changedObject as LiveData<*>?
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 1L
                changed = true
            }
        }
        return changed
    }

    /**
     * Only variable id 18 is accepted; any other id returns false and leaves the binding
     * unchanged.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        val variableSet: Boolean
        if (18 == variableId) {
            val vm = variable as PreOrdersFragmentVM?
            updateRegistration(3, vm as Any? as? androidx.databinding.Observable)
            viewModel = vm
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 8L
            }
            notifyPropertyChanged(18)
            requestRebind()
            variableSet = true
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * The binding is pending if it has its own dirty bits or if any of its four children does.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (mProgressLayout.hasPendingBindings()) return true
        if (mLayoutStubErrorState.hasPendingBindings()) return true
        if (mLayoutStubEmptyState.hasPendingBindings()) return true
        if (toolbar.hasPendingBindings()) return true
        return false
    }

    /**
     * Sets exactly bit 16, which lies inside every group mask, and invalidates the children as
     * well.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 16L
        }
        mProgressLayout.invalidateAll()
        mLayoutStubErrorState.invalidateAll()
        mLayoutStubEmptyState.invalidateAll()
        toolbar.invalidateAll()
        requestRebind()
    }

    /**
     * Children get the same owner, so their LiveData observers follow the same lifecycle.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        mProgressLayout.setLifecycleOwner(lifecycleOwner)
        mLayoutStubErrorState.setLifecycleOwner(lifecycleOwner)
        mLayoutStubEmptyState.setLifecycleOwner(lifecycleOwner)
        toolbar.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Bit 4 lies outside every group mask, so a login stub change only makes hasPendingBindings
     * true and reruns the children.
     */
    fun onChangeLoginStub(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 4L
                return true
            }
        }
        return false
    }

    fun onChangeViewModel(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 8L
                return true
            }
        }
        return false
    }

    /**
     * Bit 2 limits the next pass to the login group and the children.
     */
    fun onChangeLoginRequired(fieldId: Int): Boolean {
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
         * Eight slots, matching the count given to mapBindings.
         */
        private val sIncludes = ViewDataBinding.IncludedLayouts(8)

        init {
            // Slot 0, the root FrameLayout, includes the login layout, whose binding lands in slot
            // 7.
            sIncludes.setIncludes(
                0,
                arrayOf("layout_stub_login_without_registration"),
                intArrayOf(7),
                intArrayOf(R.layout.layout_stub_login_without_registration)
            )
            // Slot 2, the NestedScrollableFrame, holds the progress, error and empty layouts,
            // which are bound into slots 4, 5 and 6 in that order.
            sIncludes.setIncludes(
                2,
                arrayOf("progress_layout", "layout_stub_error_list", "layout_stub_empty_pre_orders"),
                intArrayOf(4, 5, 6),
                intArrayOf(
                    R.layout.progress_layout,
                    R.layout.layout_stub_error_list,
                    R.layout.layout_stub_empty_pre_orders
                )
            )
        }
    }
}
