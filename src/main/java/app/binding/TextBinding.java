/*
 * Abstract data-binding base for a single label text view, with a public String field for the text
 * that starts null and is not set by the constructor.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class TextBinding extends ViewDataBinding {

    public String mText;
    public TextBinding(final Object _bindingComponent, final View _root
        , final MaterialTextView labelTextView
    ) {
        super(_bindingComponent, _root, 0);
        this.labelTextView = labelTextView;
    }

    public final MaterialTextView labelTextView;
}
