/*
 * Abstract data-binding base for the offer search screen, holding its empty view, its list and
 * container, an included stub's binding and the screen's view model for a generated subclass.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ua.com.wl.presentation.screens.offers.search.SearchOffersFragmentVM;

public abstract class SearchOffersFragmentBinding extends ViewDataBinding {

    public SearchOffersFragmentVM viewModel;

    public final View emptyView;
    public final LayoutStubSearchOffersBinding contentBinding;
    public final RecyclerView offersList;
    public final FrameLayout offersContainer;

    public SearchOffersFragmentBinding(Object component, View root, View emptyView, LayoutStubSearchOffersBinding contentBinding, RecyclerView offersList, FrameLayout offersContainer) {
        // Reserves 4 observable field slots; contentBinding is a binding object rather than a
        // view.
        super(component, root, 4);
        this.emptyView = emptyView;
        this.contentBinding = contentBinding;
        this.offersList = offersList;
        this.offersContainer = offersContainer;
    }

}
