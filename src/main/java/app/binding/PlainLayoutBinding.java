/*
 * Base for bindings with no stored views, variables or observed fields.
 */
package app.binding;

import android.view.View;

public abstract class PlainLayoutBinding extends androidx.databinding.ViewDataBinding {

  public PlainLayoutBinding(final Object bindingComponent, View view) {
    super(bindingComponent, view, 0);
  }
}
