/*
 * Forwards each text edit to the fragment's view model as an AuthEvent.PhoneNumber that holds the
 * full current text. Only onTextChanged acts; the other two callbacks are empty bodies that the
 * TextWatcher interface requires.
 */
package ua.com.wl.presentation.screens.auth.authentication;

import android.text.Editable;
import android.text.TextWatcher;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class AuthenticationTextWatcher implements TextWatcher {
    public final AuthenticationFragment fragment;

    public AuthenticationTextWatcher(AuthenticationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        MutableStateFlow stateFlowImpl = null;
        AuthenticationFragmentVM viewModel = fragment.getViewModel();
        // If the fragment has no view model yet, or the view model exposes no event flow, the edit
        // is dropped without error.
        if (viewModel != null) {
            stateFlowImpl = viewModel.getUiEvents();
        }
        if (stateFlowImpl != null) {
            stateFlowImpl.setValue(new AuthEvent.PhoneNumber(String.valueOf(charSequence)));
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
