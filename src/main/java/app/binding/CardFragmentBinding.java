/*
 * Holds typed references to the views of the card screen layout plus its view-model variable, for
 * a subclass to pass in and bind. The constructor receives each view and stores it once in a final
 * field, so code reaching a view through this object gets the same instance the layout inflated.
 * The toolbar arrives as its own binding object rather than as a plain view.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import ua.com.wl.presentation.screens.card.CardFragmentVM;

public abstract class CardFragmentBinding extends ViewDataBinding {
    public final MaterialButton actionButton;
    public final LottieAnimationView animationView;
    public final LinearLayoutCompat buttonsLayout;
    public final AppCompatImageView cardIcon;
    public final AppCompatImageView cardImage;
    public final ConstraintLayout contentLayout;
    public final ConstraintLayout footerLayout;
    public final SwipeRefreshLayout refreshLayout;
    public final ConstraintLayout rootLayout;
    public final AppCompatImageView shareIcon;
    public final LayoutStubLoginBinding2 toolbar;
    public final MaterialTextView titleText;
    /**
     * Not final, unlike the views; the constructor leaves it null until something assigns it.
     */
    public CardFragmentVM viewModel;
    public final MaterialTextView balanceText;

    public CardFragmentBinding(Object obj, View view, MaterialTextView materialTextView, LottieAnimationView lottieAnimationView, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, LinearLayoutCompat linearLayoutCompat, ConstraintLayout constraintLayout3, LayoutStubLoginBinding2 animatedButtonBinding, AppCompatImageView appCompatImageView, SwipeRefreshLayout swipeRefreshLayout, AppCompatImageView appCompatImageView2, AppCompatImageView appCompatImageView3, MaterialButton materialButton, MaterialTextView materialTextView2) {
        // The 7 tells ViewDataBinding how many observable local fields to track for change
        // callbacks.
        super(obj, view, 7);
        // Parameter order differs from field order: the first text view becomes titleText and the
        // last one becomes balanceText.
        this.titleText = materialTextView;
        this.animationView = lottieAnimationView;
        this.rootLayout = constraintLayout;
        this.contentLayout = constraintLayout2;
        this.buttonsLayout = linearLayoutCompat;
        this.footerLayout = constraintLayout3;
        this.toolbar = animatedButtonBinding;
        this.cardImage = appCompatImageView;
        this.refreshLayout = swipeRefreshLayout;
        this.cardIcon = appCompatImageView2;
        this.shareIcon = appCompatImageView3;
        this.actionButton = materialButton;
        this.balanceText = materialTextView2;
    }
}
