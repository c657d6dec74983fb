/*
 * Binds a message block's click listener and visibility. setOnClickListener marks bit 0x1,
 * setVisibility marks 0x2 and invalidateAll marks 0x4, and executeBindings applies only the parts
 * whose bits are set. setVariable routes variable ids 10 and 19 to those two setters.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public final class MessageIconBinding extends ButtonLayoutBaseBinding {
	public static final SparseIntArray sIdToViewIndex = new SparseIntArray();
	static {
		sIdToViewIndex.put(io.uployal.pro.R.id.icon_image_view, 2);
		sIdToViewIndex.put(io.uployal.pro.R.id.message_text_view, 3);
	}
	public long mDirtyFlags = -1;
	
	public MessageIconBinding(View root, DataBindingComponent bindingComponent) {
		this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sIdToViewIndex));
	}
	private MessageIconBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
		// Slot 1 is the button and slot 0 the ConstraintLayout container. Slots 2 and 3 come from
		// the id map.
		super(bindingComponent, root, ((MaterialButton) bindings[1]), ((ConstraintLayout) bindings[0]));
		this.actionButton.setTag(null);
		this.container.setTag(null);
		root.setTag(io.uployal.pro.R.id.dataBinding, this);
		invalidateAll();
	}	
	@Override
	public final void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		// Mask 6 covers a new visibility or a full rebind, and mask 5 covers a new listener or a
		// full rebind. With flags 0x1 only, the listener is set and the container's visibility is
		// left alone.
		android.view.View.OnClickListener onClickListener = this.onClickListener;
		int safeVisibility = 0;
		java.lang.Integer visibility = this.visibility;
		if ((dirtyFlags & 6L) != 0) {
			// safeUnbox turns a null Integer into 0, which is View.VISIBLE, so clearing the
			// variable shows the container.
			safeVisibility = ViewDataBinding.safeUnbox(visibility);
		}
		if ((dirtyFlags & 5L) != 0) {
			this.actionButton.setOnClickListener(onClickListener);
		}
		if ((dirtyFlags & 6L) != 0) {
			this.container.setVisibility(safeVisibility);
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
			mDirtyFlags = 4;
		}
		requestRebind();
	}
	@Override
	public final boolean onFieldChange(int nodeKey, Object localFieldObj, int parentIndex) {
		return false;
	}
	@Override
 	public final boolean setVariable(int flagKey, Object obj) {
		if(10 == flagKey) {
			setOnClickListener((android.view.View.OnClickListener) obj);
			return true;
		}
		if(19 == flagKey) {
			setVisibility((java.lang.Integer) obj);
			return true;
		}
		return false;
	}
	@Override
	public final void setOnClickListener(android.view.View.OnClickListener OnClickListener) {
		this.onClickListener = OnClickListener;
		synchronized(this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(10);
		// Each setter notifies listeners of its property and schedules a rebind rather than
		// updating the views at once.
		requestRebind();
	}
	@Override
	public final void setVisibility(Integer Visibility) {
		this.visibility = Visibility;
		synchronized(this) {
			mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(19);
		requestRebind();
	}
}
