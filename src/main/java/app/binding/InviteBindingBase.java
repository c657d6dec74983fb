/*
 * Abstract base for the invite layout: it keeps the QR image view and an InviteFragmentVM,
 * reserves two observable slots and leaves setViewModel to subclasses.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import ua.com.wl.presentation.screens.referral.invite.InviteFragmentVM;

public abstract class InviteBindingBase extends ViewDataBinding {

    /**
     * The subclass uses 0 both as the LiveData's registration slot and as the only callback index
     * that counts as a change.
     */
    public static final int NO_VALUE = 0;

    public final AppCompatImageView qrImageView;

    public InviteFragmentVM viewModel;

    public InviteBindingBase(final Object bindingComponent, final View root, final AppCompatImageView qrImageView) {
        super(bindingComponent, root, 2);

        this.qrImageView = qrImageView;
    }

    public abstract void setViewModel(InviteFragmentVM viewModel);
}
