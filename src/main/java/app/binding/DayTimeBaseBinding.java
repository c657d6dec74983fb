/*
 * Abstract binding holding a day label and a time label, with no observable fields.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class DayTimeBaseBinding extends ViewDataBinding {

    public final MaterialTextView dayText;
    public final MaterialTextView timeText;

    public DayTimeBaseBinding(Object data, View root, MaterialTextView dayText, MaterialTextView timeText) {
        super(data, root, 0);
        this.dayText = dayText;
        this.timeText = timeText;
    }

}
