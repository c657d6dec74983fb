/*
 * Holds the chain info screen's list view and its ChainInfoFragmentVM, reserving two local
 * observable slots; the view model is a plain field, so assigning it schedules no rebind.
 */
package app.binding;

import android.view.View;

import ua.com.wl.presentation.screens.chain.chain_info.ChainInfoFragmentVM;

public abstract class ChainInfoBinding extends androidx.databinding.ViewDataBinding {
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  public ChainInfoFragmentVM viewModel;

  public ChainInfoBinding(final Object bindingComponent, View view,
      androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(bindingComponent, view, 2);
    this.recyclerView = recyclerView;
  }
}
