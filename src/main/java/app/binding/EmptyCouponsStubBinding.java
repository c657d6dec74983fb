/*
 * Base binding for a stub layout with one Integer variable, set through setValue, and no observed
 * slots.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class EmptyCouponsStubBinding extends ViewDataBinding {
	
	
	public Integer value;
	
	public EmptyCouponsStubBinding(Object localFieldObj, View root) {
		super(localFieldObj, root, 0);
	}
	
	public abstract void setValue(Integer Value);
}
