/*
 * Binds a sign-in code screen to its view model's LiveData: code input, resend text,
 * resend-enabled flag and login input. Each source has a local field id (0 code, 1 resend text, 2
 * login, 3 resend enabled, 4 view model) and a dirty bit (1, 2, 4, 8, 16), and invalidateAll sets
 * bit 32. onFieldChange sets the bit for the id that changed, and executeBindings recomputes only
 * the groups whose mask shares a set bit, re-registering each LiveData it reads.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import io.uployal.pro.R;
import ua.com.wl.presentation.screens.auth.sign_in.SignInFragmentVM;
import ua.com.wl.presentation.views.binding.AttrsAuthKt;
import ua.com.wl.presentation.views.custom.password_edit_text.PasswordField;
import ua.com.wl.utils.Validator;
import widgets.TextBindingAdapter;

public final class SignInBindingImpl extends SignInFragmentBinding {
	public static final SparseIntArray viewIds;
	public long dirtyFlags;

	static {
		SparseIntArray sparseIntArray = new SparseIntArray();
		viewIds = sparseIntArray;
		// Slots 5 and 6 hold the close icon and a Compose view; slots 1 to 4 hold the title,
		// password field, subtitle and submit button, which are tagged below.
		sparseIntArray.put(R.id.close_sign_in_btn, 5);
		sparseIntArray.put(R.id.title, 6);
	}

	public SignInBindingImpl(View view, DataBindingComponent bindingComponent) {
		this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 7, null, viewIds));
	}

	// Maps the layout's views once and hands the result to the base binding.
	private SignInBindingImpl(View view, DataBindingComponent bindingComponent, Object[] bindings) {
		super(bindingComponent, view, (AppCompatImageView) bindings[5], (MaterialTextView) bindings[1], (MaterialTextView) bindings[3], (MaterialButton) bindings[4], (PasswordField) bindings[2], (ComposeView) bindings[6]);
		this.dirtyFlags = -1L;
		((ConstraintLayout) bindings[0]).setTag(null);
		this.titleView.setTag(null);
		this.subtitleView.setTag(null);
		this.submitButton.setTag(null);
		this.passwordField.setTag(null);
		view.setTag(R.id.dataBinding, this);
		invalidateAll();
	}

	@Override // androidx.databinding.ViewDataBinding
	public final void executeBindings() {
		long dirty;
		boolean resendEnabled;
		String codeText;
		String resendSmsText;
		boolean codeValid;
		String passwordSentText;
		synchronized (this) {
			dirty = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		SignInFragmentVM signInFragmentVM = this.viewModel;
		// 63 is all six bits; with none set, every value keeps its default and no view is touched.
		if ((63 & dirty) != 0) {
			// 49 is bits 32, 16 and 1, so a full invalidation, a new view model or a changed code
			// recompute the code and its validity.
			if ((dirty & 49) != 0) {
				LiveData<String> codeData = null;
				Validator validator = null;
				if (signInFragmentVM != null) {
					codeData = signInFragmentVM.getSmsCodeInput();
					validator = signInFragmentVM.getValidator();
				}
				// Registering before reading lets later changes to this LiveData arrive through
				// onFieldChange with local id 0.
				updateLiveDataRegistration(0, codeData);
				codeText = codeData != null ? codeData.getValue() : null;
				// A null view model gives no validator, so the code counts as invalid and the
				// submit button is disabled.
				codeValid = validator != null ? Validator.Companion.isSixDigitCode(codeText) : false;
			} else {
				codeText = null;
				codeValid = false;
			}
			// 58 is bits 32, 16, 8 and 2, so the resend text is rebuilt when either the text or
			// the enabled flag changes, since its adapter takes both.
			if ((dirty & 58) != 0) {
				LiveData<String> resendTextData = null;
				LiveData<Boolean> resendEnabledData = null;
				if (signInFragmentVM != null) {
					resendTextData = signInFragmentVM.getResendText();
					resendEnabledData = signInFragmentVM.getResendEnabled();
				}
				updateLiveDataRegistration(1, resendTextData);
				updateLiveDataRegistration(3, resendEnabledData);
				resendSmsText = resendTextData != null ? resendTextData.getValue() : null;
				resendEnabled = ViewDataBinding.safeUnbox(resendEnabledData != null ? resendEnabledData.getValue() : null);
			} else {
				resendEnabled = false;
				resendSmsText = null;
			}
			if ((52 & dirty) != 0) {
				LiveData<String> phoneData = null;
				if (signInFragmentVM != null) {
					phoneData = signInFragmentVM.getLoginInput();
				}
				updateLiveDataRegistration(2, phoneData);
				String phoneNumber = phoneData != null ? phoneData.getValue() : null;
				// The login value is formatted into the PASSWORD_SENT string; a null login is
				// passed as a null format argument.
				passwordSentText = this.titleView.getResources().getString(R.string.PASSWORD_SENT, phoneNumber);
			} else {
				passwordSentText = null;
			}
		} else {
			resendEnabled = false;
			codeText = null;
			resendSmsText = null;
			codeValid = false;
			passwordSentText = null;
		}
		if ((dirty & 52) != 0) {
			AttrsAuthKt.setPhoneNumberText(this.titleView, passwordSentText);
		}
		// 56 is bits 32, 16 and 8, so the subtitle's enabled state follows the resend flag but not
		// the resend text.
		if ((56 & dirty) != 0) {
			this.subtitleView.setEnabled(resendEnabled);
		}
		if ((58 & dirty) != 0) {
			AttrsAuthKt.setResendSmsText(this.subtitleView, resendSmsText, resendEnabled);
		}
		if ((dirty & 49) != 0) {
			this.submitButton.setEnabled(codeValid);
			TextBindingAdapter.setText(this.passwordField, codeText);
		}
	}

	@Override // androidx.databinding.ViewDataBinding
	public final boolean hasPendingBindings() {
		synchronized (this) {
			if (this.dirtyFlags != 0) {
				return true;
			}
			return false;
		}
	}

	@Override // androidx.databinding.ViewDataBinding
	public final void invalidateAll() {
		synchronized (this) {
			this.dirtyFlags = 32L;
		}
		requestRebind();
	}

	/**
	 * Each handler accepts only field id 0 and then just marks its bit; returning true lets the
	 * base binding schedule the rebind.
	 */
	public final boolean onChangeResendSmsText(int fieldId) {
		if (fieldId != 0) {
			return false;
		}
		synchronized (this) {
			this.dirtyFlags |= 2;
		}
		return true;
	}

	public final boolean onChangeSentPhoneNumber(int fieldId) {
		if (fieldId != 0) {
			return false;
		}
		synchronized (this) {
			this.dirtyFlags |= 4L;
		}
		return true;
	}

	public final boolean onChangeResendEnabled(int fieldId) {
		if (fieldId != 0) {
			return false;
		}
		synchronized (this) {
			this.dirtyFlags |= 8L;
		}
		return true;
	}

	public final boolean onChangeViewModel(int fieldId) {
		if (fieldId != 0) {
			return false;
		}
		synchronized (this) {
			this.dirtyFlags |= 16L;
		}
		return true;
	}

	@Override // androidx.databinding.ViewDataBinding
	public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
		if (localFieldId != 0) {
			if (localFieldId != 1) {
				if (localFieldId != 2) {
					if (localFieldId != 3) {
						if (localFieldId != 4) {
							return false;
						}
						return onChangeViewModel(fieldId);
					}
					return onChangeResendEnabled(fieldId);
				}
				return onChangeSentPhoneNumber(fieldId);
			}
			return onChangeResendSmsText(fieldId);
		}
		// Local id 0, the code input, is handled inline and sets bit 1.
		if (fieldId != 0) {
			return false;
		}
		synchronized (this) {
			this.dirtyFlags |= 1;
		}
		return true;
	}

	@Override // androidx.databinding.ViewDataBinding
	public final boolean setVariable(int variableId, Object variable) {
		boolean handled;
		if (18 == variableId) {
			SignInFragmentVM signInFragmentVM = (SignInFragmentVM) variable;
			// The view model is registered for change events at local id 4 only if it implements
			// Observable; otherwise a null registration drops any earlier one.
			updateRegistration(4, (Object) signInFragmentVM instanceof androidx.databinding.Observable ? (androidx.databinding.Observable) (Object) signInFragmentVM : null);
			this.viewModel = signInFragmentVM;
			synchronized (this) {
				this.dirtyFlags |= 16;
			}
			notifyPropertyChanged(18);
			requestRebind();
			handled = true;
		} else {
			handled = false;
		}
		return handled;
	}
}
