/*
 * Keeps a receipt reward on the row without writing it to any view. setVariable(8) stores the
 * reward, raises bit 1 and requests a rebind, and invalidateAll raises bit 2. executeBindings only
 * clears the bits, so every pass leaves the text view as it is.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import io.uployal.pro.R;
import shop.ReceiptReward;

/**
 * A receipt reward's row (item_shop_reward_receipt): one text, which ShopRewardReceiptAdapter writes
 * from the reward's cash-back range; the reward variable is held for it, no expression reads it.
 * Dirty bits: 1 = receiptReward, 2 = full rebind.
 */
public final class ItemShopRewardReceiptBinding extends TextItemBinding {
	public long dirtyFlags;

	public ItemShopRewardReceiptBinding(View view, DataBindingComponent bindingComponent) {
		// One view slot: the root text view, found by its layout tag.
		this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 1, null, null));
	}

	private ItemShopRewardReceiptBinding(View view, DataBindingComponent bindingComponent, Object[] bindings) {
		super(bindingComponent, view, (MaterialTextView) bindings[0]);
		// Replaced by invalidateAll at the end of this constructor, which leaves only bit 2 for
		// the first pass.
		this.dirtyFlags = -1L;
		this.textView.setTag(null);
		// Lets DataBindingUtil.getBinding find this binding from the row view.
		view.setTag(R.id.dataBinding, this);
		invalidateAll();
	}

	@Override // androidx.databinding.ViewDataBinding
	public final void executeBindings() {
		// No view is written here; clearing the bits is what lets hasPendingBindings report false
		// after a pass.
		synchronized (this) {
			this.dirtyFlags = 0L;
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
		// Ids other than 8 return false and leave the reward unchanged.
		if (8 != variableId) {
			return false;
		}
		this.receiptReward = (ReceiptReward) variable;
		synchronized (this) {
			this.dirtyFlags |= 1;
		}
		notifyPropertyChanged(8);
		requestRebind();
		return true;
	}
}
