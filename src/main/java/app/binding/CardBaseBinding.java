/*
 * Abstract binding for a card layout: a FrameLayout root wrapping a MaterialCardView with one
 * image view and one text view, plus a CouponResponse slot that a subclass binds from. No
 * observable local fields are registered.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import coupon.CouponResponse;

public abstract class CardBaseBinding extends ViewDataBinding {
    public final FrameLayout root;

    public final MaterialTextView textView;

    public final MaterialCardView cardView;

    public final ShapeableImageView imageView;

    public CouponResponse viewModel;

    public CardBaseBinding(Object key, View root, FrameLayout rootLayout, MaterialTextView textView, MaterialCardView cardView, ShapeableImageView imageView) {
        super(key, root, 0);
        // The field named root receives the rootLayout argument, not the root View passed to
        // super.
        this.root = rootLayout;
        this.textView = textView;
        this.cardView = cardView;
        this.imageView = imageView;
    }
}
