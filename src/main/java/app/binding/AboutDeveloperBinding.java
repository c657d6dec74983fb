/*
 * Concrete binding for the about-developer layout. The public constructor collects the layout's
 * views into a five-slot array using viewIdMap, and the private one hands two of them to the base
 * class, tags the root with this binding and marks everything dirty. It declares no variables and
 * no observed fields, so each rebind only clears pendingFlags and writes nothing to any view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public final class AboutDeveloperBinding extends AboutDeveloperBaseBinding {

    /**
     * Maps each view id to its slot in the array built by mapBindings; slot 0 is left for the root
     * ConstraintLayout.
     */
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(io.uployal.pro.R.id.appCompatImageView, 1);
        viewIdMap.put(io.uployal.pro.R.id.about_developer_link, 2);
        viewIdMap.put(io.uployal.pro.R.id.about_developer_version_name, 3);
        viewIdMap.put(io.uployal.pro.R.id.materialTextView, 4);
    }

    public long pendingFlags;

    public AboutDeveloperBinding(View view, androidx.databinding.DataBindingComponent bindingComponent) {
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, viewIdMap));
    }

    private AboutDeveloperBinding(View view, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
        super(
                bindingComponent,
                view,
                (MaterialTextView) bindings[2], // about_developer_link
                (MaterialTextView) bindings[3]  // about_developer_version_name
        );
        // Starts fully dirty; invalidateAll below then narrows the value to 0x1, which
        // hasPendingBindings still reports as pending until executeBindings runs.
        this.pendingFlags = -1L;

        AppCompatImageView iconView = (AppCompatImageView) bindings[1];
        MaterialTextView titleText = (MaterialTextView) bindings[4];
        ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];

        rootLayout.setTag(null);

        // Tagging the root with this binding lets later lookups on the same view return this
        // instance instead of building a new one.
        view.setTag(

                io.uployal.pro.R.id.dataBinding, this);
        this.invalidateAll();
    }

    /**
     * Returns true for every id without storing the value, so callers see any variable as
     * accepted.
     */
    @Override
    public final boolean setVariable(int variableId, Object value) {
        // No variables to bind
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.pendingFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.pendingFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.pendingFlags = 0x1L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object value, int state) {
        return false;
    }
}
