/*
 * Binds one Integer variable to the visibility of an icon-and-message layout's root. setVariable
 * and setValue store the value, set dirty bit 1 and request a rebind, while invalidateAll sets bit
 * 2. executeBindings then clears the flags under the lock and, when either bit is set, applies the
 * value to the root's visibility.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import io.uployal.pro.R;

public final class IconMessageBindingImpl extends IntegerValueBinding2 {
	public static final SparseIntArray viewIds;
	public long dirtyFlags;
	public final ConstraintLayout rootLayout;

	static {
		SparseIntArray sparseIntArray = new SparseIntArray();
		viewIds = sparseIntArray;
		sparseIntArray.put(R.id.icon_image_view, 1);
		sparseIntArray.put(R.id.message_text_view, 2);
	}

	public IconMessageBindingImpl(View view, DataBindingComponent bindingComponent) {
		this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, viewIds));
	}

	// Maps the layout's views once and hands the result to the base binding.
	private IconMessageBindingImpl(View view, DataBindingComponent bindingComponent, Object[] bindings) {
		super(bindingComponent, view);
		// -1 marks every bit dirty until invalidateAll below replaces it with bit 2.
		this.dirtyFlags = -1L;
		AppCompatImageView appCompatImageView = (AppCompatImageView) bindings[1];
		MaterialTextView materialTextView = (MaterialTextView) bindings[2];
		ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
		this.rootLayout = constraintLayout;
		constraintLayout.setTag(null);
		// Tagging the root with this binding lets the data binding library return this instance
		// for the view later.
		view.setTag(R.id.dataBinding, this);
		invalidateAll();
	}

	@Override // androidx.databinding.ViewDataBinding
	public final void executeBindings() {
		long dirty;
		int visibility;
		// Reading and clearing the flags in one locked step means a change made during the pass
		// sets fresh bits for the next pass instead of being lost.
		synchronized (this) {
			dirty = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		Integer value = this.value;
		if ((dirty & 3) != 0) {
			// The value is used as a visibility constant: 8 gives View.GONE, and a null value
			// unboxes to 0, View.VISIBLE.
			visibility = ViewDataBinding.safeUnbox(value);
		} else {
			visibility = 0;
		}
		if ((dirty & 3) != 0) {
			this.rootLayout.setVisibility(visibility);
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
