/*
 * Abstract data-binding base for a motion layout and scroll view holding a title, four option
 * buttons, a comment field and a submit button. It stores the views passed in and exposes public
 * fields for a fragment and its view model.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import ua.com.wl.presentation.screens.social_project.bottom_sheet.ToParticipateInSocialProjectFragment;
import ua.com.wl.presentation.screens.social_project.bottom_sheet.ToParticipateInSocialProjectFragmentVM;

public abstract class ParticipateBinding extends ViewDataBinding {

    /**
     * Arguments are positional and five are MaterialButton (first to fourth, then submit), so
     * swapping two still compiles but wires the wrong buttons.
     */
    public ParticipateBinding(final Object _bindingComponent, final View _root
        , final MotionLayout motionLayout, final MaterialButton firstButton, final MaterialButton secondButton
        , final MaterialButton thirdButton, final MaterialButton fourthButton, final AppCompatEditText commentEditText
        , final MaterialButton submitButton, final NestedScrollView scrollView, final MaterialTextView titleTextView
    ) {
        // Four slots are reserved for observable values the base binding watches.
        super(_bindingComponent, _root, 4);
        this.motionLayout = motionLayout;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.fourthButton = fourthButton;
        this.commentEditText = commentEditText;
        this.submitButton = submitButton;
        this.scrollView = scrollView;
        this.titleTextView = titleTextView;
    }

    /**
     * Both this field and mViewModel start null, since the constructor sets neither.
     */
    public ToParticipateInSocialProjectFragment mFragment;

    public ToParticipateInSocialProjectFragmentVM mViewModel;
    public final MaterialButton fourthButton;
    public final MaterialButton submitButton;
    public final NestedScrollView scrollView;
    public final MaterialButton firstButton;
    public final AppCompatEditText commentEditText;
    public final MotionLayout motionLayout;
    public final MaterialTextView titleTextView;
    public final MaterialButton secondButton;
    public final MaterialButton thirdButton;

}
