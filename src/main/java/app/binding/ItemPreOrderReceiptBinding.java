/*
 * Abstract base that keeps the three text views of a receipt line as public finals, plus a public
 * item field for the receipt entry. ViewDataBinding gets zero observed local fields, and nothing
 * here writes the texts.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import preorder2.PreOrderReceiptDto;

/**
 * Base of a pre-order's receipt line (item_pre_order_receipt): the offer's name, the line's price
 * and its quantity, bound from one receipt item.
 */
public abstract class ItemPreOrderReceiptBinding extends ViewDataBinding {
    public final MaterialTextView priceText;
    public final MaterialTextView quantityText;
    public final MaterialTextView nameText;
    /**
     * Null until assigned; nothing here reads it.
     */
    public PreOrderReceiptDto item;

    public ItemPreOrderReceiptBinding(Object bindingComponent, View root, MaterialTextView priceText,
            MaterialTextView quantityText, MaterialTextView nameText) {
        super(bindingComponent, root, 0);
        this.priceText = priceText;
        this.quantityText = quantityText;
        this.nameText = nameText;
    }
}
