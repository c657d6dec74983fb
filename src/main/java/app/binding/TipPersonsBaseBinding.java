package app.binding;

import android.view.View;

/**
 * Base for the number-of-persons tip screen: a payment type picker plus a continue button.
 */
public abstract class TipPersonsBaseBinding extends androidx.databinding.ViewDataBinding {
  public static final int DEFAULT_VALUE = 0;

  public final com.google.android.material.button.MaterialButton continueButton;

  public final android.widget.NumberPicker paymentTypePicker;

  public TipPersonsBaseBinding(final Object bindingComponent, View view,
      com.google.android.material.button.MaterialButton continueButton,
      android.widget.NumberPicker paymentTypePicker) {
    // Zero observable fields; nothing here is bound by expression.
    super(bindingComponent, view, 0);
    this.continueButton = continueButton;
    this.paymentTypePicker = paymentTypePicker;
  }
}
