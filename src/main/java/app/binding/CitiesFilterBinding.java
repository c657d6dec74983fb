/*
 * Gives typed access to a city filter screen's apply button, list and pull-to-refresh layout, plus
 * a view model slot that the constructor leaves null.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;

import ua.com.wl.presentation.screens.establishments.filter.CitiesFilterFragmentVM;

public abstract class CitiesFilterBinding extends ViewDataBinding {
	public CitiesFilterFragmentVM viewModel;
	public final MaterialButton applyButton;
	public final RecyclerView recyclerView;
	public final SwipeRefreshLayout refreshLayout;

	public CitiesFilterBinding(Object bindingComponent, View view, MaterialButton materialButton, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout) {
		// Reserves two local-field slots for observable registrations that a subclass can make.
		super(bindingComponent, view, 2);
		this.applyButton = materialButton;
		this.recyclerView = recyclerView;
		this.refreshLayout = swipeRefreshLayout;
	}
}
