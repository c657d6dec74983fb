/*
 * Abstract base for the about-developer binding, holding two final text views that the subclass
 * constructor supplies; the 0 passed to super means it tracks no observable local fields.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class AboutDeveloperBaseBinding extends ViewDataBinding {
    public final MaterialTextView titleText;

    public final MaterialTextView versionNameText;

    public AboutDeveloperBaseBinding(Object key, View root, MaterialTextView titleText, MaterialTextView versionNameText) {
        super(key, root, 0);
        this.titleText = titleText;
        this.versionNameText = versionNameText;
    }
}
