/*
 * Abstract binding for the authentication screen that keeps final references to its submit button,
 * info text, phone input, scroll container and Compose host, plus a mutable viewModel slot for a
 * subclass to fill. The super call passes 2 as the number of observable local fields the subclass
 * may register.
 */
package app.binding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import ua.com.wl.presentation.screens.auth.authentication.AuthenticationFragmentVM;
import ua.com.wl.presentation.views.custom.phone_edit_text.PhoneEditText;

public abstract class AuthenticationBinding extends ViewDataBinding {
    public final MaterialButton submitButton;

    public final MaterialTextView infoText;

    public final PhoneEditText phoneInput;

    public final NestedScrollView scrollContainer;

    public final ComposeView composeView;

    public AuthenticationFragmentVM viewModel;

    public AuthenticationBinding(Object key, View root, MaterialButton submitButton, MaterialTextView infoText, PhoneEditText phoneInput, NestedScrollView scrollContainer, ComposeView composeView) {
        super(key, root, 2);
        this.submitButton = submitButton;
        this.infoText = infoText;
        this.phoneInput = phoneInput;
        this.scrollContainer = scrollContainer;
        this.composeView = composeView;
    }

    /** "Continue without registration" (login_without_registration), as the screen names it. */
    public MaterialTextView getSkipRegistration() {
        // Returns infoText itself rather than a separate view, so both names refer to one widget
        // and a change through either shows in both.
        return infoText;
    }
}
