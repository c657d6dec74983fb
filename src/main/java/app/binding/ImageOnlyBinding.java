/*
 * Base binding for a layout that holds a single image view, with a static inflate helper.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ImageOnlyBinding extends ViewDataBinding {
	public static final int BINDING_REVISION = 0;
	
	public final AppCompatImageView imageView;
	
	public ImageOnlyBinding(Object localFieldObj, View root, AppCompatImageView imageView) {
		super(localFieldObj, root, 0);
		this.imageView = imageView;
	}

	/** The flipper's picture (item_flipper), as ImageFlipperAdapter inflates it. */
	public static ImageOnlyBinding inflate(LayoutInflater inflater) {
		// Inflates with no parent and attachToParent false, so the caller must add the root view
		// itself. The default binding component is used.
		return ViewDataBinding.inflateInternal(inflater, io.uployal.pro.R.layout.item_flipper, null, false,
				DataBindingUtil.getDefaultComponent());
	}
}
