/*
 * Abstract data-binding base for a card holding a content layout and an icon; it stores the three
 * views and exposes a public Shop field for the bound item.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import app.shop.model.Shop;

public abstract class CardBinding extends ViewDataBinding {

    /**
     * Not set by the constructor, so it is null until a caller or subclass assigns it.
     */
    public Shop mViewModel;
    public CardBinding(final Object _bindingComponent, final View _root
        , final MaterialCardView cardView, final LinearLayoutCompat contentLayout, final AppCompatImageView iconImageView
    ) {
        super(_bindingComponent, _root, 0);
        this.cardView = cardView;
        this.contentLayout = contentLayout;
        this.iconImageView = iconImageView;
    }

    public final MaterialCardView cardView;
    public final LinearLayoutCompat contentLayout;
    public final AppCompatImageView iconImageView;
}
