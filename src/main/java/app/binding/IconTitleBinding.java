/*
 * Binding for an icon-and-title layout that binds no variables. The public constructor maps the
 * root and two views once and hands the icon and title to PairViewBinding. Rebinding only clears
 * the dirty flag and does not touch any view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import io.uployal.pro.R;

public final class IconTitleBinding extends PairViewBinding {

    /**
     * The icon and title ids take slots 1 and 2; slot 0 holds the root.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon_image_view, 1);
        sViewsWithIds.put(R.id.title_text_view, 2);
    }

    /**
     * All bits set until the constructor's invalidateAll reduces them to 0x1.
     */
    public long dirtyFlags = -1;

    public IconTitleBinding(View root, DataBindingComponent bindingComponent) {
        // A super call must come first, so the views are mapped here and passed to a private
        // constructor that can give them to the super constructor.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, IconTitleBinding.sViewsWithIds));
    }

    // Takes the views mapped once by the public constructor.
    private IconTitleBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // The casts assume the layout has an AppCompatImageView and a MaterialTextView at those
        // ids; any other view type throws ClassCastException here.
        super(bindingComponent, root, (AppCompatImageView) bindings[1], (MaterialTextView) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Attaches this binding to its root so it can be found from the view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Accepts any id and value and reports success, but stores nothing.
        return true;
    }
    
    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing to evaluate; clearing the flag makes hasPendingBindings report false until
            // the next invalidateAll.
            this.dirtyFlags = 0;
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
            // One bit is enough because there is no variable that could be dirty separately.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
