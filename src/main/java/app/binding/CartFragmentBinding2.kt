/*
 * Binds a CartFragmentVM's shopName, total and isEmpty LiveData to the cart screen and to an
 * included empty-cart stub. Changes arrive through onFieldChange, setVariable or invalidateAll.
 * Each of these ORs a bit into mDirtyFlags under the binding's lock, and the data binding runtime
 * then calls executeBindings. That method takes and clears the bits, recomputes only the values
 * whose masks overlap them, writes the matching views and then runs the stub's own bindings.
 * _internalCallbackOnClick sends CartEvent.EmptyCartAction when a view model is set.
 */
package app.binding

import android.text.TextUtils
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import callback.ActionCallback
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import io.uployal.pro.R
import ua.com.wl.core.extensions.lifecycle.sendEvent
import ua.com.wl.presentation.screens.cart.CartEvent
import ua.com.wl.presentation.screens.cart.CartFragmentVM
import ua.com.wl.presentation.views.binding.RecyclerViewBindings

/**
 * Slots 1, 13, 5 and 3 of the mapped array go to the superclass as its ConstraintLayout,
 * MaterialButton, RecyclerView and LinearLayoutCompat, in that parameter order.
 */
class CartFragmentBinding2 private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : CartFragmentBinding(
    bindingComponent,
    root,
    bindings[1] as ConstraintLayout?,
    bindings[13] as MaterialButton?,
    bindings[5] as RecyclerView?,
    bindings[3] as LinearLayoutCompat?
), ActionCallback.RetryListener {

    /**
     * Maps the root's views into a 14-slot array. sIncludes places the stub in slot 7, and
     * sViewsWithIds fills slots 8 to 13. The array is then passed to the private constructor.
     */
    constructor(root: View, bindingComponent: DataBindingComponent?) :
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds))

    /**
     * Pending-change bits: 1 shopName, 2 total, 4 isEmpty, 8 view model (from setVariable or its
     * registration), 16 full invalidation. It starts with every bit set, but init's invalidateAll
     * replaces it with 16 before any rebind.
     */
    var mDirtyFlags: Long = -1
    val emptyCartStub: ButtonLayoutBaseBinding
    val chooseShopText: MaterialTextView
    val shopNameText: MaterialTextView
    val currencySymbolText: MaterialTextView
    /**
     * Built once in init with this binding as its listener. It is installed on the empty-cart stub
     * only during a full rebind.
     */
    val shopsAdapter: ActionCallback

    /**
     * Clears the layout tags that mapBindings used to find each bound view and registers the stub
     * as a contained binding of this one.
     */
    init {
        this.rootLayout.tag = null
        this.emptyCartStub = bindings[7] as ButtonLayoutBaseBinding
        setContainedBinding(this.emptyCartStub)
        (bindings[0] as FrameLayout).tag = null
        this.chooseShopText = bindings[2] as MaterialTextView
        this.chooseShopText.tag = null
        this.shopNameText = bindings[4] as MaterialTextView
        this.shopNameText.tag = null
        this.currencySymbolText = bindings[6] as MaterialTextView
        this.currencySymbolText.tag = null
        this.cartList.tag = null
        this.footerLayout.tag = null
        root.setTag(R.id.dataBinding, this)
        shopsAdapter = ActionCallback(this)
        // Schedules the first pass with only bit 16 set. Every mask below contains 16, so the
        // first pass computes every value and runs the one-time setup.
        invalidateAll()
    }

    override fun executeBindings() {
        var dirtyFlags = 0L
        // Copies and clears the bits under the lock, so a change reported while views are being
        // written stays in mDirtyFlags for the next pass.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags
            mDirtyFlags = 0
        }

        val vm = viewModel
        var shopName: String? = null
        var total = 0.0f
        val footerVisibility: Int
        val stubVisibility: Int
        val rootVisibility: Int

        // 0x1f is every change bit. When none is set, no view write below fires, because each
        // write checks a subset of these bits.
        if ((dirtyFlags and 0x1fL) != 0L) {
            val gone = 8
            // 0x19 is shopName, view model and full invalidation, so the name is re-read when
            // either the LiveData or the view model that owns it changes.
            val shopFlags = dirtyFlags and 0x19L
            if (shopFlags != 0L) {
                // Re-registers slot 0 against the current view model's shopName, so after a view
                // model swap the new LiveData is the one observed.
                updateLiveDataRegistration(0, vm?.shopName)
                shopName = vm?.shopName?.value
                // Without a current shop's name the footer is GONE.
                val hasShopName = !TextUtils.isEmpty(shopName)
                if (shopFlags != 0L) {
                    dirtyFlags = dirtyFlags or if (hasShopName) 256L else 128L
                }
                // Example: shopName "Main" gives 0 (View.VISIBLE); null and "" both give 8.
                footerVisibility = if (!hasShopName) 8 else 0
            } else {
                // Placeholder only: footerVisibility reaches a view solely under 0x19, the same
                // mask that computes it.
                footerVisibility = 0
            }

            if ((dirtyFlags and 0x1aL) != 0L) {
                updateLiveDataRegistration(1, vm?.total)
                // safeUnbox turns a missing view model or an unset value into 0.0f, so the
                // currency text shows a zero total.
                total = ViewDataBinding.safeUnbox(vm?.total?.value)
            }

            val emptyFlags = dirtyFlags and 0x1cL
            if (emptyFlags != 0L) {
                updateLiveDataRegistration(2, vm?.isEmpty)
                // Until the cart is read, isEmpty is false: the stub is hidden (8) and the root
                // layout shown (0).
                val isEmpty = ViewDataBinding.safeUnbox(vm?.isEmpty?.value)
                if (emptyFlags != 0L) {
                    dirtyFlags = dirtyFlags or if (isEmpty) 1024L else 512L
                }
                // stubVisibility and rootVisibility are always opposite. An empty cart shows the
                // stub and hides the root layout; a cart with items does the reverse.
                stubVisibility = if (isEmpty) 0 else 8
                val hasItems = !isEmpty
                if ((dirtyFlags and 0x1cL) != 0L) {
                    dirtyFlags = dirtyFlags or if (hasItems) 64L else 32L
                }
                rootVisibility = if (hasItems) 0 else gone
            } else {
                // Placeholders only: both values are written solely under 0x1c, the same mask that
                // computes them.
                stubVisibility = 0
                rootVisibility = 0
            }
        } else {
            footerVisibility = 0
            stubVisibility = 0
            rootVisibility = 0
        }

        // Both visibilities are applied in the same step, so the stub and the root layout switch
        // in one pass.
        if ((dirtyFlags and 0x1cL) != 0L) {
            rootLayout.visibility = rootVisibility
            emptyCartStub.setVisibility(stubVisibility)
        }

        // Bit 16 comes only from invalidateAll. The click listener, the vertical non-reversed
        // layout manager and the disabled item animation are therefore set once per full
        // invalidation, not on data changes.
        if ((dirtyFlags and 0x10L) != 0L) {
            emptyCartStub.setOnClickListener(shopsAdapter)

            cartList.layoutManager = LinearLayoutManager(cartList.context, 1, false)

            RecyclerViewBindings.disableItemAnimation(cartList)
        }

        if ((dirtyFlags and 0x19L) != 0L) {
            com.google.android.play.core.assetpacks.c1_2.w1(
                chooseShopText,
                shopName,
                chooseShopText.resources.getString(R.string.CHOOSE_SHOP)
            )

            // The same shopName reaches shopNameText, chooseShopText and the footer, so all three
            // change together under 0x19.
            shopNameText.text = shopName

            footerLayout.visibility = footerVisibility
        }

        // 0x1a is bits 2, 8 and 16. The total is formatted with "0.00" in the default locale,
        // where the decimal separator may differ.
        if ((dirtyFlags and 0x1aL) != 0L) {
            // Example: a total of 12.5f becomes "12.50" before it is placed into currency_symbols.
            currencySymbolText.text = currencySymbolText.context.getString(
                R.string.currency_symbols,
                String.format("%.2f", total)
            )
        }

        // Runs the included stub's pending bindings on every pass, whether or not this binding had
        // changes of its own.
        ViewDataBinding.executeBindingsOn(emptyCartStub)
    }

    /**
     * Does nothing without a view model.
     */
    override fun _internalCallbackOnClick() {
        val viewModel = this.viewModel
        if (viewModel != null) {
            sendEvent(null, CartEvent.EmptyCartAction)
        }
    }

    /**
     * Maps registration slots to dirty bits: slot 0 (shopName) to 1, slot 1 (total) to 2, slot 2
     * (isEmpty) to 4, and slot 3 (view model) to 8. Only fieldId 0 is acted on, and returning true
     * asks the runtime for a rebind.
     */
    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                var changed = false
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 1L
                        changed = true
                    }
                }
                return changed
            }
            1 -> return onChangeVmShops(fieldId)
            2 -> return onChangeVmDebug(fieldId)
            3 -> return onChangeVmAuthToken(fieldId)
        }
        return false
    }

    /**
     * Slot 3, the view model registration. Bit 8 is in 0x19, 0x1a and 0x1c, so it re-reads all
     * three LiveData values.
     */
    fun onChangeVmAuthToken(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 8L
                return true
            }
        }
        return false
    }

    /**
     * Slot 1, the total. Bit 2 reaches only the 0x1a branch, so the currency text is the only view
     * rewritten.
     */
    fun onChangeVmShops(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 2L
                return true
            }
        }
        return false
    }

    /**
     * Slot 2, isEmpty. Bit 4 reaches only the 0x1c branch, which switches the root layout and stub
     * visibilities.
     */
    fun onChangeVmDebug(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 4L
                return true
            }
        }
        return false
    }

    /**
     * Accepts only variable id 18. The safe cast registers the view model in slot 3 only if it
     * implements androidx.databinding.Observable. Bit 8 then re-reads shopName, total and isEmpty
     * from the new instance.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        val result: Boolean
        if (18 == variableId) {
            val viewModel = value as CartFragmentVM?
            updateRegistration(3, viewModel as Any? as? androidx.databinding.Observable)
            this.viewModel = viewModel
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 8L
            }
            notifyPropertyChanged(18)
            requestRebind()
            result = true
        } else {
            result = false
        }
        return result
    }

    /**
     * Also reports pending work when only the included stub has unapplied changes.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return emptyCartStub.hasPendingBindings()
    }

    /**
     * Replaces the bits rather than ORing them. Because 16 is inside every mask, no pending change
     * is skipped. The stub keeps its own bits, so it is invalidated separately.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 16L
        }
        emptyCartStub.invalidateAll()
        requestRebind()
    }

    /**
     * Forwards the owner so the stub's LiveData observers follow the same lifecycle as this
     * binding's.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        emptyCartStub.setLifecycleOwner(lifecycleOwner)
    }

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts
        val sViewsWithIds: SparseIntArray

        /**
         * Slot 0, the root, includes layout_stub_empty_cart into slot 7. The listed ids take slots
         * 8 to 13, and slot 13 goes to the superclass as its MaterialButton.
         */
        init {
            sIncludes = ViewDataBinding.IncludedLayouts(14)
            sIncludes.setIncludes(0, arrayOf("layout_stub_empty_cart"), intArrayOf(7), intArrayOf(R.layout.layout_stub_empty_cart))
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.shop_layout, 8)
            sViewsWithIds.put(R.id.shops_layout, 9)
            sViewsWithIds.put(R.id.shopName, 10)
            sViewsWithIds.put(R.id.status_layout, 11)
            sViewsWithIds.put(R.id.total_price_layout, 12)
            sViewsWithIds.put(R.id.next_button, 13)
        }
    }
}
