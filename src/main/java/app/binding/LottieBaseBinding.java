/*
 * Abstract binding for a layout with a Lottie animation, an action button and a message text, all
 * fixed at construction with no observable local fields.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class LottieBaseBinding extends ViewDataBinding {
    public final LottieAnimationView animationView;

    public final MaterialButton actionButton;

    public final MaterialTextView messageText;

    /**
     * Constant 0, assigned in the static initializer rather than at the declaration.
     */
    public static final int DEFAULT_STATE;

    static {
        DEFAULT_STATE = 0;
    }

    public LottieBaseBinding(Object key, View root, LottieAnimationView animationView, MaterialButton actionButton, MaterialTextView messageText) {
        super(key, root, 0);
        this.animationView = animationView;
        this.actionButton = actionButton;
        this.messageText = messageText;
    }
}
