/*
 * Holds the left and right divider views of a layout and an untyped view model slot that the
 * constructor leaves null.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class DividerBinding extends ViewDataBinding {
	public final View leftDivider;
	public final View rightDivider;

	public Object viewModel;

	public DividerBinding(Object bindingComponent, View root, int localFieldCount, View leftDivider, View rightDivider) {
		super(bindingComponent, root, localFieldCount);
		this.leftDivider = leftDivider;
		this.rightDivider = rightDivider;
	}
}
