/*
 * Abstract base that holds the two text views of a delivery price row as public finals and passes
 * zero observed local fields to ViewDataBinding; nothing here writes the texts.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

/**
 * Base of a shop's delivery price row: the order totals a delivery price applies to (totalPriceText) and that price (deliveryPriceText).
 */
public abstract class ItemJallaLiaDeliveryPriceBinding extends ViewDataBinding {

    public final MaterialTextView deliveryPriceText;

    public final MaterialTextView totalPriceText;

    public ItemJallaLiaDeliveryPriceBinding(final Object bindingComponent, final View root,
            final MaterialTextView deliveryPriceText, final MaterialTextView totalPriceText) {
        // The 0 means no observable local fields are tracked, so no field change can arrive for
        // this binding.
        super(bindingComponent, root, 0);
        this.deliveryPriceText = deliveryPriceText;
        this.totalPriceText = totalPriceText;
    }
}
