/*
 * Binds a card with a thumbnail image to a Promotion variable. The layout has no expressions, so
 * executeBindings only clears the dirty flags, and the Promotion passed to setVariable changes no
 * view.
 */
package app.binding;

import android.view.View;

import io.uployal.pro.R;

import app.promotion.Promotion;

public final class ThumbCardBinding2 extends CardImageBaseBinding {

  public static final android.util.SparseIntArray VIEWS_WITH_IDS;

  public long dirtyFlags = -1L;

  static {
    VIEWS_WITH_IDS = new android.util.SparseIntArray();
    VIEWS_WITH_IDS.put(R.id.thumb_image_view, 1);
  }

  public ThumbCardBinding2(View view, final androidx.databinding.DataBindingComponent bindingComponent) {
    // Two slots: the card root at 0, passed to the parent and also tagged, and the thumbnail at 1.
    this(view, bindingComponent, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, view, 2, null, VIEWS_WITH_IDS));
  }

  private ThumbCardBinding2(View view, final androidx.databinding.DataBindingComponent bindingComponent,
      final Object[] bindings) {
    super(bindingComponent, view,
        (com.google.android.material.card.MaterialCardView) bindings[0],
        (androidx.appcompat.widget.AppCompatImageView) bindings[1]);
    ((com.google.android.material.card.MaterialCardView) bindings[0]).setTag(null);
    view.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0L;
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
        // Bit 2 marks a full invalidation; setVariable never marks anything dirty.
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
    // Id 8 is accepted and cast to Promotion, so a value of any other type throws
    // ClassCastException; other ids return false.
    if (8 == variableId) {
      final Promotion promotion = (Promotion) object;
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }
}
