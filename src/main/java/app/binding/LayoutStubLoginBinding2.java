/*
 * Base binding for a stub layout with an action button and a Lottie animation, plus one Integer
 * value that a subclass applies in setValue. It observes nothing.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

public abstract class LayoutStubLoginBinding2 extends ViewDataBinding {
	
	public final MaterialButton actionButton;
	public final LottieAnimationView animationView;
	public Integer value;
	
	public LayoutStubLoginBinding2(Object localFieldObj, View root, MaterialButton actionButton, LottieAnimationView animationView) {
		super(localFieldObj, root, 0);
		this.actionButton = actionButton;
		this.animationView = animationView;
	}
	
	public abstract void setValue(Integer Value);
}
