/*
 * Binds a referral animation layout that has no variables. The constructor maps three views,
 * clears the root ConstraintLayout's tag, tags the root with this binding and queues a rebind that
 * only clears the dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class ReferralAnimationBinding extends PlainLayoutBinding {
	public static final SparseIntArray sIdToViewIndex = new SparseIntArray();
	static {
		sIdToViewIndex.put(io.uployal.pro.R.id.referralAnimationView, 1);
		sIdToViewIndex.put(io.uployal.pro.R.id.appCompatTextView, 2);
	}
	public long mDirtyFlags = -1;
	public ReferralAnimationBinding(View root, DataBindingComponent bindingComponent) {
		this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sIdToViewIndex));
	}
	private ReferralAnimationBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
		// The base takes only the root, so the views in slots 1 and 2 are mapped but kept in no
		// field.
		super(bindingComponent, root);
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
		// Any variable id is accepted and ignored, because the layout has none to store.
		return true;
	}
}
