/*
 * Keeps a news-feed screen's views in step with a NewsFeedFragmentVM. The view model's loadState
 * flow is observed as LiveData, and each paging state decides what the included error stub, the
 * included empty-feed stub, the progress bar, the list and the swipe-refresh indicator show.
 * Change callbacks and setVariable record what changed as bits in dirtyFlags and request a rebind.
 * executeBindings then takes those bits and updates only the views they cover. The two stub
 * bindings are invalidated, bound and given the lifecycle owner along with this binding.
 */
package app.binding

import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.binding.ErrorStateBinding as ErrorListStubBinding
import decoration.SpacingItemDecoration
import io.uployal.pro.R
import paging.PagingState
import ua.com.wl.core.extensions.lifecycle.viewModelContext
import ua.com.wl.presentation.screens.news.NewsFeedFragmentVM
import ua.com.wl.presentation.views.binding.LoadingStateBindings
import ua.com.wl.presentation.views.binding.RecyclerViewBindings

/**
 * Mapped slots 3 and 0 go to the base as leftDivider and rightDivider, and the recycler and
 * swipeRefresh getters cast them back.
 */
class NewsFeedFragmentBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : DividerBinding(bindingComponent, root, 2, bindings[3] as RecyclerView, bindings[0] as SwipeRefreshLayout) {

    // Bit 0: load state changed, bit 1: view model changed, bit 2: first binding.
    var dirtyFlags = -1L
    /**
     * Bindings of the two included layouts, taken from slots 4 and 5, which the companion's
     * include table reserves.
     */
    val errorListStub: ErrorListStubBinding
    val emptyNewsFeedStub: BadgeCountBinding2
    val progressBar: ProgressBar
    private val recycler: RecyclerView get() = leftDivider as RecyclerView
    private val swipeRefresh: SwipeRefreshLayout get() = rightDivider as SwipeRefreshLayout

    /**
     * Maps the view tree into six slots and uses the include table, so the stubs arrive as binding
     * objects rather than plain views.
     */
    constructor(root: View, bindingComponent: DataBindingComponent?) : this(
        bindingComponent,
        root,
        mapBindings(bindingComponent, root, 6, includedLayouts, null)
    )

    /**
     * Tagging the root with this binding lets it be found from the view. invalidateAll must stay
     * last, because it calls into both stub bindings assigned above it.
     */
    init {
        (bindings[1] as FrameLayout).setTag(null)
        errorListStub = bindings[4] as ErrorListStubBinding
        setContainedBinding(errorListStub)
        emptyNewsFeedStub = bindings[5] as BadgeCountBinding2
        setContainedBinding(emptyNewsFeedStub)
        progressBar = bindings[2] as ProgressBar
        progressBar.setTag(null)
        recycler.setTag(null)
        swipeRefresh.setTag(null)
        root.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    public override fun executeBindings() {
        var flags: Long
        // Snapshot and reset happen under the lock, so a change arriving mid-pass sets new bits
        // and triggers another pass instead of being cleared unseen.
        synchronized(this) {
            flags = dirtyFlags
            dirtyFlags = 0L
        }
        val newsFeedFragmentVM = viewModel as NewsFeedFragmentVM?
        var emptyStubVisibility = 8
        var pagingState: PagingState? = null
        val stateFlags = flags and 7L
        val isEmpty: Boolean
        val errorStubVisibility: Int
        if (stateFlags != 0L) {
            // A fresh LiveData is built from the flow on every such pass and put in slot 0,
            // replacing the one observed before. With no view model, the slot gets null.
            val loadState: LiveData<*>? = if (newsFeedFragmentVM != null) {
                newsFeedFragmentVM.loadState.asLiveData(newsFeedFragmentVM.viewModelContext)
            } else {
                null
            }
            updateLiveDataRegistration(0, loadState)
            if (loadState != null) {
                pagingState = loadState.value as PagingState?
            }
            val isFailure: Boolean
            // A null state, from no view model or no value yet, counts as neither empty nor
            // failed.
            if (pagingState != null) {
                isEmpty = pagingState.isEmpty
                isFailure = pagingState.isFailure
            } else {
                isEmpty = false
                isFailure = false
            }
            // Bits 8 to 256 set here only record which branch ran. flags is local, so they never
            // reach dirtyFlags.
            if (stateFlags != 0L) {
                if (isEmpty) {
                    flags = flags or 16L
                } else {
                    flags = flags or 8L
                }
            }
            if ((flags and 7L) != 0L) {
                flags = flags or if (isFailure) 64L else 32L
            }
            // 8 and 0 are View.GONE and View.VISIBLE, so the error stub shows only on failure.
            errorStubVisibility = if (!isFailure) 8 else 0
        } else {
            // These values are never applied, because the view updates below need the same low
            // bits that are clear here.
            isEmpty = false
            errorStubVisibility = 0
        }
        // Example: isEmpty true and isLoaded true give visibility 0. isEmpty true with isLoaded
        // false, or isEmpty false, leave 8, because isLoaded is read only on the empty branch (bit
        // 16) and is forced false otherwise.
        var isLoaded = if ((16L and flags) != 0L && pagingState != null) pagingState.isLoaded else false
        val visibilityFlags = flags and 7L
        if (visibilityFlags != 0L) {
            if (!isEmpty) {
                isLoaded = false
            }
            if (visibilityFlags != 0L) {
                if (isLoaded) {
                    flags = flags or 256L
                } else {
                    flags = flags or 128L
                }
            }
            if (isLoaded) {
                emptyStubVisibility = 0
            }
        } else {
            emptyStubVisibility = 0
        }
        if ((7L and flags) != 0L) {
            errorListStub.setItem(pagingState)
            errorListStub.setVisibility(errorStubVisibility)
            // The empty stub receives its visibility value through setCount.
            emptyNewsFeedStub.setCount(emptyStubVisibility)
            LoadingStateBindings.setProgressVisibility(progressBar, pagingState)
            LoadingStateBindings.setVisibilityByState(recycler, pagingState)
            LoadingStateBindings.setRefreshing(swipeRefresh, pagingState)
        }
        // Bit 4 comes only from invalidateAll, so list setup runs on the first pass and again
        // after each later invalidateAll, adding one more spacing decoration each time.
        if ((4L and flags) != 0L) {
            val recyclerView = recycler
            recyclerView.addItemDecoration(SpacingItemDecoration(recyclerView.resources.getDimension(R.dimen.unit_dp_16).toInt(), recycler.resources.getDimension(R.dimen.unit_dp_4).toInt(), recycler.resources.getDimension(R.dimen.unit_dp_16).toInt()))
            val recyclerView2 = recycler
            recyclerView2.layoutManager = LinearLayoutManager(recyclerView2.context)
            RecyclerViewBindings.disableItemAnimation(recycler)
        }
        // The stubs bind after their values were set above.
        executeBindingsOn(errorListStub)
        executeBindingsOn(emptyNewsFeedStub)
    }

    /**
     * Slot 0 is the load-state LiveData and slot 1 the view model. Only fieldId 0, the
     * whole-object notice, marks a change, and a true result asks for a rebind.
     */
    public override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        var changed = false
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false
            }
            return onChangeViewModel(fieldId)
        }
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 1L
                changed = true
            }
        }
        return changed
    }

    /**
     * Only id 18 is handled. The view model takes slot 1 if it is an androidx Observable,
     * otherwise the slot is cleared. Bit 2 forces the state to be re-read.
     */
    public override fun setVariable(variableId: Int, variable: Any?): Boolean {
        val handled: Boolean
        if (18 == variableId) {
            val newsFeedFragmentVM = variable as NewsFeedFragmentVM?
            handled = true
            updateRegistration(1, newsFeedFragmentVM as Any? as? androidx.databinding.Observable)
            viewModel = newsFeedFragmentVM
            synchronized(this) {
                dirtyFlags = dirtyFlags or 2L
            }
            notifyPropertyChanged(18)
            requestRebind()
        } else {
            handled = false
        }
        return handled
    }

    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        if (errorListStub.hasPendingBindings()) {
            return true
        }
        if (emptyNewsFeedStub.hasPendingBindings()) {
            return true
        }
        return false
    }

    /**
     * Assigns bit 4 rather than adding it; that bit alone passes every mask in executeBindings.
     */
    public override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 4L
        }
        errorListStub.invalidateAll()
        emptyNewsFeedStub.invalidateAll()
        requestRebind()
    }

    public override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        errorListStub.setLifecycleOwner(lifecycleOwner)
        emptyNewsFeedStub.setLifecycleOwner(lifecycleOwner)
    }

    fun onChangeViewModel(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 2L
                return true
            }
        }
        return false
    }

    companion object {
        /**
         * Slot 1, the FrameLayout, holds the two includes whose bindings fill slots 4 and 5.
         */
        private val includedLayouts = ViewDataBinding.IncludedLayouts(6)

        init {
            includedLayouts.setIncludes(1, arrayOf("layout_stub_error_list", "layout_stub_empty_news_feed"), intArrayOf(4, 5), intArrayOf(R.layout.layout_stub_error_list, R.layout.layout_stub_empty_news_feed))
        }
    }
}
