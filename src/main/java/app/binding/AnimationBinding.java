/*
 * Abstract data-binding base for a layout made of a constraint layout holding a Lottie animation
 * view; it keeps both views as final fields and leaves setAnimationState for a concrete subclass
 * to implement.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class AnimationBinding extends ViewDataBinding {

    /**
     * Starts null; nothing in this class assigns it.
     */
    public Integer mAnimationState;
    public AnimationBinding(final Object _bindingComponent, final View _root
        , final LottieAnimationView animationView, final ConstraintLayout rootLayout
    ) {
        super(_bindingComponent, _root, 0);
        this.animationView = animationView;
        this.rootLayout = rootLayout;
    }

    public abstract void setAnimationState(Integer AnimationState);

    public final LottieAnimationView animationView;
    public final ConstraintLayout rootLayout;
}
