/*
 * Binds an orders screen layout to an OrdersFragmentVM, keeping a progress bar, a refreshable
 * list, an error stub, an empty-orders stub and a login stub in step with the view model's paging
 * state and its login flag. setVariable, invalidateAll and the onFieldChange callbacks OR change
 * bits into mDirtyFlags, and requestRebind schedules executeBindings. executeBindings takes and
 * clears those bits under a lock, then recomputes only the views whose mask matches. The three
 * included stub bindings are invalidated, given the lifecycle owner and executed together with
 * this binding, so their pending work counts as this binding's. The public constructor maps the
 * eight view slots that the private one then reads by index.
 */
package app.binding

import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import io.uployal.pro.R
import paging.PagingState
import androidx.lifecycle.asLiveData
import app.binding.ErrorStateBinding as ErrorListStubBinding
import app.binding.VisibilityBinding as LayoutStubEmptyOrdersBinding
import ua.com.wl.presentation.screens.purchases.orders.OrdersFragmentVM
import ua.com.wl.presentation.views.binding.LoadingStateBindings
import ua.com.wl.presentation.views.binding.RecyclerViewBindings
import ua.com.wl.presentation.views.custom.NestedScrollableFrame

/**
 * The data array comes from mapBindings and is read by slot: 0 the root frame, 1 the refresh
 * layout, 2 the nested frame, 3 the progress bar, 4 the list, and 5 to 7 the included stubs.
 */
class OrdersFragmentBinding private constructor(bindingComponent: DataBindingComponent?, root: View,
        data: Array<out Any?>
) : OrdersBinding(bindingComponent, root
        , data[7] as LayoutStubLoginBinding2 /* contentBinding */, data[4] as RecyclerView /* recyclerView */, data[1] as SwipeRefreshLayout /* refreshLayout */) {
    /**
     * Bit 0x1 marks a state change, 0x2 a login flag change, 0x4 a slot 2 change, 0x8 a new view
     * model and 0x10 a full rebind. Higher bits are only ever set on the local copy inside
     * executeBindings. The starting -1 is replaced by 0x10 when the constructor calls
     * invalidateAll.
     */
    private var mDirtyFlags: Long = -1
    public val layoutStubErrorList: ErrorListStubBinding
    public val layoutStubEmptyOrders: LayoutStubEmptyOrdersBinding
    public val progressBar: ProgressBar
    init {
        // Registering each included binding as contained lets it take part in this binding's
        // rebinds and lifecycle handling.
        setContainedBinding(this.contentBinding)
        (data[0] as FrameLayout).setTag(null)
        (data[2] as NestedScrollableFrame).setTag(null)
        this.layoutStubErrorList = data[5] as ErrorListStubBinding
        setContainedBinding(this.layoutStubErrorList)
        this.layoutStubEmptyOrders = data[6] as LayoutStubEmptyOrdersBinding
        setContainedBinding(this.layoutStubEmptyOrders)
        this.progressBar = data[3] as ProgressBar
        this.progressBar.setTag(null)
        this.recyclerView.setTag(null)
        this.refreshLayout.setTag(null)
        // Tagging the root with this binding lets the data binding library find the binding again
        // from the view.
        root.setTag(R.id.dataBinding, this)
        // The first pass runs with the full-rebind bit, so the layout manager is installed and
        // every stub gets its initial visibility.
        invalidateAll()
    }
    /**
     * Maps 8 views under root, using sIncludes to find the included stub layouts. The null last
     * argument means no views are looked up by plain id.
     */
    constructor(root: View, bindingComponent: DataBindingComponent?) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, null))
    override fun invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: any pending bits give way to 0x10, which every
                // mask in executeBindings contains, so all views are recomputed.
                mDirtyFlags = 0x10L
        }
        layoutStubErrorList.invalidateAll()
        layoutStubEmptyOrders.invalidateAll()
        contentBinding.invalidateAll()
        requestRebind()
    }
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            // Own bits are checked first under the lock; the first pending source found, here or
            // in a stub, returns true.
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (layoutStubErrorList.hasPendingBindings()) {
            return true
        }
        if (layoutStubEmptyOrders.hasPendingBindings()) {
            return true
        }
        if (contentBinding.hasPendingBindings()) {
            return true
        }
        return false
    }
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        when(variableId) {
        // 18 is the id of the view model variable
        18 ->         {
            // Any object that is neither null nor an OrdersFragmentVM makes this cast throw
            // ClassCastException.
            val vm = variable as OrdersFragmentVM?
            this.mViewModel = vm
            synchronized(this) {
                // 0x8 falls in both the 0x19 state mask and the 0x1a login mask, so a new view
                // model refreshes the state views and the login views.
                mDirtyFlags = mDirtyFlags or 0x8L
            }
            notifyPropertyChanged(18)
            requestRebind()
        }
        else -> variableSet = false
    }
    // Returning false tells the caller that this binding has no variable with that id.
    return variableSet
    }
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        // The stubs get the same owner, so their LiveData observers follow the same lifecycle as
        // this binding's.
        layoutStubErrorList.setLifecycleOwner(lifecycleOwner);
        layoutStubEmptyOrders.setLifecycleOwner(lifecycleOwner);
        contentBinding.setLifecycleOwner(lifecycleOwner);
    }
    /**
     * localFieldId is the slot given to updateLiveDataRegistration. A fieldId of 0 means the whole
     * object changed, and only that case marks bits. Returning true asks for a rebind.
     */
    protected override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                `object` as LiveData<*>?
                var changed = false
                if (fieldId == 0) {
                    synchronized(this) {
                        // 0x1 lies in 0x19 but not in 0x1a, so a state emission recomputes only
                        // the state-driven views and leaves the login stub and refresh layout as
                        // they are.
                        mDirtyFlags = mDirtyFlags or 0x1L
                        changed = true
                    }
                }
                return changed
            }
            1 -> {
                // executeBindings registers loginWithoutRegistration in slot 1, so its changes
                // reach the 0x2 bit through this branch.
                `object` as androidx.lifecycle.MutableLiveData<*>?
                return onChangeErrorState(fieldId)
            }
            2 -> {
                `object` as LayoutStubLoginBinding2?
                return onChangeLoading(fieldId)
            }
            3 -> {
                `object` as OrdersFragmentVM?
                return onChangeOrdersEmpty(fieldId)
            }
        }
        return false
    }
    fun onChangeErrorState(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x2 lies only in the 0x1a mask, so this recomputes just the login stub and
                    // refresh layout visibility.
                    mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }
    fun onChangeLoading(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        }
        return false
    }
    fun onChangeOrdersEmpty(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x8L
            }
            return true
        }
        return false
    }
    override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            // Taking a snapshot and zeroing it under the lock means a change that arrives while
            // views are updating sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val viewmodel: OrdersFragmentVM? = mViewModel
        var viewmodelStateValue: PagingState? = null
        var viewmodelStateValueIsLoaded: Boolean
        var errorVisibility: Int
        var loginStubVisibility: Int
        var refreshLayoutVisibility: Int

        // 0x1b is the union of the state mask 0x19 and the login mask 0x1a.
        if ((dirtyFlags and 0x1bL) != 0L) {
            val stateDirtyFlags = dirtyFlags and 0x19L
            if (stateDirtyFlags != 0L) {
                val viewmodelState: LiveData<*>?
                if (viewmodel != null) {
                    // asLiveData wraps the flow in a new LiveData on each call. Registering it in
                    // slot 0 replaces whatever was observed there before.
                    viewmodelState = viewmodel.state.asLiveData()
                } else {
                    viewmodelState = null
                }
                updateLiveDataRegistration(0, viewmodelState)
                if (viewmodelState != null) {
                    // Before the LiveData holds a value, value is null, so loaded and failure both
                    // fall back to false and the error stub is set to GONE.
                    viewmodelStateValue = viewmodelState.value as PagingState?
                } else {
                    viewmodelStateValue = null
                }
                val viewmodelStateValueIsFailure: Boolean
                if (viewmodelStateValue != null) {
                    viewmodelStateValueIsLoaded = viewmodelStateValue.isLoaded
                    viewmodelStateValueIsFailure = viewmodelStateValue.isFailure
                } else {
                    viewmodelStateValueIsLoaded = false
                    viewmodelStateValueIsFailure = false
                }
                if (stateDirtyFlags != 0L) {
                    // Bits 0x20 and 0x40 record the loaded branch on the local copy. 0x40 is read
                    // further down to decide whether isEmpty should be read.
                    if (viewmodelStateValueIsLoaded) {
                            dirtyFlags = dirtyFlags or 0x40L
                    } else {
                            dirtyFlags = dirtyFlags or 0x20L
                    }
                }
                if ((dirtyFlags and 0x19L) != 0L) {
                    dirtyFlags = dirtyFlags or (if (viewmodelStateValueIsFailure) 0x100L else 0x80L)
                }
                if (!viewmodelStateValueIsFailure) {
                    errorVisibility = View.GONE
                } else {
                    errorVisibility = View.VISIBLE
                }
            } else {
                viewmodelStateValue = null
                viewmodelStateValueIsLoaded = false
                // 0 is View.VISIBLE, but these defaults only apply when the matching mask is
                // clear, and then the views they would feed are not touched.
                errorVisibility = 0
            }
            val loginDirtyFlags = dirtyFlags and 0x1aL
            if (loginDirtyFlags != 0L) {
                val viewmodelLoginRequired: LiveData<*>?
                if (viewmodel != null) {
                    viewmodelLoginRequired = viewmodel.loginWithoutRegistration
                } else {
                    viewmodelLoginRequired = null
                }
                updateLiveDataRegistration(1, viewmodelLoginRequired)
                // safeUnbox turns a null flag into false, so with no view model or no value the
                // login stub is hidden and the refresh layout is shown.
                val loginRequired = ViewDataBinding.safeUnbox(if (viewmodelLoginRequired != null) viewmodelLoginRequired.value as Boolean? else null)
                if (loginDirtyFlags != 0L) {
                    dirtyFlags = dirtyFlags or (if (loginRequired) 0x400L else 0x200L)
                }
                val notLoginRequired = !loginRequired
                // The login stub and the refresh layout always take opposite visibilities. If
                // loginRequired is true, the stub is VISIBLE and the refresh layout GONE; if it is
                // false, the reverse.
                loginStubVisibility = if (loginRequired) View.VISIBLE else View.GONE
                if ((dirtyFlags and 0x1aL) != 0L) {
                    dirtyFlags = dirtyFlags or (if (notLoginRequired) 0x1000L else 0x800L)
                }
                if (!notLoginRequired) {
                    refreshLayoutVisibility = View.GONE
                } else {
                    refreshLayoutVisibility = View.VISIBLE
                }
            } else {
                loginStubVisibility = 0
                refreshLayoutVisibility = 0
            }
        } else {
            loginStubVisibility = 0
            refreshLayoutVisibility = 0
            viewmodelStateValueIsLoaded = false
            errorVisibility = 0
        }
        var viewmodelStateValueIsEmpty: Boolean
        // isEmpty is read only after a loaded state set 0x40, so a state that is empty but still
        // loading or failed never shows the empty-orders stub.
        if ((dirtyFlags and 0x40L) != 0L && viewmodelStateValue != null) {
            viewmodelStateValueIsEmpty = viewmodelStateValue.isEmpty
        } else {
            viewmodelStateValueIsEmpty = false
        }
        val emptyDirtyFlags = dirtyFlags and 0x19L
        val emptyOrdersVisibility: Int
        if (emptyDirtyFlags != 0L) {
            // For example, isLoaded false with isEmpty true gives false here and leaves the empty
            // stub GONE, while loaded and empty gives VISIBLE.
            if (!viewmodelStateValueIsLoaded) {
                viewmodelStateValueIsEmpty = false
            }
            if (emptyDirtyFlags != 0L) {
                dirtyFlags = dirtyFlags or (if (viewmodelStateValueIsEmpty) 0x4000L else 0x2000L)
            }
            if (!viewmodelStateValueIsEmpty) {
                emptyOrdersVisibility = View.GONE
            } else {
                emptyOrdersVisibility = View.VISIBLE
            }
        } else {
            emptyOrdersVisibility = 0
        }

        if ((dirtyFlags and 0x1aL) != 0L) {
            // contentBinding is the login stub, and setValue passes it the visibility computed
            // above.
            this.contentBinding.setValue(loginStubVisibility)
            this.refreshLayout.setVisibility(refreshLayoutVisibility)
        }
        // Each helper receives the raw PagingState, null included, and derives its own view's
        // visibility or refresh indicator from it.
        if ((dirtyFlags and 0x19L) != 0L) {
            this.layoutStubErrorList.setItem(viewmodelStateValue)
            this.layoutStubErrorList.setVisibility(errorVisibility)
            this.layoutStubEmptyOrders.setVisibility(emptyOrdersVisibility)
            LoadingStateBindings.setProgressVisibility(this.progressBar, viewmodelStateValue)
            LoadingStateBindings.setVisibilityByState(this.recyclerView, viewmodelStateValue)
            LoadingStateBindings.setRefreshing(this.refreshLayout, viewmodelStateValue)
        }
        // Only the full-rebind bit reaches this block, so the layout manager and item animation
        // are set once per invalidateAll and not on every state change.
        if ((dirtyFlags and 0x10L) != 0L) {
          val view = this.recyclerView
          // vertical list
          view.layoutManager = LinearLayoutManager(view.context, 1, false)
          RecyclerViewBindings.disableItemAnimation(this.recyclerView)
        }
        // The stubs run their own pending bindings after their values were set above, so they
        // apply this pass's results.
        executeBindingsOn(layoutStubErrorList)
        executeBindingsOn(layoutStubEmptyOrders)
        executeBindingsOn(contentBinding)
    }
    companion object {
        /**
         * The eight slots match the mapBindings count. Index 0 includes the login stub at slot 7;
         * index 2 includes the error and empty-orders stubs at slots 5 and 6.
         */
        private val sIncludes = ViewDataBinding.IncludedLayouts(8)
        init {
            sIncludes.setIncludes(0, arrayOf("layout_stub_login_without_registration"), intArrayOf(7), intArrayOf(R.layout.layout_stub_login_without_registration))
            sIncludes.setIncludes(2, arrayOf("layout_stub_error_list", "layout_stub_empty_orders"), intArrayOf(5, 6), intArrayOf(R.layout.layout_stub_error_list, R.layout.layout_stub_empty_orders))
        }
    }
}
