/*
 * Binds a layout that has no variables. The constructor maps three views, hands the continue
 * button to the base binding, tags the root with this object and queues one rebind. Because
 * nothing is bound, each rebind only clears the dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public final class AttentionContinueBinding extends ButtonBaseBinding {
	public static final SparseIntArray sIdToViewIndex = new SparseIntArray();
	static {
		sIdToViewIndex.put(io.uployal.pro.R.id.attention, 1);
		sIdToViewIndex.put(io.uployal.pro.R.id.continue_button, 2);
	}
	public long mDirtyFlags = -1;
	public AttentionContinueBinding(View root, DataBindingComponent bindingComponent) {
		// mapBindings fills a three-slot array. The two ids in the map land in slots 1 and 2, and
		// slot 0 holds the ConstraintLayout root.
		this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sIdToViewIndex));
	}
	private AttentionContinueBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
		super(bindingComponent, root, ((MaterialButton) bindings[2]));
		final ConstraintLayout constraintLayout = ((ConstraintLayout) bindings[0]);
		constraintLayout.setTag(null);
		root.setTag(io.uployal.pro.R.id.dataBinding, this);
		invalidateAll();
	}	
	@Override
	public final void executeBindings() {
		synchronized(this) {
			mDirtyFlags = 0;
		}
	}
	@Override
	public final boolean hasPendingBindings() {
		synchronized(this) {
			if(mDirtyFlags != 0)
				return true;
			return false;
		}
	}
	@Override
	public final void invalidateAll() {
		synchronized(this) {
			mDirtyFlags = 1;
		}
		requestRebind();
	}
	@Override
	public final boolean onFieldChange(int nodeKey, Object localFieldObj, int parentIndex) {
		return false;
	}
	@Override
 	public final boolean setVariable(int flagKey, Object obj) {
		// Returns true for any id without storing the value, since the layout declares no
		// variables.
		return true;
	}
}
