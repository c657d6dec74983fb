/*
 * Base binding with no view fields that reserves one observed slot for subclasses.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ContentBinding extends ViewDataBinding {
	
	
	public ContentBinding(View root, Object localFieldObj) {
		super(localFieldObj, root, 1);
	}
}
