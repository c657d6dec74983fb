/*
 * Binds a PreOrder to a receipt card. setVariable with id 8 stores the order in the parent's mItem
 * and sets dirty bit 0x1, while invalidateAll sets bit 0x2. executeBindings reads and clears the
 * bits under the lock, derives the formatted date, status label, barcode, title, currency and
 * order-number strings from the order, and writes them to the card's views. The calendar icon on
 * fourthText depends on no variable, so it is set only when bit 0x2 is present.
 */
package app.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import androidx.appcompat.content.res.AppCompatResources;
import orderinfo.PreOrderInfo;
import preorder.PreOrder;
import utils.ToastUtils;
import ua.com.wl.presentation.views.binding.BarcodeBindingKt;
import ua.com.wl.presentation.views.binding.PreOrderStatusBindings;
import ua.com.wl.utils.DateFormatter;
import widgets.TextBindingAdapter;

public final class OrderReceiptBinding extends CardTextBinding {

    /**
     * Assigns slots 9 and 10 to the dotted divider and the time view; mapBindings fills the other
     * slots of the eleven-slot array from the layout itself.
     */
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(io.uployal.pro.R.id.dotted, 9);
        viewIdMap.put(io.uployal.pro.R.id.time_receipt, 10);
    }

    public long pendingFlags;
    public final MaterialTextView amountText;
    public final AppCompatImageView iconImage;
    public final MaterialTextView statusText;
    public final MaterialTextView dateText;
    public final MaterialTextView currencySymbolText;

    public OrderReceiptBinding(View view, androidx.databinding.DataBindingComponent bindingComponent) {
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 11, null, viewIdMap));
    }

    private OrderReceiptBinding(View view, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
        // Passes the card and four text views to the parent; the parent's fields cardView,
        // firstText, secondText and fourthText are the ones this class writes later.
        super(bindingComponent, view, (MaterialCardView) bindings[0], (MaterialTextView) bindings[3], (MaterialTextView) bindings[2], (MaterialTextView) bindings[10], (MaterialTextView) bindings[8]);
        this.pendingFlags = -1L;

        AppCompatImageView dottedImage = (AppCompatImageView) bindings[9];

        ((MaterialCardView) this.cardView).setTag(null);
        this.firstText.setTag(null);
        this.amountText = (MaterialTextView) bindings[1];
        this.amountText.setTag(null);
        this.iconImage = (AppCompatImageView) bindings[4];
        this.iconImage.setTag(null);
        this.statusText = (MaterialTextView) bindings[5];
        this.statusText.setTag(null);
        this.dateText = (MaterialTextView) bindings[6];
        this.dateText.setTag(null);
        this.currencySymbolText = (MaterialTextView) bindings[7];
        this.currencySymbolText.setTag(null);
        this.secondText.setTag(null);
        this.fourthText.setTag(null);

        view.setTag(

                io.uployal.pro.R.id.dataBinding, this);
        // invalidateAll replaces the -1 start value with 0x2, so the first pass fills the text
        // views and also sets the calendar icon.
        this.invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean flag = true;

        if (8 == variableId) {
            // The cast requires a PreOrder or null. Null is accepted and renders empty texts, a
            // hidden title and order number 0.
            this.mItem = (PreOrder) value;
            synchronized (this) {
                this.pendingFlags |= 0x1L;
            }

            this.notifyPropertyChanged(8);
            this.requestRebind();
        } else {
            flag = false;
        }

        return flag;
    }

    @Override
    public final void executeBindings() {
        String rawDate;
        String currencyList;
        int receiptItemCount;
        String formattedDate;
        String currencyLabel;
        String receiptLabel;
        String statusLabel;
        String barcode;
        long flags = 0L;
        synchronized (this) {
            flags = this.pendingFlags;
            this.pendingFlags = 0L;
        }

        PreOrder preOrder = (PreOrder) this.mItem;
        String title = null;
        // Either a new order (0x1) or a full invalidation (0x2) recomputes every value; nothing is
        // recomputed per field.
        long mask = flags & 0x3L;
        int dateVisibility = 0;

        if (mask != 0L) {
            // Extract PreOrder fields
            PreOrderInfo info;
            if (preOrder != null) {
                info = preOrder.getInfo();
                rawDate = preOrder.getCreatedAt();
                currencyList = preOrder.getCurrency();
                // The PRE_ORDER_NUMBER string below is formatted with the order's id, whatever the
                // variable name says; for id 42 the receipt label is that string with 42 inserted.
                receiptItemCount = preOrder.getId();
            } else {
                info = null;
                rawDate = null;
                currencyList = null;
                receiptItemCount = 0;
            }

            // Extract info fields
            if (info != null) {
                title = info.getTitle();
                barcode = info.getBarcode();
                statusLabel = info.getStatusLabel();
            } else {
                barcode = null;
                statusLabel = null;
            }

            // Format date, currency symbol, and receipt label
            formattedDate = DateFormatter.format(rawDate, "dd.MM.yyyy HH:mm");
            currencyLabel = currencySymbolText.getResources().getString(io.uployal.pro.R.string.currency_symbols, currencyList);
            receiptLabel = secondText.getResources().getString(io.uployal.pro.R.string.PRE_ORDER_NUMBER, receiptItemCount);

            // Hide the title view when there is no title
            boolean hasTitle = !TextUtils.isEmpty(title);
            if (mask != 0L) {
                // Records which title branch was taken in bits 0x8 and 0x4; the checks below test
                // only bits 0x1 and 0x2.
                flags |= hasTitle ? 0x8L : 0x4L;
            }
            // 0 is View.VISIBLE and 8 is View.GONE, so a non-empty title leaves the view shown,
            // while a null or empty one removes it from the layout.
            dateVisibility = hasTitle ? 0 : 8;
        } else {
            formattedDate = null;
            barcode = null;
            statusLabel = null;
            currencyLabel = null;
            receiptLabel = null;
        }

        if ((flags & 0x3L) != 0L) {
            // Set bound values to views
            TextBindingAdapter.setText(firstText, formattedDate);
            // Receives the whole order, possibly null, rather than a derived string, and leaves
            // the status rendering to PreOrderStatusBindings.
            PreOrderStatusBindings.setPreOrderStatus(amountText, preOrder);
            BarcodeBindingKt.setBarcode(iconImage, barcode);
            TextBindingAdapter.setText(statusText, statusLabel);
            // dateText carries the order title, not the date; the formatted date goes to
            // firstText.
            TextBindingAdapter.setText(dateText, title);
            dateText.setVisibility(dateVisibility);
            TextBindingAdapter.setText(currencySymbolText, currencyLabel);
            TextBindingAdapter.setText(secondText, receiptLabel);
        }

        if ((flags & 0x2L) != 0L) {
            // Set calendar icon to fourthText
            MaterialTextView targetView = fourthText;
            // The drawable is sized 16 dp by 16 dp from the dimension resource, in pixels as
            // getDimension returns them.
            ToastUtils.INSTANCE.setDrawable(
                    targetView,
                    AppCompatResources.getDrawable(targetView.getContext(), io.uployal.pro.R.drawable.ic_calendar_and_time),
                    targetView.getResources().getDimension(io.uployal.pro.R.dimen.unit_dp_16),
                    targetView.getResources().getDimension(io.uployal.pro.R.dimen.unit_dp_16),
                    1
            );
        }
    }


    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.pendingFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets the bits rather than ORing them, so an invalidation discards a pending 0x1; the
            // 0x2 pass still recomputes everything from mItem.
            this.pendingFlags = 0x2L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object value, int state) {
        return false;
    }
}
