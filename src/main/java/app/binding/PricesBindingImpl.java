/*
 * Concrete binding for a delivery price row. It locates the range and price text views by id,
 * passes them up to the base binding, tags the root, and runs a bind pass that only clears the
 * dirty flags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import app.shop.delivery.JallaLiaDeliveryPricesRange;

import com.google.android.material.textview.MaterialTextView;

public final class PricesBindingImpl extends ItemJallaLiaDeliveryPriceBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        // Slot 1 holds the range text and slot 2 the price text; slot 0 is the root layout.
        sViewsWithIds.put(io.uployal.pro.R.id.prices_range_text_view, 1);
        sViewsWithIds.put(io.uployal.pro.R.id.delivery_price_text_view, 2);
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    public PricesBindingImpl(View view, DataBindingComponent bindingComponent) {
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, sViewsWithIds));
    }

    private PricesBindingImpl(View view, DataBindingComponent bindingComponent, Object[] objArr) {
        // The base constructor takes the price view (slot 2) before the range view (slot 1).
        super(bindingComponent, view, (MaterialTextView) objArr[2], (MaterialTextView) objArr[1]);
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) objArr[0]).setTag(null);
        // The tag lets DataBindingUtil.getBinding recover this binding from the root view.
        view.setTag(io.uployal.pro.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the pending flag; hasPendingBindings reports true until executeBindings
            // sets the flags to zero.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Only id 8 is accepted, and any other id returns false. A non-null object of another type
        // throws ClassCastException at the cast.
        if (8 != i) {
            return false;
        }
        JallaLiaDeliveryPricesRange pricesRange = (JallaLiaDeliveryPricesRange) obj;
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
