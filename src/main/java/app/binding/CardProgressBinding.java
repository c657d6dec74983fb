/*
 * Holds the views of one rank-criterion card and the criterion they show, for a layout-specific
 * subclass to bind.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import app.rank.RankSelectionCriteria;
import ua.com.wl.presentation.views.custom.progress_wheel.ProgressWheel;

/**
 * Abstract binding for one rank selection criterion: a card with the criterion's count text, its progress wheel
 * (below the requirement) or reached icon, fed from a RankSelectionCriteria. There are no observed fields.
 */
public abstract class CardProgressBinding extends ViewDataBinding {

    public final MaterialCardView card;
    public final AppCompatImageView icon;
    public final MaterialTextView text;
    public final ProgressWheel progressWheel;

    /**
     * This is a public field with no setter here, so writing to it does not schedule a rebind by
     * itself.
     */
    public RankSelectionCriteria model;

    public CardProgressBinding(final Object bindingComponent, final View root, final MaterialCardView card, final AppCompatImageView icon, final MaterialTextView text, final ProgressWheel progressWheel) {
        // There are zero local fields, so no LiveData or observable is watched; changes reach the
        // views only by rebinding.
        super(bindingComponent, root, 0);

        this.card = card;
        this.icon = icon;
        this.text = text;
        this.progressWheel = progressWheel;
    }
}
