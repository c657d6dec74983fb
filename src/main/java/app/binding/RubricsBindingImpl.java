/*
 * Binds a RubricsFragmentVM to the rubrics screen: the selected shop's name, the cart's piece
 * count and total, and the page state that drives the shop layout, the progress bar and two
 * included stub layouts. setVariable and the LiveData callbacks only raise dirty bits under the
 * object lock and request a rebind. executeBindings later takes the bits and updates only the view
 * groups whose masks they hit. Registration slots 0, 1 and 2 are the shop, cart and UI-state
 * LiveData and slot 5 is the view model; slot N raises bit N.
 */
package app.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;

import utils.ToastUtils;
import ua.com.wl.presentation.screens.cart.ordering.ShopCartUseCaseKt;
import ua.com.wl.presentation.screens.offers.rubrics.RubricsFragmentVM;
import ua.com.wl.presentation.views.binding.BarcodeBindingKt;
import ua.com.wl.presentation.views.binding.CartTextBindingKt;
import ua.com.wl.presentation.views.binding.LayoutBindings;
import ua.com.wl.presentation.views.binding.LoadingStateBindings;

public final class RubricsBindingImpl extends MotionBinding {

    /**
     * Describes the two layouts included under slot 8, out of the 23 binding slots.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding slots 15 to 22, which the constructor casts by index.
     */
    public static final SparseIntArray sViewsWithIds;
    public final ConstraintLayout shopsLayout;
    public final MaterialTextView shopNameView;
    public final MaterialTextView infoAboutShopView;
    public final ErrorStateBinding errorListStub;
    public final EmptyPageStubBinding emptyPageStub;
    public final ProgressBar progressBar;
    /**
     * Pending-work bits. Apart from the -1 written before invalidateAll replaces it, only bits 0
     * to 6 are ever stored; the higher bits appear only in the local copy inside executeBindings.
     */
    public long dirtyFlags;
    private RubricsFragmentVM viewModel;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(23);
        String[] includedLayouts = {"layout_stub_error_list", "layout_stub_empty_page"};
        int[] includedLayoutResourceIds = {io.uployal.pro.R.layout.layout_stub_error_list,
                io.uployal.pro.R.layout.layout_stub_empty_page};
        // Slot 8 is the container FrameLayout passed first to the super constructor; its includes
        // fill slots 13 and 14, which the constructor casts to the error-state and empty-page
        // bindings.
        sIncludes.setIncludes(8, includedLayouts, new int[] {13, 14}, includedLayoutResourceIds);
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(io.uployal.pro.R.id.shops_layout, 15);
        sViewsWithIds.put(io.uployal.pro.R.id.shopName, 16);
        sViewsWithIds.put(io.uployal.pro.R.id.shops_image_view, 17);
        sViewsWithIds.put(io.uployal.pro.R.id.info_about_shop, 18);
        sViewsWithIds.put(io.uployal.pro.R.id.tab_layout, 19);
        sViewsWithIds.put(io.uployal.pro.R.id.view_pager, 20);
        sViewsWithIds.put(io.uployal.pro.R.id.cart_layout, 21);
        sViewsWithIds.put(io.uployal.pro.R.id.appCompatImageView, 22);
    }

    public RubricsBindingImpl(View root, androidx.databinding.DataBindingComponent component) {
        // 23 is the total slot count, so every index the constructor reads must stay below it.
        this(component, root, ViewDataBinding.mapBindings(component, root, 23, sIncludes, sViewsWithIds));
    }

    private RubricsBindingImpl(androidx.databinding.DataBindingComponent component, View root, Object[] bindings) {
        super(
                component,
                root,
                (FrameLayout) bindings[8],
                (MaterialCardView) bindings[21],
                (MaterialTextView) bindings[18],
                (MaterialTextView) bindings[12],
                (MotionLayout) bindings[11],
                (MotionLayout) bindings[0],
                (LinearLayoutCompat) bindings[3],
                (MaterialTextView) bindings[6],
                (LinearLayoutCompat) bindings[5],
                (MaterialTextView) bindings[7],
                (MaterialCardView) bindings[15],
                (TabLayout) bindings[19],
                (AppCompatImageView) bindings[1],
                (ViewPager2) bindings[20]
        );
        // invalidateAll at the end of the constructor overwrites this, leaving only the
        // full-rebind bit.
        this.dirtyFlags = -1L;

        this.containerLayout.setTag(null);
        this.titleTextView.setTag(null);
        this.shopsLayout = (ConstraintLayout) bindings[10];
        this.shopsLayout.setTag(null);
        this.shopNameView = (MaterialTextView) bindings[2];
        this.shopNameView.setTag(null);
        this.infoAboutShopView = (MaterialTextView) bindings[4];
        this.infoAboutShopView.setTag(null);
        this.errorListStub = (ErrorStateBinding) bindings[13];
        // setContainedBinding makes the included binding route its rebind requests through this
        // one.
        if (this.errorListStub != null) {
            setContainedBinding(this.errorListStub);
        }
        this.emptyPageStub = (EmptyPageStubBinding) bindings[14];
        if (this.emptyPageStub != null) {
            setContainedBinding(this.emptyPageStub);
        }
        this.progressBar = (ProgressBar) bindings[9];
        this.progressBar.setTag(null);
        this.motionLayout.setTag(null);
        this.secondaryMotionLayout.setTag(null);
        this.firstLinearLayout.setTag(null);
        this.firstTextView.setTag(null);
        this.secondLinearLayout.setTag(null);
        this.secondTextView.setTag(null);
        this.imageView.setTag(null);
        root.setTag(io.uployal.pro.R.id.dataBinding, this);
        invalidateAll();
    }

    // Dirty bits 0-4 track the observed fields, bit 5 the view model and bit 6 a full rebind.
    @Override
    public final void executeBindings() {
        long dirtyVal;
        // Taking and clearing the flags under the lock means callbacks that fire during this pass
        // schedule another pass instead of being lost.
        synchronized (this) {
            dirtyVal = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        RubricsFragmentVM vm = this.viewModel;
        app.shop.model.Shop shop = null;
        java.util.List<app.offer.Offer> cart = null;
        paging.PagingState pageState = null;
        // This starts as View.GONE (8) and is the value written to the empty-page stub; the 0
        // assigned further down is only used on passes that do not update the stub.
        int emptyPageVisibility = 8;
        int firstLinearLayoutViewVisibility;
        int errorContainerViewVisibility;
        int pageLoadingViewVisibility;
        boolean secondTextViewTintVal;
        int secondTextViewColorValue;
        boolean firstTextViewTintVal;
        int firstTextViewColorValue;

        // 127 covers bits 0 to 6. If none is set, every per-field section is skipped and
        // placeholders of 0 or false are used, but no later block writes them, because each guard
        // that uses them also tests one of these bits.
        if ((dirtyVal & 127L) != 0L) {
            // 97 is bits 0, 5 and 6: the shop LiveData, the view model or a full rebind. In the
            // same way, 98 adds bit 1 for the cart, 100 bit 2 for the UI state, 104 bit 3 and 112
            // bit 4.
            long shopNameCond = dirtyVal & 97L;
            if (shopNameCond != 0L) {
                // Re-registers slot 0 against the current view model's selected-shop LiveData, or
                // against null when there is no view model, before reading its value.
                updateLiveDataRegistration(0, vm != null ? vm.getSelectedShop() : null);
                shop = vm != null ? vm.getSelectedShop().getValue() : null;
                // Without a current shop's name the first layout is GONE.
                boolean empty = TextUtils.isEmpty(shop != null ? shop.getName() : null);
                if (shopNameCond != 0L) {
                    // The extra bits OR'd into dirtyVal here and in later sections are all at bit
                    // 7 or above, so they never change which of the bit 0 to 6 guarded blocks
                    // below run.
                    dirtyVal = dirtyVal | 512L | 131072L;
                }

                boolean hasText = !empty;
                if ((dirtyVal & 97L) != 0L) {
                    dirtyVal |= hasText ? 67108864L : 33554432L;
                }

                // For example, a name such as "Main" gives VISIBLE (0), while a null shop or an
                // empty name gives GONE (8).
                firstLinearLayoutViewVisibility = hasText ? View.VISIBLE : View.GONE;
            } else {
                firstLinearLayoutViewVisibility = 0;
            }

            // Example: a cart change leaves dirty at 2. 2 & 98 = 2, so the cart title and motion
            // layout update, while 2 & 97 = 0 skips the shop section.
            long errorContainerCond = dirtyVal & 98L;
            if (errorContainerCond != 0L) {
                // A null view model or a null cart value leaves cart null, which the title binding
                // below turns into 0 pieces and a 0.0 total.
                updateLiveDataRegistration(1, vm != null ? vm.getCart() : null);
                cart = vm != null ? vm.getCart().getValue() : null;
                if (errorContainerCond != 0L) {
                    dirtyVal |= 8192L;
                }
                // Whenever this section runs, the motion layout is set to GONE; the cart contents
                // only reach the title text.
                errorContainerViewVisibility = View.GONE;
            } else {
                errorContainerViewVisibility = 0;
            }

            long pageLoadingCond = dirtyVal & 100L;
            if (pageLoadingCond != 0L) {
                updateLiveDataRegistration(2, vm != null ? vm.getUiState() : null);
                // pageState may be null and is passed on unchanged to the shop layout, the
                // progress bar and the error stub below.
                pageState = vm != null ? vm.getUiState().getValue() : null;
                if (pageLoadingCond != 0L) {
                    dirtyVal |= 2048L;
                }
                if ((dirtyVal & 100L) != 0L) {
                    dirtyVal |= 2097152L;
                }
                // When this section runs, the error stub's visibility is always GONE; the state
                // still reaches the stub through setItem.
                pageLoadingViewVisibility = View.GONE;
            } else {
                pageLoadingViewVisibility = 0;
            }

            long secondTabCond = dirtyVal & 104L;
            if (secondTabCond != 0L) {
                // Slot 3 is registered with null, and safeUnbox of the null Boolean yields false.
                updateLiveDataRegistration(3, null);
                secondTextViewTintVal = ViewDataBinding.safeUnbox((Boolean) null);
                if (secondTabCond != 0L) {
                    dirtyVal |= secondTextViewTintVal ? 16777216L : 8388608L;
                }

                MaterialTextView secondaryTextView = this.secondTextView;
                // With the flag false the text color is color_branded; true would select
                // color_text_primary.
                secondTextViewColorValue = secondTextViewTintVal
                        ? ViewDataBinding.getColorFromResource(secondaryTextView, io.uployal.pro.R.color.color_text_primary)
                        : ViewDataBinding.getColorFromResource(secondaryTextView, io.uployal.pro.R.color.color_branded);
            } else {
                secondTextViewTintVal = false;
                secondTextViewColorValue = 0;
            }

            long firstTabCond = dirtyVal & 112L;
            if (firstTabCond != 0L) {
                updateLiveDataRegistration(4, null);
                // Slot 4 works like slot 3: null registration, a false flag and color_branded
                // text.
                firstTextViewTintVal = ViewDataBinding.safeUnbox((Boolean) null);
                if (firstTabCond != 0L) {
                    dirtyVal |= firstTextViewTintVal ? 268435456L : 134217728L;
                }

                firstTextViewColorValue = firstTextViewTintVal
                        ? ViewDataBinding.getColorFromResource(this.firstTextView, io.uployal.pro.R.color.color_text_primary)
                        : ViewDataBinding.getColorFromResource(this.firstTextView, io.uployal.pro.R.color.color_branded);
            } else {
                firstTextViewColorValue = 0;
                firstTextViewTintVal = false;
            }
        } else {
            secondTextViewTintVal = false;
            firstLinearLayoutViewVisibility = 0;
            errorContainerViewVisibility = 0;
            pageLoadingViewVisibility = 0;
            secondTextViewColorValue = 0;
            firstTextViewColorValue = 0;
            firstTextViewTintVal = false;
        }

        if ((dirtyVal & 262144L) != 0L) {
            ViewDataBinding.safeUnbox((Boolean) null);
        }

        if ((dirtyVal & 1024L) != 0L) {
            ViewDataBinding.safeUnbox((Boolean) null);
        }

        // Whenever bits 0, 5 or 6 are set, both tab text views get GONE; the 0 placeholders are
        // never applied, because the visibility writes sit under the same mask.
        long tabsVisibilityCond = dirtyVal & 97L;
        int firstTextViewVisibility;
        int secondTextViewVisibility;
        if (tabsVisibilityCond != 0L) {
            if (tabsVisibilityCond != 0L) {
                dirtyVal |= 128L;
            }

            if ((dirtyVal & 97L) != 0L) {
                dirtyVal |= 524288L;
            }

            firstTextViewVisibility = View.GONE;
            secondTextViewVisibility = View.GONE;
        } else {
            firstTextViewVisibility = 0;
            secondTextViewVisibility = 0;
        }

        // emptyPageVisibility stays GONE whenever this mask hits; the 0 branch only runs when the
        // stub is not updated.
        long emptyPageCond = dirtyVal & 100L;
        if (emptyPageCond != 0L) {
            if (emptyPageCond != 0L) {
                dirtyVal |= 32768L;
            }
        } else {
            emptyPageVisibility = 0;
        }

        // A null cart gives setCartText 0 pieces and 0.0F; otherwise the pieces and the total both
        // come from ShopCartUseCaseKt for the same list.
        if ((dirtyVal & 98L) != 0L) {
            CartTextBindingKt.setCartText(this.titleTextView, cart != null ? ShopCartUseCaseKt.pieces(cart) : 0,
                    cart != null ? ShopCartUseCaseKt.total(cart) : 0.0F);
            this.motionLayout.setVisibility(errorContainerViewVisibility);
        }

        if ((dirtyVal & 100L) != 0L) {
            // All five updates share the UI-state mask, so a state change refreshes the shop
            // layout, both stubs and the progress bar together.
            LoadingStateBindings.setVisibilityByState(this.shopsLayout, pageState);
            this.errorListStub.setItem(pageState);
            this.errorListStub.setVisibility(pageLoadingViewVisibility);
            this.emptyPageStub.setVisibility(emptyPageVisibility);
            LoadingStateBindings.setProgressVisibility(this.progressBar, pageState);
        }

        if ((dirtyVal & 97L) != 0L) {
            MaterialTextView shopName = this.shopNameView;
            // Passes the shop's name, or null when there is no shop, together with the CHOOSE_SHOP
            // string from the view's resources.
            com.google.android.play.core.assetpacks.c1_2.w1(shopName, shop != null ? shop.getName() : null,
                    shopName.getResources().getString(io.uployal.pro.R.string.CHOOSE_SHOP));

            // The info text is cleared, and the margin and barcode helpers receive null, on every
            // pass that hits bits 0, 5 or 6.
            this.infoAboutShopView.setText(null);
            LayoutBindings.applyThumbLayoutMargins(this.secondaryMotionLayout, null);
            this.firstLinearLayout.setVisibility(firstLinearLayoutViewVisibility);
            this.firstTextView.setVisibility(firstTextViewVisibility);
            this.secondTextView.setVisibility(secondTextViewVisibility);
            BarcodeBindingKt.setBarcode(this.imageView, null);
        }

        // Bit 4, a view-model change or a full rebind recolors the first tab and tints its
        // compound drawables using the same flag.
        if ((dirtyVal & 112L) != 0L) {
            this.firstTextView.setTextColor(firstTextViewColorValue);
            LayoutBindings.tintCompoundDrawables(this.firstTextView, firstTextViewTintVal);
        }

        // Only invalidateAll sets bit 6, so the delivery and takeaway icons, sized by the
        // unit_dp_12 dimension, and the rounded background are applied on the first bind and after
        // each invalidateAll, not on view-model changes.
        if ((dirtyVal & 64L) != 0L) {
            MaterialTextView primaryTextView = this.firstTextView;
            ToastUtils.INSTANCE.setDrawable(primaryTextView,
                    androidx.appcompat.content.res.AppCompatResources.getDrawable(primaryTextView.getContext(), io.uployal.pro.R.drawable.ic_delivery),
                    this.firstTextView.getResources().getDimension(io.uployal.pro.R.dimen.unit_dp_12),
                    this.firstTextView.getResources().getDimension(io.uployal.pro.R.dimen.unit_dp_12), 1);
            LayoutBindings.setRoundedCornerBackground(this.secondLinearLayout);

            MaterialTextView secondaryTextView = this.secondTextView;
            ToastUtils.INSTANCE.setDrawable(secondaryTextView,
                    androidx.appcompat.content.res.AppCompatResources.getDrawable(secondaryTextView.getContext(), io.uployal.pro.R.drawable.ic_takeaway),
                    this.secondTextView.getResources().getDimension(io.uployal.pro.R.dimen.unit_dp_12),
                    this.secondTextView.getResources().getDimension(io.uployal.pro.R.dimen.unit_dp_12), 1);
        }

        if ((dirtyVal & 104L) != 0L) {
            this.secondTextView.setTextColor(secondTextViewColorValue);
            LayoutBindings.tintCompoundDrawables(this.secondTextView, secondTextViewTintVal);
        }

        // The included bindings run last, after the error stub has received the new state above.
        executeBindingsOn(this.errorListStub);
        executeBindingsOn(this.emptyPageStub);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L)
                return true;
        }

        // Pending work in either included binding counts as pending work for this screen.
        if (this.errorListStub.hasPendingBindings())
            return true;

        return this.emptyPageStub.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with bit 6 alone; every section mask includes bit 6, so
            // the next pass recomputes everything.
            this.dirtyFlags = 64L;
        }

        // The included bindings keep their own dirty flags, so they are invalidated separately.
        this.errorListStub.invalidateAll();
        this.emptyPageStub.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object vm) {
        // Any id other than 18 returns false and changes nothing.
        if (18 != variableId)
            return false;

        this.viewModel = (RubricsFragmentVM) vm;
        // Slot 5 is registered only when the view model is a data-binding Observable; otherwise it
        // gets null.
        this.updateRegistration(5, vm instanceof androidx.databinding.Observable ? (androidx.databinding.Observable) vm : null);
        synchronized (this) {
            // Bit 5 makes every section re-read its LiveData from the new view model on the next
            // pass.
            this.dirtyFlags = dirtyFlags | 32;
        }

        notifyPropertyChanged(18);
        requestRebind();
        return true;
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner owner) {
        // Forwarded so the included bindings observe their LiveData with the same owner as this
        // one.
        super.setLifecycleOwner(owner);
        this.errorListStub.setLifecycleOwner(owner);
        this.emptyPageStub.setLifecycleOwner(owner);
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object value, int fieldValue) {
        // fieldId is the registration slot, and each case raises the matching dirty bit, slot N to
        // bit N. A true result means the binding is now dirty.
        switch (fieldId) {
            case 0: {
                LiveData obj = (LiveData) value;
                boolean changed = false;
                // Only a fieldValue of 0 counts as a change; any other value leaves the flags
                // alone and returns false, as do the helper methods below.
                if (fieldValue == 0) {
                    synchronized (this) {
                        this.dirtyFlags = dirtyFlags | 0x1L;
                        changed = true;
                    }
                }
                return changed;
            }
            case 1: {
                LiveData obj = (LiveData) value;
                return onChangeRubricsLiveData(fieldValue);
            }
            case 2: {
                LiveData obj = (LiveData) value;
                return onChangeLoadingFlag(fieldValue);
            }
            case 3: {
                LiveData obj = (LiveData) value;
                return onChangeShopsFlag(fieldValue);
            }
            case 4: {
                LiveData obj = (LiveData) value;
                return onChangeTabsFlag(fieldValue);
            }
            case 5: {
                RubricsFragmentVM obj = (RubricsFragmentVM) value;
                return onChangeViewModel(fieldValue);
            }
        }
        return false;
    }

    /**
     * Slot 5, the view model, sets bit 5, which every section mask includes.
     */
    public final boolean onChangeViewModel(int fieldValue) {
        if (fieldValue != 0)
            return false;

        synchronized (this) {
            this.dirtyFlags = dirtyFlags | 0x20L;
        }

        return true;
    }

    /**
     * Slot 1, the cart LiveData, sets bit 1 and so re-runs the section under mask 98.
     */
    public final boolean onChangeRubricsLiveData(int fieldValue) {
        if (fieldValue != 0)
            return false;

        synchronized (this) {
            this.dirtyFlags = dirtyFlags | 0x2L;
        }

        return true;
    }

    /**
     * Slot 4 sets bit 4 (0x10), the first tab's color section.
     */
    public final boolean onChangeTabsFlag(int fieldValue) {
        if (fieldValue != 0)
            return false;

        synchronized (this) {
            this.dirtyFlags = dirtyFlags | 0x10L;
        }

        return true;
    }

    /**
     * Slot 3 sets bit 3 (0x8), the second tab's color section.
     */
    public final boolean onChangeShopsFlag(int fieldValue) {
        if (fieldValue != 0)
            return false;

        synchronized (this) {
            this.dirtyFlags = dirtyFlags | 0x8L;
        }

        return true;
    }

    /**
     * Slot 2, the UI state, sets bit 2, which re-runs the stubs, the shop layout and the progress
     * bar.
     */
    public final boolean onChangeLoadingFlag(int fieldValue) {
        if (fieldValue != 0)
            return false;

        synchronized (this) {
            this.dirtyFlags = dirtyFlags | 0x4L;
        }

        return true;
    }

}
