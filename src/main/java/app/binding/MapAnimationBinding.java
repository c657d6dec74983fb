/*
 * Binding for a static layout that holds an animation view and a text view. It binds no
 * expressions, so each pass only clears the pending flag. The constructor maps three views, the
 * root by tag and the other two by id, and resets the root's tag. invalidateAll then sets bit 1,
 * which hasPendingBindings reports until executeBindings clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public final class MapAnimationBinding extends PlainLayoutBinding {
    public static final SparseIntArray viewIdIndexes;
    public long dirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdIndexes = sparseIntArray;
        // Slot indexes that mapBindings uses for views found by id; slot 0 is the root.
        sparseIntArray.put(io.uployal.pro.R.id.mapAnimationView, 1);
        viewIdIndexes.put(io.uployal.pro.R.id.appCompatTextView, 2);
    }

    public MapAnimationBinding(View view, DataBindingComponent component) {
        this(view, component, ViewDataBinding.mapBindings(component, view, 3, null, viewIdIndexes));
    }

    // The views are mapped once before the base constructor runs.
    private MapAnimationBinding(View view, DataBindingComponent component, Object[] bindings) {
        // The base receives no views; the mapped text and animation views are only cast here.
        super(component, view);
        AppCompatTextView textView = (AppCompatTextView) bindings[2];
        LottieAnimationView animationView = (LottieAnimationView) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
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
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Every id is accepted and the value is dropped.
        return true;
    }
}
