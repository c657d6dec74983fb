/*
 * Abstract holder for one text view, captured once, plus a BalanceHistoryItem kept in a plain
 * field.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import balance.BalanceHistoryItem;

public abstract class TextViewBinding extends ViewDataBinding {
  public final MaterialTextView textView;
  public BalanceHistoryItem mItem;

  public TextViewBinding(Object _bindingComponent, View _root,
      MaterialTextView textView) {
    super(_bindingComponent, _root, 0);
    this.textView = textView;
  }
}
