/*
 * Abstract binding base for a card with an action button and an icon image. Subclasses pass the
 * three views in, and the shop field viewModel is not assigned here.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import app.shop.model.Shop;

public abstract class MaterialCardBinding extends ViewDataBinding {
    public final AppCompatImageButton actionButton;
    public final MaterialCardView card;
    public final AppCompatImageView iconImage;
    public Shop viewModel;

    public MaterialCardBinding(Object obj, View view, MaterialCardView materialCardView, AppCompatImageButton appCompatImageButton, AppCompatImageView appCompatImageView) {
        // Zero observable slots, so this base listens to nothing.
        super(obj, view, 0);
        this.card = materialCardView;
        this.actionButton = appCompatImageButton;
        this.iconImage = appCompatImageView;
    }

    /** The shop selector's row reads its info button under this name. */
    public AppCompatImageButton getInfoButton() {
        return actionButton;
    }
}
