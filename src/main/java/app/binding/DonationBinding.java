/*
 * Binds a donation result layout that declares no variables. The constructor maps six views,
 * passes the animation, close button and donated-sum text to the base binding, tags the root with
 * this binding and queues one rebind. Since nothing is bound, executeBindings only clears the
 * dirty flag, and hasPendingBindings reports whether that has happened yet.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class DonationBinding extends LottieBaseBinding {
	public static final SparseIntArray sIdToViewIndex = new SparseIntArray();
	static {
		sIdToViewIndex.put(io.uployal.pro.R.id.title, 1);
		sIdToViewIndex.put(io.uployal.pro.R.id.anim_view, 2);
		sIdToViewIndex.put(io.uployal.pro.R.id.your_balance_title, 3);
		sIdToViewIndex.put(io.uployal.pro.R.id.donated_sum, 4);
		sIdToViewIndex.put(io.uployal.pro.R.id.close, 5);
	}
	public long mDirtyFlags = -1;
	public DonationBinding(View root, DataBindingComponent bindingComponent) {
		// Slots 1 to 5 come from the id map, and slot 0 is the ConstraintLayout root, whose tag is
		// cleared after mapping.
		this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sIdToViewIndex));
	}
	private DonationBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
		super(bindingComponent, root, ((LottieAnimationView) bindings[2]), ((MaterialButton) bindings[5]), ((MaterialTextView) bindings[4]));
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
			// Bit 1 is the only dirty bit. It is set here and cleared by executeBindings.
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
		return true;
	}
}
