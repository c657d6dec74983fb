/*
 * Holds typed references to a sign-up form's views: name, phone and email inputs, password field,
 * submit button, title texts, icon, scroll container and two Compose views, plus a view model slot
 * that the constructor leaves null.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.compose.ui.platform.ComposeView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import ua.com.wl.presentation.screens.auth.sign_up.SignUpFragmentVM;
import ua.com.wl.presentation.views.custom.password_edit_text.PasswordField;

abstract public class SignUpBinding extends ViewDataBinding {

    public final AppCompatEditText emailEdit;

    public final AppCompatImageView iconView;

    public final MaterialButton submitButton;

    public final AppCompatEditText nameEdit;

    public final AppCompatEditText phoneEdit;

    public final MaterialTextView titleView;

    public final MaterialTextView subtitleView;

    public final NestedScrollView scrollView;

    public final PasswordField passwordField;

    /**
     * The two Compose views differ only in their position in the constructor's parameter list.
     */
    public final ComposeView firstComposeView;

    public final ComposeView secondComposeView;

    /**
     * Not assigned anywhere in this class.
     */
    public SignUpFragmentVM viewModel;

    public SignUpBinding(Object bindingComponent, View root, AppCompatEditText emailEdit, AppCompatImageView iconView, MaterialButton submitButton, AppCompatEditText nameEdit, AppCompatEditText phoneEdit, MaterialTextView titleView, MaterialTextView subtitleView, NestedScrollView scrollView, PasswordField passwordField, ComposeView firstComposeView, ComposeView secondComposeView) {
        // Passes 9 as the local-field count, reserving nine slots for observable registrations
        // made by a subclass.
        super(bindingComponent, root, 9);
        this.emailEdit = emailEdit;
        this.iconView = iconView;
        this.submitButton = submitButton;
        this.nameEdit = nameEdit;
        this.phoneEdit = phoneEdit;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.scrollView = scrollView;
        this.passwordField = passwordField;
        this.firstComposeView = firstComposeView;
        this.secondComposeView = secondComposeView;
    }


    /** The close button (close_sign_up_btn), as the screen names it. */
    public AppCompatImageView getCloseIcon() {
        // Returns the same object as the public iconView field, so either reference reaches the
        // one view.
        return iconView;
    }
}
