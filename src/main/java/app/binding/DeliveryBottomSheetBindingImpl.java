/*
 * Builds a DeliveryBottomSheetBinding from an inflated layout by looking up its views by id and
 * passing them to the parent's fields. With no variables or expressions, its binding cycle tracks
 * one dirty bit: invalidateAll sets it and schedules a rebind, and executeBindings clears it
 * without touching any view.
 */
package app.binding;

import android.view.View;

import io.uployal.pro.R;

public final class DeliveryBottomSheetBindingImpl extends DeliveryBottomSheetBinding {

  /**
   * Maps each layout id to a slot in the array mapBindings fills; slot 0 is the root, which needs
   * no entry, and the ids take slots 1 to 15, hence the size 16.
   */
  public static final android.util.SparseIntArray VIEWS_WITH_IDS;

  public long dirtyFlags = -1L;

  static {
    VIEWS_WITH_IDS = new android.util.SparseIntArray();
    VIEWS_WITH_IDS.put(R.id.delivery_bottom_sheet, 1);
    VIEWS_WITH_IDS.put(R.id.deliveryTypeTitle, 2);
    VIEWS_WITH_IDS.put(R.id.workScheduleBlock, 3);
    VIEWS_WITH_IDS.put(R.id.shop_order_schedule_tip, 4);
    VIEWS_WITH_IDS.put(R.id.shop_order_schedule_recycler_view, 5);
    VIEWS_WITH_IDS.put(R.id.availablePaymentMethodBlock, 6);
    VIEWS_WITH_IDS.put(R.id.shop_order_delivery_prices_tip, 7);
    VIEWS_WITH_IDS.put(R.id.delivery_prices_recycler_view, 8);
    VIEWS_WITH_IDS.put(R.id.shopOrderMinimumCheckForDeliveryBlock, 9);
    VIEWS_WITH_IDS.put(R.id.shopOrderMinimumCheckForDelivery, 10);
    VIEWS_WITH_IDS.put(R.id.shopOrderPaymentMethodsBlock, 11);
    VIEWS_WITH_IDS.put(R.id.shop_order_payment_methods_tip, 12);
    VIEWS_WITH_IDS.put(R.id.shop_order_payment_method_cash, 13);
    VIEWS_WITH_IDS.put(R.id.shop_order_payment_method_online, 14);
    VIEWS_WITH_IDS.put(R.id.shop_order_payment_method_terminal, 15);
  }

  public DeliveryBottomSheetBindingImpl(View view,
      final androidx.databinding.DataBindingComponent bindingComponent) {
    // A layout lacking one of these ids leaves its slot null, and the cast passes that null into
    // the field.
    this(view, bindingComponent, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, view, 16, null, VIEWS_WITH_IDS));
  }

  private DeliveryBottomSheetBindingImpl(View view,
      final androidx.databinding.DataBindingComponent bindingComponent, final Object[] bindings) {
    // Arguments follow the parent's parameter order, not slot numbering: slot 6 comes first
    // because availablePaymentMethodBlock is the first parameter.
    super(bindingComponent, view,
        (com.google.android.material.card.MaterialCardView) bindings[6],
        (androidx.appcompat.widget.LinearLayoutCompat) bindings[1],
        (androidx.recyclerview.widget.RecyclerView) bindings[8],
        (com.google.android.material.textview.MaterialTextView) bindings[2],
        (com.google.android.material.textview.MaterialTextView) bindings[10],
        (com.google.android.material.card.MaterialCardView) bindings[9],
        (com.google.android.material.textview.MaterialTextView) bindings[13],
        (com.google.android.material.textview.MaterialTextView) bindings[14],
        (com.google.android.material.textview.MaterialTextView) bindings[15],
        (com.google.android.material.card.MaterialCardView) bindings[11],
        (androidx.recyclerview.widget.RecyclerView) bindings[5],
        (com.google.android.material.textview.MaterialTextView) bindings[4],
        (com.google.android.material.card.MaterialCardView) bindings[3]);
    // Slots 7 and 12 hold tip texts kept only as locals, so they are reachable through the view
    // tree alone.
    final com.google.android.material.textview.MaterialTextView deliveryPricesTip = (com.google.android.material.textview.MaterialTextView) bindings[7];
    final com.google.android.material.textview.MaterialTextView paymentMethodsTip = (com.google.android.material.textview.MaterialTextView) bindings[12];
    ((androidx.core.widget.NestedScrollView) bindings[0]).setTag(null);
    // Registers this binding on the root so DataBindingUtil.getBinding can return it.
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
        dirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    // No observable fields are registered, so nothing arrives here to request a rebind.
    return false;
  }

  @Override
  public boolean setVariable(final int variableId, final Object object) {
    // Reports every id as accepted and stores nothing.
    boolean variableSet = true;
    return variableSet;
  }
}
