/*
 * Binds a promotions screen to its view model: a shop header with name, description, image and
 * delivery and takeaway labels, a paged list with progress, error and empty stubs, and a log-in
 * stub that takes the motion layout's place. Each observable source is registered in a numbered
 * slot, and its changes set a bit in zDirtyFlags through onFieldChange, the onChange methods or
 * setVariable. executeBindings takes and clears those bits under a lock. It reads only the sources
 * whose bits are set, derives visibilities and colours, and writes each view group only when its
 * mask matches. It runs the included bindings last.
 */
package app.databinding

import android.text.TextUtils
import android.util.SparseIntArray
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.databinding.ViewDataBinding
import androidx.databinding.DataBindingComponent as f_2
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData as a0_2
import androidx.lifecycle.asLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.binding.LayoutStubLoginBinding2 as AnimatedButtonBinding
import app.binding.ErrorStateBinding
import app.binding.IconMessageBase
import com.google.android.material.card.MaterialCardView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.textview.MaterialTextView
import com.google.android.play.core.assetpacks.c1_2
import decoration.SpacingItemDecoration
import drawables.DrawableUtils as ResourceDrawables
import io.uployal.pro.R
import androidx.lifecycle.LifecycleOwner
import paging.PagingState
import app.shop.model.Shop
import app.shop2.ShopPermissions
import ua.com.wl.core.extensions.lifecycle.viewModelContext
import ua.com.wl.presentation.screens.promotions.PromotionsRetailFragmentVM
import ua.com.wl.presentation.views.binding.ImageBindings
import ua.com.wl.presentation.views.binding.applyThumbLayoutMargins
import ua.com.wl.presentation.views.binding.LoadingStateBindings
import ua.com.wl.presentation.views.binding.RecyclerViewBindings
import ua.com.wl.presentation.views.custom.NestedScrollableFrame
import utils.ToastUtils as CompoundDrawables

/**
 * Receives the 21-slot array from mapBindings and passes the base its views by slot. Slots 12 to
 * 14 hold the included layouts, and 15 to 20 hold views found by id.
 */
class PromotionsRetailBinding private constructor(
    component: f_2?,
    view: View,
    bindings: Array<Any?>
) : PromotionsRetailFragmentBinding(
    component,
    view,
    bindings[20] as FloatingActionButton,
    bindings[19] as MaterialTextView,
    bindings[14] as AnimatedButtonBinding,
    bindings[3] as MotionLayout,
    bindings[11] as RecyclerView,
    bindings[6] as LinearLayoutCompat,
    bindings[9] as MaterialTextView,
    bindings[10] as MaterialTextView,
    bindings[15] as MaterialCardView,
    bindings[0] as SwipeRefreshLayout,
    bindings[4] as AppCompatImageView
) {

    /**
     * This is the public entry point. It maps the view tree into 21 slots using the companion's
     * includes and id table, then hands the array to the private constructor.
     */
    constructor(view: View, component: f_2?) : this(
        component,
        view,
        ViewDataBinding.mapBindings(component, view, 21, INCLUDES, VIEWS_WITH_IDS)
    )

    // The base's views under this binding's names: the log-in stub, the shop's info row with its delivery and takeaway
    // labels (the delivery label is the base's titleText, binding_9), the shop's image.
    val loginStub get() = emptyStateBinding
    val shopInfo get() = filtersLayout
    val deliveryLabel get() = titleText
    val takeawayLabel get() = countText
    val shopImage get() = backgroundImage

    // The runtime's calls under their minified names: updateLiveDataRegistration, updateRegistration, requestRebind.
    private fun r(localFieldId: Int, data: LiveData<*>?) = updateLiveDataRegistration(localFieldId, data)
    /**
     * The as? cast sends null when the value is not an Observable, so a plain view model leaves
     * slot 6 with no listener.
     */
    private fun s(localFieldId: Int, observable: Any?) = updateRegistration(localFieldId, observable as? androidx.databinding.Observable)
    private fun m() = requestRebind()

    // Bits 0x1-0x40 mark changed observables, 0x80 requests a full bind, higher bits pick branches.
    @JvmField
    var zDirtyFlags = -1L

    /**
     * These are the included bindings from slots 12 and 13. Together with loginStub they are
     * registered as contained, invalidated, executed and given the lifecycle owner alongside this
     * binding.
     */
    @JvmField
    val bindingError: ErrorStateBinding

    @JvmField
    val emptyPromotions: IconMessageBase

    @JvmField
    val progressBar: ProgressBar

    @JvmField
    val shopLabel: MaterialTextView

    @JvmField
    val shopName: MaterialTextView

    @JvmField
    val skeleton: LinearLayoutCompat

    init {
        // loginStub is the base's included binding from slot 14. Registering it as contained ties
        // its pass and lifecycle to this one.
        val containing: ViewDataBinding? = loginStub
        if (containing != null) {
            setContainedBinding(containing)
        }
        (bindings[1] as NestedScrollableFrame).setTag(null)
        // Each included binding is taken from the slot the INCLUDES table gave it: 12 is the error
        // list, 13 the empty promotions and 14 the log-in layout.
        bindingError = bindings[12] as ErrorStateBinding
        setContainedBinding(bindingError)
        emptyPromotions = bindings[13] as IconMessageBase
        setContainedBinding(emptyPromotions)
        progressBar = bindings[2] as ProgressBar
        // Setting each held view's tag to null removes the marker the layout carried for mapping,
        // now that the view is kept in a field.
        progressBar.setTag(null)
        shopLabel = bindings[5] as MaterialTextView
        shopLabel.setTag(null)
        shopName = bindings[7] as MaterialTextView
        shopName.setTag(null)
        skeleton = bindings[8] as LinearLayoutCompat
        skeleton.setTag(null)
        motionLayout.setTag(null)
        promotionsList.setTag(null)
        shopInfo.setTag(null)
        deliveryLabel.setTag(null)
        takeawayLabel.setTag(null)
        refreshLayout.setTag(null)
        shopImage.setTag(null)
        // Storing this binding on the root under R.id.dataBinding lets the data binding runtime
        // return it for this view.
        view.setTag(R.id.dataBinding, this)
        // invalidateAll sets the full-bind bit and calls into bindingError, emptyPromotions and
        // loginStub, so it must run after all three are assigned above.
        h()
    }

    override fun executeBindings() {
        // The bits are read and cleared in one lock. A change that arrives during this pass
        // therefore sets fresh bits for the next pass instead of being lost.
        var dirtyFlags: Long = synchronized(this) {
            val pending = zDirtyFlags
            zDirtyFlags = 0L
            pending
        }
        val viewModel = this.viewModel
        val loginStubVisibility: Int
        val imageUrl: String?
        val description: String?
        val loaded: Boolean
        val deliverySelected: Boolean
        val hasServices: Int
        val takeawaySelected: Boolean
        val errorVisibility: Int
        val services: ShopPermissions?
        val motionVisibility: Int
        val loadState: PagingState?
        val deliveryColor: Int
        val descriptionVisibility: Int
        val name: String?
        val takeawayColor: Int
        // 0xdf covers bits 0x1 to 0x10 plus the view-model bit 0x40 and the full-bind bit 0x80,
        // but not 0x20. A pass caused only by onChangeLoginStub skips every read here and just
        // runs the included bindings. Defaults in the else branches never reach a view, because
        // each write block below tests the same mask.
        if ((0xdfL and dirtyFlags) != 0L) {
            // 0xc1 is the shop bit 0x1, the view-model bit 0x40 or full bind 0x80. For example, a
            // new view model (0x40) re-reads the shop even if its LiveData never fired.
            val shopFlags = dirtyFlags and 0xc1L
            if (shopFlags != 0L) {
                val data: LiveData<*>? = if (viewModel != null) viewModel.shopData else null
                // Registering slot 0 again replaces whatever LiveData was observed there, so a new
                // view model's shop source takes over from the old one.
                r(0, data)
                val shop: Shop? = if (data != null) data.d() as Shop? else null
                if (shop != null) {
                    description = shop.description
                    val images: List<String>? = shop.images
                    // Only the first thumbnail is used; a null or empty list gives a null url.
                    imageUrl = images?.firstOrNull()
                    name = shop.name
                    services = shop.services
                } else {
                    services = null
                    description = null
                    imageUrl = null
                    name = null
                }
                // TextUtils.isEmpty treats both null and "" as empty. A shop without a description
                // therefore gets visibility 8 (View.GONE) for shopInfo, while any text gives 0
                // (View.VISIBLE).
                val empty = TextUtils.isEmpty(description)
                if (services != null) {
                    hasServices = 1
                } else {
                    hasServices = 0
                }
                if (shopFlags != 0L) {
                    if (hasServices != 0) {
                        // 0x800 and 0x80000 allow the takeaway and delivery flags to be read
                        // further down. Without services, neither flag is read and both labels end
                        // up GONE.
                        dirtyFlags = dirtyFlags or 0x800L or 0x80000L
                    } else {
                        dirtyFlags = dirtyFlags or 0x400L or 0x40000L
                    }
                }
                val hasDescription = !empty
                if ((dirtyFlags and 0xc1L) != 0L) {
                    dirtyFlags = dirtyFlags or (if (hasDescription) 536870912L else 268435456L)
                }
                descriptionVisibility = if (hasDescription) 0 else 8
            } else {
                services = null
                description = null
                imageUrl = null
                name = null
                descriptionVisibility = 0
                hasServices = 0
            }
            val loadFlags = dirtyFlags and 0xc2L
            if (loadFlags != 0L) {
                val data: LiveData<*>?
                if (viewModel != null) {
                    val context = viewModel.viewModelContext
                    // The load states are turned into LiveData with the view model's context so
                    // they can be registered in slot 1 like the other sources.
                    data = viewModel.loadStates.asLiveData(context)
                } else {
                    data = null
                }
                r(1, data)
                if (data != null) {
                    loadState = data.d() as PagingState?
                } else {
                    loadState = null
                }
                val error: Boolean
                if (loadState != null) {
                    // With no state yet, both loaded and error are false, so the error stub is
                    // GONE and the empty stub cannot show.
                    loaded = loadState.isLoaded()
                    error = loadState.error
                } else {
                    loaded = false
                    error = false
                }
                if (loadFlags != 0L) {
                    if (loaded) {
                        // 0x2000 lets the list's empty flag be read further down, but only once
                        // the state reports loaded.
                        dirtyFlags = dirtyFlags or 0x2000L
                    } else {
                        dirtyFlags = dirtyFlags or 0x1000L
                    }
                }
                if ((dirtyFlags and 0xc2L) != 0L) {
                    dirtyFlags = dirtyFlags or (if (error) 8388608L else 4194304L)
                }
                if (!error) {
                    errorVisibility = 8
                } else {
                    errorVisibility = 0
                }
            } else {
                loadState = null
                loaded = false
                errorVisibility = 0
            }
            val takeawayFlags = dirtyFlags and 0xc4L
            if (takeawayFlags != 0L) {
                val data: LiveData<*>? = if (viewModel != null) viewModel.takeawaySelected else null
                r(2, data)
                // safeUnbox turns a null value into false, so a flag with no value yet counts as
                // unselected.
                takeawaySelected = ViewDataBinding.safeUnbox(if (data != null) data.d() as Boolean? else null)
                if (takeawayFlags != 0L) {
                    dirtyFlags = dirtyFlags or (if (takeawaySelected) 33554432L else 16777216L)
                }
                val view: MaterialTextView = takeawayLabel
                // Selected gives color_text_primary and unselected gives color_branded; delivery
                // below makes the same choice.
                takeawayColor = if (takeawaySelected) {
                    ViewDataBinding.getColorFromResource(view, R.color.color_text_primary)
                } else {
                    ViewDataBinding.getColorFromResource(view, R.color.color_branded)
                }
            } else {
                takeawaySelected = false
                takeawayColor = 0
            }
            val deliveryFlags = dirtyFlags and 0xc8L
            if (deliveryFlags != 0L) {
                val data: LiveData<*>? = if (viewModel != null) viewModel.deliverySelected else null
                r(3, data)
                deliverySelected = ViewDataBinding.safeUnbox(if (data != null) data.d() as Boolean? else null)
                if (deliveryFlags != 0L) {
                    dirtyFlags = dirtyFlags or (if (deliverySelected) 2147483648L else 1073741824L)
                }
                deliveryColor = ViewDataBinding.getColorFromResource(
                    deliveryLabel,
                    if (deliverySelected) R.color.color_text_primary else R.color.color_branded
                )
            } else {
                deliverySelected = false
                deliveryColor = 0
            }
            val loginFlags = dirtyFlags and 0xd0L
            if (loginFlags != 0L) {
                val data: LiveData<*>? = if (viewModel != null) viewModel.showLoginStub else null
                r(4, data)
                val showLogin = ViewDataBinding.safeUnbox(if (data != null) data.d() as Boolean? else null)
                if (loginFlags != 0L) {
                    dirtyFlags = dirtyFlags or (if (showLogin) 134217728L else 67108864L)
                }
                val loginHidden = !showLogin
                // Showing the log-in stub (0) hides the motion layout (8), and the reverse. Since
                // both are written in the same block, exactly one of them is visible after it
                // runs.
                loginStubVisibility = if (showLogin) 0 else 8
                if ((dirtyFlags and 0xd0L) != 0L) {
                    dirtyFlags = dirtyFlags or (if (loginHidden) 131072L else 65536L)
                }
                if (!loginHidden) {
                    motionVisibility = 8
                } else {
                    motionVisibility = 0
                }
            } else {
                loginStubVisibility = 0
                motionVisibility = 0
            }
        } else {
            // No watched bit is set. Every value here is a placeholder that no write block below
            // uses.
            loadState = null
            services = null
            description = null
            imageUrl = null
            name = null
            loginStubVisibility = 0
            deliverySelected = false
            motionVisibility = 0
            loaded = false
            errorVisibility = 0
            descriptionVisibility = 0
            takeawayColor = 0
            deliveryColor = 0
            takeawaySelected = false
            hasServices = 0
        }
        var deliveryAvailable: Boolean
        // This is read only when the shop block found services. A null delivery flag unboxes to
        // false.
        if ((dirtyFlags and 0x80000L) != 0L) {
            val delivery: Boolean? = if (services != null) services.delivery else null
            deliveryAvailable = ViewDataBinding.safeUnbox(delivery)
        } else {
            deliveryAvailable = false
        }
        var showEmpty: Boolean
        // The empty flag is read only with bit 0x2000, that is, when the state is loaded;
        // otherwise it stays false.
        if ((dirtyFlags and 0x2000L) != 0L && loadState != null) {
            showEmpty = loadState.empty
        } else {
            showEmpty = false
        }
        var takeawayAvailable: Boolean
        if ((dirtyFlags and 0x800L) != 0L) {
            takeawayAvailable = ViewDataBinding.safeUnbox(if (services != null) services.takeaway else null)
        } else {
            takeawayAvailable = false
        }
        val shopBindFlags = dirtyFlags and 0xc1L
        val takeawayVisibility: Int
        val deliveryVisibility: Int
        if (shopBindFlags != 0L) {
            // Tracing two cases: services null gives hasServices 0, which forces both labels GONE.
            // Services with takeaway true and delivery null gives takeaway VISIBLE and delivery
            // GONE.
            if (hasServices == 0) {
                takeawayAvailable = false
            }
            if (hasServices == 0) {
                deliveryAvailable = false
            }
            if (shopBindFlags != 0L) {
                dirtyFlags = dirtyFlags or (if (takeawayAvailable) 512L else 256L)
            }
            if ((dirtyFlags and 0xc1L) != 0L) {
                dirtyFlags = dirtyFlags or (if (deliveryAvailable) 2097152L else 1048576L)
            }
            takeawayVisibility = if (takeawayAvailable) 0 else 8
            deliveryVisibility = if (deliveryAvailable) 0 else 8
        } else {
            takeawayVisibility = 0
            deliveryVisibility = 0
        }
        val loadBindFlags = dirtyFlags and 0xc2L
        val emptyVisibility: Int
        if (loadBindFlags != 0L) {
            // The empty stub needs both a loaded state and an empty list. For example, loaded
            // false with empty true still gives showEmpty false, so visibility is 8.
            if (!loaded) {
                showEmpty = false
            }
            if (loadBindFlags != 0L) {
                dirtyFlags = dirtyFlags or (if (showEmpty) 32768L else 16384L)
            }
            if (!showEmpty) {
                emptyVisibility = 8
            } else {
                emptyVisibility = 0
            }
        } else {
            emptyVisibility = 0
        }
        // Each write block runs only when its mask matches, so a change to one source rewrites
        // only the views that depend on it.
        if ((dirtyFlags and 0xd0L) != 0L) {
            loginStub.setStubVisibility(loginStubVisibility)
            motionLayout.setVisibility(motionVisibility)
        }
        if ((dirtyFlags and 0xc2L) != 0L) {
            bindingError.setState(loadState)
            bindingError.setStubVisibility(errorVisibility)
            emptyPromotions.setStubVisibility(emptyVisibility)
            // The progress bar, the list and the refresh indicator all follow the same possibly
            // null load state through the shared adapters.
            LoadingStateBindings.setProgressState(progressBar, loadState)
            LoadingStateBindings.setListState(promotionsList, loadState)
            LoadingStateBindings.setRefreshState(refreshLayout, loadState)
        }
        // The shop's name and the CHOOSE_SHOP string are both handed to the label's setter.
        // imageUrl drives both the motion layout's thumb margins and the image load.
        if ((dirtyFlags and 0xc1L) != 0L) {
            val label = shopLabel
            c1_2.w1(label, name, label.resources.getString(R.string.CHOOSE_SHOP))
            shopName.setText(description)
            LayoutBindings.bindMotion(motionLayout, imageUrl)
            shopInfo.setVisibility(descriptionVisibility)
            deliveryLabel.setVisibility(deliveryVisibility)
            takeawayLabel.setVisibility(takeawayVisibility)
            ImageBindings.loadImage(shopImage, imageUrl)
        }
        // This setup runs on a full bind (bit 0x80, set by the initial -1 and by invalidateAll).
        // It applies the skeleton background, list spacing of 16, 4 and 16 dp, a vertical
        // non-reversed LinearLayoutManager (orientation 1), disabled item animation, and 12 dp
        // icons on both labels.
        if ((0x80L and dirtyFlags) != 0L) {
            LayoutBindings.bindSkeleton(skeleton)
            val list = promotionsList
            val outerSpacing = list.resources.getDimension(R.dimen.unit_dp_16)
            val itemSpacing = promotionsList.resources.getDimension(R.dimen.unit_dp_4)
            val bottomSpacing = promotionsList.resources.getDimension(R.dimen.unit_dp_16)
            list.addItemDecoration(SpacingItemDecoration(outerSpacing.toInt(), itemSpacing.toInt(), bottomSpacing.toInt()))
            val recyclerView = promotionsList
            recyclerView.context
            recyclerView.setLayoutManager(LinearLayoutManager(recyclerView.context, 1, false))
            RecyclerViewBindings.configure(promotionsList)
            val delivery = deliveryLabel
            CompoundDrawables.setDrawable(
                delivery,
                ResourceDrawables.getDrawable(delivery.context, R.drawable.ic_delivery),
                deliveryLabel.resources.getDimension(R.dimen.unit_dp_12),
                deliveryLabel.resources.getDimension(R.dimen.unit_dp_12),
                1
            )
            val takeaway = takeawayLabel
            CompoundDrawables.setDrawable(
                takeaway,
                ResourceDrawables.getDrawable(takeaway.context, R.drawable.ic_takeaway),
                takeawayLabel.resources.getDimension(R.dimen.unit_dp_12),
                takeawayLabel.resources.getDimension(R.dimen.unit_dp_12),
                1
            )
        }
        // Text colour and bindSelected both follow the delivery flag. For example, true gives
        // color_text_primary and bindSelected(deliveryLabel, true).
        if ((0xc8L and dirtyFlags) != 0L) {
            deliveryLabel.setTextColor(deliveryColor)
            LayoutBindings.bindSelected(deliveryLabel, deliverySelected)
        }
        if ((dirtyFlags and 0xc4L) != 0L) {
            takeawayLabel.setTextColor(takeawayColor)
            LayoutBindings.bindSelected(takeawayLabel, takeawaySelected)
        }
        // The included bindings run after their setters were called above, so their new state is
        // applied within this same pass.
        bindingError.c()
        emptyPromotions.c()
        loginStub.c()
    }

    /**
     * Maps each registration slot to a dirty bit: 0 shop (0x1), 1 load states (0x2), 2 takeaway
     * (0x4), 3 delivery (0x8), 4 log-in flag (0x10), 5 log-in stub binding (0x20), 6 view model
     * (0x40). Only field id 0 marks a bit. Any other id or slot returns false, and the runtime
     * then schedules no rebind.
     */
    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        var changed = false
        return when (localFieldId) {
            0 -> {
                obj as LiveData<*>?
                if (fieldId == 0) {
                    // Slot 0 is handled inline, with the same lock and bit pattern as the onChange
                    // methods below.
                    synchronized(this) {
                        zDirtyFlags = zDirtyFlags or 1L
                        changed = true
                    }
                }
                changed
            }
            1 -> {
                obj as LiveData<*>?
                onChangeLoadState(fieldId)
            }
            2 -> {
                obj as a0_2<*>?
                onChangeTakeawaySelected(fieldId)
            }
            3 -> {
                obj as a0_2<*>?
                onChangeDeliverySelected(fieldId)
            }
            4 -> {
                obj as a0_2<*>?
                onChangeShowLoginStub(fieldId)
            }
            5 -> {
                obj as AnimatedButtonBinding?
                onChangeLoginStub(fieldId)
            }
            6 -> {
                obj as PromotionsRetailFragmentVM?
                onChangeViewModel(fieldId)
            }
            else -> false
        }
    }

    /**
     * Only variable id 18 is accepted, as the view model; any other id returns false and changes
     * nothing. The registration and the 0x40 bit are in place before requestRebind, so the next
     * pass re-reads every source from the new view model.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        val handled: Boolean
        if (18 == variableId) {
            val vm = value as PromotionsRetailFragmentVM?
            s(6, vm)
            viewModel = vm
            synchronized(this) {
                zDirtyFlags = zDirtyFlags or 0x40L
            }
            notifyPropertyChanged(18)
            m()
            handled = true
        } else {
            handled = false
        }
        return handled
    }

    /**
     * Returns true if this binding has any bit set, or if any included binding still has pending
     * work. The own check uses the same lock as the setters.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (zDirtyFlags != 0L) {
                return true
            }
        }
        if (bindingError.f()) {
            return true
        }
        if (emptyPromotions.f()) {
            return true
        }
        if (loginStub.f()) {
            return true
        }
        return false
    }

    /**
     * Replaces all bits with only 0x80, which every mask in executeBindings contains. The next
     * pass therefore reads and writes everything, including the one-time list setup. The included
     * bindings are invalidated before the rebind is requested.
     */
    override fun invalidateAll() {
        synchronized(this) {
            zDirtyFlags = 128L
        }
        bindingError.h()
        emptyPromotions.h()
        loginStub.h()
        m()
    }

    /**
     * Forwards the owner to the included bindings so their LiveData are observed under the same
     * lifecycle as this binding's.
     */
    override fun setLifecycleOwner(owner: LifecycleOwner?) {
        super.setLifecycleOwner(owner)
        bindingError.p(owner)
        emptyPromotions.p(owner)
        loginStub.p(owner)
    }

    /**
     * The onChange methods share one pattern: field id 0 sets the source's bit under the lock and
     * returns true, and any other id returns false. Here the bit is 0x20, which no read or write
     * mask tests.
     */
    fun onChangeLoginStub(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                zDirtyFlags = zDirtyFlags or 0x20L
                return true
            }
        }
        return false
    }

    /**
     * 0x40 is part of every read mask, so a change to the view model itself re-reads all five
     * LiveData sources.
     */
    fun onChangeViewModel(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                zDirtyFlags = zDirtyFlags or 0x40L
                return true
            }
        }
        return false
    }

    fun onChangeDeliverySelected(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                zDirtyFlags = zDirtyFlags or 8L
                return true
            }
        }
        return false
    }

    fun onChangeTakeawaySelected(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                zDirtyFlags = zDirtyFlags or 4L
                return true
            }
        }
        return false
    }

    fun onChangeShowLoginStub(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                zDirtyFlags = zDirtyFlags or 0x10L
                return true
            }
        }
        return false
    }

    /**
     * Bit 0x2 triggers the load-state block and its writes to the stubs, progress bar, list and
     * refresh layout.
     */
    fun onChangeLoadState(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                zDirtyFlags = zDirtyFlags or 2L
                return true
            }
        }
        return false
    }

    companion object {
        // IncludedLayouts.setIncludes with its arguments in the order this binding passes them.
        private fun ViewDataBinding.IncludedLayouts.setIncludes(index: Int, indexes: IntArray, layoutIds: IntArray, layouts: Array<String>) =
            setIncludes(index, layouts, indexes, layoutIds)

        /**
         * Holds 21 slots, the same count given to mapBindings.
         */
        private val INCLUDES: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(21)

        @JvmField
        val VIEWS_WITH_IDS: SparseIntArray

        init {
            val layouts = arrayOf(
                "layout_stub_error_list",
                "layout_stub_empty_promotions",
                "layout_stub_login_without_registration"
            )
            // The three layouts are included under the view in slot 1 and land in slots 12, 13 and
            // 14, in the order of the layouts and ids arrays.
            INCLUDES.setIncludes(
                1,
                intArrayOf(12, 13, 14),
                intArrayOf(
                    R.layout.layout_stub_error_list,
                    R.layout.layout_stub_empty_promotions,
                    R.layout.layout_stub_login_without_registration
                ),
                layouts
            )
            // Views found by id rather than by tag go to slots 15 to 20.
            VIEWS_WITH_IDS = SparseIntArray()
            VIEWS_WITH_IDS.put(R.id.shops_layout, 15)
            VIEWS_WITH_IDS.put(R.id.shopName, 16)
            VIEWS_WITH_IDS.put(R.id.shops_image_view, 17)
            VIEWS_WITH_IDS.put(R.id.shop_schedule, 18)
            VIEWS_WITH_IDS.put(R.id.info_about_shop, 19)
            VIEWS_WITH_IDS.put(R.id.filter_button, 20)
        }
    }

    // The included bindings' pass, run inside this one's (executeBindingsOn), under its minified name.
    private fun ViewDataBinding.c() = executeBindingsOn(this)
}

// The view model's members under the names this binding reads: the current shop, the list's load state, the
// takeaway and delivery sheets' flags (the fragment hands them to the sheets) and the log-in stub's flag.
private val PromotionsRetailFragmentVM.shopData get() = shops
private val PromotionsRetailFragmentVM.loadStates get() = shopState
private val PromotionsRetailFragmentVM.takeawaySelected get() = isSignedIn
private val PromotionsRetailFragmentVM.deliverySelected get() = isRefreshing
private val PromotionsRetailFragmentVM.showLoginStub get() = isLoading

// The shop under the names this binding reads.
private val Shop.description get() = about
private val Shop.images get() = thumbPhotoUrls
private val Shop.services get() = permissions
private val ShopPermissions.delivery get() = isDeliveryAllowed
private val ShopPermissions.takeaway get() = isTakeawayAllowed
private val PagingState.error get() = isFailure
private val PagingState.empty get() = isEmpty
private fun PagingState.isLoaded() = isLoaded

// The runtime's calls under their minified names (LiveData.getValue, and the included bindings'
// hasPendingBindings, invalidateAll, setLifecycleOwner), and the stubs' and adapters' setters under the names called.
private fun LiveData<*>.d() = value
private fun ViewDataBinding.f() = hasPendingBindings()
private fun ViewDataBinding.h() = invalidateAll()
private fun ViewDataBinding.p(owner: LifecycleOwner?) = setLifecycleOwner(owner)
/**
 * Each stub's visibility goes through a different setter: setVisibility on the error binding, and
 * setValue on the empty and log-in bindings.
 */
private fun ErrorStateBinding.setStubVisibility(visibility: Int) = setVisibility(visibility)
private fun ErrorStateBinding.setState(state: PagingState?) = setItem(state)
private fun IconMessageBase.setStubVisibility(visibility: Int) = setValue(visibility)
private fun AnimatedButtonBinding.setStubVisibility(visibility: Int) = setValue(visibility)
/**
 * Each of the three load-state adapters takes its view and the possibly null state.
 */
private fun LoadingStateBindings.setProgressState(view: ProgressBar, state: PagingState?) = setProgressVisibility(view, state)
private fun LoadingStateBindings.setListState(view: RecyclerView, state: PagingState?) = setVisibilityByState(view, state)
private fun LoadingStateBindings.setRefreshState(view: SwipeRefreshLayout, state: PagingState?) = setRefreshing(view, state)
private fun RecyclerViewBindings.configure(view: RecyclerView) = disableItemAnimation(view)

/**
 * Groups the three layout adapters called from executeBindings: thumb margins from the image url,
 * the skeleton's rounded background, and compound-drawable tinting by selection.
 */
private object LayoutBindings {
    fun bindMotion(layout: MotionLayout, imageUrl: String?) = applyThumbLayoutMargins(layout, imageUrl)
    fun bindSkeleton(layout: LinearLayoutCompat) = ua.com.wl.presentation.views.binding.setRoundedCornerBackground(layout)
    fun bindSelected(view: MaterialTextView, selected: Boolean) = ua.com.wl.presentation.views.binding.tintCompoundDrawables(view, selected)
}
