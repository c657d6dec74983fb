package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import app.offer.Offer;
import ua.com.wl.presentation.screens.home.adapters.HomeOffersNoveltiesAdapter;

/**
 * Binding for a novelty offer list item, holding the item and its view holder. The first
 * constructor argument is the number of observables it may listen to.
 */
public abstract class OfferNoveltyItemBinding extends ViewDataBinding {
    public final AppCompatImageView badgeImage;
    public final ConstraintLayout container;
    public final LinearLayoutCompat infoLayout;
    public Offer item;
    public final AppCompatImageView primaryImageView;
    public final AppCompatImageView secondaryImageView;
    public final MaterialTextView subtitleText;
    public final MaterialTextView titleText;
    public HomeOffersNoveltiesAdapter.OfferNoveltyItemViewHolder viewHolder;

    public OfferNoveltyItemBinding(Object obj, View view, ConstraintLayout constraintLayout, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, MaterialTextView materialTextView, MaterialTextView materialTextView2, LinearLayoutCompat linearLayoutCompat, AppCompatImageView appCompatImageView3) {
        // The binding reserves two observable slots for listener registration in subclasses.
        super(obj, view, 2);
        this.container = constraintLayout;
        this.primaryImageView = appCompatImageView;
        this.secondaryImageView = appCompatImageView2;
        this.titleText = materialTextView;
        this.subtitleText = materialTextView2;
        this.infoLayout = linearLayoutCompat;
        this.badgeImage = appCompatImageView3;
    }
}
