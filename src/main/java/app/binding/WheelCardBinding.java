/*
 * Abstract binding for a card that shows a CharityItem: a card view, two texts, a ProgressWheel, a
 * value text and an icon, all stored as passed. The item sits in a plain viewModel field, and no
 * observable fields are declared.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import charity.CharityItem;
import ua.com.wl.presentation.views.custom.progress_wheel.ProgressWheel;

public abstract class WheelCardBinding extends ViewDataBinding {

    public final MaterialCardView cardView;
    public final MaterialTextView primaryText;
    public final MaterialTextView secondaryText;
    public final ProgressWheel progressWheel;
    public final MaterialTextView valueText;
    public final AppCompatImageView iconView;

    /**
     * Assigning this field alone triggers no rebind, because no setter or flags exist in this
     * class.
     */
    public CharityItem viewModel;

    public WheelCardBinding(final Object bindingComponent, final View root, final MaterialCardView cardView, final MaterialTextView primaryText, final MaterialTextView secondaryText, final ProgressWheel progressWheel, final MaterialTextView valueText, final AppCompatImageView iconView) {
        // Zero observable local fields, so changes inside the CharityItem are not tracked through
        // this base.
        super(bindingComponent, root, 0);

        this.cardView = cardView;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.progressWheel = progressWheel;
        this.valueText = valueText;
        this.iconView = iconView;
    }

    /** The project's thumbnail, which the list's adapter loads (the icon view). */
    public AppCompatImageView getThumbImageView() {
        return iconView;
    }
}
