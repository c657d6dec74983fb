/*
 * Fills a dialog's title, body and action texts through TextBindingAdapter.setText. setTitle and
 * setBody store their text, raise bit 1 or 2 and request a rebind, and invalidateAll raises bit 4.
 * executeBindings takes and clears the bits and writes each text whose mask matches. setVariable
 * accepts nothing, so the setters and inflate are the entry points.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import io.uployal.pro.R;
import widgets.TextBindingAdapter;

/**
 * The message dialog's content (material_alert_dialog): a title, a body and an action text, set
 * through setTitle and setBody (showMessageDialog) or actionText. The tree has no BR class, so no
 * variable id is known for them and setVariable takes none. Dirty bits: 1 = title, 2 = body,
 * 4 = full rebind.
 */
public final class MaterialAlertDialogBinding extends MessageBinding2 {
	public long dirtyFlags;

	public MaterialAlertDialogBinding(View view, DataBindingComponent bindingComponent) {
		// Four view slots, all found by their layout tags: the column (root) and its three texts.
		this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, null));
	}

	private MaterialAlertDialogBinding(View view, DataBindingComponent bindingComponent, Object[] bindings) {
		super(bindingComponent, view, (MaterialTextView) bindings[1], (MaterialTextView) bindings[2], (MaterialTextView) bindings[3]);
		// Overwritten by invalidateAll at the end of this constructor, so the first pass has only
		// bit 4 and writes all three texts.
		this.dirtyFlags = -1L;
		((LinearLayoutCompat) bindings[0]).setTag(null);
		this.titleView.setTag(null);
		this.bodyView.setTag(null);
		this.actionView.setTag(null);
		view.setTag(R.id.dataBinding, this);
		invalidateAll();
	}

	public static MaterialAlertDialogBinding inflate(LayoutInflater inflater) {
		// Inflates with no parent and without attaching, using the default binding component; the
		// caller decides where the root goes.
		return ViewDataBinding.inflateInternal(inflater, R.layout.material_alert_dialog, null, false,
				DataBindingUtil.getDefaultComponent());
	}

	@Override
	public final void setTitle(String title) {
		this.titleText = title;
		synchronized (this) {
			this.dirtyFlags |= 1;
		}
		// Unlike a variable setter, this notifies no property change; only the rebind is
		// requested.
		requestRebind();
	}

	@Override
	public final void setBody(String text) {
		this.bodyText = text;
		synchronized (this) {
			this.dirtyFlags |= 2;
		}
		requestRebind();
	}

	@Override // androidx.databinding.ViewDataBinding
	public final void executeBindings() {
		long dirty;
		synchronized (this) {
			dirty = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		// Mask 5 is the title or a full rebind. After setTitle, dirty is 1: 1 & 5 = 1 writes the
		// title, while 1 & 6 and 1 & 4 are 0, so the body and action are left alone.
		if ((dirty & 5) != 0) {
			TextBindingAdapter.setText(this.titleView, this.titleText);
		}
		if ((dirty & 6) != 0) {
			TextBindingAdapter.setText(this.bodyView, this.bodyText);
		}
		// actionText has no bit of its own, so a new action text reaches the view only in a pass
		// after invalidateAll.
		if ((dirty & 4) != 0) {
			TextBindingAdapter.setText(this.actionView, this.actionText);
		}
	}

	@Override // androidx.databinding.ViewDataBinding
	public final boolean hasPendingBindings() {
		synchronized (this) {
			return this.dirtyFlags != 0;
		}
	}

	@Override // androidx.databinding.ViewDataBinding
	public final void invalidateAll() {
		synchronized (this) {
			this.dirtyFlags = 4L;
		}
		requestRebind();
	}

	@Override // androidx.databinding.ViewDataBinding
	public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
		return false;
	}

	@Override // androidx.databinding.ViewDataBinding
	public final boolean setVariable(int variableId, Object variable) {
		return false;
	}
}
