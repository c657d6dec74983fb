/*
 * Abstract binding for an error block with an icon, a message and an action button. It exposes
 * three variables, a click listener, a PagingResult of Unit and a visibility, through abstract
 * setters that the concrete subclass implements. The views are fixed at construction, and only the
 * variable fields change afterward.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import paging.PagingResult;

public abstract class ErrorActionBaseBinding extends ViewDataBinding {
    public final AppCompatImageView iconImage;

    public final MaterialTextView messageText;

    public final MaterialButton actionButton;

    public PagingResult<kotlin.Unit> onAction;

    public View.OnClickListener onClickListener;

    /**
     * Boxed Integer, so it stays null until setVisibility is called.
     */
    public Integer visibility;

    public ErrorActionBaseBinding(Object key, View root, AppCompatImageView iconImage, MaterialTextView messageText, MaterialButton actionButton) {
        super(key, root, 0);
        this.iconImage = iconImage;
        this.messageText = messageText;
        this.actionButton = actionButton;
    }

    public abstract void setOnClickListener(View.OnClickListener value);

    public abstract void setOnAction(PagingResult<kotlin.Unit> value);

    public abstract void setVisibility(Integer value);
}
