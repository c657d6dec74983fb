/*
 * Binds a map screen's shop info card to the selected shop held by MapFragmentVM. Setting the view
 * model ORs 0x2 into mDirtyFlags, a change of its selectedShop LiveData ORs 0x1, and invalidateAll
 * sets 0x4; each then requests a rebind. executeBindings snapshots and clears those bits under the
 * lock, reads the current shop, and pushes its name, address, schedule, distance, logo URL and
 * location into the views, rewriting every view whenever any of the three bits is set.
 */
package app.binding

import android.text.TextUtils
import android.view.View

import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData

import io.uployal.pro.R
import app.shop.model.Shop
import ua.com.wl.dlp.data.db.entities.embedded.shop.ShopLocation
import ua.com.wl.presentation.screens.establishments.map.MapFragmentVM
import ua.com.wl.presentation.views.binding.ClickDispatcher
import ua.com.wl.presentation.views.binding.setBarcode
import widgets.TextBindingAdapter

class FragmentMapBinding private constructor(
    root: android.view.View, bindingComponent: DataBindingComponent?, bindings: Array<out Any?>
) : MapFragmentBinding(
    bindingComponent,
    root,
    bindings[6] as androidx.appcompat.widget.LinearLayoutCompat,
    bindings[10] as com.google.android.material.floatingactionbutton.FloatingActionButton,
    bindings[9] as com.google.android.material.floatingactionbutton.FloatingActionButton,
    bindings[2] as androidx.appcompat.widget.AppCompatImageView,
    bindings[1] as com.google.android.material.card.MaterialCardView,
) {
    /**
     * Pending-change bitmask guarded by synchronized(this); it starts with every bit set and
     * becomes 0x4 through the invalidateAll call in init, so the first pass rewrites all views.
     */
    @JvmField
    var mDirtyFlags: Long = -1L
    /**
     * Slots 3, 4, 5 and 7 are kept as fields here, while slots 1, 2, 6, 9 and 10 go to the
     * superclass constructor.
     */
    val titleView: com.google.android.material.textview.MaterialTextView = bindings[3] as com.google.android.material.textview.MaterialTextView
    val shopView: com.google.android.material.textview.MaterialTextView = bindings[4] as com.google.android.material.textview.MaterialTextView
    val addressView: com.google.android.material.textview.MaterialTextView = bindings[5] as com.google.android.material.textview.MaterialTextView
    val distanceView: com.google.android.material.textview.MaterialTextView = bindings[7] as com.google.android.material.textview.MaterialTextView
    init {
        listContainer.setTag(null)
        locationImage.setTag(null)
        (bindings[0] as android.widget.FrameLayout).setTag(null)
        titleView.setTag(null)
        shopView.setTag(null)
        addressView.setTag(null)
        distanceView.setTag(null)
        infoCard.setTag(null)
        root.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    /**
     * mapBindings fills an 11-slot array from the view tree, and the ids in sViewsWithIds land in
     * slots 8 to 10.
     */
    constructor(view: View, bindingComponent: DataBindingComponent?) : this(
        view,
        bindingComponent,
        ViewDataBinding.mapBindings(bindingComponent, view, 11, null, sViewsWithIds)
    )

    override fun hasPendingBindings() = synchronized(this) {
        mDirtyFlags != 0L
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L
        }
        requestRebind()
    }

    /**
     * Slot 0 is the selectedShop LiveData registered in executeBindings and slot 1 is the view
     * model registered in setVariable; only fieldId 0 from either one marks the binding dirty, and
     * any other slot returns false.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false
            }
            return onChangeViewModel(fieldId)
        }
        // view state LiveData changed
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    /**
     * Only variable id 18 is accepted, and it must be a MapFragmentVM or null or the cast throws.
     * The view model is observed only when it implements Observable, and bit 0x2 makes the next
     * pass reread selectedShop.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (18 == variableId) {
            val viewModel = variable as MapFragmentVM?
            if (viewModel is androidx.databinding.Observable) updateRegistration(1, viewModel)
            this.mViewModel = viewModel
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            notifyPropertyChanged(18)
            requestRebind()
        } else {
            variableSet = false
        }
        return variableSet
    }

    fun onChangeViewModel(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
                return true
            }
        }
        return false
    }

    /**
     * Zeroing the flags inside the lock means changes that arrive during this pass set fresh bits
     * for another pass. Example: setVariable on a new binding gives 0x4 or 0x2 = 0x6, and 0x6 and
     * 7 is non-zero, so every view is rewritten.
     */
    public override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0L
        }
        val viewModel = this.mViewModel
        var viewModelViewStateAddress: String? = null
        var viewModelViewStateLocation: ShopLocation? = null
        var viewModelViewStateName: String? = null
        var viewModelViewStateThumbLogoUrl: String? = null
        var viewModelViewStateSchedule: String? = null
        var viewModelViewStateDistance: Float? = null
        var visibility = 0
        var visibility2 = 0
        var visibility3 = 0
        val dirtyFlagsForLabel = dirtyFlags and 7L
        if (dirtyFlagsForLabel != 0L) {
            // Registering on each pass keeps slot 0 on the current view model's LiveData; with no
            // view model, null is registered and every shop value stays null.
            val viewModelViewStateLiveData: LiveData<*>? = viewModel?.selectedShop
            updateLiveDataRegistration(0, viewModelViewStateLiveData)
            val picked = viewModelViewStateLiveData?.value as Shop?
            if (picked != null) {
                viewModelViewStateLocation = picked.location
                viewModelViewStateAddress = picked.address
                viewModelViewStateName = picked.name
                viewModelViewStateThumbLogoUrl = picked.thumbLogoUrl
                viewModelViewStateSchedule = picked.schedule
                viewModelViewStateDistance = picked.distance
            }
            // With no selected shop, the info card becomes GONE and every text binding receives
            // null.
            val boxed = picked != null
            if (dirtyFlagsForLabel != 0L) {
                if (boxed) {
                    dirtyFlags = dirtyFlags or 0x10L
                } else {
                    dirtyFlags = dirtyFlags or 0x8L
                }
            }
            // Address and schedule rows hide independently when their text is null or empty.
            // Example: a shop with an empty address and a non-empty schedule shows the card, hides
            // shopView (which holds the address) and shows addressView (which holds the schedule).
            val addressNotEmpty = !TextUtils.isEmpty(viewModelViewStateAddress)
            val scheduleNotEmpty = !TextUtils.isEmpty(viewModelViewStateSchedule)
            visibility3 = if (boxed) android.view.View.VISIBLE else android.view.View.GONE
            if ((dirtyFlags and 7L) != 0L) {
                if (addressNotEmpty) {
                    dirtyFlags = dirtyFlags or 0x100L
                } else {
                    dirtyFlags = dirtyFlags or 0x80L
                }
            }
            if ((dirtyFlags and 7L) != 0L) {
                if (scheduleNotEmpty) {
                    dirtyFlags = dirtyFlags or 0x40L
                } else {
                    dirtyFlags = dirtyFlags or 0x20L
                }
            }
            visibility = if (addressNotEmpty) android.view.View.VISIBLE else android.view.View.GONE
            visibility2 = if (scheduleNotEmpty) android.view.View.VISIBLE else android.view.View.GONE
        }
        if ((dirtyFlags and 7L) != 0L) {
            // A new ClickDispatcher is built on each pass, so the click carries the current shop
            // location, which may be null.
            listContainer.setOnClickListener(
                ClickDispatcher(viewModelViewStateLocation, 1, listContainer),
            )
            setBarcode(locationImage, viewModelViewStateThumbLogoUrl)
            TextBindingAdapter.setText(titleView, viewModelViewStateName)
            TextBindingAdapter.setText(shopView, viewModelViewStateAddress)
            shopView.setVisibility(visibility)
            TextBindingAdapter.setText(addressView, viewModelViewStateSchedule)
            addressView.setVisibility(visibility2)
            ua.com.wl.presentation.views.binding.setDistanceText(
                distanceView, viewModelViewStateDistance
            )
            infoCard.setVisibility(visibility3)
        }
    }

    companion object {
        /**
         * Layout ids that mapBindings looks up into slots 8, 9 and 10; slot 8 is not kept as a
         * field.
         */
        @JvmField
        val sViewsWithIds: android.util.SparseIntArray = android.util.SparseIntArray().apply {
            put(R.id.map_fragment, 8)
            put(R.id.location_button, 9)
            put(R.id.filter_button, 10)
        }
    }
}
