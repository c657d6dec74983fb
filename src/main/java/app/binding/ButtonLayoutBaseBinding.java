/*
 * Abstract binding for a layout with one button inside a ConstraintLayout, exposing a click
 * listener and a visibility as variables whose abstract setters a subclass implements.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ButtonLayoutBaseBinding extends ViewDataBinding {
    public final MaterialButton actionButton;

    public final ConstraintLayout container;

    public View.OnClickListener onClickListener;

    /**
     * Boxed Integer, so it stays null until the setter is first called.
     */
    public Integer visibility;

    public ButtonLayoutBaseBinding(Object key, View root, MaterialButton actionButton, ConstraintLayout container) {
        super(key, root, 0);
        this.actionButton = actionButton;
        this.container = container;
    }

    public abstract void setOnClickListener(View.OnClickListener value);

    public abstract void setVisibility(Integer value);
}
