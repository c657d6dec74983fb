/*
 * Data binding for a city list row: it holds the row's text view and the City set as its variable,
 * and writes the city's name into the view when a rebind runs. setVariable and invalidateAll mark
 * dirty bits and request a rebind. executeBindings later reads and clears those bits under the
 * object's lock and updates the text.
 */
package binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import io.uployal.pro.R;
import ua.com.wl.dlp.data.db.entities.shop.City;
import widgets.TextBindingAdapter;

/**
 * A city of the city selector (item_city_selector): the row's item, the city, whose name the row
 * shows (CitySelectorAdapter handles the tap). Dirty bits: 1 = the city, 2 = full rebind.
 */
public final class ItemCitySelectorBinding extends ViewDataBinding {
	public final MaterialTextView nameView;
	public City viewModel;
	public long dirtyFlags;

	public ItemCitySelectorBinding(View view, DataBindingComponent bindingComponent) {
		// One view slot: the root text view, found by its layout tag.
		this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 1, null, null));
	}

	private ItemCitySelectorBinding(View view, DataBindingComponent bindingComponent, Object[] bindings) {
		super(bindingComponent, view, 0);
		this.nameView = (MaterialTextView) bindings[0];
		// All bits are set here until invalidateAll, right below, narrows them to the full-rebind
		// bit.
		this.dirtyFlags = -1L;
		// Clears the layout tag the view was found by.
		this.nameView.setTag(null);
		view.setTag(R.id.dataBinding, this);
		invalidateAll();
	}

	@Override // androidx.databinding.ViewDataBinding
	public final void executeBindings() {
		long dirty;
		synchronized (this) {
			// Reading and clearing the bits under the lock means a variable set while this pass
			// runs marks a fresh bit for the next pass instead of being lost.
			dirty = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		City city = this.viewModel;
		String name = null;
		// Mask 3 covers bit 1 (city set) and bit 2 (full rebind): dirty is 1 after setVariable and
		// 2 after invalidateAll, and either one updates the text; with a null city, the name stays
		// null.
		if ((dirty & 3) != 0 && city != null) {
			name = city.getName();
		}
		if ((dirty & 3) != 0) {
			TextBindingAdapter.setText(this.nameView, name);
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
		// Only variable id 8 is accepted; any other id returns false, so the caller knows this
		// binding has no such variable.
		if (8 != variableId) {
			return false;
		}
		this.viewModel = (City) variable;
		synchronized (this) {
			this.dirtyFlags |= 1;
		}
		notifyPropertyChanged(8);
		requestRebind();
		return true;
	}
}
