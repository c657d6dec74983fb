/*
 * Abstract binding for an invite screen. It holds the buttons, animation, list, three text labels,
 * a code input field and a view-model reference for the concrete subclass to bind.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import ua.com.wl.presentation.screens.referral.invite.InviteFragmentVM;

public abstract class InviteFragmentBinding extends ViewDataBinding {

    public final MaterialButton inviteButton;
    public final CoordinatorLayout rootLayout;
    public final LottieAnimationView animationView;
    public final RecyclerView referralsList;
    public final MaterialTextView titleText;
    public final MaterialTextView subtitleText;
    public final MaterialTextView hintText;
    public final MaterialButton shareButton;
    public final AppCompatEditText codeEditText;
    public InviteFragmentVM viewModel;

    public InviteFragmentBinding(Object data, View root, MaterialButton inviteButton, CoordinatorLayout rootLayout,
      LottieAnimationView animationView, RecyclerView promotions, MaterialTextView titleText,
      MaterialTextView subtitleText, MaterialTextView hintText, MaterialButton shareButton,
      AppCompatEditText codeEditText) {
        // Reserves five observable local field slots.
        super(data, root, 5);
        this.inviteButton = inviteButton;
        this.rootLayout = rootLayout;
        this.animationView = animationView;
        // The referrals list field receives the argument named promotions.
        this.referralsList = promotions;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.hintText = hintText;
        this.shareButton = shareButton;
        this.codeEditText = codeEditText;
    }

}
