/*
 * Abstract data-binding holder for a layout built around one Material button, which it keeps as
 * passed by a subclass. It also has a public actionText string that no code here reads or binds.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ActionButtonBinding extends ViewDataBinding {

    public final MaterialButton actionButton;

    public String actionText;

    public ActionButtonBinding(final Object bindingComponent, final View root, final MaterialButton actionButton) {
        // Zero observable local fields, so this base tracks no LiveData or Observable for
        // rebinding.
        super(bindingComponent, root, 0);

        this.actionButton = actionButton;
    }

    /** The booking form's time row reads its button under this name. */
    public MaterialButton getTimeButton() {
        return actionButton;
    }
}
