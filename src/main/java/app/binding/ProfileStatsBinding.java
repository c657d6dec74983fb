/*
 * Abstract binding for a three-line stats block of title, value and caption, with a
 * PreOrderReceiptDto slot that a subclass binds from. The views are fixed at construction, and no
 * observable local fields are tracked.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import preorder2.PreOrderReceiptDto;

public abstract class ProfileStatsBinding extends ViewDataBinding {
    public final MaterialTextView titleText;

    public final MaterialTextView valueText;

    public final MaterialTextView captionText;

    public PreOrderReceiptDto viewModel;

    public ProfileStatsBinding(Object key, View root, MaterialTextView titleText, MaterialTextView valueText, MaterialTextView captionText) {
        super(key, root, 0);
        this.titleText = titleText;
        this.valueText = valueText;
        this.captionText = captionText;
    }
}
