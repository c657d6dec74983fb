/*
 * Binds one City to a list row: the city's name goes to the text view held as leftDivider, and the
 * image view held as rightDivider is shown only when the city is native. setVariable stores the
 * city and sets bit 0x1, and invalidateAll sets bit 0x2. executeBindings copies and clears the
 * flags under the lock, then writes both views when either bit is set. The constructor maps three
 * views from the root, clears their tags and tags the root with this binding, then calls
 * invalidateAll so the first pass writes both views.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.textview.MaterialTextView;

import widgets.TextBindingAdapter;
import ua.com.wl.dlp.data.db.entities.shop.City;

public final class CityItemBinding extends DividerBinding {

    public long dirtyFlags;

    public CityItemBinding(View root, DataBindingComponent bindingComponent) {
        // The array mapBindings returns has three slots read by the private constructor: 0 is the
        // ConstraintLayout root, 1 the text view and 2 the image view.
        this(root, bindingComponent, ViewDataBinding.mapBindings(
                bindingComponent, // component
                root, // bindingsRoot
                3, // bindingsCount
                null,
                null // view id cache
        ));
    }

    private CityItemBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(
                bindingComponent,
                root,
                0,
                (MaterialTextView) bindings[1],
                (AppCompatImageView) bindings[2]
        );

        // Every bit starts set, so hasPendingBindings is true during construction until
        // invalidateAll narrows the mask to 0x2.
        dirtyFlags = -1L;

        final ConstraintLayout rootView = (ConstraintLayout) bindings[0];

        ((MaterialTextView) this.leftDivider).setTag(null);
        ((AppCompatImageView) this.rightDivider).setTag(null);
        rootView.setTag(null);

        // Tagging the root under dataBinding lets the library map the view back to this binding
        // object later.
        root.setTag(io.uployal.pro.R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = true;

        // Only variable id 8 is accepted; any other id returns false and leaves viewModel
        // untouched.
        if (8 == variableId) {
            viewModel = (City) variable;

            synchronized (this) {
                dirtyFlags |= 0x1L;
            }

            notifyPropertyChanged(8);
            requestRebind();
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object variable, int index) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;

        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        String name = null;
        int markVisibility = 0;

        final City viewModel = (City) this.viewModel;

        if ((dirtyFlags & 0x3L) != 0) {
            boolean isNative = false;

            // A null city leaves name null and isNative false, so the text is set to null and the
            // marker is hidden.
            if (viewModel != null) {
                name = viewModel.getName();
                isNative = viewModel.isNative();
            }

            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= isNative ? 0x8L : 0x4L;
            }

            // Worked example: a native city gives View.VISIBLE (0); a non-native or missing city
            // gives View.GONE (8).
            markVisibility = isNative ? View.VISIBLE : View.GONE;
        }

        // Both views are rewritten on either cause, a new city (0x1) or a full invalidation (0x2).
        if ((dirtyFlags & 0x3L) != 0) {
            TextBindingAdapter.setText((MaterialTextView) this.leftDivider, name);
            ((AppCompatImageView) this.rightDivider).setVisibility(markVisibility);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, which drops a pending 0x1; nothing is lost because 0x2
            // alone already makes executeBindings redraw both views.
            dirtyFlags = 2L;
        }
        requestRebind();
    }
}
