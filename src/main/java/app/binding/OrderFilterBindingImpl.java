/*
 * Gives typed access to an order filter layout's radio buttons, tabs and apply button but binds no
 * data. invalidateAll sets one dirty bit and requests a rebind, and executeBindings only clears
 * the flags, so hasPendingBindings reports true between the two. setVariable accepts every id
 * without storing anything.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;

import io.uployal.pro.R;

public final class OrderFilterBindingImpl extends OfferTypeFilterBinding {
	public static final SparseIntArray viewIds;
	public long dirtyFlags;

	static {
		// Each id names the slot mapBindings fills with that view; the array has 12 slots, with
		// slot 0 the root scroll view and slot 11 the apply button.
		SparseIntArray sparseIntArray = new SparseIntArray();
		viewIds = sparseIntArray;
		sparseIntArray.put(R.id.order_by_group, 1);
		sparseIntArray.put(R.id.order_by_text_view, 2);
		sparseIntArray.put(R.id.promotion_tab_layout, 3);
		sparseIntArray.put(R.id.percent_button, 4);
		sparseIntArray.put(R.id.active_date_button, 5);
		sparseIntArray.put(R.id.overall_type_group, 6);
		sparseIntArray.put(R.id.overall_type_text_view, 7);
		sparseIntArray.put(R.id.all_types_radio_button, 8);
		sparseIntArray.put(R.id.discount_radio_button, 9);
		sparseIntArray.put(R.id.cash_back_radio_button, 10);
		sparseIntArray.put(R.id.apply_button, 11);
	}

	public OrderFilterBindingImpl(View view, DataBindingComponent bindingComponent) {
		this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 12, null, viewIds));
	}

	// Maps the layout's views once and hands the result to the base binding.
	private OrderFilterBindingImpl(View view, DataBindingComponent bindingComponent, Object[] bindings) {
		// The base binding takes the all-types, apply, cash-back and discount views, the overall
		// type group and the tab layout, read from slots 8, 11, 10, 9, 6 and 3.
		super(bindingComponent, view, (MaterialRadioButton) bindings[8], (MaterialButton) bindings[11], (MaterialRadioButton) bindings[10], (MaterialRadioButton) bindings[9], (RadioGroup) bindings[6], (TabLayout) bindings[3]);
		this.dirtyFlags = -1L;
		TabItem tabItem = (TabItem) bindings[5];
		TabItem tabItem2 = (TabItem) bindings[4];
		LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) bindings[1];
		MaterialTextView materialTextView = (MaterialTextView) bindings[2];
		MaterialTextView materialTextView2 = (MaterialTextView) bindings[7];
		((NestedScrollView) bindings[0]).setTag(null);
		// Attaching the binding to the root under R.id.dataBinding lets the library find this
		// instance from the view.
		view.setTag(R.id.dataBinding, this);
		invalidateAll();
	}

	@Override // androidx.databinding.ViewDataBinding
	public final void executeBindings() {
		synchronized (this) {
			// Nothing is bound, so a pass only resets the flag that invalidateAll set.
			this.dirtyFlags = 0L;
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
			this.dirtyFlags = 1L;
		}
		requestRebind();
	}

	@Override // androidx.databinding.ViewDataBinding
	public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
		return false;
	}

	@Override // androidx.databinding.ViewDataBinding
	public final boolean setVariable(int variableId, Object variable) {
		return true;
	}
}
