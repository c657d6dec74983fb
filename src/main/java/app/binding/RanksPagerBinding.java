/*
 * Drives the ranks screen's loading, error and empty states from the view model's paging LiveData.
 * setVariable stores the view model and sets bit 0x2, a LiveData change sets 0x1 through
 * onFieldChange, and invalidateAll sets 0x4. executeBindings then reads the current PagingState,
 * derives visibilities for the included error and empty stubs and the progress bar, and runs the
 * stubs' own bindings. The two included bindings follow this one for invalidation, pending checks
 * and lifecycle owner.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.viewpager2.widget.ViewPager2;

import paging.PagingState;
import ua.com.wl.presentation.screens.ranks.RanksFragmentVM;
import ua.com.wl.presentation.views.binding.LoadingStateBindings;

public final class RanksPagerBinding extends RanksPagerBaseBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIdMap;

    static {
        // Seven slots in all; setIncludes places the two stub layouts inside the view at slot 1
        // and puts their bindings in slots 3 and 4.
        includedLayouts = new ViewDataBinding.IncludedLayouts(7);
        includedLayouts.setIncludes(
                1,
                new String[]{"layout_stub_error_list", "layout_stub_empty_page"},
                new int[]{3, 4},
                new int[]{io.uployal.pro.R.layout.layout_stub_error_list, io.uployal.pro.R.layout.layout_stub_empty_page}
        );
        viewIdMap = new SparseIntArray();
        // The pagers get slots 5 and 6; slot 0 is the NestedScrollView root and slot 2 the
        // progress bar.
        viewIdMap.put(io.uployal.pro.R.id.ranksViewPager, 5);
        viewIdMap.put(io.uployal.pro.R.id.ranksViewPagerBody, 6);
    }

    public final ErrorStateBinding errorStateBinding;
    public final EmptyPageStubBinding emptyStateBinding;
    public final ProgressBar progressBar;
    public long pendingFlags;

    public RanksPagerBinding(View view, androidx.databinding.DataBindingComponent bindingComponent) {
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 7, includedLayouts, viewIdMap));
    }

    private RanksPagerBinding(View view, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
        super(
                bindingComponent,
                view,
                (FrameLayout) bindings[1], // contentFrame
                (ViewPager2) bindings[5],  // ranksPager
                (ViewPager2) bindings[6]   // secondPager
        );
        this.pendingFlags = -1L;

        this.contentFrame.setTag(null);
        ((NestedScrollView) bindings[0]).setTag(null);

        this.errorStateBinding = (ErrorStateBinding) bindings[3];
        // Registering each stub as a contained binding routes its rebind requests through this
        // binding.
        if (this.errorStateBinding != null) {
            setContainedBinding(this.errorStateBinding);
        }

        this.emptyStateBinding = (EmptyPageStubBinding) bindings[4];
        if (this.emptyStateBinding != null) {
            setContainedBinding(this.emptyStateBinding);
        }

        this.progressBar = (ProgressBar) bindings[2];
        this.progressBar.setTag(null);

        view.setTag(

                io.uployal.pro.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean handled = false;
        if (18 == variableId) {
            RanksFragmentVM vm = (RanksFragmentVM) value;
            // Registers the view model for property-change callbacks only when it implements
            // Observable; otherwise only the LiveData registration in executeBindings reports
            // changes.
            if ((Object) vm instanceof androidx.databinding.Observable) this.updateRegistration(1, (androidx.databinding.Observable) (Object) vm);
            this.viewModel = vm;
            synchronized (this) {
                this.pendingFlags |= 0x2L;
            }
            this.notifyPropertyChanged(18);
            this.requestRebind();
            handled = true;
        }
        return handled;
    }

    @Override
    public final void executeBindings() {
        long flags = 0L;
        synchronized (this) {
            flags = this.pendingFlags;
            this.pendingFlags = 0L;
        }

        RanksFragmentVM vm = this.viewModel;
        int emptyVisibility = 0;
        PagingState pagingState = null;
        long mask = flags & 0x7L;
        boolean hasData;
        int errorVisibility;

        if (mask != 0L) {
            LiveData<PagingState> liveData = vm != null ? vm.getPagingUiState() : null;
            // Registering again on each pass moves the observer to the view model's current
            // LiveData, or drops it when the view model is null. Updates arrive only after a
            // lifecycle owner has been set.
            updateLiveDataRegistration(0, liveData);

            if (liveData != null) {
                pagingState = (PagingState) liveData.getValue();
            }

            boolean isError;
            if (pagingState != null) {
                hasData = pagingState.isLoaded();
                isError = pagingState.isFailure();
            } else {
                hasData = false;
                isError = false;
            }

            if (mask != 0L) {
                // Bits 0x8 to 0x100 record which branch each value took; only 0x10 is read again,
                // to decide whether isEmpty needs querying.
                flags |= hasData ? 0x10L : 0x8L;
            }

            if ((flags & 0x7L) != 0L) {
                flags |= isError ? 0x40L : 0x20L;
            }

            // A failed state gives isError true and errorVisibility 0, so the stub is shown; any
            // state where isFailure is false gives 8, so the stub is gone.
            errorVisibility = isError ? 0 : 8;
        } else {
            // These defaults never reach the views, because the same mask gates the setters below.
            hasData = false;
            errorVisibility = 0;
        }

        boolean isEmpty;
        if ((flags & 0x10L) != 0L && pagingState != null) {
            isEmpty = pagingState.isEmpty();
        } else {
            isEmpty = false;
        }

        long mask2 = flags & 0x7L;

        if (mask2 != 0L) {
            // The empty page is only shown for loaded data
            if (!hasData) {
                isEmpty = false;
            }

            if (mask2 != 0L) {
                flags |= isEmpty ? 0x100L : 0x80L;
            }

            // Trace: loaded and empty gives emptyVisibility 0; loaded with items, or not loaded at
            // all, gives 8. A null view model yields a null state, so both stubs get 8.
            emptyVisibility = isEmpty ? 0 : 8;
        }

        if ((flags & 0x7L) != 0L) {
            // The child variables are set first so that the executeBindingsOn calls below apply
            // this pass's state to the stubs at once.
            this.errorStateBinding.setItem(pagingState);
            this.errorStateBinding.setVisibility(errorVisibility);
            this.emptyStateBinding.setVisibility(emptyVisibility);
            // Progress visibility is left to LoadingStateBindings, which receives the raw state,
            // possibly null.
            LoadingStateBindings.setProgressVisibility(this.progressBar, pagingState);
        }

        executeBindingsOn(this.errorStateBinding);
        executeBindingsOn(this.emptyStateBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.pendingFlags != 0L) return true;
        }
        // Dirty children count as pending too, so a change inside a stub keeps this binding from
        // reporting itself clean.
        if (this.errorStateBinding.hasPendingBindings()) return true;
        if (this.emptyStateBinding.hasPendingBindings()) return true;
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.pendingFlags = 0x4L;
        }
        this.errorStateBinding.invalidateAll();
        this.emptyStateBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.errorStateBinding.setLifecycleOwner(lifecycleOwner);
        this.emptyStateBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object observed, int index) {
        switch (fieldId) {
            case 0: // RanksFragmentVM pagingUiState
                LiveData<PagingState> liveData = (LiveData<PagingState>) observed;
                // Only a notification with property id 0 marks the LiveData dirty; any other id
                // falls through to false.
                if (index == 0) {
                    synchronized (this) {
                        this.pendingFlags |= 0x1L;
                        return true;
                    }
                }
                break;

            case 1: // RanksFragmentVM viewModel
                RanksFragmentVM vm = (RanksFragmentVM) observed;
                return this.onChangeViewModel(index);
        }
        return false;
    }

    /**
     * Same rule for the view model: id 0 sets bit 0x2, so the next pass calls getPagingUiState
     * again.
     */
    public final boolean onChangeViewModel(int index) {
        if (index == 0) {
            synchronized (this) {
                this.pendingFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }
}
