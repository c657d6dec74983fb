/*
 * Abstract binding for a card that shows an OrderDetails, storing the card, two text views and a
 * RatingView as passed, with the order in a plain field and no observable fields.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import orders.OrderDetails;
import ua.com.wl.presentation.views.custom.RatingView;

public abstract class RatingCardBinding extends ViewDataBinding {

    public final MaterialCardView card;
    public final MaterialTextView dateText;
    public final MaterialTextView orderNumberText;
    public final RatingView ratingView;

    public OrderDetails order;

    public RatingCardBinding(final Object bindingComponent, final View root, final MaterialCardView cardView, final MaterialTextView titleText, final MaterialTextView subtitleText, final RatingView ratingView) {
        super(bindingComponent, root, 0);

        // The titleText parameter is stored as dateText and subtitleText as orderNumberText, so
        // callers must pass the views in that order.
        this.card = cardView;
        this.dateText = titleText;
        this.orderNumberText = subtitleText;
        this.ratingView = ratingView;
    }
}
