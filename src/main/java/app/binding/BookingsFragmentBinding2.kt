/*
 * Binds the bookings screen's layout to a BookingsFragmentVM. The view model's pagingState is
 * turned into a LiveData, and each PagingState it emits decides what the error stub and the empty
 * stub show and what the progress bar, list and refresh layout receive. setVariable and
 * onFieldChange only record what changed as bits in mDirtyFlags and ask for a rebind.
 * executeBindings later takes and clears those bits under the lock, pushes new values to the views
 * and then runs the two included stub bindings. Bit 0x1 stands for a new LiveData value, 0x2 for a
 * new view model and 0x4 for a full invalidation.
 */
package app.binding

import android.view.View
import android.widget.ProgressBar
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import paging.PagingState
import ua.com.wl.core.extensions.lifecycle.viewModelContext
import ua.com.wl.presentation.screens.bookings.BookingsFragmentVM
import ua.com.wl.presentation.views.binding.LoadingStateBindings
import ua.com.wl.presentation.views.binding.RecyclerViewBindings
import ua.com.wl.presentation.views.custom.NestedScrollableFrame

/**
 * An Android Binding Class
 */
class BookingsFragmentBinding2 private constructor(f_: DataBindingComponent?, view: View, os: Array<Any?>) : BookingsFragmentBinding(f_, view, os[3] as RecyclerView?, os[0] as SwipeRefreshLayout?)  {
    /**
     * Binding of the included error layout, taken from slot 4 of the mapped array; each state pass
     * gives it a visibility code and the current PagingState.
     */
    val layoutErrorStub: ErrorStateBinding?
    
    val layoutEmptyStub: IconVisibilityBinding?
    
    val progressBar: ProgressBar
    
    /**
     * Pending-change bits, read and written under synchronized(this) so that recording a change
     * and consuming the bits in executeBindings cannot interleave. The starting all-ones value is
     * replaced with 0x4 by the init block's invalidateAll before the first pass.
     */
    var mDirtyFlags: Long = -1
    /**
     * Maps the inflated tree into six slots: 0 refresh layout, 1 the frame hosting the includes, 2
     * progress bar, 3 list, and 4 and 5 the included stub bindings declared in sIncludes.
     */
    constructor(view: View, f_: DataBindingComponent?) : this(f_, view, mapBindings(f_, view, 6, sIncludes, null)) {
    }
    init{
        (os[1] as NestedScrollableFrame).setTag(null)
        this.layoutErrorStub = os[4] as ErrorStateBinding?
        setContainedBinding(this.layoutErrorStub)
        this.layoutEmptyStub = os[5] as IconVisibilityBinding?
        setContainedBinding(this.layoutEmptyStub)
        this.progressBar = os[2] as ProgressBar
        this.progressBar.setTag(null)
        bookingsList.setTag(null)
        refreshLayout.setTag(null)
        view.setTag(io.uployal.pro.R.id.dataBinding, this)
        // Must run after both stub fields are assigned, because invalidateAll forwards to each of
        // them.
        invalidateAll()
    }

    override fun executeBindings()  {
            var dirtyFlags: Long = 0
        // The bits are copied and zeroed in one locked step, so a change recorded while the views
        // are being updated stays pending for the next pass instead of being lost.
        synchronized(this) {
                dirtyFlags = mDirtyFlags
                mDirtyFlags = 0
            }
        // Empty-stub visibility code: it starts at 8 (View.GONE) and becomes 0 (View.VISIBLE) only
        // when the state is empty and loaded.
        var liveDataFunContextViewLifecycleOwnerLambdaBindingPagingStateToBooleanViewModelBookingsFlowValueBindingPagingStateToInt1: Int = 8
        val viewModel = this.viewModel
        var androidxDatabindingViewDataBindingSafeUnboxViewModelBookingsFlowValueIsLoaded: Boolean = false
        var androidxDatabindingViewDataBindingSafeUnboxViewModelBookingsFlowValueIsEmpty: Boolean = false
        // Error-stub visibility code, computed from isFailure below.
        var liveDataFunContextViewLifecycleOwnerLambdaBindingPagingStateToBooleanViewModelBookingsFlowValueBindingPagingStateToInt: Int = 0
        var viewModelBookingsFlow: LiveData<*>? = null
        var viewModelBookingsFlowValue: PagingState? = null
            // Any of 0x1, 0x2 or 0x4 means the state may differ. With a null view model a null
            // LiveData is registered and the state stays null, so isEmpty and isFailure stay false
            // and both stubs end up with 8.
            if ((dirtyFlags and 0x7L) != 0L) {
                    if (viewModel != null) {
                        // read viewModel.bookingsFlow
                        viewModelBookingsFlow = viewModel.pagingState.asLiveData(viewModel.viewModelContext)
                    }
                // Registering under local id 0 routes later emissions to onFieldChange case 0,
                // which sets bit 0x1 and triggers the next pass.
                updateLiveDataRegistration(0, viewModelBookingsFlow)

                    var viewModelBookingsFlowValueIsFailure: Boolean = false
                    viewModelBookingsFlowValue = viewModelBookingsFlow?.value as PagingState?
                    if (viewModelBookingsFlowValue != null) {
                            // read viewModel.bookingsFlow.value.isEmpty()
                            androidxDatabindingViewDataBindingSafeUnboxViewModelBookingsFlowValueIsEmpty = viewModelBookingsFlowValue.isEmpty
                            // read viewModel.bookingsFlow.value.isFailure
                            viewModelBookingsFlowValueIsFailure = viewModelBookingsFlowValue.isFailure
                    }
                if((dirtyFlags and 0x7L) != 0L) {
                    // Bit 0x10 marks the empty case, so isLoaded is read below only when the state
                    // is empty.
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelBookingsFlowValueIsEmpty) {
                            dirtyFlags = dirtyFlags or 0x10L
                    }
                    else {
                            dirtyFlags = dirtyFlags or 0x8L
                    }
                }
                if((dirtyFlags and 0x7L) != 0L) {
                    if(viewModelBookingsFlowValueIsFailure) {
                            dirtyFlags = dirtyFlags or 0x40L
                    }
                    else {
                            dirtyFlags = dirtyFlags or 0x20L
                    }
                }

                    // Example: a failed state gives 0 and shows the error stub; any other state,
                    // including null, gives 8.
                    liveDataFunContextViewLifecycleOwnerLambdaBindingPagingStateToBooleanViewModelBookingsFlowValueBindingPagingStateToInt = if(viewModelBookingsFlowValueIsFailure) 0 else 8

            }
            if ((dirtyFlags and 0x10L) != 0L) {

                    // read viewModel.bookingsFlow.value.isLoaded
                    androidxDatabindingViewDataBindingSafeUnboxViewModelBookingsFlowValueIsLoaded = if(viewModelBookingsFlowValue != null) viewModelBookingsFlowValue.isLoaded else false
            }
            // Example: an empty state with isLoaded true keeps the flag true and sets the empty
            // stub's code to 0. An empty state still loading, or any non-empty state (flag forced
            // false), keeps 8.
            if ((dirtyFlags and 0x7L) != 0L) {

                    // the empty stub is shown only for an empty list that has finished loading
                    if(!androidxDatabindingViewDataBindingSafeUnboxViewModelBookingsFlowValueIsEmpty) {
                            androidxDatabindingViewDataBindingSafeUnboxViewModelBookingsFlowValueIsLoaded = false
                    }
                    if((dirtyFlags and 0x7L) != 0L) {
                        if(androidxDatabindingViewDataBindingSafeUnboxViewModelBookingsFlowValueIsLoaded) {
                                dirtyFlags = dirtyFlags or 0x100L
                        }
                        else {
                                dirtyFlags = dirtyFlags or 0x80L
                        }
                    }

                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelBookingsFlowValueIsLoaded) {
                            liveDataFunContextViewLifecycleOwnerLambdaBindingPagingStateToBooleanViewModelBookingsFlowValueBindingPagingStateToInt1 = 0
                    }

            }
            else {
                    // With none of 0x1, 0x2 or 0x4 set this value is never applied, because the
                    // view updates below need the same bits.
                    liveDataFunContextViewLifecycleOwnerLambdaBindingPagingStateToBooleanViewModelBookingsFlowValueBindingPagingStateToInt1 = 0
            }
            // Both stubs get their visibility codes, and the error stub also gets the raw state.
            // The progress bar, list and refresh layout are handed the same PagingState through
            // LoadingStateBindings.
            if ((dirtyFlags and 0x7L) != 0L) {
                layoutErrorStub!!.setVisibility(liveDataFunContextViewLifecycleOwnerLambdaBindingPagingStateToBooleanViewModelBookingsFlowValueBindingPagingStateToInt)
                layoutErrorStub!!.setItem(viewModelBookingsFlowValue)
                layoutEmptyStub!!.setVisibility(liveDataFunContextViewLifecycleOwnerLambdaBindingPagingStateToBooleanViewModelBookingsFlowValueBindingPagingStateToInt1)
                LoadingStateBindings.setProgressVisibility(progressBar, viewModelBookingsFlowValue)
                LoadingStateBindings.setVisibilityByState(bookingsList, viewModelBookingsFlowValue)
                LoadingStateBindings.setRefreshing(refreshLayout, viewModelBookingsFlowValue)
            }
            // Bit 0x4 is set only by invalidateAll. The list therefore gets a new
            // LinearLayoutManager with item animation off on the first bind and after each full
            // invalidation, not on ordinary state changes.
            if ((dirtyFlags and 0x4L) != 0L) {
                bookingsList.layoutManager = LinearLayoutManager(bookingsList.context)
                RecyclerViewBindings.disableItemAnimation(bookingsList)
            }
        // The stubs are bound after their values are set above, so they render this pass's values;
        // this runs on every call, even when no bit was pending here.
        executeBindingsOn(layoutErrorStub!!)
        executeBindingsOn(layoutEmptyStub!!)
    }
    /**
     * Reports pending work when this binding's own bits are non-zero or either included stub still
     * has unapplied changes.
     */
    override fun hasPendingBindings(): Boolean  {
        synchronized(this) {
                if (mDirtyFlags != 0L) {
                    return true
                }
            }
            if(layoutErrorStub!!.hasPendingBindings()) {
                return true
            }
            if(layoutEmptyStub!!.hasPendingBindings()) {
                return true
            }
            return false
    }
    /**
     * Assigns 0x4 rather than OR-ing it. Earlier pending 0x1 or 0x2 bits are dropped, but 0x4 lies
     * inside the 0x7 mask, so the next pass recomputes everything anyway.
     */
    override fun invalidateAll()  {
        synchronized(this) {
                mDirtyFlags = 0x4L
        }
        layoutErrorStub!!.invalidateAll()
        layoutEmptyStub!!.invalidateAll()
        requestRebind()
    }
    /**
     * Local id 0 is the paging LiveData and id 1 the view model. Returning true makes the
     * framework schedule a rebind; any other fieldId returns false and leaves the bits as they
     * are.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean  {
        when (localFieldId) {
            0 -> {
                `object` as LiveData<*>?
                // field id 0 means the whole object changed
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags = mDirtyFlags or 0x1L
                    }
                    return true
                }
                return false
            }
            1 -> {
                `object` as BookingsFragmentVM?
                return onChangeViewModel(fieldId)
            }
        }
        return false
    }
    /**
     * Only variable id 18 is accepted. It stores the view model, registers it under local id 1,
     * marks bit 0x2 and requests a rebind. Any other id returns false without touching state.
     */
    public override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var variableSet: Boolean = true
        if (18 == variableId) {
            val viewModel = variable as BookingsFragmentVM?
            updateRegistration(1, viewModel as Any? as? androidx.databinding.Observable)
            this.viewModel = viewModel
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2L
            }
            notifyPropertyChanged(18)
            requestRebind()
        }
        else {
            variableSet = false
        }
            return variableSet
    }
    /**
     * Forwards the owner to both stubs so their LiveData observation follows the same lifecycle as
     * this binding.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?)  {
        super.setLifecycleOwner(lifecycleOwner)
        layoutErrorStub!!.setLifecycleOwner(lifecycleOwner)
        layoutEmptyStub!!.setLifecycleOwner(lifecycleOwner)
    }
    /**
     * Only fieldId 0, a change of the whole view model, marks bit 0x2 and asks for a rebind.
     */
    fun onChangeViewModel(fieldId: Int): Boolean  {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    companion object {
        /**
         * Declares that slot 1's frame hosts two included layouts whose bindings land in slots 4
         * and 5, matching the casts in init.
         */
        private val sIncludes: ViewDataBinding.IncludedLayouts
        init{
            sIncludes = ViewDataBinding.IncludedLayouts(6)

            val includedLayouts = arrayOf<kotlin.String>("layout_stub_error_list","layout_stub_empty_bookings")
            sIncludes.setIncludes(1, includedLayouts, intArrayOf(4, 5), intArrayOf(io.uployal.pro.R.layout.layout_stub_error_list,io.uployal.pro.R.layout.layout_stub_empty_bookings))
        }
    }
}
