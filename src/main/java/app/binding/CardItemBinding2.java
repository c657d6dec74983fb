/*
 * Holds the views of a card row bound to a Chain: a card, an image and an image button, each fixed
 * at construction, plus a public viewModel field for the chain. The two getters return the same
 * image and button objects as the public fields, so either path reaches identical views.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import app.shop.model.Chain;

public abstract class CardItemBinding2 extends ViewDataBinding {

    public final MaterialCardView cardView;

    public final AppCompatImageButton actionButton;

    public final AppCompatImageView imageView;

    public Chain viewModel;

    public CardItemBinding2(Object _bindingComponent, View _root,
                              MaterialCardView cardView, AppCompatImageButton actionButton,
                              AppCompatImageView imageView) {
        // The 0 passed as the observed-field count means this binding registers no observable
        // fields of its own.
        super(_bindingComponent, _root, 0);
        this.cardView = cardView;
        this.actionButton = actionButton;
        this.imageView = imageView;
    }

    /** The chains list's row reads the chain's picture and its info button under these names. */
    public AppCompatImageView getThumbImageView() {
        return imageView;
    }

    public AppCompatImageButton getInfoButton() {
        return actionButton;
    }
}
