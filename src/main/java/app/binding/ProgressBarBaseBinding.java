/*
 * Abstract binding that exposes a single progress bar and tracks no observable fields.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

public abstract class ProgressBarBaseBinding extends ViewDataBinding {

    public final ProgressBar progressBar;

    public ProgressBarBaseBinding(Object data, View root, ProgressBar progressBar) {
        super(data, root, 0);
        this.progressBar = progressBar;
    }

}
