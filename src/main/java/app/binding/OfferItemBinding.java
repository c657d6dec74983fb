/*
 * Holds the views of an offer row (an icon, a logo, a title, a price block with current and old
 * price, a footer and an image), plus the Offer shown and an OffersAdapter.OfferItemViewHolder
 * reference.
 */
package app.binding;

import android.view.View;

import app.offer.Offer;

import ua.com.wl.presentation.screens.offers.OffersAdapter;

public abstract class OfferItemBinding extends androidx.databinding.ViewDataBinding {
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public final androidx.appcompat.widget.AppCompatImageView iconView;

  public final androidx.appcompat.widget.AppCompatImageView logoView;

  public final com.google.android.material.textview.MaterialTextView titleView;

  public final androidx.appcompat.widget.LinearLayoutCompat priceBlock;

  public final com.google.android.material.textview.MaterialTextView priceText;

  public final com.google.android.material.textview.MaterialTextView oldPriceText;

  public final androidx.appcompat.widget.LinearLayoutCompat footerBlock;

  public final com.google.android.material.imageview.ShapeableImageView imageView;

  /**
   * Both this and itemViewHolder are plain fields without notification, so setting them schedules
   * no rebind.
   */
  public Offer viewModel;

  public OffersAdapter.OfferItemViewHolder itemViewHolder;

  /**
   * Several parameters share a type, such as the three MaterialTextView views, the two
   * LinearLayoutCompat blocks and the two AppCompatImageView views, so argument order alone
   * decides which view lands in which field.
   */
  public OfferItemBinding(final Object bindingComponent, View view,
      androidx.constraintlayout.widget.ConstraintLayout rootLayout,
      androidx.appcompat.widget.AppCompatImageView iconView,
      androidx.appcompat.widget.AppCompatImageView logoView,
      com.google.android.material.textview.MaterialTextView titleView,
      androidx.appcompat.widget.LinearLayoutCompat priceBlock,
      com.google.android.material.textview.MaterialTextView priceText,
      com.google.android.material.textview.MaterialTextView oldPriceText,
      androidx.appcompat.widget.LinearLayoutCompat footerBlock,
      com.google.android.material.imageview.ShapeableImageView imageView) {
    // Two local observable slots are reserved for a subclass.
    super(bindingComponent, view, 2);
    this.rootLayout = rootLayout;
    this.iconView = iconView;
    this.logoView = logoView;
    this.titleView = titleView;
    this.priceBlock = priceBlock;
    this.priceText = priceText;
    this.oldPriceText = oldPriceText;
    this.footerBlock = footerBlock;
    this.imageView = imageView;
  }
}
