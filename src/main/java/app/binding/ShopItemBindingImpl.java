/*
 * Shows a ShopService's name and thumbnail in a row with an image and a text view. setVariable
 * with id 8 stores the service and sets bit 1, and invalidateAll sets bit 2. executeBindings reads
 * both fields and passes them to the image and text adapters. The root and both children fill
 * slots 0 to 2, so no id table is needed.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import io.uployal.pro.R;
import ua.com.wl.dlp.data.db.entities.embedded.shop.ShopService;
import ua.com.wl.presentation.views.binding.BarcodeBindingKt;
import widgets.TextBindingAdapter;

public final class ShopItemBindingImpl extends BoundObjectBinding {
	public long dirtyFlags;
	public final AppCompatImageView imageView;
	public final MaterialTextView nameView;

	public ShopItemBindingImpl(View view, DataBindingComponent bindingComponent) {
		this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, null));
	}

	// Maps the layout's views once and hands the result to the base binding.
	private ShopItemBindingImpl(View view, DataBindingComponent bindingComponent, Object[] bindings) {
		super(view, bindingComponent);
		this.dirtyFlags = -1L;
		((LinearLayoutCompat) bindings[0]).setTag(null);
		AppCompatImageView appCompatImageView = (AppCompatImageView) bindings[1];
		this.imageView = appCompatImageView;
		appCompatImageView.setTag(null);
		MaterialTextView materialTextView = (MaterialTextView) bindings[2];
		this.nameView = materialTextView;
		materialTextView.setTag(null);
		view.setTag(R.id.dataBinding, this);
		invalidateAll();
	}

	@Override // androidx.databinding.ViewDataBinding
	public final void executeBindings() {
		long dirty;
		String name;
		String thumbIconUrl;
		synchronized (this) {
			dirty = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		// The base field is untyped, so the service is cast back here; setVariable stores a
		// ShopService in it.
		Object obj = this.boundObject;
		long changed = dirty & 3;
		// A null service gives null for both values, and those nulls are still passed to both
		// adapters below when bit 1 or 2 is set.
		if (changed == 0 || obj == null) {
			name = null;
			thumbIconUrl = null;
		} else {
			ShopService shopService = (ShopService) obj;
			String serviceName = shopService.getName();
			thumbIconUrl = shopService.getThumbIconUrl();
			name = serviceName;
		}
		if (changed != 0) {
			BarcodeBindingKt.setBarcode(this.imageView, thumbIconUrl);
			TextBindingAdapter.setText(this.nameView, name);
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
		if (8 == variableId) {
			// The cast throws ClassCastException if any other type is passed for id 8.
			this.boundObject = (ShopService) variable;
			synchronized (this) {
				this.dirtyFlags |= 1;
			}
			notifyPropertyChanged(8);
			requestRebind();
			handled = true;
		} else {
			handled = false;
		}
		return handled;
	}
}
