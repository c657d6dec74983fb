/*
 * Abstract data-binding base for the feedback form, holding three text inputs, a send button and
 * the form's view model for a generated subclass to bind.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import ua.com.wl.presentation.screens.feedback.FeedbackFragmentVM;

public abstract class FeedbackFragmentBinding extends ViewDataBinding {

    public final AppCompatEditText nameEdit;
    public final AppCompatEditText extraEdit;
    public final AppCompatEditText messageEdit;
    public final MaterialButton sendButton;
    public FeedbackFragmentVM viewModel;

    public FeedbackFragmentBinding(Object component, View root, AppCompatEditText nameEdit, AppCompatEditText extraEdit, AppCompatEditText messageEdit, MaterialButton sendButton
    ) {
        // Reserves 4 observable field slots; the constructor only stores the views it is given, so
        // callers must pass them in the declared parameter order.
        super(component, root, 4);
        this.nameEdit = nameEdit;
        this.extraEdit = extraEdit;
        this.messageEdit = messageEdit;
        this.sendButton = sendButton;
    }

}
