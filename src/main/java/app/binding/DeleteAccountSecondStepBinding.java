/*
 * Base for the delete-account confirmation binding. It holds the submit button, the code field and
 * the view model that a subclass binds.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import ua.com.wl.presentation.screens.profile.delete_profile.DeleteAccountSecondStepFragmentVM;
import ua.com.wl.presentation.views.custom.password_edit_text.PasswordField;

public abstract class DeleteAccountSecondStepBinding extends ViewDataBinding {
	
	public final MaterialButton submitButton;
	public final PasswordField validationCodeInput;
	public DeleteAccountSecondStepFragmentVM viewModel;
	
	public DeleteAccountSecondStepBinding(Object localFieldObj, View root, MaterialButton submitButton, PasswordField validationCodeInput) {
		// Two observed slots: the subclass watches the code LiveData in slot 0 and the view model
		// in slot 1.
		super(localFieldObj, root, 2);
		this.submitButton = submitButton;
		this.validationCodeInput = validationCodeInput;
	}
}
