/*
 * Holds five image views in a fixed order, first to fifth, for a subclass to use. The layout has
 * no variables.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class FiveIconsBinding extends ViewDataBinding {
	
	public final AppCompatImageView iconFirst;
	public final AppCompatImageView iconSecond;
	public final AppCompatImageView iconThird;
	public final AppCompatImageView iconFourth;
	public final AppCompatImageView iconFifth;
	
	public FiveIconsBinding(Object localFieldObj, View root, AppCompatImageView iconFirst, AppCompatImageView iconSecond, AppCompatImageView iconThird, AppCompatImageView iconFourth, AppCompatImageView iconFifth) {
		// Zero observed slots, so no LiveData or observable values are registered.
		super(localFieldObj, root, 0);
		this.iconFirst = iconFirst;
		this.iconSecond = iconSecond;
		this.iconThird = iconThird;
		this.iconFourth = iconFourth;
		this.iconFifth = iconFifth;
	}
}
