/*
 * Binds a layout holding a Lottie animation view and a text view, with no variables or
 * expressions. Its binding cycle only sets and clears one dirty bit, and neither view is kept in a
 * field, so callers reach them through the view tree.
 */
package app.binding;

import android.view.View;

import io.uployal.pro.R;

public final class LoyaltyAnimationBinding extends PlainLayoutBinding {

  public static final android.util.SparseIntArray VIEWS_WITH_IDS;

  public long dirtyFlags = -1L;

  static {
    VIEWS_WITH_IDS = new android.util.SparseIntArray();
    VIEWS_WITH_IDS.put(R.id.loyaltyAnimationView, 1);
    VIEWS_WITH_IDS.put(R.id.appCompatTextView, 2);
  }

  public LoyaltyAnimationBinding(View view,
      final androidx.databinding.DataBindingComponent bindingComponent) {
    // Three slots: root at 0, animation view at 1, text view at 2; a layout whose views differ in
    // type makes the casts below throw ClassCastException.
    this(view, bindingComponent, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, view, 3, null, VIEWS_WITH_IDS));
  }

  private LoyaltyAnimationBinding(View view,
      final androidx.databinding.DataBindingComponent bindingComponent, final Object[] bindings) {
    super(bindingComponent, view);
    final androidx.appcompat.widget.AppCompatTextView textView = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
    final com.airbnb.lottie.LottieAnimationView animationView = (com.airbnb.lottie.LottieAnimationView) bindings[1];
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    // Registers this binding on the root so DataBindingUtil.getBinding can find it.
    view.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0L;
    }
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0L;
    }
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(final int variableId, final Object object) {
    // Returns true for every id without storing the value.
    boolean variableSet = true;
    return variableSet;
  }
}
