/*
 * Binds the home layout. The constructor maps 39 views, found by tag or by id, into the base
 * class; after that, only the merged paging state drives views. A new view model or a full rebind
 * turns the view model's businessInfoFlow into LiveData and registers it in slot 0, and each
 * emission then marks 0x8. Every pass that sees 0x1, 0x4 or 0x8 rereads the state, stops the
 * refresh indicator if needed, and shows or hides the progress wheel.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AdapterViewFlipper;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import eightbitlab.com.blurview.BlurView;

import paging.PagingState;
import ua.com.wl.presentation.screens.home.HomeFragment;
import ua.com.wl.presentation.screens.home.HomeFragmentVM;
import ua.com.wl.presentation.views.custom.progress_wheel.ProgressWheel;

/**
 * The home screen's binding (fragment_home), written as the mapper calls it: every view is found by
 * its id (slots 1 to 38, the toolbar an included plain layout bound by its root), the root is slot 0.
 * Its variables are the view model (18) and the fragment (3), as BindingFragment sets them; the
 * screen fills its sections itself (adapters, states and clicks in HomeFragment). The one value
 * bound is the sections' merged paging state, which the fragment writes into the view model's
 * businessInfoFlow: the pull to refresh stops once nothing loads, the progress wheel shows while
 * the first pages load.
 */
public final class HomeFragmentBinding2 extends HomeFragmentBinding {

    /**
     * Maps each view id to its slot in the bindings array, so mapBindings can place views found by
     * id rather than by binding tag.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * The bits are listed above executeBindings; a nonzero value means a pass is pending.
     */
    public long dirtyFlags;
    /**
     * Kept across passes so a state change rereads the same LiveData; it is rebuilt only on a new
     * view model or a full rebind.
     */
    private LiveData<PagingState> stateData;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(io.uployal.pro.R.id.balance_card, 1);
        sViewsWithIds.put(io.uployal.pro.R.id.blur_view, 2);
        sViewsWithIds.put(io.uployal.pro.R.id.action_button, 3);
        sViewsWithIds.put(io.uployal.pro.R.id.shop_card, 4);
        sViewsWithIds.put(io.uployal.pro.R.id.divider, 5);
        sViewsWithIds.put(io.uployal.pro.R.id.banners_layout, 6);
        sViewsWithIds.put(io.uployal.pro.R.id.banners_title, 7);
        sViewsWithIds.put(io.uployal.pro.R.id.banners_list, 8);
        sViewsWithIds.put(io.uployal.pro.R.id.bonus_card, 9);
        sViewsWithIds.put(io.uployal.pro.R.id.header_layout, 10);
        sViewsWithIds.put(io.uployal.pro.R.id.news_layout, 11);
        sViewsWithIds.put(io.uployal.pro.R.id.news_title_text, 12);
        sViewsWithIds.put(io.uployal.pro.R.id.news_list, 13);
        sViewsWithIds.put(io.uployal.pro.R.id.stories_layout, 14);
        sViewsWithIds.put(io.uployal.pro.R.id.stories_title, 15);
        sViewsWithIds.put(io.uployal.pro.R.id.stories_list, 16);
        sViewsWithIds.put(io.uployal.pro.R.id.progress_view, 17);
        sViewsWithIds.put(io.uployal.pro.R.id.retry_button, 18);
        sViewsWithIds.put(io.uployal.pro.R.id.error_card, 19);
        sViewsWithIds.put(io.uployal.pro.R.id.products_layout, 20);
        sViewsWithIds.put(io.uployal.pro.R.id.products_title, 21);
        sViewsWithIds.put(io.uployal.pro.R.id.products_list, 22);
        sViewsWithIds.put(io.uployal.pro.R.id.gift_layout, 23);
        sViewsWithIds.put(io.uployal.pro.R.id.gift_title, 24);
        sViewsWithIds.put(io.uployal.pro.R.id.gift_list, 25);
        sViewsWithIds.put(io.uployal.pro.R.id.gift_text, 26);
        sViewsWithIds.put(io.uployal.pro.R.id.stamp_layout, 27);
        sViewsWithIds.put(io.uployal.pro.R.id.stamp_text, 28);
        sViewsWithIds.put(io.uployal.pro.R.id.rv_partner, 29);
        sViewsWithIds.put(io.uployal.pro.R.id.title_text, 30);
        sViewsWithIds.put(io.uployal.pro.R.id.circular_progress_indicator, 31);
        sViewsWithIds.put(io.uployal.pro.R.id.promo_layout, 32);
        sViewsWithIds.put(io.uployal.pro.R.id.flipper, 33);
        sViewsWithIds.put(io.uployal.pro.R.id.promo_card, 34);
        sViewsWithIds.put(io.uployal.pro.R.id.search_card, 35);
        sViewsWithIds.put(io.uployal.pro.R.id.toolbar, 36);
        sViewsWithIds.put(io.uployal.pro.R.id.refresh_layout, 37);
        sViewsWithIds.put(io.uployal.pro.R.id.recycler_view, 38);
    }

    public HomeFragmentBinding2(View root, DataBindingComponent component) {
        // There are 39 slots: the root at 0 and the mapped views at 1 to 38.
        this(component, root, ViewDataBinding.mapBindings(component, root, 39, null, sViewsWithIds));
    }

    private HomeFragmentBinding2(DataBindingComponent component, View root, Object[] bindings) {
        // Each slot is cast to the view type the base constructor expects; slot 36 is the included
        // toolbar, wrapped by HomeToolbarBinding.bind.
        super(component, root,
                (MaterialCardView) bindings[1],
                (BlurView) bindings[2],
                (MaterialButton) bindings[3],
                (MaterialCardView) bindings[4],
                (View) bindings[5],
                (LinearLayoutCompat) bindings[6],
                (MaterialTextView) bindings[7],
                (RecyclerView) bindings[8],
                (MaterialCardView) bindings[9],
                (LinearLayoutCompat) bindings[10],
                (LinearLayoutCompat) bindings[11],
                (MaterialTextView) bindings[12],
                (RecyclerView) bindings[13],
                (LinearLayoutCompat) bindings[14],
                (MaterialTextView) bindings[15],
                (RecyclerView) bindings[16],
                (LottieAnimationView) bindings[17],
                (MaterialButton) bindings[18],
                (MaterialCardView) bindings[19],
                (LinearLayoutCompat) bindings[20],
                (MaterialTextView) bindings[21],
                (RecyclerView) bindings[22],
                (LinearLayoutCompat) bindings[23],
                (MaterialTextView) bindings[24],
                (RecyclerView) bindings[25],
                (MaterialTextView) bindings[26],
                (LinearLayoutCompat) bindings[27],
                (MaterialTextView) bindings[28],
                (RecyclerView) bindings[29],
                (MaterialTextView) bindings[30],
                (ProgressWheel) bindings[31],
                (LinearLayoutCompat) bindings[32],
                (AdapterViewFlipper) bindings[33],
                (MaterialCardView) bindings[34],
                (MaterialCardView) bindings[35],
                HomeToolbarBinding.bind((View) bindings[36]),
                (SwipeRefreshLayout) bindings[37],
                (RecyclerView) bindings[38]);
        // The constructor's invalidateAll then replaces this with 0x4.
        this.dirtyFlags = -1L;
        ((View) bindings[0]).setTag(null);
        // Tags the root with this binding so that DataBindingUtil.getBinding(root) returns it.
        root.setTag(io.uployal.pro.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits rather than adding to them. 0x4 alone passes both tests in
            // executeBindings, so the state LiveData is rebuilt.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until a pass clears the bits, and true again after any setter
            // call or state change.
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (18 == variableId) {
            setViewModel((HomeFragmentVM) variable);
        } else if (3 == variableId) {
            setFragment((HomeFragment) variable);
        } else {
            // False tells the caller this binding has no such variable; nothing is marked.
            return false;
        }
        return true;
    }

    public void setViewModel(HomeFragmentVM viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // The new view model's flow is read only on the next pass, which rebuilds stateData.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        requestRebind();
    }

    public void setFragment(HomeFragment fragment) {
        this.fragment = fragment;
        synchronized (this) {
            // No view reads the fragment in executeBindings, so this bit is only cleared there:
            // 0x2 passes neither the 0x5 test nor the 0xd test.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the merged paging state.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                // A new state marks only 0x8, which passes 0xd but not 0x5, so the pass rereads
                // the value without rebuilding the LiveData.
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    // Bit 0x1 a new view model, 0x2 a new fragment, 0x4 a full rebind, 0x8 a new merged state.
    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            // Taken and cleared under the lock, so a state arriving during the pass sets bits for
            // the next one.
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        HomeFragmentVM vm = viewModel;
        // 0x5 means a new view model or a full rebind; the fragment bit or the state bit alone
        // skips the rebuild.
        if ((flags & 0x5L) != 0) {
            // The state flow is observed as LiveData for the binding's lifecycle owner; a new view
            // model swaps the registration in slot 0.
            stateData = vm != null ? FlowLiveDataConversions.asLiveData(vm.getBusinessInfoFlow()) : null;
            updateLiveDataRegistration(0, stateData);
        }
        if ((flags & 0xdL) != 0) {
            // Until the first emission, or when there is no view model, state is null: refreshing
            // stops and the wheel is hidden.
            PagingState state = stateData != null ? stateData.getValue() : null;
            boolean loading = state instanceof PagingState.LoadingState;
            if (!loading) {
                // Any state that is not loading stops the pull-to-refresh indicator; a loading
                // state leaves it as it is.
                refreshLayout.setRefreshing(false);
            }
            // For example, a LoadingState with isInitial true shows the wheel, while a later
            // page's LoadingState hides it and leaves refreshing untouched.
            boolean firstPages = loading && ((PagingState.LoadingState) state).isInitial();
            // GONE rather than INVISIBLE, so the wheel takes no space while hidden.
            circularProgressIndicator.setVisibility(firstPages ? View.VISIBLE : View.GONE);
        }
    }
}
