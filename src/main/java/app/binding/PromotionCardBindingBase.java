/*
 * Base binding for one cart row. It stores the row's views as final fields, in the order the
 * concrete binding passes them, plus a changeable offer for the row to show. The constructor
 * matches its arguments by position, and several share a type, so a misordered call would still
 * compile but wire the wrong view to a field.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import app.offer.Offer;

/**
 * item_cart's base binding (the cart's row): the views PromotionCardBinding binds, in the order it hands them over,
 * and the offer it shows.
 */
public abstract class PromotionCardBindingBase extends ViewDataBinding {

    public final ConstraintLayout countLayout;

    public final AppCompatImageView decreaseImage;

    public final AppCompatImageView increaseImage;

    public final MaterialTextView labelText;

    public final LinearLayoutCompat badgeLayout;

    public final MaterialTextView titleText;

    public final MaterialTextView countText;

    public final LinearLayoutCompat promotionsLayout;

    public final ShapeableImageView offerImage;

    /**
     * This field can be changed and starts null; nothing in this class reads it.
     */
    public Offer offer;

    /**
     * Arguments of the same type can be swapped without a compile error: decreaseImage and
     * increaseImage are both AppCompatImageView; labelText, titleText and countText are all
     * MaterialTextView; and badgeLayout and promotionsLayout are both LinearLayoutCompat.
     */
    public PromotionCardBindingBase(Object bindingComponent, View root, ConstraintLayout countLayout,
            AppCompatImageView decreaseImage, AppCompatImageView increaseImage, MaterialTextView labelText,
            LinearLayoutCompat badgeLayout, MaterialTextView titleText, MaterialTextView countText,
            LinearLayoutCompat promotionsLayout, ShapeableImageView offerImage) {
        // Zero observed local fields are registered for this row layout.
        super(bindingComponent, root, 0);
        this.countLayout = countLayout;
        this.decreaseImage = decreaseImage;
        this.increaseImage = increaseImage;
        this.labelText = labelText;
        this.badgeLayout = badgeLayout;
        this.titleText = titleText;
        this.countText = countText;
        this.promotionsLayout = promotionsLayout;
        this.offerImage = offerImage;
    }
}
