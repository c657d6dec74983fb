/*
 * Binds the rubric offers screen to a RubricOffersFragmentVM by turning the view model's paging
 * state into the visibility of a progress bar, the list, a pull-to-refresh spinner, an error stub
 * and an empty-offers stub. The two stubs are included layouts with their own bindings.
 * Invalidation, pending checks, the lifecycle owner and execution are passed on to them after this
 * binding's own work. setVariable and onFieldChange only set bits in mDirtyFlags. executeBindings
 * takes those bits and rereads the state, and on the first pass after invalidateAll it also sets
 * up the list's layout manager.
 */
package app.binding

import android.view.View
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
import app.binding.ErrorStateBinding as LayoutStubErrorListBinding
import app.binding.BadgeCountBinding as LayoutStubEmptyOffersBinding
import ua.com.wl.presentation.screens.offers.rubrics.rubric.RubricOffersFragmentVM
import ua.com.wl.presentation.views.binding.LoadingStateBindings
import ua.com.wl.presentation.views.binding.RecyclerViewBindings
import ua.com.wl.presentation.views.custom.NestedScrollableFrame

/**
 * Slot 3 is the RecyclerView and slot 0 the root SwipeRefreshLayout; the base class holds both.
 */
class RubricOffersFragmentBinding private constructor(
    view: View,
    component: DataBindingComponent?,
    bindings: Array<Any?>
) : RubricOffersBinding(component, view, bindings[3] as RecyclerView, bindings[0] as SwipeRefreshLayout) {
    /**
     * Bits: 0x1 is a new state value, 0x2 means the view model was set or changed, and 0x4 is a
     * full invalidation. Only 0x4 reaches the layout manager setup.
     */
    @JvmField
    var mDirtyFlags: Long = -1
    @JvmField
    val layoutStubEmptyOffers: LayoutStubEmptyOffersBinding
    @JvmField
    val layoutStubErrorList: LayoutStubErrorListBinding
    @JvmField
    val progressBar: ProgressBar

    /**
     * Six slots. No ids table is given, and sIncludes places the two stub bindings at slots 4 and
     * 5.
     */
    constructor(view: View, component: DataBindingComponent?) : this(
        view,
        component,
        ViewDataBinding.mapBindings(component, view, 6, sIncludes, null)
    )

    init {
        (bindings[1] as NestedScrollableFrame).setTag(null)
        layoutStubEmptyOffers = bindings[4] as LayoutStubEmptyOffersBinding
        // Registering the stubs as contained bindings sends their rebind requests through this
        // binding.
        setContainedBinding(layoutStubEmptyOffers)
        layoutStubErrorList = bindings[5] as LayoutStubErrorListBinding
        setContainedBinding(layoutStubErrorList)
        progressBar = bindings[2] as ProgressBar
        progressBar.setTag(null)
        recyclerView.setTag(null)
        refreshLayout.setTag(null)
        view.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        // The stubs get the same lifecycle owner, so any LiveData they observe follows this
        // screen's lifecycle.
        layoutStubEmptyOffers.lifecycleOwner = lifecycleOwner
        layoutStubErrorList.lifecycleOwner = lifecycleOwner
    }

    override fun invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4
        }
        // The stubs are invalidated too, so the next pass rewrites them fully.
        layoutStubEmptyOffers.invalidateAll()
        layoutStubErrorList.invalidateAll()
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        // Pending work in either stub counts as pending here.
        if (layoutStubEmptyOffers.hasPendingBindings()) {
            return true
        }
        if (layoutStubErrorList.hasPendingBindings()) {
            return true
        }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            // Id 18 carries the view model. It is registered under local id 1 so its property
            // changes reach OnChangeViewModelState.
            18 -> {
                val viewModel = variable as RubricOffersFragmentVM?
                updateRegistration(1, viewModel as Any? as? androidx.databinding.Observable)
                this.viewModel = viewModel
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2L
                }
                notifyPropertyChanged(18)
                requestRebind()
            }
            else -> {
                return false
            }
        }
        return true
    }

    public override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        var result = false
        // Local id 0 is the state LiveData registered in executeBindings, and 1 is the view model.
        // Only fieldId 0 marks a bit; other ids return false, so no rebind is scheduled.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false
            }
            observable as RubricOffersFragmentVM?
            return OnChangeViewModelState(fieldId)
        }
        observable as LiveData<*>?
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
                result = true
            }
        }
        return result
    }

    fun OnChangeViewModelState(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    public override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        var viewModelState: PagingState? = null
        var emptyStubVisibility = View.GONE
        val viewModelIsLoaded: Boolean
        val errorStubVisibility: Int

        val viewModel = this.viewModel
        val dirtyFlagsLocal = dirtyFlags and 0x7L
        if (dirtyFlagsLocal != 0L) {
            val viewModelStateLiveData: LiveData<*>? = if (viewModel != null) {
                // A fresh LiveData is made from the state on each pass, and registering it under
                // slot 0 replaces the one from the previous pass.
                viewModel.state.asLiveData()
            } else {
                null
            }

            updateLiveDataRegistration(0, viewModelStateLiveData)

            if (viewModelStateLiveData != null) {
                viewModelState = viewModelStateLiveData.value as PagingState?
            }

            val viewModelIsFailure: Boolean
            // A null state, from no view model or no value yet, counts as neither loaded nor
            // failed.
            if (viewModelState != null) {
                viewModelIsLoaded = viewModelState.isLoaded
                viewModelIsFailure = viewModelState.isFailure
            } else {
                viewModelIsLoaded = false
                viewModelIsFailure = false
            }

            if (dirtyFlagsLocal != 0L) {
                if (viewModelIsLoaded) {
                    dirtyFlags = dirtyFlags or 0X10L
                }
                else {
                    dirtyFlags = dirtyFlags or 0X8L
                }
            }
            if ((dirtyFlags and 0x7L) != 0L) {
                if (viewModelIsFailure) {
                    dirtyFlags = dirtyFlags or 0X40L
                }
                else {
                    dirtyFlags = dirtyFlags or 0X20L
                }
            }

            // The error stub shows only on failure.
            errorStubVisibility = if (!viewModelIsFailure) View.GONE else View.VISIBLE
        } else {
            viewModelIsLoaded = false
            errorStubVisibility = View.VISIBLE
        }

        // isEmpty is read only when bit 0x10 was just set, that is, when the state is loaded;
        // otherwise it starts false.
        var viewModelIsEmpty = if ((0x10L and dirtyFlags) != 0L && viewModelState != null) viewModelState.isEmpty else false

        val dirtyFlagsLocal2 = dirtyFlags and 0x7L
        if (dirtyFlagsLocal2 != 0L) {
            // the empty stub shows only for a loaded and empty list
            if (!viewModelIsLoaded) {
                viewModelIsEmpty = false
            }
            if (dirtyFlagsLocal2 != 0L) {
                if (viewModelIsEmpty) {
                    dirtyFlags = dirtyFlags or 0X100L
                } else {
                    dirtyFlags = dirtyFlags or 0X80L
                }
            }
            // For a state that is loaded and empty, the flag stays true and the stub turns
            // VISIBLE. While loading, the flag is forced false and the stub stays GONE.
            if (viewModelIsEmpty) {
                emptyStubVisibility = View.VISIBLE
            }
        } else {
            emptyStubVisibility = View.VISIBLE
        }

        if ((0x7L and dirtyFlags) != 0L) {
            // The empty stub receives its visibility through setBadgeCount. The error stub takes
            // the whole state through setItem, as well as its visibility.
            this.layoutStubEmptyOffers.setBadgeCount(emptyStubVisibility)
            this.layoutStubErrorList.setItem(viewModelState)
            this.layoutStubErrorList.setVisibility(errorStubVisibility)
            // The progress bar, the list and the refresh spinner each derive their own display
            // from the same PagingState, null included.
            LoadingStateBindings.setProgressVisibility(this.progressBar, viewModelState)
            LoadingStateBindings.setVisibilityByState(this.recyclerView, viewModelState)
            LoadingStateBindings.setRefreshing(this.refreshLayout, viewModelState)
        }
        if ((dirtyFlags and 0x4L) != 0L) {
            val view = this.recyclerView
            // Set only on a full invalidation, so a new view model keeps the existing vertical,
            // non-reversed layout manager.
            view.setLayoutManager(LinearLayoutManager(view.context, RecyclerView.VERTICAL, false))
            RecyclerViewBindings.disableItemAnimation(this.recyclerView)
        }
        // The stubs run their own pending bindings last, after this pass has handed them their
        // values.
        executeBindingsOn(this.layoutStubEmptyOffers)
        executeBindingsOn(this.layoutStubErrorList)
    }

    companion object {
        /**
         * Six slots for the layout. The includes sit inside the view at slot 1, the
         * NestedScrollableFrame, and their bindings go to slots 4 and 5.
         */
        private val sIncludes = ViewDataBinding.IncludedLayouts(6)

        init {
            sIncludes.setIncludes(
                1,
                arrayOf("layout_stub_empty_offers", "layout_stub_error_list"),
                intArrayOf(4, 5),
                intArrayOf(R.layout.layout_stub_empty_offers, R.layout.layout_stub_error_list)
            );
        }
    }
}
