/*
 * Holds one text view and the ReceiptReward it shows; the reward is a plain field and nothing is
 * observed, so setting it redraws nothing.
 */
package app.binding;

import android.view.View;

import shop.ReceiptReward;

public abstract class TextItemBinding extends androidx.databinding.ViewDataBinding {
  public final com.google.android.material.textview.MaterialTextView textView;

  public ReceiptReward receiptReward;

  public TextItemBinding(final Object bindingComponent, View view,
      com.google.android.material.textview.MaterialTextView textView) {
    super(bindingComponent, view, 0);
    this.textView = textView;
  }
}
