/*
 * Binds one image URL to a slider picture. setVariable stores the URL and raises bit 1,
 * invalidateAll raises bit 2, and each of them requests a rebind. executeBindings later takes and
 * clears the bits and calls ImageBindings.loadImage when either bit is set. No observable field is
 * registered, so only these two setters cause a pass.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.uployal.pro.R;
import ua.com.wl.presentation.views.binding.ImageBindings;

/**
 * A picture of the image slider (item_image): the row's item, the picture's URL, loaded into the
 * image. Dirty bits: 1 = barcodeText (the URL), 2 = full rebind.
 */
public final class ItemImageBinding extends TextImageBinding {
	public long dirtyFlags;

	public ItemImageBinding(View view, DataBindingComponent bindingComponent) {
		// Two view slots, both found by their layout tags: the frame (root) and the image.
		this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, null));
	}

	private ItemImageBinding(View view, DataBindingComponent bindingComponent, Object[] bindings) {
		super(bindingComponent, view, (AppCompatImageView) bindings[1]);
		// The -1 start is overwritten by invalidateAll at the end of this constructor, so the
		// first pass sees only bit 2.
		this.dirtyFlags = -1L;
		((FrameLayout) bindings[0]).setTag(null);
		this.iconView.setTag(null);
		// Tags the root with this binding so DataBindingUtil.getBinding can return it from the
		// view.
		view.setTag(R.id.dataBinding, this);
		invalidateAll();
	}

	@Override // androidx.databinding.ViewDataBinding
	public final void executeBindings() {
		long dirty;
		synchronized (this) {
			dirty = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		String url = this.barcodeText;
		// Mask 3 covers both bits: after setVariable(8, url) dirty is 1, and 1 & 3 = 1, so the
		// image reloads.
		if ((dirty & 3) != 0) {
			ImageBindings.loadImage(this.iconView, url);
		}
	}

	@Override // androidx.databinding.ViewDataBinding
	public final boolean hasPendingBindings() {
		synchronized (this) {
			return this.dirtyFlags != 0;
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
		// Only variable id 8 is taken; any other id returns false and leaves the flags unchanged.
		if (8 != variableId) {
			return false;
		}
		this.barcodeText = (String) variable;
		synchronized (this) {
			this.dirtyFlags |= 1;
		}
		notifyPropertyChanged(8);
		requestRebind();
		return true;
	}
}
