package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the empty-coupons stub: a single Integer value (the stub's visibility) taken through
 * setValue.
 */
public abstract class IntegerValueBinding4 extends ViewDataBinding {
  public Integer mValue;

  public IntegerValueBinding4(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }

  public abstract void setValue(Integer value);
}
