/*
 * Holds the card and two text views of one price row, plus a Promotion variable that stays null
 * until assigned.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.promotion.Promotion;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public abstract class PriceItemBinding extends ViewDataBinding {
    public final MaterialCardView cardView;
    public final MaterialTextView maxValue;
    public Promotion promotion;
    public final MaterialTextView minValue;

    public PriceItemBinding(Object obj, View view, MaterialCardView materialCardView, MaterialTextView materialTextView, MaterialTextView materialTextView2) {
        super(obj, view, 0);
        // The first text view goes to minValue and the second to maxValue, not in the order the
        // fields are declared.
        this.cardView = materialCardView;
        this.minValue = materialTextView;
        this.maxValue = materialTextView2;
    }
}
