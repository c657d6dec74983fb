/*
 * Base binding offering three constructor shapes for picker-based layouts. Each one makes the same
 * super call with zero observable fields, so only the component and the root view reach
 * ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.NumberPicker;
import android.widget.TimePicker;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public abstract class ScreenBinding extends ViewDataBinding {
    public ScreenBinding(View view, Object obj) {
        super(obj, view, 0);
    }

    public ScreenBinding(Object obj, View view, MaterialButton materialButton, NumberPicker numberPicker, TimePicker timePicker) {
        super(obj, view, 0);
    }

    public ScreenBinding(Object obj, View view, MaterialButton materialButton, NumberPicker numberPicker, NumberPicker numberPicker2, RecyclerView recyclerView) {
        super(obj, view, 0);
    }
}
