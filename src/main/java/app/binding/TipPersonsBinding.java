/*
 * Builds TipPersonsBaseBinding from an inflated layout: it finds the tip text, the NumberPicker
 * and the continue button by id and hands the picker and button to the parent. With no variables,
 * the binding cycle just sets one dirty bit on invalidateAll and clears it in executeBindings.
 */
package app.binding;

import android.view.View;

import io.uployal.pro.R;

public final class TipPersonsBinding extends TipPersonsBaseBinding {

  public static final android.util.SparseIntArray VIEWS_WITH_IDS;

  public long dirtyFlags = -1L;

  static {
    VIEWS_WITH_IDS = new android.util.SparseIntArray();
    VIEWS_WITH_IDS.put(R.id.tip_number_of_persons, 1);
    VIEWS_WITH_IDS.put(R.id.payment_type_picker, 2);
    VIEWS_WITH_IDS.put(R.id.continue_button, 3);
  }

  public TipPersonsBinding(View view, final androidx.databinding.DataBindingComponent bindingComponent) {
    // Four slots: root at 0, tip at 1, picker at 2, button at 3; the parent takes slot 3 then slot
    // 2 to match its parameter order.
    this(view, bindingComponent, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, view, 4, null, VIEWS_WITH_IDS));
  }

  private TipPersonsBinding(View view, final androidx.databinding.DataBindingComponent bindingComponent,
      final Object[] bindings) {
    super(bindingComponent, view,
        (com.google.android.material.button.MaterialButton) bindings[3],
        (android.widget.NumberPicker) bindings[2]);
    // The tip text is kept only as a local, so callers reach it through the view tree.
    final com.google.android.material.textview.MaterialTextView numberOfPersonsTip = (com.google.android.material.textview.MaterialTextView) bindings[1];
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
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
    boolean variableSet = true;
    // Returns true for any id and stores nothing.
    return variableSet;
  }
}
