/*
 * Abstract binding holding one final MaterialButton for its layout; the 0 passed to super means no
 * observable local fields are tracked.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ButtonBaseBinding extends ViewDataBinding {
    public final MaterialButton button;

    public ButtonBaseBinding(Object key, View root, MaterialButton button) {
        super(key, root, 0);
        this.button = button;
    }
}
