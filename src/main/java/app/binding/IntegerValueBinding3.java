/*
 * Abstract base that holds a nullable Integer in mValue and leaves setValue to subclasses, such as
 * IconMessageValueBinding, which store the value and request a rebind.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class IntegerValueBinding3 extends ViewDataBinding {
  public Integer mValue;

  public IntegerValueBinding3(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }

  public abstract void setValue(Integer value);
}
