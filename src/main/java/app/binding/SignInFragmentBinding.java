/*
 * Abstract base binding for a sign-in screen. It holds an image, title and subtitle text views, a
 * submit button, a password field and a Compose view, plus the screen's view model in a public
 * field. The views are fixed at construction.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import ua.com.wl.presentation.screens.auth.sign_in.SignInFragmentVM;
import ua.com.wl.presentation.views.custom.password_edit_text.PasswordField;

public abstract class SignInFragmentBinding extends ViewDataBinding {

    public final AppCompatImageView imageView;

    public final MaterialTextView titleView;

    public final MaterialTextView subtitleView;

    public final MaterialButton submitButton;

    public final PasswordField passwordField;

    public final ComposeView composeView;

    public SignInFragmentVM viewModel;

    public SignInFragmentBinding(Object _bindingComponent, View _root,
                                 AppCompatImageView imageView, MaterialTextView titleView,
                                 MaterialTextView subtitleView, MaterialButton submitButton,
                                 PasswordField passwordField, ComposeView composeView) {
        // Unlike the other bindings here, this one reserves five local observer slots, indexes 0
        // to 4, for a subclass to register observable fields in.
        super(_bindingComponent, _root, 5);
        this.imageView = imageView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.submitButton = submitButton;
        this.passwordField = passwordField;
        this.composeView = composeView;
    }
}
