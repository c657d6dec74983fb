/*
 * Abstract binding that keeps ten views of a list layout, namely headings, the RecyclerView,
 * empty-state texts, a Lottie animation and a footer, alongside a RankResponse in viewModel. The
 * constructor only stores what a subclass passes in. No observable fields are declared, so this
 * class never re-binds on its own when the data changes.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textview.MaterialTextView;

import rank.RankResponse;

public abstract class ListStateBinding extends ViewDataBinding {

    public final MaterialTextView titleView;
    public final RecyclerView recyclerView;
    public final MaterialTextView emptyTitleView;
    public final MaterialTextView emptyMessageView;
    public final MaterialTextView subtitleView;
    public final MaterialTextView actionView;
    public final LottieAnimationView animationView;
    public final LinearLayoutCompat footerLayout;
    public final MaterialTextView footerText;
    public final ConstraintLayout rootLayout;

    /**
     * A plain field with no setter here; assigning it schedules no rebind.
     */
    public RankResponse viewModel;

    public ListStateBinding(final Object bindingComponent, final View root, final MaterialTextView titleView, final RecyclerView recyclerView, final MaterialTextView emptyTitleView, final MaterialTextView emptyMessageView, final MaterialTextView subtitleView, final MaterialTextView actionView, final LottieAnimationView animationView, final LinearLayoutCompat footerLayout, final MaterialTextView footerText, final ConstraintLayout rootLayout) {
        // Zero observable local fields: no change inside the RankResponse is tracked through this
        // base.
        super(bindingComponent, root, 0);

        this.titleView = titleView;
        this.recyclerView = recyclerView;
        this.emptyTitleView = emptyTitleView;
        this.emptyMessageView = emptyMessageView;
        this.subtitleView = subtitleView;
        this.actionView = actionView;
        this.animationView = animationView;
        this.footerLayout = footerLayout;
        this.footerText = footerText;
        this.rootLayout = rootLayout;
    }
}
