/*
 * Base binding for a promotion details card. It holds the card, the title, subtitle, value and
 * footer texts, a divider and an icon, plus the Promotion that a subclass binds into them.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import app.promotion.Promotion;

public abstract class RatingDetailsBinding extends ViewDataBinding {
	
	public final MaterialCardView cardView;
	public final MaterialTextView titleText;
	public final View divider;
	public final MaterialTextView subtitleText;
	public final MaterialTextView valueText;
	public final MaterialTextView footerText;
	public final AppCompatImageView iconView;
	public Promotion viewModel;
	
	public RatingDetailsBinding(Object localFieldObj, View root, MaterialCardView cardView, MaterialTextView titleText, View divider, MaterialTextView subtitleText, MaterialTextView valueText, MaterialTextView footerText, AppCompatImageView iconView) {
		// No observed slots are reserved, so nothing here is registered to react when the
		// Promotion's own fields change.
		super(localFieldObj, root, 0);
		this.cardView = cardView;
		this.titleText = titleText;
		this.divider = divider;
		this.subtitleText = subtitleText;
		this.valueText = valueText;
		this.footerText = footerText;
		this.iconView = iconView;
	}
}
