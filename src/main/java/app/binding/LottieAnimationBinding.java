/*
 * Base binding for a layout with a Lottie animation view and two Material text views, each fixed
 * at construction. It also carries nullable visibility, enabled and label values as public fields
 * for subclasses to read, and registers no observable fields.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textview.MaterialTextView;

public abstract class LottieAnimationBinding extends ViewDataBinding {

    public Boolean isVisible;

    public String labelText;

    public Boolean isEnabled;

    public final LottieAnimationView animationView;

    public final MaterialTextView titleView;

    public final MaterialTextView subtitleView;

    public LottieAnimationBinding(Object _bindingComponent, View _root,
                                 LottieAnimationView animationView, MaterialTextView titleView,
                                 MaterialTextView subtitleView) {
        super(_bindingComponent, _root, 0);
        this.animationView = animationView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}
