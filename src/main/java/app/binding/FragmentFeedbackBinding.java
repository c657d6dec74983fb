/*
 * Binds the feedback form to its view model. Each of four LiveData values is registered in its own
 * slot, and a change to one marks only that slot's bit, so only its view is rewritten. Bits 0x1 to
 * 0x8 follow local fields 0 to 3, and 0x10 is a new view model. Each section tests its field bit
 * together with 0x10, so a new view model rereads everything.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;

import ua.com.wl.presentation.screens.feedback.FeedbackFragmentVM;
import ua.com.wl.presentation.views.custom.phone_edit_text.PhoneEditText;
import widgets.TextBindingAdapter;

/**
 * The binding the mappers build for fragment_feedback (no file held it), written on its base FeedbackFragmentBinding
 * from the feedback screen and its view model: the email (nameEdit), message (messageEdit) and phone (extraEdit)
 * fields show the view model's phone, email and message, the phone field in the country's mask (the view model's), and
 * the send button is enabled while the form is valid.
 * Local fields: 0 isValid, 1 email, 2 message, 3 phone; the view model is variable 18.
 */
public final class FragmentFeedbackBinding extends FeedbackFragmentBinding {

	/**
	 * Starts as all ones; the constructor's invalidateAll then narrows it to 0x1F.
	 */
	public long mDirtyFlags = -1;

	public FragmentFeedbackBinding(View root, DataBindingComponent bindingComponent) {
		this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
	}

	private FragmentFeedbackBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
		// Slots from mapBindings go in as follows: 1 is nameEdit, 3 messageEdit, 2 extraEdit and 4
		// sendButton.
		super(bindingComponent, root, ((AppCompatEditText) bindings[1]), ((AppCompatEditText) bindings[3]),
				((AppCompatEditText) bindings[2]), ((MaterialButton) bindings[4]));
		final LinearLayout rootLayout = ((LinearLayout) bindings[0]);
		rootLayout.setTag(null);
		this.nameEdit.setTag(null);
		this.messageEdit.setTag(null);
		this.extraEdit.setTag(null);
		this.sendButton.setTag(null);
		root.setTag(io.uployal.pro.R.id.dataBinding, this);
		invalidateAll();
	}

	@Override
	public final void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			// Reads and clears the flags under the lock, so a change that arrives during the pass
			// sets new bits for the next pass.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		FeedbackFragmentVM viewModel = this.viewModel;
		Boolean valid = null;
		String email = null;
		String message = null;
		String phone = null;
		if ((dirtyFlags & 0x11L) != 0) {
			LiveData<Boolean> isValid = viewModel != null ? viewModel.isValid() : null;
			// Registering slot 0 makes later isValid changes call onFieldChange(0, ...); a null
			// LiveData drops the old registration.
			updateLiveDataRegistration(0, isValid);
			valid = isValid != null ? isValid.getValue() : null;
		}
		if ((dirtyFlags & 0x12L) != 0) {
			LiveData<String> viewModelEmail = viewModel != null ? viewModel.getEmail() : null;
			updateLiveDataRegistration(1, viewModelEmail);
			email = viewModelEmail != null ? viewModelEmail.getValue() : null;
		}
		if ((dirtyFlags & 0x14L) != 0) {
			LiveData<String> viewModelMessage = viewModel != null ? viewModel.getMessage() : null;
			updateLiveDataRegistration(2, viewModelMessage);
			message = viewModelMessage != null ? viewModelMessage.getValue() : null;
		}
		if ((dirtyFlags & 0x18L) != 0) {
			LiveData<String> viewModelPhone = viewModel != null ? viewModel.getPhone() : null;
			updateLiveDataRegistration(3, viewModelPhone);
			phone = viewModelPhone != null ? viewModelPhone.getValue() : null;
		}
		// The mask is set only on a new view model or a full rebind, and only when the phone field
		// is a PhoneEditText.
		if ((dirtyFlags & 0x10L) != 0 && viewModel != null && this.extraEdit instanceof PhoneEditText) {
			((PhoneEditText) this.extraEdit).setMask(viewModel.getPhoneMask());
		}
		if ((dirtyFlags & 0x11L) != 0) {
			// A null or false validity keeps the button disabled.
			this.sendButton.setEnabled(Boolean.TRUE.equals(valid));
		}
		if ((dirtyFlags & 0x12L) != 0) {
			TextBindingAdapter.setText(this.nameEdit, email);
		}
		if ((dirtyFlags & 0x14L) != 0) {
			TextBindingAdapter.setText(this.messageEdit, message);
		}
		if ((dirtyFlags & 0x18L) != 0) {
			TextBindingAdapter.setText(this.extraEdit, phone);
		}
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			return mDirtyFlags != 0;
		}
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 0x1FL;
		}
		requestRebind();
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// A nonzero fieldId, or an id beyond the four slots, is not a change this binding handles.
		if (localFieldId < 0 || localFieldId > 3 || fieldId != 0) {
			return false;
		}
		synchronized (this) {
			// For example, a message change (field 2) sets 0x4; the next pass matches only 0x14
			// and rewrites messageEdit.
			mDirtyFlags |= 1L << localFieldId;
		}
		return true;
	}

	@Override
	public final boolean setVariable(int variableId, Object value) {
		// Stores the view model, marks 0x10 and schedules a pass; the view model is read only
		// during that pass.
		if (18 == variableId) {
			this.viewModel = (FeedbackFragmentVM) value;
			synchronized (this) {
				mDirtyFlags |= 0x10L;
			}
			notifyPropertyChanged(18);
			requestRebind();
			return true;
		}
		return false;
	}
}
