/*
 * Abstract data-binding base for a layout with title, body and action text views and matching
 * String fields. Subclasses implement setTitle and setBody; no setter for actionText is declared
 * here.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class MessageBinding2 extends ViewDataBinding {

    public final static int NO_ID = 0;

    public String titleText;
    public String bodyText;
    public String actionText;

    public final MaterialTextView titleView;
    public final MaterialTextView bodyView;
    public final MaterialTextView actionView;

    public MessageBinding2(Object component, View root, MaterialTextView titleView, MaterialTextView bodyView, MaterialTextView actionView) {
        // Reserves no observable field slots.
        super(component, root, 0);
        this.titleView = titleView;
        this.bodyView = bodyView;
        this.actionView = actionView;
    }

    public abstract void setTitle(String title);

    public abstract void setBody(String text);

}
