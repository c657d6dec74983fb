/*
 * Shows or hides a progress bar from one Integer variable used as its visibility. The bar is the
 * layout's root and only view, so mapBindings needs one slot and no id table. setValue sets bit 1
 * and invalidateAll sets bit 2, and executeBindings applies the value when either is set.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.uployal.pro.R;

public final class ProgressBindingImpl extends IntegerValueViewFirstBinding {
	public long dirtyFlags;
	public final ProgressBar progressBar;

	public ProgressBindingImpl(View view, DataBindingComponent bindingComponent) {
		this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 1, null, null));
	}

	// Maps the layout's views once and hands the result to the base binding.
	private ProgressBindingImpl(View view, DataBindingComponent bindingComponent, Object[] bindings) {
		super(view, bindingComponent);
		this.dirtyFlags = -1L;
		// The progress bar is also the root, so the same view is tagged with the binding below.
		ProgressBar bar = (ProgressBar) bindings[0];
		this.progressBar = bar;
		bar.setTag(null);
		view.setTag(R.id.dataBinding, this);
		invalidateAll();
	}

	@Override // androidx.databinding.ViewDataBinding
	public final void executeBindings() {
		long dirty;
		int visibility;
		synchronized (this) {
			dirty = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		Integer value = this.value;
		if ((dirty & 3) != 0) {
			// Passed straight to setVisibility: 4 gives View.INVISIBLE, and a null value becomes
			// 0, View.VISIBLE.
			visibility = ViewDataBinding.safeUnbox(value);
		} else {
			visibility = 0;
		}
		if ((dirty & 3) != 0) {
			this.progressBar.setVisibility(visibility);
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
			this.dirtyFlags = 2L;
		}
		requestRebind();
	}

	@Override // androidx.databinding.ViewDataBinding
	public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
		return false;
	}

	@Override // androidx.databinding.ViewDataBinding
	public final boolean setVariable(int variableId, Object variable) {
		boolean handled;
		// Only id 19 is accepted; any other id returns false and changes nothing.
		if (19 == variableId) {
			setValue((Integer) variable);
			handled = true;
		} else {
			handled = false;
		}
		return handled;
	}

	@Override
	public final void setValue(Integer num) {
		this.value = num;
		synchronized (this) {
			this.dirtyFlags |= 1;
		}
		notifyPropertyChanged(19);
		requestRebind();
	}
}
