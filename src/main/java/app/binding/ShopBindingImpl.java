/*
 * Binding for a layout with two NumberPickers, a RecyclerView, a continue button and headings,
 * with no data to bind. The constructor maps eight views, with the seven listed in sViewsWithIds
 * found by id and the root at slot 0. It hands the button, both pickers and the list to
 * ScreenBinding, then tags the root with itself. setVariable accepts any id and executeBindings
 * only clears the flags, while invalidateAll sets bit 0x1 and requests a rebind. A rebind pass
 * therefore only turns hasPendingBindings false.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.NumberPicker;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class ShopBindingImpl extends ScreenBinding {

    /**
     * View ids map to slots 1 to 7; bindingsCount 8 adds slot 0 for the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(io.uployal.pro.R.id.book_title_number, 1);
        sViewsWithIds.put(io.uployal.pro.R.id.quests_recycler_view, 2);
        sViewsWithIds.put(io.uployal.pro.R.id.book_title_time_and_date, 3);
        sViewsWithIds.put(io.uployal.pro.R.id.linear, 4);
        sViewsWithIds.put(io.uployal.pro.R.id.picker_date, 5);
        sViewsWithIds.put(io.uployal.pro.R.id.picker_time, 6);
        sViewsWithIds.put(io.uployal.pro.R.id.continue_button, 7);
    }

    public long dirtyFlags;

    public ShopBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(
                bindingComponent, // component
                root, // bindingsRoot
                8, // bindingsCount
                null,
                sViewsWithIds // view id cache
        ));
    }

    private ShopBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // The order must match ScreenBinding's constructor: continue_button (slot 7), then
        // picker_date (5), picker_time (6) and the RecyclerView (2).
        super(
                bindingComponent,
                root,
                (MaterialButton) bindings[7],
                (NumberPicker) bindings[5],
                (NumberPicker) bindings[6],
                (RecyclerView) bindings[2]
        );

        // Every bit starts pending until invalidateAll at the end of the constructor sets the mask
        // to 0x1.
        dirtyFlags = -1L;

        final ConstraintLayout rootView = (ConstraintLayout) bindings[0];
        final MaterialTextView bookTitleNumber = (MaterialTextView) bindings[1];
        final MaterialTextView bookTitleTimeAndDate = (MaterialTextView) bindings[3];
        final LinearLayoutCompat linear = (LinearLayoutCompat) bindings[4];

        rootView.setTag(null);

        root.setTag(io.uployal.pro.R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for any id without storing the value, since this layout declares no
        // variable.
        return true;
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object variable, int index) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing is written to the views; pickers and list are left to whoever holds the
            // ScreenBinding fields.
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
            // A non-zero mask keeps hasPendingBindings true until the next executeBindings pass.
            dirtyFlags = 1L;
        }
        requestRebind();
    }
}
