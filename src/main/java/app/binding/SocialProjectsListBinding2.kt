/*
 * Binds a SocialProjectsListFragmentVM to a swipe-to-refresh list screen with a progress bar, an
 * included error-list stub and an included empty-feed stub. The view model's uiState is turned
 * into LiveData holding a PagingState and registered in slot 0, and a change there ORs bit 1.
 * executeBindings then reads the state and hands it to the list, refresh layout, progress bar and
 * error stub, and a derived visibility to the empty stub. The layout manager and item-animation
 * setup happen only on a full rebind, and both includes have their own bindings run at the end of
 * each pass.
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
import app.binding.ErrorStateBinding as ErrorListStubBinding
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import io.uployal.pro.R
import paging.PagingState
import androidx.lifecycle.asLiveData
import ua.com.wl.presentation.screens.social_project.social_project_list.SocialProjectsListFragmentVM
import ua.com.wl.presentation.views.binding.LoadingStateBindings
import ua.com.wl.presentation.views.binding.RecyclerViewBindings

class SocialProjectsListBinding2 private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : SocialProjectsListBinding(
    bindingComponent, root, bindings[3] as RecyclerView, bindings[0] as SwipeRefreshLayout
) {

    /**
     * mapBindings fills six slots: refresh layout 0, FrameLayout 1, progress bar 2, list 3, and
     * the two includes at 4 and 5.
     */
    constructor(root: View, bindingComponent: DataBindingComponent?) : this(
        bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, null)
    )

    companion object {
        // The FrameLayout at index 1 hosts both included stubs, whose bindings land in slots 4 and
        // 5.
        private val sIncludes = ViewDataBinding.IncludedLayouts(6).apply {
            setIncludes(
                1,
                arrayOf("layout_stub_error_list", "layout_stub_empty_news_feed"),
                intArrayOf(4, 5),
                intArrayOf(R.layout.layout_stub_error_list, R.layout.layout_stub_empty_news_feed)
            )
        }
    }

    // Dirty bits: 1 = items LiveData, 2 = view model, 4 = full rebind
    private var mDirtyFlags = -1L

    private val errorListStub: ErrorListStubBinding
    private val emptyNewsFeedStub: BadgeCountBinding2
    private val progressBar: ProgressBar

    init {
        (bindings[1] as FrameLayout).setTag(null)

        errorListStub = bindings[4] as ErrorListStubBinding
        setContainedBinding(errorListStub)

        emptyNewsFeedStub = bindings[5] as BadgeCountBinding2
        setContainedBinding(emptyNewsFeedStub)

        progressBar = bindings[2] as ProgressBar
        progressBar.setTag(null)

        listView.setTag(null)
        refreshLayout.setTag(null)

        root.setTag(R.id.dataBinding, this)

        invalidateAll()
    }

    /**
     * The view model is a plain ViewModel, not an Observable, so no registration slot watches it.
     * Id 18 is the same variable id that setVariable accepts.
     */
    private fun setViewModel(vm: SocialProjectsListFragmentVM?) {
        this.viewModel = vm
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 2L
        }
        notifyPropertyChanged(18)
        requestRebind()
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 4L
        }

        // Both includes are invalidated too, so their next executeBindingsOn pass rebinds them
        // fully.
        errorListStub.invalidateAll()

        emptyNewsFeedStub.invalidateAll()

        requestRebind()
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)

        // Each include gets the same lifecycle owner, so LiveData it binds follows this screen's
        // lifecycle.
        errorListStub.setLifecycleOwner(lifecycleOwner)

        emptyNewsFeedStub.setLifecycleOwner(lifecycleOwner)
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }

        // Pending work in either include counts, so the screen is not reported as settled while a
        // stub still has to rebind.
        if (errorListStub.hasPendingBindings()) {
            return true
        }

        return emptyNewsFeedStub.hasPendingBindings()
    }

    /**
     * Slot 0, the uiState LiveData, maps to bit 1 and slot 1 to bit 2; only fieldId 0 marks a
     * change.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                var changed = false
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 1L
                        changed = true
                    }
                }
                return changed
            }
            1 -> return onChangeViewModel(fieldId)
        }

        return false
    }

    fun onChangeViewModel(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 2L
                return true
            }
        }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (18 == variableId) {
            setViewModel(variable as SocialProjectsListFragmentVM?)
        } else {
            return false
        }

        return true
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val vm = viewModel
        var emptyVisibility = View.GONE
        var state: PagingState? = null
        var isEmpty = false
        var errorVisibility = 0

        // Mask 7 covers the items, view model and full-rebind bits, so any of them recomputes the
        // state.
        val itemsFlags = dirtyFlags and 7L
        if (itemsFlags != 0L) {
            val items: LiveData<*>? = if (vm != null) {
                vm.uiState.asLiveData()
            } else {
                null
            }

            // Slot 0 is registered with the LiveData made from uiState, and a null view model
            // clears the slot.
            updateLiveDataRegistration(0, items)

            if (items != null) {
                state = items.value as PagingState?
            }

            var isFailure = false
            if (state != null) {
                // A null state keeps isEmpty and isFailure false, so the error stub is hidden and
                // the empty stub stays GONE.
                isEmpty = state.isEmpty
                isFailure = state.isFailure
            }

            if (itemsFlags != 0L) {
                dirtyFlags = if (isEmpty) {
                    dirtyFlags or 0x10L
                } else {
                    dirtyFlags or 0x8L
                }
            }
            if ((dirtyFlags and 7L) != 0L) {
                dirtyFlags = if (isFailure) {
                    dirtyFlags or 0x40L
                } else {
                    dirtyFlags or 0x20L
                }
            }

            errorVisibility = if (!isFailure) View.GONE else View.VISIBLE
        }

        // The loaded flag is only read when the list is empty
        var isLoaded = if ((dirtyFlags and 0x10L) != 0L && state != null) state.isLoaded else false

        val emptyFlags = dirtyFlags and 7L
        if (emptyFlags != 0L) {
            // The empty stub shows only when the list is both empty and loaded. isEmpty true with
            // isLoaded true gives VISIBLE, isEmpty true but not yet loaded gives GONE, and any
            // non-empty list gives GONE.
            if (!isEmpty) {
                isLoaded = false
            }
            if (emptyFlags != 0L) {
                dirtyFlags = if (isLoaded) {
                    dirtyFlags or 0x100L
                } else {
                    dirtyFlags or 0x80L
                }
            }
            if (isLoaded) {
                emptyVisibility = View.VISIBLE
            }
        } else {
            emptyVisibility = View.VISIBLE
        }

        if ((dirtyFlags and 7L) != 0L) {
            // The error stub receives the state through setItem and its visibility separately; the
            // empty stub receives its visibility through setCount.
            errorListStub.setItem(state)
            errorListStub.setVisibility(errorVisibility)
            emptyNewsFeedStub.setCount(emptyVisibility)
            // Progress, list visibility and the refresh indicator are each derived from the same
            // state by LoadingStateBindings.
            LoadingStateBindings.setProgressVisibility(progressBar, state)
            LoadingStateBindings.setVisibilityByState(listView, state)
            LoadingStateBindings.setRefreshing(refreshLayout, state)
        }
        // Only a full rebind creates the vertical LinearLayoutManager and turns off item
        // animation, so later state changes keep the same layout manager.
        if ((dirtyFlags and 4L) != 0L) {
            listView.layoutManager = LinearLayoutManager(
                listView.context, LinearLayoutManager.VERTICAL, false
            )
            RecyclerViewBindings.disableItemAnimation(listView)
        }

        // The includes' variables were set above, so running their bindings now applies them in
        // this same pass.
        executeBindingsOn(errorListStub)

        executeBindingsOn(emptyNewsFeedStub)
    }
}
