/*
 * Binds one HappyHour to a weekly time-slot row, writing only its day of week into weekDayView
 * through ShopBindings.setCashBackText. setVariable with id 8 stores the HappyHour in
 * cashBackText, raises dirty bit 0 and requests a rebind. invalidateAll raises bit 1, and
 * executeBindings acts when either bit is set. The other two text views are held but never written
 * here.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import shop.HappyHour;
import ua.com.wl.presentation.views.binding.ShopBindings;

public final class WeekTimeSlotBindingImpl extends WeekTimeSlotBinding {

    /**
     * Slots 2 and 3 are found by view id; mapBindings fills four slots in all.
     */
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(io.uployal.pro.R.id.week_day, 2);
        sViewsWithIds.put(io.uployal.pro.R.id.time, 3);
    }

    public WeekTimeSlotBindingImpl(View root, androidx.databinding.DataBindingComponent component) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 4, null, sViewsWithIds));
    }

    private WeekTimeSlotBindingImpl(androidx.databinding.DataBindingComponent component, View root, Object[] bindings) {
        super(
                component,
                root,
                (MaterialTextView) bindings[1],
                (MaterialTextView) bindings[3],
                (MaterialTextView) bindings[2]
        );
        // invalidateAll below replaces this, leaving only the full-rebind bit.
        this.dirtyFlags = -1L;

        this.weekDayView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(io.uployal.pro.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyVal;
        synchronized (this) {
            dirtyVal = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        HappyHour timeSlot = this.cashBackText;
        // Defaults to 0, so a null HappyHour still calls the adapter, with day 0; this happens,
        // for example, after invalidateAll when no variable has been set.
        int happyHourTime = 0;

        if ((dirtyVal & 0x3L) != 0) {

            if (timeSlot != null) {
                happyHourTime = timeSlot.getDayOfWeek();
            }

            ShopBindings.setCashBackText(this.weekDayView, happyHourTime);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0)
                return true;
        }

        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }

        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object vm) {
        // Any other variable id returns false without changing state.
        if (8 != variableId)
            return false;

        this.cashBackText = (HappyHour) vm;
        synchronized (this) {
            this.dirtyFlags = dirtyFlags | 0x1L;
        }

        notifyPropertyChanged(8);
        requestRebind();
        return true;
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object actionItem, int fieldValue) {
        return false;
    }

}
