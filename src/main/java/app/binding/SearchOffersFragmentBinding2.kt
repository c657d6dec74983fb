/*
 * Binds a search-offers layout to a SearchOffersFragmentVM, driving a progress bar, an offers
 * list, an error stub, an empty-search stub and a content stub from the view model's paging state
 * and its isEmpty LiveData. setVariable, invalidateAll and onFieldChange OR bits into mDirtyFlags.
 * executeBindings takes and clears them under a lock, then runs a chain of steps in which each
 * step adds bits to a local copy that gate the next step. Loaded and failure are read in separate
 * steps, so the content stub is shown only for a loaded, non-failed state whose search came back
 * empty. The included stubs share this binding's invalidation, lifecycle owner and execution.
 */
package app.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.uployal.pro.R
import paging.PagingState
import androidx.lifecycle.asLiveData
import app.binding.ErrorStateBinding as ErrorListStubBinding
import app.binding.BadgeBinding as LayoutStubEmptySearchBinding
import ua.com.wl.presentation.screens.offers.search.SearchOffersFragmentVM
import ua.com.wl.presentation.views.binding.LoadingStateBindings
import ua.com.wl.presentation.views.binding.RecyclerViewBindings

/**
 * Slots in data: 0 the offers container, 1 the progress bar, 2 the offers list, 3 to 5 the
 * included stubs, and 6 the cart space view found by its id.
 */
class SearchOffersFragmentBinding2 private constructor(bindingComponent: DataBindingComponent?, root: View,
        data: Array<out Any?>
) : SearchOffersFragmentBinding(bindingComponent, root
        , data[6] as View /* cartSpaceView */, data[5] as LayoutStubSearchOffersBinding /* contentBinding */, data[2] as RecyclerView /* offersList */, data[0] as FrameLayout /* offersContainer */) {
    /**
     * Bit 0x1 marks a content binding change, 0x2 a state change, 0x4 an isEmpty change, 0x8 a new
     * view model and 0x10 a full rebind. The starting -1 is replaced by 0x10 in the constructor.
     */
    private var mDirtyFlags: Long = -1
    public val layoutStubErrorList: ErrorListStubBinding
    public val layoutStubEmptySearch: LayoutStubEmptySearchBinding
    public val progressBar: ProgressBar
    init {
        setContainedBinding(this.contentBinding)
        this.layoutStubErrorList = data[3] as ErrorListStubBinding
        setContainedBinding(this.layoutStubErrorList)
        this.layoutStubEmptySearch = data[4] as LayoutStubEmptySearchBinding
        setContainedBinding(this.layoutStubEmptySearch)
        this.progressBar = data[1] as ProgressBar
        this.progressBar.setTag(null)
        this.offersList.setTag(null)
        this.offersContainer.setTag(null)
        root.setTag(R.id.dataBinding, this)
        // The first pass runs with the full-rebind bit, which installs the list's layout manager
        // and sets every stub's starting visibility.
        invalidateAll()
    }
    /**
     * Maps 7 views; sViewsWithIds adds the untagged cart space view by its id.
     */
    constructor(root: View, bindingComponent: DataBindingComponent?) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds))
    override fun invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR. 0x10 lies in both the 0x1e and 0x1a masks, so
                // every view is recomputed.
                mDirtyFlags = 0x10L
        }
        layoutStubErrorList.invalidateAll()
        layoutStubEmptySearch.invalidateAll()
        contentBinding.invalidateAll()
        requestRebind()
    }
    override fun hasPendingBindings(): Boolean {
        // Own bits are checked first under the lock, then each stub in turn; the first one with
        // work returns true.
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (layoutStubErrorList.hasPendingBindings()) {
            return true
        }
        if (layoutStubEmptySearch.hasPendingBindings()) {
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
            // Any object that is neither null nor a SearchOffersFragmentVM makes this cast throw
            // ClassCastException.
            val vm = variable as SearchOffersFragmentVM?
            this.viewModel = vm
            synchronized(this) {
                // 0x8 lies in both 0x1e and 0x1a, so a new view model recomputes every derived
                // visibility and re-registers both LiveData slots.
                mDirtyFlags = mDirtyFlags or 0x8L
            }
            notifyPropertyChanged(18)
            requestRebind()
        }
        else -> variableSet = false
    }
    return variableSet
    }
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        // The stubs get the same lifecycle owner, so their LiveData observers start and stop with
        // this binding's.
        layoutStubErrorList.setLifecycleOwner(lifecycleOwner);
        layoutStubEmptySearch.setLifecycleOwner(lifecycleOwner);
        contentBinding.setLifecycleOwner(lifecycleOwner);
    }
    /**
     * Slot 0 is the content binding, slot 1 the state LiveData, slot 2 the view model's isEmpty,
     * and slot 3 the view model.
     */
    protected override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                `object` as LayoutStubSearchOffersBinding?
                var changed = false
                // 0x1 appears in none of the masks tested in executeBindings, so this marks the
                // binding pending without changing any view.
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x1L
                        changed = true
                    }
                }
                return changed
            }
            1 -> {
                `object` as LiveData<*>?
                return onChangeState(fieldId)
            }
            2 -> {
                `object` as LiveData<*>?
                return onChangeLoading(fieldId)
            }
            3 -> {
                `object` as SearchOffersFragmentVM?
                return onChangeNoResults(fieldId)
            }
        }
        return false
    }
    fun onChangeState(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x2 lies in 0x1a and 0x1e, so a state emission updates the error stub and
                    // progress bar as well as the content and list visibility.
                    mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }
    fun onChangeLoading(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x4 lies in 0x1e but not in 0x1a, so an isEmpty change updates the content
                    // stub, empty-search stub and list but leaves the error stub and progress bar
                    // as they are.
                    mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        }
        return false
    }
    fun onChangeNoResults(fieldId: Int): Boolean {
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
            // Snapshot and reset happen together under the lock, so a change that arrives during
            // this pass sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val viewmodel: SearchOffersFragmentVM? = viewModel
        var contentVisibility = 0
        // 256 equals 0x100, the same bit that marks a failed state in the first step.
        val failureFlag = 256L
        var viewmodelState: LiveData<*>?
        var viewmodelStateValue: PagingState?
        var viewmodelStateValueIsFailure: Boolean
        var errorVisibility: Int
        var stateDirty: Int
        var searchEmpty = false

        // 0x1e covers state, isEmpty, view model and full rebind, which are the inputs of every
        // visibility computed below.
        if ((dirtyFlags and 0x1eL) != 0L) {
            val stateDirtyFlags = dirtyFlags and 0x1aL
            if (stateDirtyFlags != 0L) {
                if (viewmodel != null) {
                    // asLiveData returns a new LiveData on each call, and registering it in slot 1
                    // replaces the previous registration.
                    viewmodelState = viewmodel.state.asLiveData()
                } else {
                    viewmodelState = null
                }
                updateLiveDataRegistration(1, viewmodelState)
                if (viewmodelState != null) {
                    // Before the first emission, value is null, so failure falls back to false and
                    // the error stub stays GONE.
                    viewmodelStateValue = viewmodelState.value as PagingState?
                } else {
                    viewmodelStateValue = null
                }
                if (viewmodelStateValue != null) {
                    viewmodelStateValueIsFailure = viewmodelStateValue.isFailure
                } else {
                    viewmodelStateValueIsFailure = false
                }
                if (stateDirtyFlags != 0L) {
                    if (viewmodelStateValueIsFailure) {
                            dirtyFlags = dirtyFlags or 0x100L
                    } else {
                            dirtyFlags = dirtyFlags or 0x80L
                    }
                }
                if (!viewmodelStateValueIsFailure) {
                    errorVisibility = View.GONE
                } else {
                    errorVisibility = View.VISIBLE
                }
            } else {
                viewmodelState = null
                viewmodelStateValue = null
                viewmodelStateValueIsFailure = false
                errorVisibility = 0
            }
            // Registering slot 2 makes isEmpty changes call back with localFieldId 2. safeUnbox
            // maps a missing view model or a null value to false.
            updateLiveDataRegistration(2, viewmodel?.isEmpty)
            searchEmpty = ViewDataBinding.safeUnbox(viewmodel?.isEmpty?.value)
            if ((dirtyFlags and 0x1eL) != 0L) {
                    // Inside this branch 0x1e is already nonzero, so 0x400000 is set and the
                    // loaded step below runs whenever this step ran.
                    dirtyFlags = dirtyFlags or 0x400000L
            }
            if ((dirtyFlags and 0x1eL) != 0L) {
                    dirtyFlags = dirtyFlags or 0x200L or 0x8000L
            }
            stateDirty = 1
        } else {
            viewmodelState = null
            viewmodelStateValue = null
            viewmodelStateValueIsFailure = false
            errorVisibility = 0
            stateDirty = 0
        }
        var viewmodelStateValueIsLoaded: Boolean
        // When only isEmpty changed, the first step left viewmodelState null, so the state is
        // fetched and registered again here before isLoaded is read.
        if ((dirtyFlags and 0x410400L) != 0L) {
            if (viewmodel != null) {
                viewmodelState = viewmodel.state.asLiveData()
            }
            updateLiveDataRegistration(1, viewmodelState)
            if (viewmodelState != null) {
                viewmodelStateValue = viewmodelState.value as PagingState?
            }
            if (viewmodelStateValue != null) {
                viewmodelStateValueIsLoaded = viewmodelStateValue.isLoaded
            } else {
                viewmodelStateValueIsLoaded = false
            }
        } else {
            viewmodelStateValueIsLoaded = false
        }
        val listDirtyFlags = dirtyFlags and 0x1eL
        val offersListVisibility: Int
        if (listDirtyFlags != 0L) {
            if (stateDirty == 0) {
                viewmodelStateValueIsLoaded = false
            }
            if (listDirtyFlags != 0L) {
                    // 0x40000 marks an empty search and is one of the two bits that open the
                    // failure step below.
                    dirtyFlags = dirtyFlags or if (searchEmpty) 0x40000L else 0x20000L
            }
            if ((dirtyFlags and 0x1eL) != 0L) {
                    dirtyFlags = dirtyFlags or 0x20L
            }
            if ((dirtyFlags and 0x1eL) != 0L) {
                // 0x1000 marks a loaded state; the next step re-reads isFailure only when this bit
                // is set.
                if (viewmodelStateValueIsLoaded) {
                        dirtyFlags = dirtyFlags or 0x1000L
                } else {
                        dirtyFlags = dirtyFlags or 0x800L
                }
            }
            // An empty search hides the list; otherwise its visible state comes from
            // setVisibilityByState further down.
            offersListVisibility = if (searchEmpty) View.GONE else View.VISIBLE
        } else {
            offersListVisibility = 0
            viewmodelStateValueIsLoaded = false
        }
        var showContent: Boolean
        // This step runs if the search was empty or the state has loaded.
        if ((dirtyFlags and 0x41000L) != 0L) {
            if (viewmodel != null) {
                viewmodelState = viewmodel.state.asLiveData()
            }
            updateLiveDataRegistration(1, viewmodelState)
            if (viewmodelState != null) {
                viewmodelStateValue = viewmodelState.value as PagingState?
            }
            // For a loaded state, showContent becomes the inverse of isFailure; otherwise it stays
            // false.
            if ((dirtyFlags and 0x1000L) != 0L) {
                if (viewmodelStateValue != null) {
                    viewmodelStateValueIsFailure = viewmodelStateValue.isFailure
                }
                if ((dirtyFlags and 0x1aL) != 0L) {
                    dirtyFlags = dirtyFlags or (if (!viewmodelStateValueIsFailure) 128L else failureFlag)
                }
                showContent = !viewmodelStateValueIsFailure
            } else {
                showContent = false
            }
        } else {
            showContent = false
        }
        val contentDirtyFlags = dirtyFlags and 0x1eL
        val emptySearchVisibility: Int
        if (contentDirtyFlags != 0L) {
            // Together with the step above, showContent is true only if the state is loaded, the
            // search is empty and there is no failure. For example, loaded with isEmpty true and
            // isFailure false gives true; loaded with isEmpty false gives false.
            if (!viewmodelStateValueIsLoaded || !searchEmpty) {
                showContent = false
            }
            if (contentDirtyFlags != 0L) {
                dirtyFlags = dirtyFlags or (if (showContent) 16384L else 8192L)
            }
            if ((dirtyFlags and 0x1eL) != 0L) {
                    dirtyFlags = dirtyFlags or 0x80000L
            }
            // contentVisibility starts at 0, which is VISIBLE, and only becomes GONE here. The
            // search hint is therefore shown exactly when an empty search has loaded.
            if (!showContent) {
                contentVisibility = View.GONE
            }
            // The empty-search stub gets GONE whenever this step runs.
            emptySearchVisibility = View.GONE
        } else {
            emptySearchVisibility = 0
        }

        // This block also runs on isEmpty-only changes; the state-driven block after it needs one
        // of the 0x1a bits.
        if ((dirtyFlags and 0x1eL) != 0L) {
            this.contentBinding.setVisibility(contentVisibility)
            this.layoutStubEmptySearch.setValue(emptySearchVisibility)
            this.offersList.setVisibility(offersListVisibility)
        }
        // Each helper receives the raw PagingState, null included, and works out its own view's
        // visibility from it.
        if ((dirtyFlags and 0x1aL) != 0L) {
            this.layoutStubErrorList.setVisibility(errorVisibility)
            this.layoutStubErrorList.setItem(viewmodelStateValue)
            LoadingStateBindings.setProgressVisibility(this.progressBar, viewmodelStateValue)
            LoadingStateBindings.setVisibilityByState(this.offersList, viewmodelStateValue)
        }
        // Only a full rebind reaches this block, so the layout manager and item animation are set
        // once per invalidateAll.
        if ((dirtyFlags and 0x10L) != 0L) {
          val view = this.offersList
          // vertical list
          view.layoutManager = LinearLayoutManager(view.context, 1, false)
          RecyclerViewBindings.disableItemAnimation(this.offersList)
        }
        // The stubs execute after their values were set above, so they apply this pass's results.
        executeBindingsOn(layoutStubErrorList)
        executeBindingsOn(layoutStubEmptySearch)
        executeBindingsOn(contentBinding)
    }
    companion object {
        /**
         * The seven slots match the mapBindings count. Index 0 includes the error, empty-search
         * and search-offers stubs at slots 3, 4 and 5.
         */
        private val sIncludes = ViewDataBinding.IncludedLayouts(7)
        init {
            sIncludes.setIncludes(0, arrayOf("layout_stub_error_list", "layout_stub_empty_search", "layout_stub_search_offers"), intArrayOf(3, 4, 5), intArrayOf(R.layout.layout_stub_error_list, R.layout.layout_stub_empty_search, R.layout.layout_stub_search_offers))
        }
        /**
         * cart_space_view carries no binding tag, so it is mapped to slot 6 by its id.
         */
        val sViewsWithIds: SparseIntArray = SparseIntArray().apply {
            put(R.id.cart_space_view, 6)
        }
    }
}
