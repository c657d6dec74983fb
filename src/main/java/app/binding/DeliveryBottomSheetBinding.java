/*
 * Holds the delivery bottom sheet's views: a title, a work schedule block, a schedule tip and
 * list, a delivery price list, a minimum order block and text, and a payment methods block with
 * one text per method. It carries no view model and observes nothing, so callers fill these views
 * directly.
 */
package app.binding;

import android.view.View;

public abstract class DeliveryBottomSheetBinding extends androidx.databinding.ViewDataBinding {
  /**
   * A compile-time constant, so code reading it inlines 0 and must be recompiled if it changes.
   */
  public static final int DEFAULT_VALUE = 0;

  public final com.google.android.material.card.MaterialCardView availablePaymentMethodBlock;

  public final androidx.appcompat.widget.LinearLayoutCompat deliveryBottomSheet;

  public final androidx.recyclerview.widget.RecyclerView deliveryPricesRecyclerView;

  public final com.google.android.material.textview.MaterialTextView deliveryTypeTitle;

  public final com.google.android.material.textview.MaterialTextView minimumCheckText;

  public final com.google.android.material.card.MaterialCardView minimumCheckBlock;

  /**
   * Each payment method has its own text view, so cash, online and terminal can be updated one at
   * a time.
   */
  public final com.google.android.material.textview.MaterialTextView cashMethodText;

  public final com.google.android.material.textview.MaterialTextView onlineMethodText;

  public final com.google.android.material.textview.MaterialTextView terminalMethodText;

  public final com.google.android.material.card.MaterialCardView paymentMethodsBlock;

  public final androidx.recyclerview.widget.RecyclerView scheduleRecyclerView;

  public final com.google.android.material.textview.MaterialTextView scheduleTip;

  public final com.google.android.material.card.MaterialCardView workScheduleBlock;

  /**
   * Arguments must arrive in this order; four MaterialCardView, six MaterialTextView and two
   * RecyclerView parameters share types, so a swapped pair still compiles but stores the wrong
   * view.
   */
  public DeliveryBottomSheetBinding(final Object bindingComponent, View view,
      com.google.android.material.card.MaterialCardView availablePaymentMethodBlock,
      androidx.appcompat.widget.LinearLayoutCompat deliveryBottomSheet,
      androidx.recyclerview.widget.RecyclerView deliveryPricesRecyclerView,
      com.google.android.material.textview.MaterialTextView deliveryTypeTitle,
      com.google.android.material.textview.MaterialTextView minimumCheckText,
      com.google.android.material.card.MaterialCardView minimumCheckBlock,
      com.google.android.material.textview.MaterialTextView cashMethodText,
      com.google.android.material.textview.MaterialTextView onlineMethodText,
      com.google.android.material.textview.MaterialTextView terminalMethodText,
      com.google.android.material.card.MaterialCardView paymentMethodsBlock,
      androidx.recyclerview.widget.RecyclerView scheduleRecyclerView,
      com.google.android.material.textview.MaterialTextView scheduleTip,
      com.google.android.material.card.MaterialCardView workScheduleBlock) {
    // Zero local observable slots, matching the absence of any bound variable.
    super(bindingComponent, view, 0);
    this.availablePaymentMethodBlock = availablePaymentMethodBlock;
    this.deliveryBottomSheet = deliveryBottomSheet;
    this.deliveryPricesRecyclerView = deliveryPricesRecyclerView;
    this.deliveryTypeTitle = deliveryTypeTitle;
    this.minimumCheckText = minimumCheckText;
    this.minimumCheckBlock = minimumCheckBlock;
    this.cashMethodText = cashMethodText;
    this.onlineMethodText = onlineMethodText;
    this.terminalMethodText = terminalMethodText;
    this.paymentMethodsBlock = paymentMethodsBlock;
    this.scheduleRecyclerView = scheduleRecyclerView;
    this.scheduleTip = scheduleTip;
    this.workScheduleBlock = workScheduleBlock;
  }
}
