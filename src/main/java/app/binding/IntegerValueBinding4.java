/*
 * Abstract binding that adds one public Integer slot and an abstract setValue for subclasses to
 * implement, and passes the component and root straight to its base.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the empty-coupons stub: a single Integer value (the stub's visibility) taken through
 * setValue.
 */
public abstract class IntegerValueBinding4 extends EmptyCouponsStubBinding {
  public Integer mValue;

  public IntegerValueBinding4(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root);
  }

  public abstract void setValue(Integer value);
}
