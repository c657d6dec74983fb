/*
 * Abstract binding for a paging error state made of an icon and a message, taking a PagingState
 * item and a visibility as variables. RanksPagerBinding calls both setters on each rebind, passing
 * its current paging state and 0 or 8 for visibility.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import paging.PagingState;

public abstract class ErrorStateBinding extends ViewDataBinding {
    public final AppCompatImageView iconImage;

    public final MaterialTextView messageText;

    public PagingState item;

    public Integer visibility;

    public ErrorStateBinding(Object key, View root, AppCompatImageView iconImage, MaterialTextView messageText) {
        super(key, root, 0);
        this.iconImage = iconImage;
        this.messageText = messageText;
    }

    public abstract void setItem(PagingState value);

    public abstract void setVisibility(Integer value);
}
