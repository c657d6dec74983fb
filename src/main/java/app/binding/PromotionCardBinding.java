/*
 * Binds one Offer into a promotion card: the image, title and label, the price and currency texts,
 * a pre-order counter with minus and plus buttons, and one text per promotion type. setVariable
 * with id 8 stores the offer and marks bit 1, and invalidateAll marks bit 2. When either bit is
 * set, executeBindings derives every text, visibility and tint from the offer and applies them
 * together. The old price's strike-through is redone only on bit 2. The offer is not observed, so
 * edits to it appear only after the next setVariable or invalidateAll.
 */
package app.binding;

import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import app.offer.Offer;
import common.Permission;
import pricing.UnitPriceKt;
import ua.com.wl.presentation.screens.cart.ordering.ShopCartUseCaseKt;
import ua.com.wl.presentation.screens.offer.OfferScreenNamesKt;
import ua.com.wl.dlp.data.db.entities.embedded.promotion.PromotionOverallType;
import ua.com.wl.presentation.views.binding.ImageBindings;
import ua.com.wl.presentation.views.binding.PromotionBindingKt;
import widgets.TextBindingAdapter;

public final class PromotionCardBinding extends PromotionCardBindingBase {
    public static final SparseIntArray viewIdIndexes;
    /**
     * Bits: 1 means the offer was replaced, 2 means a full rebind. The constructor's invalidateAll
     * sets the field to 2.
     */
    public long dirtyFlags = -1;
    public final MaterialTextView priceText;
    public final MaterialTextView currencyText;
    public final MaterialTextView oldPriceText;
    public final MaterialTextView cashBackText;
    public final MaterialTextView discountText;
    public final MaterialTextView undefinedPromotionText;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdIndexes = sparseIntArray;
        sparseIntArray.put(io.uployal.pro.R.id.info_layout, 16);
        viewIdIndexes.put(io.uployal.pro.R.id.buttons, 17);
    }

    public PromotionCardBinding(View view, DataBindingComponent component) {
        // Eighteen slots. Slots 16 and 17 come from the id table and the rest from binding tags,
        // with slot 0 the root card.
        this(view, component, ViewDataBinding.mapBindings(component, view, 18, null, viewIdIndexes));
    }

    // The views are mapped once and then handed to the base constructor.
    private PromotionCardBinding(View view, DataBindingComponent component, Object[] bindings) {
        // The argument order must match the base constructor; nine of the mapped views become base
        // fields.
        super(component, view, (ConstraintLayout) bindings[12], (AppCompatImageView) bindings[13], (AppCompatImageView) bindings[15], (MaterialTextView) bindings[8], (LinearLayoutCompat) bindings[2], (MaterialTextView) bindings[7], (MaterialTextView) bindings[14], (LinearLayoutCompat) bindings[9], (ShapeableImageView) bindings[1]);
        // These two layouts are looked up but kept only as locals.
        ConstraintLayout buttonsLayout = (ConstraintLayout) bindings[17];
        ConstraintLayout infoLayout = (ConstraintLayout) bindings[16];
        this.countLayout.setTag((Object) null);
        this.decreaseImage.setTag((Object) null);
        this.increaseImage.setTag((Object) null);
        this.labelText.setTag((Object) null);
        this.badgeLayout.setTag((Object) null);
        ((MaterialCardView) bindings[0]).setTag((Object) null);
        MaterialTextView materialTextView = (MaterialTextView) bindings[10];
        this.priceText = materialTextView;
        materialTextView.setTag((Object) null);
        MaterialTextView materialTextView2 = (MaterialTextView) bindings[11];
        this.currencyText = materialTextView2;
        materialTextView2.setTag((Object) null);
        MaterialTextView materialTextView3 = (MaterialTextView) bindings[3];
        this.oldPriceText = materialTextView3;
        materialTextView3.setTag((Object) null);
        MaterialTextView materialTextView4 = (MaterialTextView) bindings[4];
        this.cashBackText = materialTextView4;
        materialTextView4.setTag((Object) null);
        MaterialTextView materialTextView5 = (MaterialTextView) bindings[5];
        this.discountText = materialTextView5;
        materialTextView5.setTag((Object) null);
        MaterialTextView materialTextView6 = (MaterialTextView) bindings[6];
        this.undefinedPromotionText = materialTextView6;
        materialTextView6.setTag((Object) null);
        this.titleText.setTag((Object) null);
        this.countText.setTag((Object) null);
        this.promotionsLayout.setTag((Object) null);
        this.offerImage.setTag((Object) null);
        view.setTag(io.uployal.pro.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Zeroing the flags under the lock lets a setVariable that arrives during this pass
            // schedule another pass.
            this.dirtyFlags = 0;
        }
        Offer offer = this.offer;
        // These defaults never reach the views when neither bit 1 nor bit 2 is set, because the
        // apply block tests the same mask.
        int priceVisibility = 0;
        int countVisibility = 0;
        int labelVisibility = 0;
        int promotionsVisibility = 0;
        int badgeVisibility = 0;
        int oldPriceVisibility = 0;
        int countLayoutTint = 0;
        int increaseBackgroundTint = 0;
        int increaseImageTint = 0;
        boolean editable = false;
        String label = null;
        String imageUrl = null;
        String title = null;
        String currencyString = null;
        String priceString = null;
        if ((dirtyFlags & 3) != 0) {
            String currencyAmount;
            Boolean showBadge;
            boolean hasPrice;
            Boolean hidePromotions;
            Permission permission;
            int count;
            String formattedPrice;
            if (offer != null) {
                // A null price makes hasPrice false, which hides the price text below.
                currencyAmount = OfferScreenNamesKt.getPrice(offer);
                showBadge = offer.isNovelty();
                hasPrice = currencyAmount != null;
                hidePromotions = offer.isPriceHidden();
                label = offer.getOutcome();
                imageUrl = offer.getImageUrl();
                permission = offer.getPermissions();
                title = offer.getName();
                count = offer.getPreOrderCounter();
                // the row's total: the count (a weighed offer's weight) times the unit price
                formattedPrice = String.format(java.util.Locale.US, "%.2f", ShopCartUseCaseKt.quantity(offer) * UnitPriceKt.unitPrice(offer.getVariant()));
            } else {
                // With no offer, every value falls back to its empty default: null texts, a count
                // of 0, no price and no permission.
                currencyAmount = null;
                showBadge = null;
                hasPrice = false;
                hidePromotions = null;
                permission = null;
                count = 0;
                formattedPrice = null;
            }
            // The currency string is built even without an offer, then with a null argument.
            currencyString = this.currencyText.getResources().getString(io.uployal.pro.R.string.currency_symbols, currencyAmount);
            // safeUnbox maps a null Boolean to false, so a null novelty flag reads as not novel.
            boolean badgeShown = ViewDataBinding.safeUnbox(showBadge);
            priceVisibility = hasPrice ? View.VISIBLE : View.GONE;
            boolean promotionsHidden = ViewDataBinding.safeUnbox(hidePromotions);
            boolean labelEmpty = TextUtils.isEmpty(label);
            // Only a positive count shows the decrease button and the count text and switches the
            // tints; a count of 0 or less hides them.
            boolean hasCount = count > 0;
            // Locale.US fixes the decimal point in formattedPrice. For example, a quantity of 3 at
            // a unit price of 12.5 gives 37.50 whatever the device locale; with no offer the
            // argument is null.
            priceString = this.priceText.getResources().getString(io.uployal.pro.R.string.format_string_currency_price, formattedPrice);
            // If there is no permissions object, or its flag is null, editable ends as false after
            // safeUnbox. Both counter buttons then stop taking clicks and focus.
            Boolean permissionEditable = permission != null ? permission.isPreOrderAllowed : null;
            // the old price stands only under a running discount
            Boolean permissionLocked = offer == null || !offer.hasDiscountPromotion();
            countVisibility = hasCount ? View.VISIBLE : View.GONE;
            // Example: a count of 2 tints the counter block and the plus button with color_thirty
            // and the plus icon with color_text_primary. A count of 0 uses
            // color_background_primary, colorAccent and color_text_secondary.
            countLayoutTint = ViewDataBinding.getColorFromResource(this.countLayout, hasCount ? io.uployal.pro.R.color.color_thirty : io.uployal.pro.R.color.color_background_primary);
            increaseBackgroundTint = ViewDataBinding.getColorFromResource(this.increaseImage, hasCount ? io.uployal.pro.R.color.color_thirty : io.uployal.pro.R.color.colorAccent);
            increaseImageTint = ViewDataBinding.getColorFromResource(this.increaseImage, hasCount ? io.uployal.pro.R.color.color_text_primary : io.uployal.pro.R.color.color_text_secondary);
            editable = ViewDataBinding.safeUnbox(permissionEditable);
            boolean locked = ViewDataBinding.safeUnbox(permissionLocked);
            // INVISIBLE rather than GONE keeps the space of the label and the promotions layout
            // when they are empty or hidden.
            labelVisibility = labelEmpty ? View.INVISIBLE : View.VISIBLE;
            promotionsVisibility = promotionsHidden ? View.INVISIBLE : View.VISIBLE;
            // The badge shows when the offer flags it or when the permission is not locked.
            boolean badgeVisible = badgeShown || (offer != null && offer.isPromotionActive()) || !locked;
            // With an offer present, !locked equals hasDiscountPromotion, so a discount alone
            // shows the badge. With no offer every term is false and the badge is gone.
            badgeVisibility = badgeVisible ? View.VISIBLE : View.GONE;
            // The old price needs both the pre-order permission and a discount promotion.
            oldPriceVisibility = (editable && !locked) ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 3) != 0) {
            // Tint lists on a plain view and on an image view need API 21; below that level these
            // tints are not applied.
            if (android.os.Build.VERSION.SDK_INT >= 21) {
                this.countLayout.setBackgroundTintList(ColorStateList.valueOf(countLayoutTint));
                this.increaseImage.setBackgroundTintList(ColorStateList.valueOf(increaseBackgroundTint));
                this.increaseImage.setImageTintList(ColorStateList.valueOf(increaseImageTint));
            }
            // Clickable and focusable follow editable on both buttons. The decrease button is also
            // hidden when the count is not positive, while the increase button stays visible.
            this.decreaseImage.setClickable(editable);
            this.decreaseImage.setFocusable(editable);
            this.decreaseImage.setVisibility(countVisibility);
            this.increaseImage.setClickable(editable);
            this.increaseImage.setFocusable(editable);
            TextBindingAdapter.setText(this.labelText, label);
            this.labelText.setVisibility(labelVisibility);
            this.badgeLayout.setVisibility(badgeVisibility);
            this.priceText.setVisibility(priceVisibility);
            com.google.android.play.core.assetpacks.c1_2.v1(this.priceText, priceString);
            TextBindingAdapter.setText(this.currencyText, currencyString);
            this.oldPriceText.setVisibility(oldPriceVisibility);
            // Each promotion text receives the offer and its own type; only the undefined type
            // passes TRUE.
            PromotionBindingKt.setPromotionVisibility(this.cashBackText, offer, PromotionOverallType.CASH_BACK, Boolean.FALSE);
            PromotionBindingKt.setPromotionVisibility(this.discountText, offer, PromotionOverallType.DISCOUNT, Boolean.FALSE);
            PromotionBindingKt.setPromotionVisibility(this.undefinedPromotionText, offer, PromotionOverallType.UNDEFINED, Boolean.TRUE);
            TextBindingAdapter.setText(this.titleText, title);
            this.countText.setVisibility(countVisibility);
            // countText shares countVisibility with the decrease button.
            PromotionBindingKt.setWeightText(this.countText, offer);
            this.promotionsLayout.setVisibility(promotionsVisibility);
            PromotionBindingKt.setLayoutOrientation(this.promotionsLayout, offer);
            ImageBindings.loadImage(this.offerImage, imageUrl);
        }
        if ((dirtyFlags & 2) != 0) {
            // Bit 2 comes only from invalidateAll, so the strike-through is set on the first pass
            // and after full rebinds, not on each new offer.
            PromotionBindingKt.setStrikeThrough(this.oldPriceText, ViewDataBinding.getColorFromResource(this.oldPriceText, io.uployal.pro.R.color.color_secondary_grey));
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observer slot is registered in this class, so this returns false for every change.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Id 8 is the only variable accepted; any other id returns false and leaves the offer
        // untouched.
        if (8 != variableId) {
            return false;
        }
        this.offer = (Offer) variable;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(8);
        requestRebind();
        return true;
    }
}
