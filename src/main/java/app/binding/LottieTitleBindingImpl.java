/*
 * Drives a Lottie animation and its title and subtitle views from three variables: an enabled flag
 * (id 17, bit 1), a label string (id 2, bit 2) and a highlighted flag (id 5, bit 4). Each setter
 * stores its value, sets its bit and requests a rebind, while invalidateAll sets only bit 8.
 * executeBindings rebinds both texts when any of the four bits is set, and adds the animation
 * coloring only on bit 8.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textview.MaterialTextView;

import colors.ColorResolver;
import colors.ColorUtils;
import io.uployal.pro.R;
import app.onboarding.ColorizeAnimationListener;
import text.ArrayToListKt;

public final class LottieTitleBindingImpl extends LottieAnimationBinding {
	public static final SparseIntArray viewIds;
	public long dirtyFlags;

	static {
		SparseIntArray sparseIntArray = new SparseIntArray();
		viewIds = sparseIntArray;
		// Maps two extra text views into slots 4 and 5; slots 0 to 3 are the root, animation,
		// title and subtitle views.
		sparseIntArray.put(R.id.title_text_view, 4);
		sparseIntArray.put(R.id.ordering_estimated_title, 5);
	}

	public LottieTitleBindingImpl(View view, DataBindingComponent bindingComponent) {
		this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, viewIds));
	}

	// Maps the layout's views once and hands the result to the base binding.
	private LottieTitleBindingImpl(View view, DataBindingComponent bindingComponent, Object[] bindings) {
		super(bindingComponent, view, (LottieAnimationView) bindings[1], (MaterialTextView) bindings[2], (MaterialTextView) bindings[3]);
		this.dirtyFlags = -1L;
		((ConstraintLayout) bindings[0]).setTag(null);
		this.animationView.setTag(null);
		this.titleView.setTag(null);
		this.subtitleView.setTag(null);
		MaterialTextView materialTextView = (MaterialTextView) bindings[4];
		MaterialTextView materialTextView2 = (MaterialTextView) bindings[5];
		view.setTag(R.id.dataBinding, this);
		invalidateAll();
	}

	@Override // androidx.databinding.ViewDataBinding
	public final void executeBindings() {
		long dirty;
		boolean enabled;
		boolean visible;
		int brandedColor;
		int modalColor;
		int lightColor;
		synchronized (this) {
			dirty = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		Boolean isEnabled = this.isEnabled;
		String label = this.labelText;
		Boolean visibleValue = this.isVisible;
		long changed = dirty & 15;
		if (changed != 0) {
			// Null Booleans unbox to false, so an unset enabled or highlighted flag binds as
			// false.
			enabled = ViewDataBinding.safeUnbox(isEnabled);
		} else {
			enabled = false;
		}
		if (changed != 0) {
			visible = ViewDataBinding.safeUnbox(visibleValue);
		} else {
			visible = false;
		}
		// Bit 8 is set only by invalidateAll, including the call in the constructor, so the
		// coloring listener is added then and not on ordinary variable changes.
		if ((dirty & 8) != 0) {
			LottieAnimationView lottieAnimationView = this.animationView;
			brandedColor = ViewDataBinding.getColorFromResource(lottieAnimationView, R.color.color_branded);
			modalColor = ColorResolver.getColor(lottieAnimationView.getContext(), R.color.color_modal_primary);
			// Both tints come from the branded color through ColorUtils.withAlpha, one with 10 and
			// one with 50; the modal color comes from ColorResolver using the view's context.
			lightColor = ColorUtils.withAlpha(brandedColor, 10);
			// The listener gets the view and the resolved colors now but is registered for the
			// composition-loaded event, so its coloring is tied to the animation's composition.
			lottieAnimationView.addLottieOnCompositionLoadedListener(new ColorizeAnimationListener(lottieAnimationView, brandedColor, lightColor, ColorUtils.withAlpha(brandedColor, 50), modalColor, 3));
		}
		if (changed != 0) {
			MaterialTextView materialTextView = this.titleView;
			// The same label, visibility and enabled flag feed both views; the fourth argument,
			// true for the title and false for the subtitle, is the only difference between the
			// two calls.
			ArrayToListKt.bindText(materialTextView, visible, label, true, enabled);
			ArrayToListKt.bindText(this.subtitleView, visible, label, false, enabled);
		}
	}

	@Override // androidx.databinding.ViewDataBinding
	public final boolean hasPendingBindings() {
		synchronized (this) {
			if (this.dirtyFlags != 0) {
				return true;
			}
			return false;
		}
	}

	@Override // androidx.databinding.ViewDataBinding
	public final void invalidateAll() {
		synchronized (this) {
			this.dirtyFlags = 8L;
		}
		requestRebind();
	}

	@Override // androidx.databinding.ViewDataBinding
	public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
		return false;
	}

	@Override // androidx.databinding.ViewDataBinding
	public final boolean setVariable(int variableId, Object variable) {
		// Id 17 is handled inline, while ids 2 and 5 go through their public setters; any other id
		// returns false.
		if (17 == variableId) {
			this.isEnabled = (Boolean) variable;
			synchronized (this) {
				this.dirtyFlags |= 1;
			}
			notifyPropertyChanged(17);
			requestRebind();
		} else if (2 == variableId) {
			setSubtitle((String) variable);
		} else if (5 != variableId) {
			return false;
		} else {
			setHighlighted((Boolean) variable);
		}
		return true;
	}

	public final void setSubtitle(String text) {
		this.labelText = text;
		synchronized (this) {
			this.dirtyFlags |= 2;
		}
		notifyPropertyChanged(2);
		requestRebind();
	}

	public final void setHighlighted(Boolean highlighted) {
		this.isVisible = highlighted;
		synchronized (this) {
			this.dirtyFlags |= 4L;
		}
		notifyPropertyChanged(5);
		requestRebind();
	}
}
