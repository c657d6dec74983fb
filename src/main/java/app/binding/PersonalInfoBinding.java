/*
 * Abstract binding for a dialog with name, phone and email inputs, a confirm button and an error
 * text. It stores the five views as passed and holds a PersonalInfoDialogVM in a plain field.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import ua.com.wl.presentation.screens.personal_info.PersonalInfoDialogVM;

public abstract class PersonalInfoBinding extends ViewDataBinding {

    public final AppCompatEditText emailInput;
    public final MaterialButton confirmButton;
    public final AppCompatEditText nameInput;
    public final AppCompatEditText phoneInput;
    public final MaterialTextView errorText;

    /**
     * A plain field with no setter here, so assigning it alone triggers no rebind.
     */
    public PersonalInfoDialogVM viewModel;

    public PersonalInfoBinding(final Object bindingComponent, final View root, final AppCompatEditText emailInput, final MaterialButton confirmButton, final AppCompatEditText nameInput, final AppCompatEditText phoneInput, final MaterialTextView errorText) {
        // Four observable local fields are reserved, twice as many as the list screens here; this
        // class registers none itself.
        super(bindingComponent, root, 4);

        this.emailInput = emailInput;
        this.confirmButton = confirmButton;
        this.nameInput = nameInput;
        this.phoneInput = phoneInput;
        this.errorText = errorText;
    }
}
