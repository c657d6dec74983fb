/*
 * Exposes every view of the home screen layout as a final field, grouped by section (banners,
 * news, stories, products, gifts, stamps, promotions), together with non-final references to the
 * view model and the hosting fragment. A subclass passes the views to the constructor in one long
 * positional order, and the constructor stores each one in its field. The getters at the end
 * return some of those same view objects under a second name, so a view can be reached either
 * through its field or through the getter.
 */
package app.binding;

import android.view.View;
import android.widget.AdapterViewFlipper;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import eightbitlab.com.blurview.BlurView;

import ua.com.wl.presentation.screens.home.HomeFragment;
import ua.com.wl.presentation.screens.home.HomeFragmentVM;
import ua.com.wl.presentation.views.custom.progress_wheel.ProgressWheel;

public abstract class HomeFragmentBinding extends ViewDataBinding {
    /**
     * Non-final, and left null by the constructor, as is fragment; the view fields, by contrast,
     * are fixed once assigned.
     */
    public HomeFragmentVM viewModel;
    public HomeFragment fragment;
    public final MaterialCardView balanceCard;
    public final BlurView blurView;
    public final MaterialButton actionButton;
    public final MaterialCardView shopCard;
    public final View divider;
    public final LinearLayoutCompat bannersLayout;
    public final MaterialTextView bannersTitle;
    public final RecyclerView bannersList;
    public final MaterialCardView bonusCard;
    public final LinearLayoutCompat headerLayout;
    public final LinearLayoutCompat newsLayout;
    public final MaterialTextView newsTitleText;
    public final RecyclerView newsList;
    public final LinearLayoutCompat storiesLayout;
    public final MaterialTextView storiesTitle;
    public final RecyclerView storiesList;
    public final LottieAnimationView progressView;
    public final MaterialButton retryButton;
    public final MaterialCardView errorCard;
    public final LinearLayoutCompat productsLayout;
    public final MaterialTextView productsTitle;
    public final RecyclerView productsList;
    public final LinearLayoutCompat giftLayout;
    public final MaterialTextView giftTitle;
    public final RecyclerView giftList;
    public final MaterialTextView giftText;
    public final LinearLayoutCompat stampLayout;
    public final MaterialTextView stampText;
    /**
     * Unlike the other lists it carries no section prefix; the constructor fills it from the sixth
     * RecyclerView argument, just after stampText.
     */
    public final RecyclerView rvPartner;
    public final MaterialTextView titleText;
    public final ProgressWheel circularProgressIndicator;
    public final LinearLayoutCompat promoLayout;
    public final AdapterViewFlipper flipper;
    public final MaterialCardView promoCard;
    public final MaterialCardView searchCard;
    /**
     * The toolbar is an included layout, so it is held as its own binding rather than as a view.
     */
    public final HomeToolbarBinding toolbar;
    public final SwipeRefreshLayout refreshLayout;
    /**
     * Generic name; getCategoriesList hands out this same list.
     */
    public final RecyclerView recyclerView;

    public HomeFragmentBinding(Object obj, View view, MaterialCardView materialCardView, BlurView blurView2, MaterialButton materialButton, MaterialCardView materialCardView2, View view2, LinearLayoutCompat linearLayoutCompat, MaterialTextView materialTextView, RecyclerView recyclerView, MaterialCardView materialCardView3, LinearLayoutCompat linearLayoutCompat2, LinearLayoutCompat linearLayoutCompat3, MaterialTextView materialTextView2, RecyclerView recyclerView2, LinearLayoutCompat linearLayoutCompat4, MaterialTextView materialTextView3, RecyclerView recyclerView3, LottieAnimationView lottieAnimationView, MaterialButton materialButton2, MaterialCardView materialCardView4, LinearLayoutCompat linearLayoutCompat5, MaterialTextView materialTextView4, RecyclerView recyclerView4, LinearLayoutCompat linearLayoutCompat6, MaterialTextView materialTextView5, RecyclerView recyclerView5, MaterialTextView materialTextView6, LinearLayoutCompat linearLayoutCompat7, MaterialTextView materialTextView7, RecyclerView recyclerView6, MaterialTextView materialTextView8, ProgressWheel progressWheel, LinearLayoutCompat linearLayoutCompat8, AdapterViewFlipper adapterViewFlipper, MaterialCardView materialCardView5, MaterialCardView materialCardView6, HomeToolbarBinding homeToolbarBinding, SwipeRefreshLayout swipeRefreshLayout, RecyclerView recyclerView7) {
        // The 9 sets how many observable local fields this binding tracks for change callbacks.
        super(obj, view, 9);
        // Many parameters share a type, so a view inserted at the wrong position still compiles
        // but lands in the wrong field; the assignments here mirror the signature one to one.
        this.balanceCard = materialCardView;
        this.blurView = blurView2;
        this.actionButton = materialButton;
        this.shopCard = materialCardView2;
        this.divider = view2;
        this.bannersLayout = linearLayoutCompat;
        this.bannersTitle = materialTextView;
        this.bannersList = recyclerView;
        this.bonusCard = materialCardView3;
        this.headerLayout = linearLayoutCompat2;
        this.newsLayout = linearLayoutCompat3;
        this.newsTitleText = materialTextView2;
        this.newsList = recyclerView2;
        this.storiesLayout = linearLayoutCompat4;
        this.storiesTitle = materialTextView3;
        this.storiesList = recyclerView3;
        this.progressView = lottieAnimationView;
        this.retryButton = materialButton2;
        this.errorCard = materialCardView4;
        this.productsLayout = linearLayoutCompat5;
        this.productsTitle = materialTextView4;
        this.productsList = recyclerView4;
        this.giftLayout = linearLayoutCompat6;
        this.giftTitle = materialTextView5;
        this.giftList = recyclerView5;
        this.giftText = materialTextView6;
        this.stampLayout = linearLayoutCompat7;
        this.stampText = materialTextView7;
        this.rvPartner = recyclerView6;
        this.titleText = materialTextView8;
        // A ProgressWheel, a separate view from the Lottie progressView.
        this.circularProgressIndicator = progressWheel;
        this.promoLayout = linearLayoutCompat8;
        // An AdapterViewFlipper shows one adapter item at a time and can advance through them.
        this.flipper = adapterViewFlipper;
        this.promoCard = materialCardView5;
        this.searchCard = materialCardView6;
        this.toolbar = homeToolbarBinding;
        this.refreshLayout = swipeRefreshLayout;
        this.recyclerView = recyclerView7;
    }

    /*
     * The views under the names the fragment and its helpers read: the news title (a tap opens the
     * news feed), the cash-back list (in the header section, under the title text), the loading
     * animation, the divider shown while the cart is active, the promotions' section.
     */
    public MaterialTextView getErrorText() {
        // Returns the newsTitleText view itself, so any text or visibility set through this getter
        // shows in the news title.
        return newsTitleText;
    }

    /**
     * Returns recyclerView, the last constructor argument, rather than any of the section lists.
     */
    public RecyclerView getCategoriesList() {
        return recyclerView;
    }

    /**
     * Same object as progressView, so starting or hiding it here affects the one Lottie view.
     */
    public LottieAnimationView getLoadingAnimation() {
        return progressView;
    }

    /**
     * Same object as the divider field; no copy is made.
     */
    public View getDividerView() {
        return divider;
    }

    /**
     * Returns giftLayout, so toggling it here shows or hides the same container that the
     * giftLayout field names.
     */
    public LinearLayoutCompat getErrorLayout() {
        return giftLayout;
    }
}
