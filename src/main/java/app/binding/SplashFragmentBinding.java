/*
 * Concrete binding for a splash screen whose layout is just a constraint-layout root with no
 * mapped children. It watches a SplashFragmentVM in observable slot 0: a change to all of its
 * properties sets dirty bit 0, and invalidateAll sets bit 1. executeBindings applies nothing and
 * just clears the flags.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import io.uployal.pro.R;

import ua.com.wl.presentation.screens.auth.splash.SplashFragmentVM;

public final class SplashFragmentBinding extends ContentBinding {

    public long dirtyFlags = -1L;

    public SplashFragmentBinding(final View root, final androidx.databinding.DataBindingComponent component) {
        // One slot for the root and no id table, since no child views are mapped.
        this(root, component, ViewDataBinding.mapBindings(component, root, 1,
                null, null));
    }

    // The views are mapped before the superclass constructor runs.
    private SplashFragmentBinding(final View root, final androidx.databinding.DataBindingComponent component,
            final Object[] bindings) {
        super(root, component);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(final int fieldId, final Object localFieldObject, final int state) {
        switch (fieldId) {
        case 0 :
            // Slot 0 is the only watched field; any other id returns false, so the base binding
            // does not rebind for it.
            return onChangeViewModel((SplashFragmentVM) localFieldObject, state);
        }
        return false;
    }

    private boolean onChangeViewModel(SplashFragmentVM ViewModel, int fieldId) {
        // The state argument is a property id; 0 is the data-binding id for all properties, and
        // returning true lets the base binding schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = true;
        // Id 18 is accepted after the value is cast, so a value of another type throws
        // ClassCastException; other ids return false.
        if (18 == variableId) {
            SplashFragmentVM viewModel = (SplashFragmentVM) variable;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

}
