/*
 * Binds an offer row from two variables: the view holder (id 4) and the offer (id 8). Each setter
 * stores its value, raises a dirty bit and requests a rebind. executeBindings copies and clears
 * the bits, then rebinds the footer when a holder-side bit is set, and the title, price, old price
 * and novelty icon when the offer bit is set. The holder's preOrderAllowed LiveData is registered
 * as local field 0, so a change to it comes back through onFieldChange as bit 1 and reruns only
 * the footer step.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import app.offer.Offer;
import io.uployal.pro.R;
import ua.com.wl.presentation.screens.offer.OfferScreenNamesKt;
import ua.com.wl.presentation.screens.offers.OffersAdapter;

/**
 * item_offer's binding (the mappers' ItemOfferBinding), over OfferItemBinding's views: the offer (variable 8) gives
 * the title, the price and, under a discount, the struck old price; the holder (variable 4) gives the counter block,
 * shown while its preOrderAllowed is true. The row's picture, logo block and counter buttons are the ones
 * OffersAdapter reads.
 */
public class ItemOfferBinding extends OfferItemBinding {

    /**
     * Gives three views that are found by id rather than by tag slots 10 to 12 of the mapped
     * array.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.logoLayout, 10);
        sViewsWithIds.put(R.id.decTextView, 11);
        sViewsWithIds.put(R.id.incTextView, 12);
    }

    /** The picture the adapter loads the offer's thumbnail into (OfferItemBinding's image). */
    public final ShapeableImageView thumbImageView;

    public final View logoLayout;

    public final MaterialTextView decTextView;

    public final MaterialTextView incTextView;

    // 1: the holder's preOrderAllowed, 2: the holder, 4: the offer, 8: initial pass
    private long mDirtyFlags = -1L;

    public ItemOfferBinding(View view, DataBindingComponent bindingComponent) {
        // There are 13 slots: 0 to 8 are the tagged views passed to the base, and 10 to 12 come
        // from sViewsWithIds.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 13, null, sViewsWithIds));
    }

    private ItemOfferBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view,
                (ConstraintLayout) bindings[0],
                (AppCompatImageView) bindings[1],
                (AppCompatImageView) bindings[2],
                (MaterialTextView) bindings[3],
                (LinearLayoutCompat) bindings[4],
                (MaterialTextView) bindings[5],
                (MaterialTextView) bindings[6],
                (LinearLayoutCompat) bindings[7],
                (ShapeableImageView) bindings[8]);
        // Same object as the base's imageView, exposed under a second name.
        this.thumbImageView = imageView;
        this.logoLayout = (View) bindings[10];
        this.decTextView = (MaterialTextView) bindings[11];
        this.incTextView = (MaterialTextView) bindings[12];
        // Clears the tags that mapBindings used to find each view.
        rootLayout.setTag(null);
        iconView.setTag(null);
        logoView.setTag(null);
        titleView.setTag(null);
        priceBlock.setTag(null);
        priceText.setTag(null);
        oldPriceText.setTag(null);
        footerBlock.setTag(null);
        imageView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 8 is set, and 8 is in both masks 11 and 12, so a full rebind runs both
            // steps.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (4 == variableId) {
            itemViewHolder = (OffersAdapter.OfferItemViewHolder) variable;
            // The holder is the row's lifecycle: its preOrderAllowed is observed while the row is bound.
            if (itemViewHolder != null) setLifecycleOwner(itemViewHolder);
            synchronized (this) {
                // Bit 2 is in mask 11, so a new holder reruns the footer step, which also
                // re-registers the LiveData of the new holder.
                mDirtyFlags |= 2L;
            }
            notifyPropertyChanged(4);
            requestRebind();
            return true;
        }
        if (8 == variableId) {
            viewModel = (Offer) variable;
            synchronized (this) {
                // Bit 4 is only in mask 12: a new offer rewrites the texts and visibilities but
                // leaves the footer and its LiveData registration alone.
                mDirtyFlags |= 4L;
            }
            notifyPropertyChanged(8);
            requestRebind();
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the preOrderAllowed LiveData registered in executeBindings; returning
        // true makes the base schedule a rebind.
        if (localFieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        OffersAdapter.OfferItemViewHolder holder = itemViewHolder;
        Offer offer = viewModel;
        if ((dirtyFlags & 11L) != 0) {
            LiveData<Boolean> preOrderAllowed = holder != null ? holder.getPreOrderAllowed() : null;
            // Registering null drops the previous holder's LiveData, so a row left without a
            // holder stops following the old one.
            updateLiveDataRegistration(0, preOrderAllowed);
            Boolean allowed = preOrderAllowed != null ? preOrderAllowed.getValue() : null;
            // Only an explicit TRUE shows the footer: a null holder, a null LiveData value or
            // FALSE all give GONE.
            footerBlock.setVisibility(Boolean.TRUE.equals(allowed) ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 12L) != 0) {
            String name = offer != null ? offer.getName() : null;
            // A null offer and an isPriceHidden() of TRUE both hide the price block; a null
            // isPriceHidden() leaves it visible.
            boolean priceHidden = offer == null || Boolean.TRUE.equals(offer.isPriceHidden());
            boolean discount = offer != null && offer.hasDiscountPromotion();
            String price = offer != null ? OfferScreenNamesKt.getPrice(offer) : null;
            String oldPrice = offer != null ? OfferScreenNamesKt.getOldPrice(offer) : null;
            titleView.setText(name);
            priceBlock.setVisibility(priceHidden ? View.GONE : View.VISIBLE);
            // The price goes into the currency_symbols format string; a null price clears the text
            // instead of being formatted.
            priceText.setText(price == null ? null : priceText.getResources().getString(R.string.currency_symbols, price));
            // The old price shows only with a discount promotion and a non-null old price; for
            // example, a discount with a null oldPrice gives GONE.
            oldPriceText.setVisibility(discount && oldPrice != null ? View.VISIBLE : View.GONE);
            oldPriceText.setText(oldPrice == null ? null : oldPriceText.getResources().getString(R.string.currency_symbols, oldPrice));
            // The novelty icon shows only when isNovelty() is exactly TRUE.
            iconView.setVisibility(offer != null && Boolean.TRUE.equals(offer.isNovelty()) ? View.VISIBLE : View.GONE);
        }
    }
}
