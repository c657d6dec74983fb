/*
 * Abstract data-binding base with one image view and a String field, barcodeText, reserving no
 * observable field slots.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class TextImageBinding extends ViewDataBinding {

    public String barcodeText;

    public final AppCompatImageView iconView;

    public TextImageBinding(Object component, View root, AppCompatImageView iconView) {
        super(component, root, 0);
        this.iconView = iconView;
    }

}
