/*
 * Binds a shop's thumbnail into a list card. setVariable(8) stores the Shop and raises bit 1,
 * invalidateAll raises bit 2, and each of them requests a rebind. executeBindings takes and clears
 * the bits and reloads the image when either bit is set. Nothing is observed, so changes inside
 * the same Shop object show only after the variable is set again or everything is invalidated.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import app.shop.model.Shop;
import io.uployal.pro.R;
import ua.com.wl.presentation.views.binding.ImageBindings;

/**
 * A shop of the establishments list (item_shop): the row's item, the shop, whose photo fills the
 * card's image. Dirty bits: 1 = the shop, 2 = full rebind.
 */
public final class ItemShopBinding extends CardBinding {
	public long dirtyFlags;

	public ItemShopBinding(View view, DataBindingComponent bindingComponent) {
		// Three view slots, all found by their layout tags: the card (root), the content column and
		// the image.
		this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, null));
	}

	private ItemShopBinding(View view, DataBindingComponent bindingComponent, Object[] bindings) {
		super(bindingComponent, view, (MaterialCardView) bindings[0], (LinearLayoutCompat) bindings[1], (AppCompatImageView) bindings[2]);
		// Replaced by invalidateAll at the end of the constructor, so the first pass sees bit 2
		// alone.
		this.dirtyFlags = -1L;
		this.cardView.setTag(null);
		this.contentLayout.setTag(null);
		this.iconImageView.setTag(null);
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
		Shop shop = this.mViewModel;
		String photoUrl = null;
		// With a null shop, photoUrl stays null, but the load below still runs with null, because
		// its mask check does not depend on the shop.
		if ((dirty & 3) != 0 && shop != null) {
			photoUrl = shop.getThumbPhotoUrl();
		}
		if ((dirty & 3) != 0) {
			ImageBindings.loadImage(this.iconImageView, photoUrl);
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
		// Any id other than 8 returns false without touching the shop or the flags.
		if (8 != variableId) {
			return false;
		}
		this.mViewModel = (Shop) variable;
		synchronized (this) {
			this.dirtyFlags |= 1;
		}
		notifyPropertyChanged(8);
		requestRebind();
		return true;
	}
}
