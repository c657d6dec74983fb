/*
 * Holds direct references to the views of a card layout with a title, subtitle, price, label and
 * divider, so callers reach them without lookups; it binds no data of its own.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public abstract class CardTextBaseBinding extends ViewDataBinding {
	public Object owner;
	public final MaterialCardView cardView;
	public final View divider;
	public final MaterialTextView labelView;
	public final MaterialTextView priceView;
	public final MaterialTextView subtitleView;
	public final MaterialTextView titleView;

	public CardTextBaseBinding(Object owner, View view, MaterialCardView cardView, MaterialTextView titleView, View divider, MaterialTextView subtitleView, MaterialTextView priceView, MaterialTextView labelView) {
		// Passes 0 as the local-field count, so no observable fields are tracked for this layout.
		super(owner, view, 0);
		this.cardView = cardView;
		this.titleView = titleView;
		this.divider = divider;
		this.subtitleView = subtitleView;
		this.priceView = priceView;
		this.labelView = labelView;
	}
}
