/*
 * Base for bindings driven by one nullable Integer visibility, which subclasses store and apply in
 * setVisibility.
 */
package app.binding;

import android.view.View;

public abstract class VisibilityBinding extends androidx.databinding.ViewDataBinding {

  public Integer visibility;

  public VisibilityBinding(final Object bindingComponent, View view) {
    super(bindingComponent, view, 0);
  }

  public abstract void setVisibility(
      final Integer visibility);
}
