/*
 * Abstract data-binding base for a card screen with title, subtitle and label texts, back, close,
 * share and favourite icons, detail and footer sections and a pull-to-refresh layout. The
 * constructor stores every view passed in, and a view-model field with plain accessors lets a
 * subclass and its callers share one BookingFragmentVM. getDateTextView exposes the title text
 * view under a second name.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import ua.com.wl.presentation.screens.bookings.booking.BookingFragmentVM;

public abstract class BookingBinding extends ViewDataBinding {

    /**
     * Arguments are positional, and four share AppCompatImageView and three share
     * MaterialTextView, so swapping two of them still compiles but wires the wrong views.
     */
    public BookingBinding(final Object _bindingComponent, final View _root
        , final MaterialCardView cardView, final MaterialTextView titleTextView, final AppCompatImageView backImageView
        , final MaterialTextView labelTextView, final AppCompatImageView shareImageView, final AppCompatImageView favoriteImageView
        , final LinearLayoutCompat detailsLayout, final LinearLayoutCompat footerLayout, final SwipeRefreshLayout refreshLayout
        , final AppCompatImageView closeImageView, final MaterialTextView subtitleTextView
    ) {
        // The count 3 reserves three slots in which the base binding can watch observable values
        // for changes.
        super(_bindingComponent, _root, 3);
        this.cardView = cardView;
        this.titleTextView = titleTextView;
        this.backImageView = backImageView;
        this.labelTextView = labelTextView;
        this.shareImageView = shareImageView;
        this.favoriteImageView = favoriteImageView;
        this.detailsLayout = detailsLayout;
        this.footerLayout = footerLayout;
        this.refreshLayout = refreshLayout;
        this.closeImageView = closeImageView;
        this.subtitleTextView = subtitleTextView;
    }

    public BookingFragmentVM mViewModel;
    public final MaterialTextView titleTextView;
    public final AppCompatImageView shareImageView;
    public final SwipeRefreshLayout refreshLayout;
    public final MaterialTextView subtitleTextView;
    public final AppCompatImageView backImageView;
    public final LinearLayoutCompat detailsLayout;
    public final MaterialCardView cardView;
    public final MaterialTextView labelTextView;
    public final AppCompatImageView favoriteImageView;
    public final AppCompatImageView closeImageView;
    public final LinearLayoutCompat footerLayout;

    /** The view model under the name the implementation reads and sets it by. */
    public BookingFragmentVM getViewModel() {
        return mViewModel;
    }

    /**
     * Only stores the reference: no notifyPropertyChanged or requestRebind happens here, so the
     * views refresh only on a rebind triggered elsewhere.
     */
    public void setViewModel(BookingFragmentVM viewModel) {
        mViewModel = viewModel;
    }

    /** The date text ({@link #titleTextView}) under the name the implementation reads it by. */
    public MaterialTextView getDateTextView() {
        return titleTextView;
    }
}
