/*
 * Keeps a phone-login screen in step with its view model: the phone LiveData fills the phone input
 * and, checked against the validator's phone regex, enables the submit button. Changes arrive
 * through two observed slots, slot 0 for the phone LiveData and slot 1 for the view model.
 * onFieldChange turns them into dirty bits 0x1 and 0x2, setVariable also sets 0x2, and
 * invalidateAll sets 0x4. executeBindings redoes the work when any of the three is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import widgets.TextBindingAdapter;
import ua.com.wl.presentation.screens.auth.authentication.AuthenticationFragmentVM;
import ua.com.wl.presentation.views.custom.phone_edit_text.PhoneEditText;
import ua.com.wl.utils.Validator;

public final class AuthenticationBinding2 extends AuthenticationBinding {
	public static final SparseIntArray sIdToViewIndex = new SparseIntArray();
	static {
		sIdToViewIndex.put(io.uployal.pro.R.id.title, 3);
		sIdToViewIndex.put(io.uployal.pro.R.id.login_without_registration, 4);
		sIdToViewIndex.put(io.uployal.pro.R.id.materialTextView7, 5);
	}
	public long mDirtyFlags = -1;
	public AuthenticationBinding2(View root, DataBindingComponent bindingComponent) {
		// Slots 3 to 5 come from the id map, and mapBindings finds the other slots from the views'
		// binding tags, which the constructor then clears.
		this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sIdToViewIndex));
	}
	private AuthenticationBinding2(View root, DataBindingComponent bindingComponent, Object[] bindings) {
		super(bindingComponent, root, ((MaterialButton) bindings[2]), ((MaterialTextView) bindings[4]), ((PhoneEditText) bindings[1]), ((NestedScrollView) bindings[0]), ((ComposeView) bindings[3]));
		this.submitButton.setTag(null);
		this.phoneInput.setTag(null);
		this.scrollContainer.setTag(null);
		root.setTag(io.uployal.pro.R.id.dataBinding, this);
		invalidateAll();
	}	
	@Override
	public final void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			// The bits are read and cleared under the lock, so a change that arrives while the
			// views are being updated sets fresh bits and schedules another pass instead of being
			// lost.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		boolean viewModelValidatorIsPhone2 = false;
		String viewModelPhoneGet = null;
		AuthenticationFragmentVM viewModel = this.viewModel;
		// Mask 7 covers all three bits. After only the phone changes the flags are 0x1, 0x1 & 7 =
		// 1, and the phone is read again.
		if ((dirtyFlags & 7L) != 0) {
			LiveData<String> viewModelPhone = null;
			Validator viewModelValidator = null;
			if (viewModel != null) {
				viewModelPhone = viewModel.getPhone();
				viewModelValidator = viewModel.getValidator();
			}
			int localFieldId = 0;
			// Moves the slot 0 observer to the current phone LiveData, or drops it when there is
			// no view model, so later edits reach onFieldChange.
			updateLiveDataRegistration(localFieldId, viewModelPhone);
			if(viewModelPhone != null) {
				viewModelPhoneGet = viewModelPhone.getValue();
			}
			if(viewModelValidator != null) {
				viewModelValidatorIsPhone2 = Validator.Companion.matchesPattern(viewModelPhoneGet, viewModelValidator.getPhoneRegex());
			}
		}
		if ((dirtyFlags & 7L) != 0) {
			// Without a view model or validator the flag keeps its false default, so the submit
			// button is disabled and the input is given null text.
			this.submitButton.setEnabled(viewModelValidatorIsPhone2);
			TextBindingAdapter.setText(this.phoneInput, viewModelPhoneGet);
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
		if(18 == flagKey) {
			this.updateRegistration(1, obj instanceof androidx.databinding.Observable ? (androidx.databinding.Observable) obj : null);
			this.viewModel = (AuthenticationFragmentVM) obj;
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
