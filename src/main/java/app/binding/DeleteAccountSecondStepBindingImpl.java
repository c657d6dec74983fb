/*
 * Enables the delete-account submit button only while the view model's validation code is a
 * six-digit code, and mirrors that code into the password field. The code LiveData is observed in
 * slot 0 and the view model in slot 1. Their changes set dirty bits 0x1 and 0x2, setVariable also
 * sets 0x2, and invalidateAll sets 0x4. executeBindings rereads everything when any bit under mask
 * 7 is set.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;

import widgets.TextBindingAdapter;
import ua.com.wl.presentation.screens.profile.delete_profile.DeleteAccountSecondStepFragmentVM;
import ua.com.wl.presentation.views.custom.password_edit_text.PasswordField;
import ua.com.wl.utils.Validator;

public final class DeleteAccountSecondStepBindingImpl extends DeleteAccountSecondStepBinding  {
	public long mDirtyFlags = -1;
	public DeleteAccountSecondStepBindingImpl(View root, DataBindingComponent bindingComponent) {
		// With no id map, all three slots are filled from the views' binding tags, which the
		// constructor then clears.
		this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
	}
	private DeleteAccountSecondStepBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
		super(bindingComponent, root, ((MaterialButton) bindings[2]), ((PasswordField) bindings[1]));
		this.submitButton.setTag(null);
		final ConstraintLayout constraintLayout = ((ConstraintLayout) bindings[0]);
		constraintLayout.setTag(null);
		this.validationCodeInput.setTag(null);
		root.setTag(io.uployal.pro.R.id.dataBinding, this);
		invalidateAll();
	}	
	@Override
	public final void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		boolean viewModelValidatorIsSixDigitCode2 = false;
		String viewModelValidationCodeGet = null;
		DeleteAccountSecondStepFragmentVM viewModel = this.viewModel;
		if ((dirtyFlags & 7L) != 0) {
			LiveData<String> viewModelValidationCode = null;
			Validator viewModelValidator = null;
			if (viewModel != null) {
				viewModelValidationCode = viewModel.getValidationCode();
				viewModelValidator = viewModel.getValidator();
			}
			int localFieldId = 0;
			// Moves the slot 0 observer to the current code LiveData so later edits land in
			// onFieldChange. A null view model unregisters it.
			updateLiveDataRegistration(localFieldId, viewModelValidationCode);
			if(viewModelValidationCode != null) {
				viewModelValidationCodeGet = viewModelValidationCode.getValue();
			}
			if(viewModelValidator != null) {
				// The check runs only when a validator exists. With no view model both values keep
				// their defaults, so the button is disabled and the field text is set to null.
				viewModelValidatorIsSixDigitCode2 = Validator.Companion.isSixDigitCode(viewModelValidationCodeGet);
			}
		}
		if ((dirtyFlags & 7L) != 0) {
			this.submitButton.setEnabled(viewModelValidatorIsSixDigitCode2);
			TextBindingAdapter.setText(this.validationCodeInput, viewModelValidationCodeGet);
		}
	}
	@Override
	public final boolean hasPendingBindings() {
		synchronized(this) {
			if(mDirtyFlags != 0)
				return true;
			return false;
		}
	}
	@Override
	public final void invalidateAll() {
		synchronized(this) {
			mDirtyFlags = 4;
		}
		requestRebind();
	}
	@Override
	public final boolean onFieldChange(int nodeKey, Object localFieldObj, int parentIndex) {
		boolean handled = false;
		switch(nodeKey) {
		case 0 :
			// parentIndex 0 is the only change accepted for the LiveData. It marks bit 0x1 so the
			// next pass rereads the code.
			if(parentIndex == 0) {
				synchronized(this) {
					mDirtyFlags |= 0x1L;
					handled = true;
				}
			}
		break;
		case 1 :
			handled = onViewModelChanged(parentIndex);
		break;
		default:
			return false;
		}

		return handled;
	}
	@Override
 	public final boolean setVariable(int flagKey, Object obj) {
		// Variable id 18 is the view model. Registering it on slot 1 lets whole-object change
		// notices from an Observable view model reach onViewModelChanged.
		if(18 == flagKey) {
			this.updateRegistration(1, obj instanceof androidx.databinding.Observable ? (androidx.databinding.Observable) obj : null);
			this.viewModel = (DeleteAccountSecondStepFragmentVM) obj;
			synchronized(this) {
				mDirtyFlags |= 0x2L;
			}
			notifyPropertyChanged(18);
			requestRebind();
			return true;
		}
		return false;
	}
	public final boolean onViewModelChanged(int flagKey) {
		if(flagKey == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}
}
