/*
 * Abstract binding base for an offer row that exposes each view under more than one name. The
 * constructor stores six of its seven view arguments in two fields each and badgeImage in one, so
 * paired fields such as container and root hold the same instance. Three getters add further names
 * for the two image views and the badge. The item and viewHolder fields are not set here.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import app.offer.Offer;
import ua.com.wl.presentation.screens.home.adapters.HomeOffersNoveltiesAdapter;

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
    /**
     * The same views under the names the implementation and the adapter read: the counter block
     * (root), its minus and plus buttons, the title, the weight text and its container, the
     * thumbnail.
     */
    public final ConstraintLayout root;
    public final AppCompatImageView imageView;
    public final AppCompatImageView imageView2;
    public final MaterialTextView title;
    public final MaterialTextView type;
    public final LinearLayoutCompat typeContainer;

    public OfferNoveltyItemBinding(Object obj, View view, ConstraintLayout constraintLayout, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, MaterialTextView materialTextView, MaterialTextView materialTextView2, LinearLayoutCompat linearLayoutCompat, AppCompatImageView appCompatImageView3) {
        // Two observable slots are reserved for a subclass to register into.
        super(obj, view, 2);
        this.container = constraintLayout;
        this.primaryImageView = appCompatImageView;
        this.secondaryImageView = appCompatImageView2;
        this.titleText = materialTextView;
        this.subtitleText = materialTextView2;
        this.infoLayout = linearLayoutCompat;
        this.badgeImage = appCompatImageView3;
        // From here on, each field repeats a reference assigned above. A text or visibility change
        // through either name affects the same view.
        this.root = constraintLayout;
        this.imageView = appCompatImageView;
        this.imageView2 = appCompatImageView2;
        this.title = materialTextView;
        this.type = materialTextView2;
        this.typeContainer = linearLayoutCompat;
    }

    /**
     * Returns the first image view, the same object as imageView.
     */
    public AppCompatImageView getDecTextView() {
        return primaryImageView;
    }

    /**
     * Returns the second image view, the same object as imageView2.
     */
    public AppCompatImageView getIncTextView() {
        return secondaryImageView;
    }

    public AppCompatImageView getThumbImageView() {
        // Same instance as badgeImage; no other field names it.
        return badgeImage;
    }
}
