/*
 * Abstract data-binding base for the transaction history screen. It holds the app bar, the content
 * layout, the loading animation, the list with its pull-to-refresh layout, the retry button, the
 * empty-state text and the view model, all set by a generated subclass.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import ua.com.wl.presentation.screens.history.transactions.TransactionsHistoryFragmentVM;

public abstract class TransactionsHistoryFragmentBinding extends ViewDataBinding {

    public final AppBarLayout appBarLayout;
    public final ConstraintLayout contentLayout;
    public final LottieAnimationView loadingAnimation;
    public final RecyclerView transactionsList;
    public final SwipeRefreshLayout refreshLayout;
    public final MaterialButton retryButton;
    public final MaterialTextView emptyText;
    public TransactionsHistoryFragmentVM viewModel;

    public TransactionsHistoryFragmentBinding(Object component, View root, LottieAnimationView loadingAnimation,
                                              AppBarLayout appBarLayout, ConstraintLayout contentLayout, RecyclerView transactionsList,
                                              SwipeRefreshLayout refreshLayout, MaterialButton retryButton, MaterialTextView emptyText) {
        // Reserves 4 observable field slots. The constructor takes loadingAnimation before
        // appBarLayout and contentLayout, unlike the field order, so positional callers must
        // follow the parameter list.
        super(component, root, 4);
        this.loadingAnimation = loadingAnimation;
        this.appBarLayout = appBarLayout;
        this.contentLayout = contentLayout;
        this.transactionsList = transactionsList;
        this.refreshLayout = refreshLayout;
        this.retryButton = retryButton;
        this.emptyText = emptyText;
    }

}
