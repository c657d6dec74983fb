/*
 * Declares the binding base for the retail promotions screen. It holds final references to the
 * header texts, filter controls, promotions list, motion and refresh layouts, background image and
 * an included empty-state binding, plus a mutable view model slot. A concrete subclass supplies
 * the views and does the actual binding.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textview.MaterialTextView;

import app.binding.LayoutStubLoginBinding2;

import ua.com.wl.presentation.screens.promotions.PromotionsRetailFragmentVM;

public abstract class PromotionsRetailFragmentBinding extends ViewDataBinding {
    public final AppCompatImageView backgroundImage;
    public final MaterialCardView filterCard;
    public final FloatingActionButton filterButton;
    public final LinearLayoutCompat filtersLayout;
    public final MaterialTextView countText;
    public final LayoutStubLoginBinding2 emptyStateBinding;
    public final MaterialTextView titleText;
    public final MaterialTextView subtitleText;
    public final RecyclerView promotionsList;
    public final MotionLayout motionLayout;
    public final SwipeRefreshLayout refreshLayout;
    /**
     * Not set here; it stays null until a subclass assigns it.
     */
    public PromotionsRetailFragmentVM viewModel;

    /**
     * The parameters do not follow the field declaration order, so callers must pass views in this
     * parameter order; each one is assigned to the field of the same name.
     */
    public PromotionsRetailFragmentBinding(Object _bindingComponent, View _root, FloatingActionButton filterButton, MaterialTextView subtitleText, LayoutStubLoginBinding2 emptyStateBinding, MotionLayout motionLayout, RecyclerView promotionsList, LinearLayoutCompat filtersLayout, MaterialTextView titleText, MaterialTextView countText, MaterialCardView filterCard, SwipeRefreshLayout refreshLayout, AppCompatImageView backgroundImage) {
        // Reserves seven observed-field slots for the subclass's registrations.
        super(_bindingComponent, _root, 7);
        this.filterButton = filterButton;
        this.titleText = titleText;
        this.emptyStateBinding = emptyStateBinding;
        this.motionLayout = motionLayout;
        this.promotionsList = promotionsList;
        this.filtersLayout = filtersLayout;
        this.subtitleText = subtitleText;
        this.countText = countText;
        this.filterCard = filterCard;
        this.refreshLayout = refreshLayout;
        this.backgroundImage = backgroundImage;
    }
}
