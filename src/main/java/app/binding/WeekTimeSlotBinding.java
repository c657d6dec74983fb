/*
 * Abstract data-binding base for one row of weekly happy hours, holding three text views and a
 * HappyHour in cashBackText that the subclass reads when binding.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import shop.HappyHour;

public abstract class WeekTimeSlotBinding extends ViewDataBinding {

    public HappyHour cashBackText;

    public final MaterialTextView weekDayView;
    public final MaterialTextView timeView;
    public final MaterialTextView timeSlotView;

    public WeekTimeSlotBinding(Object component, View root, MaterialTextView weekDayView, MaterialTextView timeView, MaterialTextView timeSlotView) {
        // No observable field slots are reserved.
        super(component, root, 0);
        this.weekDayView = weekDayView;
        this.timeView = timeView;
        this.timeSlotView = timeSlotView;
    }

    /** The happy hours row writes the time range into the time view under this name. */
    public MaterialTextView getTimeRangeView() {
        return timeView;
    }

}
