/*
 * Binds a promotions list screen to the paging state of PromotionsFragmentVM and drives two
 * included layouts, an error list and an empty-state message. The view model is observed in slot
 * 1, and its listState, turned into LiveData during executeBindings, in slot 0. Changes OR 0x2 or
 * 0x1 into mDirtyFlags, and invalidateAll sets 0x4. Each pass derives error and empty visibility
 * from the PagingState, hands the state to the progress bar, list and refresh layout, and then
 * runs the included bindings. The included bindings share this binding's lifecycle owner, pending
 * check and invalidation.
 */
package app.binding

import android.view.View

import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.asLiveData
import app.binding.ErrorStateBinding as ErrorListStubBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import decoration.SpacingItemDecoration
import io.uployal.pro.R
import paging.PagingState
import ua.com.wl.core.extensions.lifecycle.viewModelContext
import ua.com.wl.presentation.screens.promotions.PromotionsFragmentVM

class FragmentPromotionsBinding private constructor(
    root: android.view.View, bindingComponent: DataBindingComponent?, bindings: Array<out Any?>
) : PromotionsFragmentBinding(
    bindingComponent,
    root,
    bindings[7] as com.google.android.material.floatingactionbutton.FloatingActionButton,
    bindings[4] as androidx.recyclerview.widget.RecyclerView,
    bindings[1] as androidx.swiperefreshlayout.widget.SwipeRefreshLayout,
) {
    /**
     * Bits: 0x1 state LiveData, 0x2 view model, 0x4 full invalidation; mask 7 gates the
     * state-driven views, and 0x4 alone gates the list setup.
     */
    @JvmField
    var mDirtyFlags: Long = -1L
    /**
     * The included error and empty bindings come from slots 5 and 6, filled through sIncludes; the
     * progress bar is in slot 3.
     */
    val layoutErrorList: ErrorListStubBinding = bindings[5] as ErrorListStubBinding
    val layoutEmptyPromotions: IconMessageBase = bindings[6] as IconMessageBase
    val progressBar: android.widget.ProgressBar = bindings[3] as android.widget.ProgressBar
    init {
        (bindings[0] as androidx.coordinatorlayout.widget.CoordinatorLayout).setTag(null)
        (bindings[2] as ua.com.wl.presentation.views.custom.NestedScrollableFrame).setTag(null)
        layoutErrorList?.let {
            setContainedBinding(layoutErrorList)
        }
        layoutEmptyPromotions?.let {
            setContainedBinding(layoutEmptyPromotions)
        }
        progressBar.setTag(null)
        recyclerView.setTag(null)
        refreshLayout.setTag(null)
        root.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    /**
     * mapBindings fills 8 slots: sIncludes places the two included layouts in slots 5 and 6, and
     * sViewsWithIds puts filter_button in slot 7.
     */
    constructor(view: View, bindingComponent: DataBindingComponent?) : this(
        view,
        bindingComponent,
        ViewDataBinding.mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds)
    )

    /**
     * Pending work in either included binding also counts, so the children are covered by this
     * check.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (layoutErrorList.hasPendingBindings()) {
            return true
        }
        if (layoutEmptyPromotions.hasPendingBindings()) {
            return true
        }
        return false
    }

    /**
     * The children are invalidated too, so a full refresh of this binding also rewrites their
     * views.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L
        }
        layoutErrorList.invalidateAll()
        layoutEmptyPromotions.invalidateAll()
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false
            }
            return onChangeViewModel(fieldId)
        }
        // view state LiveData changed
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    /**
     * Passing the owner on lets LiveData inside the included layouts be observed under the same
     * lifecycle.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        layoutErrorList.setLifecycleOwner(lifecycleOwner)
        layoutEmptyPromotions.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Only variable id 18 is accepted, as a PromotionsFragmentVM or null. updateRegistration is
     * always called, with null when the view model is not Observable.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (18 == variableId) {
            val viewModel = variable as PromotionsFragmentVM?
            updateRegistration(1, viewModel as? androidx.databinding.Observable)
            this.viewModel = viewModel
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            notifyPropertyChanged(18)
            requestRebind()
        } else {
            variableSet = false
        }
        return variableSet
    }

    fun onChangeViewModel(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
                return true
            }
        }
        return false
    }

    /**
     * Flags are snapshotted and zeroed under the lock, so changes during this pass set bits for a
     * later pass.
     */
    public override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0L
        }
        val viewModel = this.viewModel
        var layoutErrorListErrorListLiveDataD: PagingState? = null
        var layoutEmptyPromotionsIntValueXL1 = android.view.View.GONE
        val dirtyFlagsForLabel = dirtyFlags and 7L
        var layoutErrorListErrorListLiveDataDisEmpty = false
        var layoutErrorListErrorListLiveDataDInt0 = 0
        if (dirtyFlagsForLabel != 0L) {
            // A fresh LiveData is built from the view model's state on each pass
            val viewModelViewStateLiveData: androidx.lifecycle.LiveData<*>? = if (viewModel != null) {
                viewModel.listState.asLiveData(viewModel.viewModelContext)
            } else {
                null
            }
            // The LiveData just built is registered in slot 0, so onFieldChange reacts to the most
            // recent one.
            updateLiveDataRegistration(0, viewModelViewStateLiveData)
            if (viewModelViewStateLiveData != null) {
                layoutErrorListErrorListLiveDataD = viewModelViewStateLiveData.value as PagingState?
            }
            // A null state leaves both isEmpty and isFailure false, so the error list and empty
            // layout stay hidden while null still goes to the progress, list and refresh bindings.
            var layoutErrorListErrorListLiveDataDisError = false
            if (layoutErrorListErrorListLiveDataD != null) {
                layoutErrorListErrorListLiveDataDisEmpty = layoutErrorListErrorListLiveDataD.isEmpty
                layoutErrorListErrorListLiveDataDisError =
                    layoutErrorListErrorListLiveDataD.isFailure
            }
            if (dirtyFlagsForLabel != 0L) {
                if (layoutErrorListErrorListLiveDataDisEmpty) {
                    dirtyFlags = dirtyFlags or 0x10L
                } else {
                    dirtyFlags = dirtyFlags or 0x8L
                }
            }
            if ((dirtyFlags and 7L) != 0L) {
                if (layoutErrorListErrorListLiveDataDisError) {
                    dirtyFlags = dirtyFlags or 0x40L
                } else {
                    dirtyFlags = dirtyFlags or 0x20L
                }
            }
            layoutErrorListErrorListLiveDataDInt0 = if (layoutErrorListErrorListLiveDataDisError) {
                android.view.View.VISIBLE
            } else {
                android.view.View.GONE
            }
        }
        var picked = false
        // isLoaded is read only when bit 0x10 was set above, which happens only for an empty
        // state.
        if ((dirtyFlags and 0x10L) != 0L && layoutErrorListErrorListLiveDataD != null) {
            picked = layoutErrorListErrorListLiveDataD.isLoaded
        }
        val dirtyFlagsForLabel3 = dirtyFlags and 7L
        // The empty message shows only for a state that is both empty and loaded. Example: isEmpty
        // true with isLoaded false gives picked false and GONE, while isEmpty true with isLoaded
        // true gives VISIBLE.
        if (dirtyFlagsForLabel3 != 0L) {
            if (!layoutErrorListErrorListLiveDataDisEmpty) {
                picked = false
            }
            if (dirtyFlagsForLabel3 != 0L) {
                if (picked) {
                    dirtyFlags = dirtyFlags or 0x100L
                } else {
                    dirtyFlags = dirtyFlags or 0x80L
                }
            }
            if (picked) {
                layoutEmptyPromotionsIntValueXL1 = android.view.View.VISIBLE
            }
        } else {
            layoutEmptyPromotionsIntValueXL1 = android.view.View.VISIBLE
        }
        // The error binding receives its visibility and the state itself through setItem; the
        // empty binding gets its computed visibility through setValue.
        if ((dirtyFlags and 7L) != 0L) {
            this.layoutErrorList.setVisibility(layoutErrorListErrorListLiveDataDInt0)
            this.layoutErrorList.setItem(layoutErrorListErrorListLiveDataD)
            this.layoutEmptyPromotions.setValue(layoutEmptyPromotionsIntValueXL1)
            ua.com.wl.presentation.views.binding.LoadingStateBindings.setProgressVisibility(
                this.progressBar, layoutErrorListErrorListLiveDataD
            )
            ua.com.wl.presentation.views.binding.LoadingStateBindings.setVisibilityByState(
                this.recyclerView, layoutErrorListErrorListLiveDataD
            )
            ua.com.wl.presentation.views.binding.LoadingStateBindings.setRefreshing(
                this.refreshLayout, layoutErrorListErrorListLiveDataD
            )
        }
        // Bit 0x4 is set only by invalidateAll, which init calls, so the vertical layout manager,
        // the spacing decoration and the disabled item animation are applied on the first pass and
        // after later full invalidations, not on each state change.
        if ((dirtyFlags and 4L) != 0L) {
            val recyclerViewRecyclerViewGetContext = recyclerView.context
            val recyclerViewRecyclerViewNewLinearLayoutManagerRecyclerViewRecyclerViewGetContextVERTICAL =
                LinearLayoutManager(
                    recyclerViewRecyclerViewGetContext,
                    RecyclerView.VERTICAL,
                    false
                )
            recyclerView.layoutManager =
                recyclerViewRecyclerViewNewLinearLayoutManagerRecyclerViewRecyclerViewGetContextVERTICAL
            // Dimensions are read in pixels and truncated by toInt before they reach
            // SpacingItemDecoration.
            val firstUnitDp16 = recyclerView.resources.getDimension(R.dimen.unit_dp_16)
            val unitDp4 = recyclerView.resources.getDimension(R.dimen.unit_dp_4)
            val secondUnitDp16 = recyclerView.resources.getDimension(R.dimen.unit_dp_16)
            recyclerView.addItemDecoration(
                SpacingItemDecoration(
                    firstUnitDp16.toInt(),
                    unitDp4.toInt(),
                    secondUnitDp16.toInt()
                )
            )
            ua.com.wl.presentation.views.binding.RecyclerViewBindings.disableItemAnimation(
                this.recyclerView
            )
        }
        // Included bindings run last, so they see the item and value just set on them.
        executeBindingsOn(layoutErrorList)
        executeBindingsOn(layoutEmptyPromotions)
    }

    companion object {
        private val sIncludes: androidx.databinding.ViewDataBinding.IncludedLayouts
        @JvmField
        val sViewsWithIds: android.util.SparseIntArray

        /**
         * IncludedLayouts is sized to the 8 slots; setIncludes attaches the two stub layouts under
         * the container in slot 2 and puts their bindings in slots 5 and 6.
         */
        init {
            sIncludes = androidx.databinding.ViewDataBinding.IncludedLayouts(8).apply {
                setIncludes(
                    2,
                    arrayOf("layout_stub_error_list", "layout_stub_empty_promotions"),
                    intArrayOf(5, 6),
                    intArrayOf(
                        R.layout.layout_stub_error_list,
                        R.layout.layout_stub_empty_promotions
                    ),
                )
            }
            sViewsWithIds = android.util.SparseIntArray().apply {
                put(R.id.filter_button, 7)
            }
        }
    }
}
