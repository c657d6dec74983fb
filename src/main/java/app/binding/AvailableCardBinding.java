/*
 * Shows or hides a coupon card's frame from the coupon's usable state. setVariable stores the
 * coupon and sets bit 0x1, invalidateAll sets bit 0x2, and executeBindings recomputes the frame's
 * visibility when either bit is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import coupon.CouponResponse;

public final class AvailableCardBinding extends CardBaseBinding {
	public static final SparseIntArray sIdToViewIndex = new SparseIntArray();
	static {
		sIdToViewIndex.put(io.uployal.pro.R.id.image_view, 2);
		sIdToViewIndex.put(io.uployal.pro.R.id.available_text_view, 3);
	}
	public long mDirtyFlags = -1;
	
	public AvailableCardBinding(View root, DataBindingComponent bindingComponent) {
		this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sIdToViewIndex));
	}
	private AvailableCardBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
		// The FrameLayout in slot 1 becomes the base's root field, which is a different object
		// from the root view passed in. Slot 0 holds the card.
		super(bindingComponent, root, ((FrameLayout) bindings[1]), ((MaterialTextView) bindings[3]), ((MaterialCardView) bindings[0]), ((ShapeableImageView) bindings[2]));
		this.root.setTag(null);
		this.cardView.setTag(null);
		root.setTag(io.uployal.pro.R.id.dataBinding, this);
		invalidateAll();
	}	
	@Override
	public final void executeBindings() {
		long dirtyFlags = 0;
		// Taking and clearing the bits in one locked step means a coupon set during this pass is
		// not lost, because it sets new bits and schedules another pass.
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		CouponResponse viewModel = this.viewModel;
		int rootVisibility = View.VISIBLE;
		if ((dirtyFlags & 3L) != 0) {
			// A null coupon is treated like one that is not usable, which leaves rootVisibility at
			// its VISIBLE default.
			boolean viewModelNotUsable = !(viewModel != null ? viewModel.isUsable() : false);
			if ((dirtyFlags & 3L) != 0) {
				if (viewModelNotUsable) {
					dirtyFlags |= 8L;
				} else {
					dirtyFlags |= 4L;
				}
			}
			// the frame is hidden while the model reports true
			if (!viewModelNotUsable) {
				rootVisibility = View.GONE;
			}
		}
		if ((dirtyFlags & 3L) != 0) {
			this.root.setVisibility(rootVisibility);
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
			mDirtyFlags = 2;
		}
		requestRebind();
	}
	@Override
	public final boolean onFieldChange(int nodeKey, Object localFieldObj, int parentIndex) {
		return false;
	}
	@Override
 	public final boolean setVariable(int flagKey, Object obj) {
		// Only variable id 8 is accepted. Any other id returns false and leaves the coupon
		// unchanged.
		if(8 == flagKey) {
			this.viewModel = (CouponResponse) obj;
			synchronized(this) {
				mDirtyFlags |= 0x1L;
			}
			notifyPropertyChanged(8);
			requestRebind();
			return true;
		}
		return false;
	}
}
