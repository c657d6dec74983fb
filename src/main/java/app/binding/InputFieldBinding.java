/*
 * Inflation goes through the shared data binding entry point with the app-wide default component,
 * while a subclass supplies setInputText.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding for a text field with an error label and a bound input text.
 */
public abstract class InputFieldBinding extends ViewDataBinding {
    public static final int NO_INCLUDES;
    public final TextInputEditText editText;
    public final TextInputLayout inputLayout;
    public final MaterialTextView errorText;
    /**
     * Non-final; nothing here assigns it, so it stays null until a setter writes it.
     */
    public String inputText;

    static {
        NO_INCLUDES = 0;
    }

    public abstract void setInputText(String str);

    public InputFieldBinding(Object obj, View view, TextInputLayout textInputLayout, TextInputEditText textInputEditText, MaterialTextView materialTextView) {
        // Zero observable fields, since the String variable is plain rather than observable.
        super(obj, view, 0);
        this.inputLayout = textInputLayout;
        this.editText = textInputEditText;
        this.errorText = materialTextView;
    }

    public static InputFieldBinding inflate(LayoutInflater inflater) {
        // The parent is null and attachToParent is false, so the root comes back unattached and
        // the caller must add it to a container; each call inflates a new view tree.
        return ViewDataBinding.inflateInternal(inflater, io.uployal.pro.R.layout.material_alert_dialog_input_text,
                null, false, DataBindingUtil.getDefaultComponent());
    }
}
