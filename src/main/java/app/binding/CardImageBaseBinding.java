/*
 * Abstract binding that gives subclasses a card view and its thumbnail image and tracks no
 * observable fields.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class CardImageBaseBinding extends ViewDataBinding {

    public final MaterialCardView cardView;

    public final AppCompatImageView thumbImage;

    public CardImageBaseBinding(Object data,
                                View root,
                                MaterialCardView cardView,
                                AppCompatImageView thumbnailImage) {
        // Zero observable local fields; the subclass owns all rebinding logic.
        super(data, root, 0);
        this.cardView = cardView;
        this.thumbImage = thumbnailImage;
    }
}
