/*
 * Binds an icon-and-message layout whose only dynamic value is the root's visibility.
 * setVisibility stores the Integer and sets bit 1, invalidateAll sets bit 2, and executeBindings
 * copies and clears the bits under the lock, then applies the value to the root if either bit was
 * set.
 */
package app.binding;

import android.view.View;

import io.uployal.pro.R;

public final class IconMessageBinding2 extends VisibilityBinding {

  public static final android.util.SparseIntArray VIEWS_WITH_IDS;

  public long dirtyFlags = -1L;

  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  static {
    VIEWS_WITH_IDS = new android.util.SparseIntArray();
    VIEWS_WITH_IDS.put(R.id.icon_image_view, 1);
    VIEWS_WITH_IDS.put(R.id.message_text_view, 2);
  }

  public IconMessageBinding2(View view,
      final androidx.databinding.DataBindingComponent bindingComponent) {
    this(view, bindingComponent, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, view, 3, null, VIEWS_WITH_IDS));
  }

  private IconMessageBinding2(View view,
      final androidx.databinding.DataBindingComponent bindingComponent, final Object[] bindings) {
    super(bindingComponent, view);
    final androidx.appcompat.widget.AppCompatImageView iconImageView = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
    final com.google.android.material.textview.MaterialTextView messageTextView = (com.google.android.material.textview.MaterialTextView) bindings[2];
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    view.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    // Read after the lock is released, so a setVisibility arriving now sets its bit again and is
    // reapplied on the next pass.
    final Integer actualModel = this.visibility;

    final long flags = dirtyFlags & 0x3L;
    int viewVisibili = 0;;

    if (flags != 0) {

      // safeUnbox turns null into 0, which is View.VISIBLE; 8 would give View.GONE.
      viewVisibili = androidx.databinding.ViewDataBinding.safeUnbox(actualModel);
    }

    if (flags != 0)  {
      this.rootLayout.setVisibility(viewVisibili);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0L;
    }
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 2 alone still passes the 0x3 mask, so a full invalidation reapplies visibility.
        dirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(final int variableId, final Object object) {
    boolean variableSet = true;
    // Only id 19 is accepted; any other id returns false, and a non-Integer value throws
    // ClassCastException in the cast.
    if (19 == variableId) {
      setVisibility((Integer) object);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

    @Override
    public void setVisibility(final Integer visibility) {
        this.visibility = visibility;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies the same id 19 that setVariable accepts before scheduling the rebind.
        notifyPropertyChanged(19);
        requestRebind();
    }
}
