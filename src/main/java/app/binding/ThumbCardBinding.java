/*
 * Binds a Promotion to a card's two text views: the short description goes to minValue and the
 * title to maxValue. setVariable with id 8 stores the promotion, sets bit 1, notifies id 8 and
 * requests a rebind. executeBindings copies and clears the flags under the lock, reads both
 * strings only when a promotion is present, and passes them to widgets.TextBindingAdapter.setText.
 * The thumbnail image and read-more label are located but not bound.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import app.promotion.Promotion;

import io.uployal.pro.R;

public final class ThumbCardBinding extends PriceItemBinding {

    /**
     * Only the thumbnail and read-more views are mapped by id. Slots 1 and 2 (the two text views)
     * are found by binding tags, and slot 0 is the card root.
     */
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.thumb_image_view, 3);
        viewIdMap.put(R.id.read_more_text_view, 4);
    }

    public long dirtyFlags = -1;

    public ThumbCardBinding(View root, DataBindingComponent data) {
        // Five slots: the card root, two tagged text views, the thumbnail and the read-more label.
        this(root, data, ViewDataBinding.mapBindings(data, root, 5, null, viewIdMap));
    }

    private ThumbCardBinding(View root, DataBindingComponent data, Object[] bindings) {
        // Slot 2 is passed ahead of slot 1, so the order of the base constructor's parameters
        // decides which text view each field holds.
        super(data, root, (MaterialCardView) bindings[0],
                (MaterialTextView) bindings[2],
                (MaterialTextView) bindings[1]);
        MaterialCardView cardView
                = (MaterialCardView) bindings[0];
        // Clears the binding tags on the root and on both tagged text views once mapping is done.
        cardView.setTag(null);
        MaterialTextView descriptionText
                = (MaterialTextView) bindings[2];
        descriptionText.setTag(null);
        MaterialTextView valueText
                = (MaterialTextView) bindings[1];
        valueText.setTag(null);
        MaterialTextView readMoreTextView
                = (MaterialTextView) bindings[4];
        AppCompatImageView thumbImageView
                = (AppCompatImageView) bindings[3];
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object localizedFieldObject, int index) {
        switch (fieldId) {
            default:
                return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        // Only id 8 is accepted. A non-Promotion value throws at the cast, and other ids return
        // false.
        if (8 == variableId) {
            this.promotion = (Promotion) value;
            synchronized (this) {
                // Bit 1 marks a changed promotion; bit 2 is the full rebind that invalidateAll
                // sets.
                dirtyFlags |= 1;
            }
            notifyPropertyChanged(8);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Promotion localizedFieldObject = this.promotion;
        String VariableAttribute = null;
        String SharedGetterName1 = null;
        // With a null promotion, both strings stay null, so a rebind passes null text to both
        // views.
        if (localizedFieldObject != null && (dirtyFlags & 0x3) != 0) {
            VariableAttribute = localizedFieldObject.getTitle();
            SharedGetterName1 = localizedFieldObject.getShortDescription();
        }
        if ((dirtyFlags & 0x3) != 0) {
            // For example, a promotion titled "Sale" with short description "10%" sets minValue to
            // "10%" and maxValue to "Sale" after the next pass.
            widgets.TextBindingAdapter.setText(this.minValue, SharedGetterName1);
            widgets.TextBindingAdapter.setText(this.maxValue, VariableAttribute);
        }
    }
}
