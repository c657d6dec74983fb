/*
 * Base for a bottom sheet binding with a continue button and a NumberPicker, plus a static inflate
 * that builds the concrete binding from its layout.
 */
package app.binding;

import android.view.View;

public abstract class TipPersonsBaseBinding extends androidx.databinding.ViewDataBinding {
  public static final int DEFAULT_VALUE = 0;

  public final com.google.android.material.button.MaterialButton continueButton;

  public final android.widget.NumberPicker paymentTypePicker;

  public TipPersonsBaseBinding(final Object bindingComponent, View view,
      com.google.android.material.button.MaterialButton continueButton,
      android.widget.NumberPicker paymentTypePicker) {
    super(bindingComponent, view, 0);
    this.continueButton = continueButton;
    this.paymentTypePicker = paymentTypePicker;
  }

  /** Inflates ordering_payment_type_bottom_sheet_dialog (the mapper's TipPersonsBinding), as the checkout opens it. */
  public static TipPersonsBaseBinding inflate(android.view.LayoutInflater inflater) {
    // A null parent with attachToParent false gives a detached root that the caller must place
    // itself; the default component supplies any binding adapters.
    return androidx.databinding.ViewDataBinding.inflateInternal(inflater, io.uployal.pro.R.layout.ordering_payment_type_bottom_sheet_dialog,
        null, false, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
