/*
 * Holds a card row's views and the Booking it displays, with accessor pairs that expose viewModel
 * as mViewModel and titleView as dateTimeView. Nothing is observed, so changing viewModel alone
 * redraws nothing.
 */
package app.binding;

import android.view.View;

import booking.Booking;

public abstract class CardItemBinding extends androidx.databinding.ViewDataBinding {
  public final com.google.android.material.card.MaterialCardView cardView;

  public final com.google.android.material.textview.MaterialTextView titleView;

  public final com.google.android.material.textview.MaterialTextView subtitleView;

  public final androidx.appcompat.widget.LinearLayoutCompat leftBlock;

  public final androidx.appcompat.widget.LinearLayoutCompat rightBlock;

  public final androidx.appcompat.widget.AppCompatImageView iconView;

  /**
   * Plain field without change notification; getMViewModel and setMViewModel read and write this
   * same reference.
   */
  public Booking viewModel;

  public CardItemBinding(final Object bindingComponent, View view,
      com.google.android.material.card.MaterialCardView cardView,
      com.google.android.material.textview.MaterialTextView titleView,
      com.google.android.material.textview.MaterialTextView subtitleView,
      androidx.appcompat.widget.LinearLayoutCompat leftBlock,
      androidx.appcompat.widget.LinearLayoutCompat rightBlock,
      androidx.appcompat.widget.AppCompatImageView iconView) {
    // Zero local observable slots, so no field of the booking is watched.
    super(bindingComponent, view, 0);
    this.cardView = cardView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.leftBlock = leftBlock;
    this.rightBlock = rightBlock;
    this.iconView = iconView;
  }

  /** The booking row's implementation reads the booking as mViewModel and the date's view as dateTimeView. */
  public Booking getMViewModel() {
    return viewModel;
  }

  public void setMViewModel(Booking booking) {
    viewModel = booking;
  }

  /**
   * Returns titleView itself, so text set through either name shows in the same view.
   */
  public com.google.android.material.textview.MaterialTextView getDateTimeView() {
    return titleView;
  }
}
