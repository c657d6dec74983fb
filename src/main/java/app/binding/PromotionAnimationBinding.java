/*
 * Binding for a layout holding a Lottie animation and a text view, with no data to bind.
 * setVariable accepts any id and executeBindings only clears the dirty flags, while invalidateAll
 * sets bit 0x1 and requests a rebind. A rebind pass therefore only turns hasPendingBindings false.
 * The constructor maps three views, with the two listed in sViewsWithIds found by id and the root
 * at slot 0, then clears the root's tag and registers itself on the root.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.airbnb.lottie.LottieAnimationView;

public final class PromotionAnimationBinding extends PlainLayoutBinding {

    /**
     * The animation and text view ids map to slots 1 and 2 of the array from mapBindings.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(io.uployal.pro.R.id.promotionAnimationView, 1);
        sViewsWithIds.put(io.uployal.pro.R.id.appCompatTextView, 2);
    }

    public long dirtyFlags;

    public PromotionAnimationBinding(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(
                bindingComponent, // component
                root, // bindingsRoot
                3, // bindingsCount
                null,
                sViewsWithIds // view id cache
        ));
    }

    private PromotionAnimationBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root);

        // Every bit starts pending until invalidateAll at the end of the constructor sets the mask
        // to 0x1.
        dirtyFlags = -1L;

        final ConstraintLayout rootView = (ConstraintLayout) bindings[0];
        final AppCompatTextView textView = (AppCompatTextView) bindings[2];
        final LottieAnimationView promotionAnimationView = (LottieAnimationView) bindings[1];

        rootView.setTag(null);

        root.setTag(io.uployal.pro.R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for any id without storing the value, since the layout has no variable.
        return true;
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object variable, int index) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Only the flags are cleared; the views keep what was inflated from the layout.
        synchronized (this) {
            this.dirtyFlags = 0L;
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
            // Any non-zero mask keeps hasPendingBindings true until executeBindings runs.
            dirtyFlags = 1L;
        }
        requestRebind();
    }
}
