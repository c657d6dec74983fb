package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

/**
 * Base binding of a Lottie animation above an action button, shown or hidden together by a nullable
 * Integer value (a visibility) that subclasses bind in setValue.
 */
public abstract class AnimatedButtonBinding extends ViewDataBinding {

    public final MaterialButton button;

    public final LottieAnimationView animationView;

    public Integer mValue;

    public AnimatedButtonBinding(final Object bindingComponent, final View root,
            final MaterialButton button, final LottieAnimationView animationView) {
        super(bindingComponent, root, 0);
        this.button = button;
        this.animationView = animationView;
    }

    public abstract void setValue(Integer value);
}
