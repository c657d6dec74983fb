/*
 * Binds one CityFilterWrapper row: the wrapper's name goes to titleView through
 * TextBindingAdapter.setText, and its selected flag sets the radio button held in first. q stores
 * the item and sets bit 0x1, and h sets bit 0x2; the constructor calls h at its end. b copies and
 * clears the flags under the lock and writes both views when either bit is set. f reports whether
 * a set or invalidation is still waiting for b.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.f_2;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textview.MaterialTextView;

import widgets.TextBindingAdapter;
import ua.com.wl.presentation.screens.establishments.filter.CityFilterWrapper;

public final class EstablishmentFilterItemBinding extends PairViewBinding {

    public final MaterialTextView titleView;

    public long dirtyFlags;

    public EstablishmentFilterItemBinding(View root, f_2 bindingComponent) {
        // The constructor reads the three-slot array as 0 for the ConstraintLayout root, 1 for the
        // title and 2 for the radio button.
        this(root, bindingComponent, ViewDataBinding.j(
                bindingComponent, // component
                root, // bindingsRoot
                3, // bindingsCount
                null,
                null // view id cache
        ));
    }

    private EstablishmentFilterItemBinding(View root, f_2 bindingComponent, Object[] bindings) {
        super(bindingComponent, root, (MaterialRadioButton) bindings[2]);

        // Every bit starts pending until h, at the end of the constructor, resets the mask to 0x2.
        dirtyFlags = -1L;

        final ConstraintLayout rootView = (ConstraintLayout) bindings[0];
        titleView = (MaterialTextView) bindings[1];

        final MaterialRadioButton selectButton = (MaterialRadioButton) this.first;

        rootView.setTag(null);
        titleView.setTag(null);
        selectButton.setTag(null);

        root.setTag(io.uployal.pro.R.id.dataBinding, this);

        h();
    }

    @Override
    public final boolean q(final int variableId, final Object variable) {
        boolean variableSet = true;

        // Only variable id 8 is taken; any other id returns false and item keeps its old value.
        if (8 == variableId) {
            item = (CityFilterWrapper) variable;

            synchronized (this) {
                dirtyFlags |= 0x1L;
            }

            notifyPropertyChanged(8);
            m();
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public final boolean k(Object variable, int fieldId, int index) {
        return false;
    }

    @Override
    public final void b() {
        long dirtyFlags;

        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        boolean selected = false;
        String name = null;

        final CityFilterWrapper r = (CityFilterWrapper) item;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null item leaves name null and selected false, so the title is set to null and the
            // button ends up unchecked.
            if (r != null) {
                selected = r.selected;
                name = r.name;
            }

            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= selected ? 0x8L : 0x4L;
            }
        }

        // Both views are written whether the item was set (0x1) or everything was invalidated
        // (0x2).
        if ((dirtyFlags & 0x3L) != 0) {
            TextBindingAdapter.setText(this.titleView, name);

            MaterialRadioButton selectButton = (MaterialRadioButton) this.first;
            // setChecked is called only when the button's current state differs from the item's
            // flag.
            if (selectButton.isChecked() != selected) {
                selectButton.setChecked(selected);
            }
        }
    }

    @Override
    public final boolean f() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void h() {
        synchronized (this) {
            // Assigns rather than ORs; bit 0x2 alone makes b rewrite both views, so a dropped 0x1
            // changes nothing.
            dirtyFlags = 2L;
        }
        m();
    }
}
