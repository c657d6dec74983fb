/*
 * Binds the chain-info layout but writes no view: setting the view model or invalidating only
 * marks flags, which the next executeBindings clears.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ua.com.wl.presentation.screens.chain.chain_info.ChainInfoFragmentVM;

/**
 * The binding the mappers build for fragment_chain_info: the chain's shops list under the root, and the
 * view model as its variable (the list is filled by the fragment's adapter; no view reads the view model).
 */
public final class FragmentChainInfoBinding extends ChainInfoBinding {

    /**
     * Bit 0x1 is a new view model and 0x2 a full rebind; any set bit makes hasPendingBindings
     * true.
     */
    public long dirtyFlags;

    public FragmentChainInfoBinding(View root, DataBindingComponent bindingComponent) {
        // Two slots: the root and the list (binding_1).
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private FragmentChainInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (RecyclerView) bindings[1]);
        ((View) bindings[0]).setTag(null);
        recyclerView.setTag(null);
        // Tags the root with this binding so that DataBindingUtil.getBinding(root) returns it.
        root.setTag(io.uployal.pro.R.id.dataBinding, this);
        // Sets the full-rebind bit and requests a pass, so hasPendingBindings stays true until the
        // first executeBindings runs.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 18 is the view model variable.
        if (variableId != 18) {
            // Returning false tells the caller this binding has no such variable.
            return false;
        }
        this.viewModel = (ChainInfoFragmentVM) variable;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        requestRebind();
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered as an observed field, so no change is ever handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits rather than adding to them.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
