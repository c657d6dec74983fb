/*
 * Colors a card's stroke by whether its bound Chain is selected. setVariable with id 8 stores the
 * chain and sets dirty bit 1, and invalidateAll sets bit 2. executeBindings, run after either,
 * picks the stroke color from the chain's selected flag. Other variable ids return false and
 * change nothing.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import io.uployal.pro.R;
import app.shop.model.Chain;

public final class InfoCardBindingImpl extends CardItemBinding2 {
	public static final SparseIntArray viewIds;
	public long dirtyFlags;

	static {
		SparseIntArray sparseIntArray = new SparseIntArray();
		viewIds = sparseIntArray;
		// Registers the thumbnail and info button at slots 1 and 2 of the mapped array; slot 0 is
		// the card itself.
		sparseIntArray.put(R.id.thumb_image_view, 1);
		sparseIntArray.put(R.id.info_button, 2);
	}

	public InfoCardBindingImpl(View view, DataBindingComponent bindingComponent) {
		this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, viewIds));
	}

	// Maps the layout's views once and hands the result to the base binding.
	private InfoCardBindingImpl(View view, DataBindingComponent bindingComponent, Object[] bindings) {
		super(bindingComponent, view, (MaterialCardView) bindings[0], (AppCompatImageButton) bindings[2], (AppCompatImageView) bindings[1]);
		this.dirtyFlags = -1L;
		this.cardView.setTag(null);
		view.setTag(R.id.dataBinding, this);
		invalidateAll();
	}

	@Override // androidx.databinding.ViewDataBinding
	public final void executeBindings() {
		long dirty;
		long flagged;
		long branchFlag;
		synchronized (this) {
			dirty = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		Chain chain = this.viewModel;
		int color = 0;
		long changed = dirty & 3;
		if (changed != 0) {
			// A null chain counts as unselected, so the card gets the primary card background
			// color.
			boolean selected = chain != null ? chain.getSelected() : false;
			if (selected) {
				flagged = dirty | 8;
				branchFlag = 8L;
			} else {
				flagged = dirty | 4;
				branchFlag = 4L;
			}
			// Records the branch taken in bit 8 or 4; both lie outside mask 3, so the check below
			// still depends only on bits 1 and 2.
			dirty = flagged | branchFlag;
			// The color resource is resolved through the card view on each pass: selected gives
			// color_branded, otherwise color_background_card_primary.
			color = ViewDataBinding.getColorFromResource(this.cardView, selected ? R.color.color_branded : R.color.color_background_card_primary);
		}
		if ((dirty & 3) != 0) {
			this.cardView.setStrokeColor(color);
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
			this.viewModel = (Chain) variable;
			synchronized (this) {
				this.dirtyFlags |= 1;
			}
			// Observers of property 8 are notified after the flag is set, and executeBindings is
			// scheduled rather than run at once.
			notifyPropertyChanged(8);
			requestRebind();
			handled = true;
		} else {
			handled = false;
		}
		return handled;
	}
}
