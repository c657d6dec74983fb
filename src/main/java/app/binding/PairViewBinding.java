/*
 * Abstract binding that keeps up to two views as plain Objects, so one base serves an
 * icon-and-title pair or a single radio button; readers must cast them back to the right type.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class PairViewBinding extends ViewDataBinding {
  public Object mFirst;

  public Object mSecond;

  /**
   * The parameter order is reversed here, root first, and both slots stay null.
   */
  public PairViewBinding(View root, Object bindingComponent) {
    super(bindingComponent, root, 0);
  }

  public PairViewBinding(Object _bindingComponent, View _root, AppCompatImageView first,
      MaterialTextView second) {
    super(_bindingComponent, _root, 0);
    this.mFirst = first;
    this.mSecond = second;
  }

  /**
   * mSecond stays null with this constructor.
   */
  public PairViewBinding(Object _bindingComponent, View _root, MaterialRadioButton first) {
    super(_bindingComponent, _root, 0);
    this.mFirst = first;
  }
}
