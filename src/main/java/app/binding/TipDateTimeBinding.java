/*
 * Binds a date and time sheet: a tip text, a date-time layout, a NumberPicker, a TimePicker and a
 * continue button, handing the button and pickers to the ScreenBinding parent. With no variables
 * or expressions, it tracks one dirty bit that invalidateAll sets and executeBindings clears.
 */
package app.binding;

import android.view.View;

import io.uployal.pro.R;

public final class TipDateTimeBinding extends ScreenBinding {

  public static final android.util.SparseIntArray VIEWS_WITH_IDS;

  public long dirtyFlags = -1L;

  static {
    VIEWS_WITH_IDS = new android.util.SparseIntArray();
    VIEWS_WITH_IDS.put(R.id.tip_select_date_time, 1);
    VIEWS_WITH_IDS.put(R.id.date_time_layout, 2);
    VIEWS_WITH_IDS.put(R.id.date_picker, 3);
    VIEWS_WITH_IDS.put(R.id.time_picker, 4);
    VIEWS_WITH_IDS.put(R.id.continue_button, 5);
  }

  public TipDateTimeBinding(View view, final androidx.databinding.DataBindingComponent bindingComponent) {
    // Six slots: root at 0 and the five mapped ids at 1 to 5.
    this(view, bindingComponent, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, view, 6, null, VIEWS_WITH_IDS));
  }

  private TipDateTimeBinding(View view, final androidx.databinding.DataBindingComponent bindingComponent,
      final Object[] bindings) {
    // Slots go in as 5, 3, 4 to match the parent's button, NumberPicker, TimePicker parameter
    // order.
    super(bindingComponent, view,
        (com.google.android.material.button.MaterialButton) bindings[5],
        (android.widget.NumberPicker) bindings[3],
        (android.widget.TimePicker) bindings[4]);
    // These two stay local, so they are reachable only through the view tree.
    final androidx.appcompat.widget.LinearLayoutCompat dateTimeLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[2];
    final com.google.android.material.textview.MaterialTextView selectDateTimeTip = (com.google.android.material.textview.MaterialTextView) bindings[1];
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
    // Every id is reported as set and nothing is stored.
    return variableSet;
  }
}
