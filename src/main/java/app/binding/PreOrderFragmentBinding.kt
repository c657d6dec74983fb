/*
 * Binds the pre-order screen's views to a PreOrderFragmentVM and uses bit flags in mDirtyFlags to
 * decide which groups of views to rewrite. The constructor takes every view from the slot array
 * that mapBindings builds and keeps the included error page as a contained binding. setVariable
 * and the LiveData callbacks set flag bits under a lock, then request a rebind. executeBindings
 * takes a copy of the flags and clears them, re-registers the two LiveData fields, and writes the
 * order details, the load-state visibilities and, on a full rebind only, the list setup. A retry
 * click on the error page comes back through ActionCallback to _internalCallbackOnClick, which
 * dispatches a refresh.
 */
package app.binding

import android.text.TextUtils
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import callback.ActionCallback
import com.google.android.material.button.MaterialButton
import com.google.android.material.divider.MaterialDivider
import com.google.android.material.textview.MaterialTextView
import paging.ArticleAction
import paging.isRefreshing
import io.uployal.pro.R
import java.util.Locale
import ua.com.wl.dlp.data.api.responses.embedded.orders.pre_order.PreOrderStatusEnum
import ua.com.wl.dlp.data.db.entities.embedded.shop.pre_order.PreOrderDeliveryType as PreOrderDeliveryTypeEnum
import ua.com.wl.presentation.screens.pre_order.PreOrderFragmentVM
import ua.com.wl.presentation.views.binding.ImageBindings
import ua.com.wl.presentation.views.binding.PreOrderStatusBindings
import ua.com.wl.presentation.views.binding.ProgressBarBindings as ProgressBindings
import ua.com.wl.presentation.views.binding.RecyclerViewBindings
import ua.com.wl.utils.DateFormatter
import ua.com.wl.utils.format
import widgets.TextBindingAdapter
import decoration.SpacingItemDecoration
import app.binding.ErrorActionBaseBinding as ErrorPageStubBinding

/**
 * Reads each view from the slot array by index. The base class receives eleven of them in a fixed
 * order, so these indexes must match the slots that sViewsWithIds and sIncludes lay out for the
 * 36-slot layout.
 */
public class PreOrderFragmentBinding private constructor(
    component: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>,
) : ViewDataBindingBase(component, root,
        bindings[6] as MaterialTextView, bindings[12] as AppCompatImageView,
        bindings[14] as MaterialTextView, bindings[5] as MaterialTextView,
        bindings[27] as MaterialButton, bindings[10] as RecyclerView,
        bindings[3] as NestedScrollView, bindings[7] as AppCompatImageView,
        bindings[8] as MaterialTextView, bindings[0] as SwipeRefreshLayout,
        bindings[13] as MaterialTextView), ActionCallback.Listener {

  /**
   * mapBindings walks the view tree once and fills 36 slots, using sIncludes to place the included
   * error page and sViewsWithIds for views found only by id.
   */
  public constructor(root: View, component: DataBindingComponent?) :
      this(component, root, ViewDataBinding.mapBindings(component, root, 36, sIncludes, sViewsWithIds))

  // Bits 0x1 and 0x2 mark the two LiveData fields, 0x4 the view model and 0x8 a full rebind.
  public var mDirtyFlags: Long = -1L

  /**
   * The included error page's binding from slot 28. It is registered as contained, and its
   * lifecycle owner, invalidation and pending state are forwarded from this binding.
   */
  public val errorStub: ErrorPageStubBinding
  public val deliveryTypeLayout: ConstraintLayout
  public val addressText: MaterialTextView
  public val timeLayout: ConstraintLayout
  public val timeText: MaterialTextView
  public val commentDivider: MaterialDivider
  public val commentLayout: ConstraintLayout
  public val loadingProgressBar: ProgressBar
  public val commentText: MaterialTextView
  public val subtotalLayout: ConstraintLayout
  public val subtotalText: MaterialTextView
  public val deliveryPriceLayout: ConstraintLayout
  public val deliveryPriceText: MaterialTextView
  public val totalPriceLayout: ConstraintLayout
  public val totalPriceText: MaterialTextView
  public val statusText: MaterialTextView
  public val noteText: MaterialTextView
  /**
   * Wraps this binding as its listener. On a full rebind it is handed to the error page, so that
   * page's clicks reach _internalCallbackOnClick.
   */
  public val callback: ActionCallback

  /**
   * Clears each bound view's tag after mapping.
   */
  init {
    etaFrom.setTag(null)
    progressBar.setTag(null)
    etaStatusTitle.setTag(null)
    (bindings[1] as FrameLayout).setTag(null)
    errorStub = bindings[28] as ErrorPageStubBinding
    setContainedBinding(errorStub)
    deliveryTypeLayout = bindings[11] as ConstraintLayout
    deliveryTypeLayout.setTag(null)
    addressText = bindings[15] as MaterialTextView
    addressText.setTag(null)
    timeLayout = bindings[16] as ConstraintLayout
    timeLayout.setTag(null)
    timeText = bindings[17] as MaterialTextView
    timeText.setTag(null)
    commentDivider = bindings[18] as MaterialDivider
    commentDivider.setTag(null)
    commentLayout = bindings[19] as ConstraintLayout
    commentLayout.setTag(null)
    loadingProgressBar = bindings[2] as ProgressBar
    loadingProgressBar.setTag(null)
    commentText = bindings[20] as MaterialTextView
    commentText.setTag(null)
    subtotalLayout = bindings[21] as ConstraintLayout
    subtotalLayout.setTag(null)
    subtotalText = bindings[22] as MaterialTextView
    subtotalText.setTag(null)
    deliveryPriceLayout = bindings[23] as ConstraintLayout
    deliveryPriceLayout.setTag(null)
    deliveryPriceText = bindings[24] as MaterialTextView
    deliveryPriceText.setTag(null)
    totalPriceLayout = bindings[25] as ConstraintLayout
    totalPriceLayout.setTag(null)
    totalPriceText = bindings[26] as MaterialTextView
    totalPriceText.setTag(null)
    statusText = bindings[4] as MaterialTextView
    statusText.setTag(null)
    noteText = bindings[9] as MaterialTextView
    noteText.setTag(null)
    orderConditionsImage.setTag(null)
    orderAction.setTag(null)
    list.setTag(null)
    orderDate.setTag(null)
    orderStatusIcon.setTag(null)
    orderTime.setTag(null)
    swipeRefresh.setTag(null)
    titleTerminalId.setTag(null)
    // Tagging the root with R.id.dataBinding lets the binding be found again from the root view.
    root.setTag(R.id.dataBinding, this)
    // Created before invalidateAll, so the first full pass has a callback to give the error page.
    callback = ActionCallback(this)
    // Replaces the initial -1 with the full-rebind bit 0x8 and schedules the first pass.
    invalidateAll()
  }

  /**
   * Does nothing while no view model is set, so a click before setVariable is dropped.
   */
  public override fun _internalCallbackOnClick() {
    val viewModel = mViewModel
    if (viewModel != null) {
      // Retry loads the pre-order again.
      viewModel.dispatch(ArticleAction.Refresh)
    }
  }

  /**
   * Flags are copied and cleared inside the lock. Bits set by another thread during the pass
   * therefore stay in mDirtyFlags for the next pass instead of being lost.
   */
  public override fun executeBindings() {
    var dirtyFlags: Long = 0
    synchronized(this) {
      dirtyFlags = mDirtyFlags
      mDirtyFlags = 0
    }
    var orderNumberText: String? = null
    var dateText: String? = null
    var deliveryPrice: String? = null
    var noteVisibility = 0
    var deliveryTypeVisibility = 0
    var commentVisibility = 0
    var isOrderChanged = false
    var stubVisibility = 0
    var progressVisibility = 0
    var contentVisibility = 0
    // The pre-order and the load state as the view model holds them (the blocks below register both).
    val preOrder = mViewModel?.preOrderData?.value
    val uiState = mViewModel?.uiState?.value
    // 0xf is any of the four source bits: order data, load state, view model or full rebind.
    if ((dirtyFlags and 0xfL) != 0L) {
        // 0xd is 0x1, 0x4 or 0x8. For example, setVariable sets 0x4, which passes both this mask
        // and the 0xe mask, so a new view model refreshes the order views and the load-state
        // views.
        val orderDirtyFlags = dirtyFlags and 0xdL
        if (orderDirtyFlags != 0L) {
            // Moves observer slot 0 onto the current view model's preOrderData. Its changes come
            // back through onFieldChange with localFieldId 0 and set 0x1.
            updateLiveDataRegistration(0, mViewModel?.preOrderData)
            if (orderDirtyFlags != 0L) {
                dirtyFlags = dirtyFlags or 0x40000L
            }
            // With no order loaded, the number falls back to id 0.
            orderNumberText = orderConditionsImage.resources.getString(R.string.PRE_ORDER_NUMBER, preOrder?.id ?: 0)
            // Both flags false go through the adapter at the bottom of the file as dateOnly false
            // and is24HoursFormat true.
            dateText = DateFormatter.format(preOrder?.createdAt, false, false)
            deliveryPrice = deliveryPriceText.resources.getString(R.string.currency_symbols, null)
            if ((dirtyFlags and 0xdL) != 0L) {
                dirtyFlags = dirtyFlags or 0x1000000L
            }
            if ((dirtyFlags and 0xdL) != 0L) {
                dirtyFlags = dirtyFlags or 0x400000L
            }
            if ((dirtyFlags and 0xdL) != 0L) {
                dirtyFlags = dirtyFlags or 0x4000L
            }
            if ((dirtyFlags and 0xdL) != 0L) {
                dirtyFlags = dirtyFlags or 0x100000L
            }
            if ((dirtyFlags and 0xdL) != 0L) {
                dirtyFlags = dirtyFlags or 0x800000000L
            }
            val empty = TextUtils.isEmpty(null)
            if ((dirtyFlags and 0xdL) != 0L) {
                dirtyFlags = dirtyFlags or 0x4000000000L
            }
            if ((dirtyFlags and 0xdL) != 0L) {
                dirtyFlags = dirtyFlags or 0x1000000000L
            }
            val notEmpty = !empty
            if ((dirtyFlags and 0xdL) != 0L) {
                dirtyFlags = dirtyFlags or (if (notEmpty) 0x20000000L else 0x10000000L)
            }
            noteVisibility = if (notEmpty) 0 else 8
            deliveryTypeVisibility = 8
            // 8 is GONE and 0 is VISIBLE. A null or empty comment hides the comment row and its
            // divider, while a comment such as "Ring twice" shows them.
            commentVisibility = if (preOrder?.comment.isNullOrEmpty()) 8 else 0
            // Tells the price step below that the order-side values were rebuilt in this pass.
            isOrderChanged = true
        }
        // 0xe is 0x2, 0x4 or 0x8, so a change in the order data alone (0x1) skips the load-state
        // block.
        val uiStateDirtyFlags = dirtyFlags and 0xeL
        if (uiStateDirtyFlags != 0L) {
            // Moves observer slot 1 onto uiState. Its changes arrive through onChangeUiState as
            // bit 0x2.
            updateLiveDataRegistration(1, mViewModel?.uiState)
            if (uiStateDirtyFlags != 0L) {
                dirtyFlags = dirtyFlags or 0x100000000L
            }
            if ((dirtyFlags and 0xeL) != 0L) {
                dirtyFlags = dirtyFlags or 0x40000000L
            }
            if ((dirtyFlags and 0xeL) != 0L) {
                dirtyFlags = dirtyFlags or 0x40L
            }
            // Each view is shown only when its own state flag is true. A null uiState therefore
            // hides the error page, the spinner and the content together.
            stubVisibility = if (uiState?.isFailure == true) 0 else 8
            progressVisibility = if (uiState?.isLoading == true) 0 else 8
            contentVisibility = if (uiState?.isSuccess == true) 0 else 8
        }
    }
    var subtotalPrice: String? = if ((dirtyFlags and 0x400000000L) != 0L)
        subtotalText.resources.getString(R.string.currency_symbols, null) else null
    if ((dirtyFlags and 0x8000L) != 0L) {
        java.lang.Double.parseDouble(null)
    }
    val orderSubtotalPrice: String? = if ((dirtyFlags and 0x800000000L) != 0L)
        subtotalText.resources.getString(R.string.currency_symbols, null) else null
    if ((dirtyFlags and 0x200000L) != 0L) {
        java.lang.Double.parseDouble(null)
    }
    if ((dirtyFlags and 0x2000000L) != 0L) {
        java.lang.Double.parseDouble(null)
    }
    // Uses the same 0xd mask as the order block, so the price rows are rewritten whenever the
    // order views are.
    val priceDirtyFlags = dirtyFlags and 0xdL
    var totalLayoutVisibility = 0
    var timeLayoutVisibility = 0
    var subtotalLayoutVisibility = 0
    var deliveryPriceLayoutVisibility = 0
    if (priceDirtyFlags != 0L) {
        if (isOrderChanged) {
            subtotalPrice = orderSubtotalPrice
        }
        if (priceDirtyFlags != 0L) {
            dirtyFlags = dirtyFlags or 0x4000000L
        }
        if ((dirtyFlags and 0xdL) != 0L) {
            dirtyFlags = dirtyFlags or 0x10000L
        }
        if ((dirtyFlags and 0xdL) != 0L) {
            dirtyFlags = dirtyFlags or 0x10L
        }
        if ((dirtyFlags and 0xdL) != 0L) {
            dirtyFlags = dirtyFlags or 0x400L
        }
        if ((dirtyFlags and 0xdL) != 0L) {
            dirtyFlags = dirtyFlags or 0x100L
        }
        // All four rows (total, time, subtotal and delivery price) are set to GONE on every
        // order-side pass.
        totalLayoutVisibility = 8
        timeLayoutVisibility = 8
        subtotalLayoutVisibility = 8
        deliveryPriceLayoutVisibility = 8
    } else {
        // With no order-side bit set, the subtotal is cleared. The only place it is written is
        // guarded by that same mask.
        subtotalPrice = null
    }
    if ((dirtyFlags and 0x20000L) != 0L) {
        PreOrderStatusEnum.OPENED
    }
    // The order action button is hidden on every order-side pass.
    val actionDirtyFlags = dirtyFlags and 0xdL
    var actionVisibility = 0
    if (actionDirtyFlags != 0L) {
        if (actionDirtyFlags != 0L) {
            dirtyFlags = dirtyFlags or 0x1000L
        }
        actionVisibility = 8
    }
    // Writes every order-side view in one block, gated by the same 0xd mask that rebuilt the
    // values above.
    if ((dirtyFlags and 0xdL) != 0L) {
        TextBindingAdapter.setText(etaFrom, dateText)
        val deliveryView = etaStatusTitle
        if (PreOrderDeliveryTypeEnum.DELIVERY == null) {
            deliveryView.visibility = View.VISIBLE
            deliveryView.setText(deliveryView.context.getString(R.string.DELIVERY))
        } else {
            deliveryView.visibility = View.GONE
        }
        deliveryTypeLayout.visibility = deliveryTypeVisibility
        addressText.setText(null)
        timeLayout.visibility = timeLayoutVisibility
        commentDivider.visibility = commentVisibility
        commentLayout.visibility = commentVisibility
        commentText.setText(preOrder?.comment)
        subtotalLayout.visibility = subtotalLayoutVisibility
        TextBindingAdapter.setText(subtotalText, subtotalPrice)
        deliveryPriceLayout.visibility = deliveryPriceLayoutVisibility
        TextBindingAdapter.setText(deliveryPriceText, deliveryPrice)
        totalPriceLayout.visibility = totalLayoutVisibility
        val context = totalPriceText.context
        // Locale.US keeps a point as the decimal separator on any device locale. A total of 12.5
        // becomes "12.50", and a missing order gives "0.00", before it is put into
        // currency_symbols.
        val formattedTotal = String.format(Locale.US, "%.2f", preOrder?.total ?: 0.0)
        totalPriceText.setText(context.getString(R.string.currency_symbols, formattedTotal))
        PreOrderStatusBindings.setPreOrderStatus(statusText, null)
        TextBindingAdapter.setText(noteText, null)
        noteText.visibility = noteVisibility
        TextBindingAdapter.setText(orderConditionsImage, orderNumberText)
        orderAction.visibility = actionVisibility
        ImageBindings.loadImage(orderStatusIcon, null)
        TextBindingAdapter.setText(orderTime, null)
        titleTerminalId.setText(null)
        titleTerminalId.visibility = if (PreOrderDeliveryTypeEnum.IN_PLACE == null) View.VISIBLE else View.GONE
    }
    // Bit 0x8 is set only by invalidateAll, so the error page's callback and the list's layout,
    // spacing and animation setup run only on a full rebind.
    if ((dirtyFlags and 0x8L) != 0L) {
        errorStub.setActionCallback(callback)
        list.setHasFixedSize(true)
        // Spacing comes from the unit_dp_16 and unit_dp_4 dimensions and is cut to whole pixels by
        // toInt before SpacingItemDecoration gets it.
        val outerSpacing = list.resources.getDimension(R.dimen.unit_dp_16)
        val innerSpacing = list.resources.getDimension(R.dimen.unit_dp_4)
        val endSpacing = list.resources.getDimension(R.dimen.unit_dp_16)
        list.addItemDecoration(SpacingItemDecoration(outerSpacing.toInt(), innerSpacing.toInt(), endSpacing.toInt()))
        list.layoutManager = LinearLayoutManager(list.context, RecyclerView.VERTICAL, false)
        RecyclerViewBindings.disableItemAnimation(list)
    }
    // The load-state views are refreshed when uiState, the view model or the whole layout changes.
    if ((dirtyFlags and 0xeL) != 0L) {
        errorStub.setErrorMessage(uiState)
        errorStub.setStubVisibility(stubVisibility)
        ProgressBindings.setProgressVisibility(loadingProgressBar, progressVisibility)
        orderDate.visibility = contentVisibility
        // Only an explicit true shows the pull-to-refresh spinner. A null state stops it.
        swipeRefresh.isRefreshing = uiState?.isRefreshing == true
    }
    // Runs the error page's own pending bindings after this pass has given it a new callback,
    // message and visibility.
    executeBindingsOn(errorStub)
  }

  /**
   * Reports pending work if any own flag is set or the included error page still has work.
   */
  public override fun hasPendingBindings(): Boolean {
      synchronized(this) {
          if (mDirtyFlags != 0L) {
              return true
          }
      }
      if(errorStub.hasPendingBindings()) {
          return true
      }
      return false
  }

  /**
   * Setting 0x8 alone is enough, because every mask checked in executeBindings includes 0x8.
   */
  public override fun invalidateAll() {
      synchronized(this) {
          mDirtyFlags = 0x8L
      }
      errorStub.invalidateAll()
      super.requestRebind()
  }

  public override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
      super.setLifecycleOwner(lifecycleOwner)
      // Forwarded so the error page observes its LiveData with the same owner.
      errorStub.setLifecycleOwner(lifecycleOwner)
  }

  /**
   * Id 18 is the only variable this binding accepts. Returning false for other ids tells the
   * caller that the variable is not held here.
   */
  public override fun setVariable(variableId: Int, value: Any?): Boolean {
      if (18 == variableId) {
          val vm = value as PreOrderFragmentVM?
          mViewModel = vm
          synchronized(this) {
              mDirtyFlags = mDirtyFlags or 0x4L
          }
          notifyPropertyChanged(18)
          requestRebind()
          return true
      }
      return false
  }

  /**
   * localFieldId is the observer slot: 0 is preOrderData and 1 is uiState, as registered in
   * executeBindings, and 2 routes to onChangeViewModel. Returning true makes the base class
   * schedule a rebind.
   */
  public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
      when (localFieldId) {
          0 -> {
              if (fieldId == 0) {
                  synchronized(this) {
                      mDirtyFlags = mDirtyFlags or 0x1L
                  }
                  return true
              }
              return false
          }
          1 -> {
              return onChangeUiState(fieldId)
          }
          2 -> {
              return onChangeViewModel(fieldId)
          }
      }
      return false
  }

  /**
   * fieldId 0 means the whole object changed. Only that case sets the view-model bit, and any
   * other field id is ignored.
   */
  public fun onChangeViewModel(fieldId: Int): Boolean {
      if (fieldId == 0) {
          synchronized(this) {
                  mDirtyFlags = mDirtyFlags or 0x4L
                  return true
          }
      }
      return false
  }

  /**
   * Marks the load state as changed with 0x2, which the 0xe mask then picks up.
   */
  public fun onChangeUiState(fieldId: Int): Boolean {
      if (fieldId == 0) {
          synchronized(this) {
                  mDirtyFlags = mDirtyFlags or 0x2L
                  return true
          }
      }
      return false
  }

  public companion object {
      /**
       * Sized to the same 36 slots that mapBindings fills.
       */
      private val sIncludes: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(36)
      @JvmField
      public val sViewsWithIds: SparseIntArray
      init {
          // The container in slot 1 (the FrameLayout whose tag init clears) holds
          // layout_stub_error_page, whose binding goes into slot 28.
          sIncludes.setIncludes(1,
              arrayOf("layout_stub_error_page"),
              intArrayOf(28),
              intArrayOf(R.layout.layout_stub_error_page))
          // Views reached only by id take slots 29 to 35. They are mapped but not kept as fields.
          sViewsWithIds = SparseIntArray()
          sViewsWithIds.put(R.id.time_image, 29)
          sViewsWithIds.put(R.id.time_title, 30)
          sViewsWithIds.put(R.id.payment_method_icon_image_view, 31)
          sViewsWithIds.put(R.id.payment_method_title, 32)
          sViewsWithIds.put(R.id.order_title, 33)
          sViewsWithIds.put(R.id.delivery_price_title, 34)
          sViewsWithIds.put(R.id.total_price, 35)
      }
  }
}

// The error page's variables under the names this binding sets them by.
private fun ErrorPageStubBinding.setActionCallback(callback: ActionCallback) = setOnClickListener(callback)
/**
 * Passes the whole paging result to the error page so that it can derive its message from it.
 */
private fun ErrorPageStubBinding.setErrorMessage(state: paging.PagingResult<Unit>?) = setOnAction(state)
private fun ErrorPageStubBinding.setStubVisibility(visibility: Int) = setVisibility(visibility)

/**
 * A twelveHourFormat of false becomes is24HoursFormat true, so the screen's call gets a full
 * 24-hour date and time.
 */
private fun DateFormatter.format(date: String?, dateOnly: Boolean, twelveHourFormat: Boolean) =
    date.format(dateOnly, is24HoursFormat = !twelveHourFormat)
