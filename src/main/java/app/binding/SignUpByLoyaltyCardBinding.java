/*
 * Abstract binding for a screen built on a LinearLayoutCompat root. It holds a title, a logo, two
 * labels, a hint and three Material buttons, plus a SignUpByLoyaltyCardFragmentVM. The constructor
 * only stores the views in the order it receives them.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import ua.com.wl.presentation.screens.auth.sign_up_by_loyalty_card.SignUpByLoyaltyCardFragmentVM;

public abstract class SignUpByLoyaltyCardBinding extends ViewDataBinding {

    public final LinearLayoutCompat rootLayout;
    public final MaterialTextView titleText;
    public final AppCompatImageView logoView;
    public final MaterialButton primaryButton;
    public final MaterialTextView firstLabel;
    public final MaterialTextView secondLabel;
    public final MaterialButton secondaryButton;
    public final MaterialTextView hintView;
    public final MaterialButton submitButton;

    /**
     * A plain field with no setter here, so assigning it schedules no rebind.
     */
    public SignUpByLoyaltyCardFragmentVM viewModel;

    public SignUpByLoyaltyCardBinding(final Object bindingComponent, final View root, final LinearLayoutCompat rootLayout, final MaterialTextView titleText, final AppCompatImageView logoView, final MaterialButton primaryButton, final MaterialTextView firstLabel, final MaterialTextView secondLabel, final MaterialButton secondaryButton, final MaterialTextView hintView, final MaterialButton submitButton) {
        // Four observable local fields are reserved for a subclass to register into; this class
        // registers none itself.
        super(bindingComponent, root, 4);

        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.logoView = logoView;
        this.primaryButton = primaryButton;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.secondaryButton = secondaryButton;
        this.hintView = hintView;
        this.submitButton = submitButton;
    }
}
