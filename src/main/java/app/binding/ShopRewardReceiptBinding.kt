/*
 * Binds a bottom-sheet list whose visible part follows a paging state: the view model arrives
 * through setVariable, and each executeBindings reads its pagingUiState LiveData value to show the
 * progress bar, the scroll view, an included error stub or an included empty-page stub. Bits in
 * changeVM record what changed (0x1 the LiveData, 0x2 the view model, 0x4 a full invalidation),
 * and executeBindings adds bits for the branches it takes. The two included bindings share this
 * binding's lifecycle owner and invalidation, report their own pending work, and are flushed at
 * the end of each pass.
 */
package app.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.uployal.pro.R
import paging.PagingState
import ua.com.wl.presentation.screens.shop.shop_reward_receipt.ShopRewardReceiptBottomSheetDialogVM
import ua.com.wl.presentation.views.binding.LoadingStateBindings
import ua.com.wl.presentation.views.binding.RecyclerViewBindings

class ShopRewardReceiptBinding private constructor(component: DataBindingComponent?,
                                                   overallView: View,
                                                   binderComponents: Array<Any?>)
    : ShopRewardReceiptBottomSheetBinding(component, overallView,
        binderComponents[0x3] as RecyclerView,
        binderComponents[0x2] as NestedScrollView) {

    val errorListStub = binderComponents[0x4] as ErrorStateBinding
    val emptyPageStub = binderComponents[0x5] as EmptyPageStubBinding
    val indeterminateBar = binderComponents[0x1] as ProgressBar
    /**
     * -1 keeps the binding pending until init's invalidateAll replaces it with 0x4.
     */
    var changeVM = -0x1L

    constructor(overallView: View, component: DataBindingComponent?) :
            this(component, overallView, ViewDataBinding.mapBindings(component, overallView, 7, sIncludes, sViewsWithIds))

    init {
        (binderComponents[0x0] as FrameLayout).tag = null
        setContainedBinding(errorListStub)
        setContainedBinding(emptyPageStub)

        indeterminateBar.tag = null
        recyclerView.tag = null
        scrollView.tag = null
        overallView.setTag(R.id.dataBinding, this)

        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (changeVM != 0L) {
                return true
            }
        }
        // Pending work in either included layout also counts, since they are only flushed from
        // this executeBindings.
        return errorListStub.hasPendingBindings() || emptyPageStub.hasPendingBindings()
    }

    override fun setVariable(variableId: Int, valueHolder: Any?): Boolean {
        // binding variable id of the view model
        if (18 == variableId) {
            val viewModel = valueHolder as ShopRewardReceiptBottomSheetDialogVM?
            updateRegistration(1, viewModel as Any? as? androidx.databinding.Observable)
            mViewModel = viewModel
            synchronized(this) { changeVM = changeVM or 0x2L }
            notifyPropertyChanged(18)
            requestRebind()
        } else {
            return false
        }
        return true
    }

    override fun setLifecycleOwner(owner: LifecycleOwner?) {
        super.setLifecycleOwner(owner)
        errorListStub.setLifecycleOwner(owner)
        emptyPageStub.setLifecycleOwner(owner)
    }

    override fun onFieldChange(variableId: Int, ingredient: Any?, fieldId: Int): Boolean {
        return when (variableId) {
            // Local id 0 is the pagingUiState LiveData registered in executeBindings; only field
            // id 0 marks it dirty.
            0x0 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        changeVM = changeVM or 0x1L
                    }
                    true
                } else {
                    false
                }
            }
            0x1 -> onViewModelLoadingChanged(fieldId)
            else -> false
        }
    }

    fun onViewModelLoadingChanged(eventValue: Int): Boolean {
        if (eventValue == 0) {
            synchronized(this) {
                changeVM = changeVM or 0x2L
                return true
            }
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigned, not OR-ed: 0x4 alone already passes both the paging branch (mask 0x7) and
            // the one-time RecyclerView setup.
            changeVM = 0x4L
        }
        errorListStub.invalidateAll(); emptyPageStub.invalidateAll()
        requestRebind()
    }

    override fun executeBindings() {
        var binderState: Long
        synchronized(this) {
            binderState = changeVM
            changeVM = 0x0L
        }
        val viewModel = mViewModel
        var idVisible = 8
        var binderViewState: PagingState? = null
        val zeroBit: Boolean
        val startLocked: Int

        if (binderState and 0x7L != 0L) {
            val pagingUiState = viewModel?.pagingUiState
            // Registered on every pass so the observer follows whichever LiveData the current view
            // model exposes, or none when the view model is null.
            updateLiveDataRegistration(0x0, pagingUiState)
            if (pagingUiState != null) {
                binderViewState = pagingUiState.value
            }
            val oneBit: Boolean
            if (binderViewState != null) {
                zeroBit = binderViewState.isEmpty
                oneBit = binderViewState.isFailure
            } else {
                zeroBit = false
                oneBit = false
            }
            // Bits 0x8/0x10 and 0x20/0x40 record whether the state was empty and whether it
            // failed; only 0x10 is read again below.
            binderState = binderState or (if (zeroBit) 0x10L else 0x8L)
            binderState = binderState or (if (oneBit) 0x40L else 0x20L)
            // 8 and 0 are View.GONE and View.VISIBLE: the error stub shows only for a failed
            // state.
            startLocked = if (!oneBit) 8 else 0
        } else {
            zeroBit = false
            startLocked = 0
        }

        var bindingPlusVisible = false
        // The empty-page stub needs a state that is both empty and loaded. Example: isEmpty true,
        // isLoaded true, isFailure false sets 0x10, 0x20 and 0x100, leaving the error stub GONE
        // and the empty page VISIBLE; a null state leaves both GONE.
        if (binderState and 0x10L != 0L && binderViewState != null) {
            bindingPlusVisible = binderViewState.isLoaded
        }
        if (binderState and 0x7L != 0L) {
            if (!zeroBit) {
                bindingPlusVisible = false
            }
            binderState = binderState or (if (bindingPlusVisible) 0x100L else 0x80L)
            if (bindingPlusVisible) {
                idVisible = 0
            }
        } else {
            idVisible = 0
        }

        if (binderState and 0x7L != 0L) {
            errorListStub.setItem(binderViewState)
            errorListStub.setVisibility(startLocked)
            emptyPageStub.setVisibility(idVisible)
            LoadingStateBindings.setProgressVisibility(indeterminateBar, binderViewState)
            LoadingStateBindings.setVisibilityByState(scrollView, binderViewState)
        }
        // The layout manager and disabled item animation are set only on a full invalidation, not
        // on each data change.
        if (binderState and 0x4L != 0L) {
            val recyclerView = recyclerView
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, RecyclerView.VERTICAL, false)
            RecyclerViewBindings.disableItemAnimation(recyclerView)
        }
        // Flushed after setItem and setVisibility so the included layouts apply those values in
        // this same pass.
        executeBindingsOn(errorListStub)
        executeBindingsOn(emptyPageStub)
    }

    companion object {

        private val sIncludes: ViewDataBinding.IncludedLayouts
        val sViewsWithIds: SparseIntArray

        init {
            // Both layouts are included under slot 0, the root, and land in slots 4 and 5,
            // matching the casts to ErrorStateBinding and EmptyPageStubBinding.
            sIncludes = ViewDataBinding.IncludedLayouts(7).apply {
                setIncludes(0x0, arrayOf("layout_stub_error_list",
                                "layout_stub_empty_page"), intArrayOf(0x4, 0x5),
                        intArrayOf(R.layout.layout_stub_error_list, R.layout.layout_stub_empty_page))
            }
            sViewsWithIds = SparseIntArray().apply {
                // workScheduleBlock fills slot 6 of the seven-slot array but is not kept in a
                // field.
                put(R.id.workScheduleBlock, 0x6)
            }
        }
    }
}
