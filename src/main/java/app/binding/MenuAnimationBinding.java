/*
 * Concrete binding for a layout with a ConstraintLayout root and two id-mapped views, holding no
 * variables. Construction maps the view tree into a three-slot array, tags the root with this
 * binding and marks it dirty. executeBindings then only clears the flag, because there is nothing
 * to write to the views.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class MenuAnimationBinding extends PlainLayoutBinding {

    /**
     * Maps the two view ids to slots 1 and 2 of the array that mapBindings fills; slot 0 is the
     * root.
     */
    public static final SparseIntArray viewIdToIndex;

    public long dirtyFlags;

    public MenuAnimationBinding(View view, final DataBindingComponent bindingComponent) {
        this(bindingComponent, view,
                ViewDataBinding.mapBindings(bindingComponent, view, 3,
                        null, viewIdToIndex));
    }

    private MenuAnimationBinding(DataBindingComponent bindingComponent, View view,
                                     Object[] components) {
        super(bindingComponent, view);
        dirtyFlags = -1L;

        ((ConstraintLayout) components[0]).setTag(null);
        // Storing this binding under the dataBinding tag lets the library find it again from the
        // root view.
        view.setTag(io.uployal.pro.R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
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
            // Setting 0x1 replaces the -1 from the constructor, so hasPendingBindings stays true
            // until the next executeBindings clears it.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    static {
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(io.uployal.pro.R.id.menuAnimationView, 1);
        viewIdToIndex.put(io.uployal.pro.R.id.appCompatTextView, 2);
    }
}
