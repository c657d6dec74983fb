/*
 * Shows one DeliveryPriceInfo as two texts: a price formatted with the currency_month string, and
 * a condition formatted from amountFrom with the ESTABLISHMENT_REWARD_BONUSES_AMOUNT string.
 * setVariable with id 8 stores the object in boundObject, sets bit 1 and requests a rebind;
 * executeBindings then formats both strings and writes them through TextBindingAdapter.
 */
package app.binding;

import android.view.View;

import io.uployal.pro.R;

import shop.DeliveryPriceInfo;

import widgets.TextBindingAdapter;

public final class ValueTextBinding extends BoundObjectBinding {

  public long dirtyFlags = -1L;

  public final com.google.android.material.textview.MaterialTextView firstTextView;

  public final com.google.android.material.textview.MaterialTextView secondTextView;

  public ValueTextBinding(View view, final androidx.databinding.DataBindingComponent bindingComponent) {
    // No id map is given, so views are found by their binding tags: root at 0, the two text views
    // at 1 and 2.
    this(view, bindingComponent, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, view, 3, null, null));
  }

  private ValueTextBinding(View view, final androidx.databinding.DataBindingComponent bindingComponent,
      final Object[] bindings) {
    super(view, bindingComponent);
    final com.google.android.material.textview.MaterialTextView firstView = (com.google.android.material.textview.MaterialTextView) bindings[1];
    this.firstTextView = firstView;
    this.firstTextView.setTag(null);
    final com.google.android.material.textview.MaterialTextView secondView = (com.google.android.material.textview.MaterialTextView) bindings[2];
    this.secondTextView = secondView;
    this.secondTextView.setTag(null);
    ((androidx.appcompat.widget.LinearLayoutCompat) bindings[0]).setTag(null);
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
    final DeliveryPriceInfo actualModel = (DeliveryPriceInfo) boundObject;

    // The mask covers bit 1 from setVariable and bit 2 from invalidateAll, so either one
    // recomputes both texts.
    final long flags = dirtyFlags & 0x3L;
    String priceString = null;
    String freeConditionTemplate = null;;

    if (flags != 0) {
      int orderConditionForDelivery = 0;

      if (actualModel != null) {
        // The price goes to a string and back to float: a value whose string form is 12.5 gives
        // price 12.5f.
        priceString = String.valueOf(actualModel.getPrice());
        // The int cast drops any fractional part of amountFrom.
        orderConditionForDelivery = (int) actualModel.getAmountFrom();
      }

      // With a null model the string stays null, so price is 0f and the condition uses 0; both
      // texts are still written.
      final float price = priceString != null ? Float.parseFloat(priceString) : 0f;
      freeConditionTemplate = this.secondTextView.getResources().getString(R.string.ESTABLISHMENT_REWARD_BONUSES_AMOUNT, orderConditionForDelivery);
      priceString = this.firstTextView.getResources().getString(R.string.currency_month, price);
    }

    if (flags != 0)  {
      TextBindingAdapter.setText(this.firstTextView, priceString);
      TextBindingAdapter.setText(this.secondTextView, freeConditionTemplate);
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
    if (8 == variableId) {
      // A value of another type throws ClassCastException here, before any flag is set.
      boundObject = (DeliveryPriceInfo) object;
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(8);
      requestRebind();
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }
}
