/*
 * Binds the card screen's views to a CardFragmentVM. LiveData from the view model (business info,
 * paging state, card details, coins flag and stub visibility) drives the support phone, the
 * refresh spinner, the barcode area, the balance button and the login stub. A change arrives
 * through onFieldChange or setVariable, which sets a bit in mDirtyFlags. executeBindings then
 * takes a snapshot of the bits, clears them, recomputes only the values whose masks match and
 * writes them to the views, ending with the included toolbar binding. The constructor calls
 * invalidateAll, which forces one full pass and also builds the backgrounds, which no other flag
 * rebuilds.
 */
package app.binding

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import com.google.android.material.shape.AbsoluteCornerSize
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.util.ResourceUtils
import app.data.profile.Profile as CardDetails
import colors.ColorResolver
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.divider.MaterialDivider
import com.google.android.material.textview.MaterialTextView
import io.uployal.pro.R
import paging.PagingResult
import com.google.android.material.shape.RoundedCornerTreatment as CardCornerTreatment
import ua.com.wl.core.extensions.lifecycle.viewModelContext
import ua.com.wl.data.properties.Configurator
import ua.com.wl.dlp.data.store.proto.BusinessInfo
import ua.com.wl.presentation.screens.card.CardFragmentVM
import ua.com.wl.presentation.views.binding.ClickDispatcher
import ua.com.wl.presentation.views.binding.loadBarcodeOnLayout
import ua.com.wl.presentation.views.binding.setBonusText
import ua.com.wl.presentation.views.binding.setCardBackground
import ua.com.wl.presentation.views.binding.setContentBackground
import ua.com.wl.presentation.views.binding.setPhoneText
import widgets.TextBindingAdapter

/**
 * The primary constructor receives the 27-slot view array from mapBindings and passes the views
 * the base class keeps to its constructor, each picked by slot index. For example, slot 18 is the
 * included login stub used as toolbar, and slot 2 is the SwipeRefreshLayout.
 */
class CardFragmentBinding2 private constructor(bindingComponent: androidx.databinding.DataBindingComponent?, view: View, os: Array<Any?>)
    : CardFragmentBinding(bindingComponent, view, os[17] as MaterialTextView?, os[25] as LottieAnimationView?,
    os[4] as ConstraintLayout?, os[12] as ConstraintLayout?, os[9] as LinearLayoutCompat?,
    os[6] as ConstraintLayout?, os[18] as LayoutStubLoginBinding2?, os[7] as AppCompatImageView?,
    os[2] as SwipeRefreshLayout?, os[21] as AppCompatImageView?,
    os[5] as AppCompatImageView?, os[15] as MaterialButton?,
    os[14] as MaterialTextView?)
{
    /**
     * Starts at -1 (all bits set) until init calls invalidateAll, which overwrites it with 0x80.
     * Bits 0x1 to 0x10 track the LiveData in registration slots 0 to 4, 0x20 the toolbar binding,
     * 0x40 the view model and 0x80 a full invalidate. executeBindings ORs higher bits into its
     * local copy only.
     */
    @JvmField
    var mDirtyFlags: Long = -1L
    @JvmField
    val coordinatorLayout: CoordinatorLayout
    @JvmField
    val valueDescriptionView: MaterialTextView
    @JvmField
    val valueView: MaterialTextView
    @JvmField
    val balanceIconView: AppCompatImageView
    @JvmField
    val barcodeContainer: LinearLayoutCompat
    @JvmField
    val barcodeScrollView: NestedScrollView
    @JvmField
    val barcodeImageView: AppCompatImageView
    /** The support phone is the card's title text; the info layout its footer. */
    private val supportPhoneView: MaterialTextView get() = titleText
    private val infoLayout: ConstraintLayout get() = footerLayout

    /**
     * Public entry point. mapBindings walks the inflated view tree and fills a 27-slot array,
     * using sIncludes for the included layout and sViewsWithIds for views known only by id.
     */
    constructor(view: View, bindingComponent: androidx.databinding.DataBindingComponent?)
            : this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 27, sIncludes, sViewsWithIds))

    init {
        os[26] as AppCompatImageView?
        os[19] as MaterialTextView?
        os[20] as MaterialTextView?
        os[22] as MaterialCardView?
        os[23] as MaterialDivider?
        os[24] as MaterialTextView?
        supportPhoneView.setTag(null)
        // Bound views carry tags that mapBindings used to find them, and each tag is cleared once
        // the view has been captured.
        rootLayout.setTag(null)
        contentLayout.setTag(null)
        buttonsLayout.setTag(null)
        infoLayout.setTag(null)
        // Links the included toolbar binding to this one as its container.
        val binding: ViewDataBinding? = toolbar
        if (binding != null) {
            setContainedBinding(binding)
        }
        (os[0] as FrameLayout).setTag(null)
        coordinatorLayout = os[1] as CoordinatorLayout
        coordinatorLayout.setTag(null)
        valueDescriptionView = os[10] as MaterialTextView
        valueDescriptionView.setTag(null)
        valueView = os[11] as MaterialTextView
        valueView.setTag(null)
        balanceIconView = os[13] as AppCompatImageView
        balanceIconView.setTag(null)
        barcodeContainer = os[16] as LinearLayoutCompat
        barcodeContainer.setTag(null)
        barcodeScrollView = os[3] as NestedScrollView
        barcodeScrollView.setTag(null)
        barcodeImageView = os[8] as AppCompatImageView
        barcodeImageView.setTag(null)
        cardImage.setTag(null)
        refreshLayout.setTag(null)
        shareIcon.setTag(null)
        actionButton.setTag(null)
        balanceText.setTag(null)
        // Stores this binding on the root view under R.id.dataBinding, so the binding can be
        // looked up again from that view.
        view.setTag(R.id.dataBinding, this)
        // Sets the 0x80 bit, so the first executeBindings fills every view and builds the
        // backgrounds.
        invalidateAll()
    }

    /**
     * Replaces the flags with 0x80 instead of ORing, because every mask used in executeBindings
     * includes 0x80 and one full pass covers every pending change. The toolbar is invalidated as
     * well, then a rebind is scheduled.
     */
    override fun invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L
        }
        toolbar.invalidateAll()
        requestRebind()
    }
    /**
     * Pending work exists if any local bit is set or if the included toolbar binding still has
     * pending bindings of its own.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true
        }
        return false
    }
    /**
     * Only variable id 18 (the view model) is accepted, and any other id returns false. The view
     * model is registered in slot 6 when it is an androidx Observable; otherwise the safe cast
     * passes null. Bit 0x40 is then set and a rebind is requested.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean  {
        val variableSet: Boolean
        if (18 == variableId) {
            val vm = value as CardFragmentVM?
            updateRegistration(6, vm as Any? as? androidx.databinding.Observable)
            this.viewModel = vm
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x40L
            }
            notifyPropertyChanged(18)
            requestRebind()
            variableSet = true
        }
        else {
            variableSet = false
        }
            return variableSet
    }
    /**
     * Forwards the owner to the toolbar, so the included binding observes its LiveData under the
     * same lifecycle.
     */
    override fun setLifecycleOwner(lifecycleOwner: androidx.lifecycle.LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        toolbar.setLifecycleOwner(lifecycleOwner)
    }
    /**
     * Maps a registration slot to its dirty bit: 0 to 0x1 (business info), 1 to 0x2 (paging), 2 to
     * 0x4 (card), 3 to 0x8 (coins), 4 to 0x10 (stub), 5 to 0x20 (toolbar) and 6 to 0x40 (view
     * model). Only fieldId 0 sets a bit. A true result lets the base class schedule a rebind, and
     * unknown slots return false.
     */
    override fun onFieldChange(localFieldId: Int, item: Any?, fieldId: Int): Boolean {
        var changed = false
        when (localFieldId) {
            0 -> {
                item as LiveData<*>?
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags = mDirtyFlags or 0x1L
                            changed = true
                    }
                }
                return changed
            }
            1 -> {
                item as LiveData<*>?
                return onChangeVmPagingState(fieldId)
            }
            2 -> {
                item as LiveData<*>?
                return onChangeVmCardDetails(fieldId)
            }
            3 -> {
                item as LiveData<*>?
                return onChangeVmIsCoinsBalance(fieldId)
            }
            4 -> {
                item as LiveData<*>?
                return onChangeVmIsStubVisible(fieldId)
            }
            5 -> {
                item as LayoutStubLoginBinding2?
                return onChangeToolbar(fieldId)
            }
            6 -> {
                item as CardFragmentVM?
                return onChangeVm(fieldId)
            }
            else -> return false
        }
    }
    /**
     * The onChange helpers below share one pattern: under the lock they OR their own bit into
     * mDirtyFlags when fieldId is 0 and return true, and otherwise they return false.
     */
    fun onChangeToolbar(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x20L
                    return true
            }
        }
        return false
    }
    fun onChangeVm(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x40L
                    return true
            }
        }
        return false
    }
    fun onChangeVmIsStubVisible(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x10L
                    return true
            }
        }
        return false
    }
    fun onChangeVmCardDetails(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x4L
                    return true
            }
        }
        return false
    }
    fun onChangeVmIsCoinsBalance(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x8L
                    return true
            }
        }
        return false
    }
    fun onChangeVmPagingState(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2L
                    return true
            }
        }
        return false
    }

    /**
     * Recomputes and applies the view values in two phases: first it derives locals under masks of
     * the snapshot bits, then it writes each group of views under its own mask. A local that was
     * not computed keeps a null, 0 or false default, but it is only written by a block whose mask
     * matched the same bits. For example, dirtyFlags 0x4 (card changed) rebinds the code and
     * barcode visibility and the balance text, but not the format icon or the support phone.
     */
    override fun executeBindings() {
        var dirtyFlags = 0L
        // Takes a snapshot and clears the flags under the lock, so a change that arrives while
        // views are being written sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
                dirtyFlags = this.mDirtyFlags
                this.mDirtyFlags = 0L
        }
        val vm = viewModel
        // 0xC0 is set only when the view model changes or everything is invalidated. The barcode
        // format comes from the view model's configurator, so it is only reconsidered then.
        val qrFlags = dirtyFlags and 0xC0L
        val qrFormatName: String? = if (qrFlags != 0L) Configurator.BarcodeFormat.QR.name else null
        var stubVisibility: Int
        var balanceIcon: Drawable?
        var contentVisibility: Int
        var isRefreshing: Boolean
        var supportPhone: String?
        var valueDescription: String?
        var code: String?
        var formatIcon: Drawable?
        var balanceImage: Drawable?
        var format: Configurator.BarcodeFormat?
        var barcodeContainerVisibility: Int
        var barcodeScrollVisibility: Int
        var card: CardDetails?
        var isCoins: Boolean

        // 0xDF covers every bit except the toolbar bit 0x20. A pass with only 0x20 set skips all
        // computation and every view block, and only executeBindingsOn(toolbar) does work.
        if ((dirtyFlags and 0xDFL) != 0L) {
            if ((dirtyFlags and 0xC4L) != 0L) {
                // A null view model or configurator leaves the format null, and later this also
                // skips loadBarcodeOnLayout.
                val configurator: Configurator? = if (vm != null) vm.configurator else null
                format = if (configurator != null) configurator.barcodeFormat else null
                if (qrFlags != 0L) {
                    // The format is an enum, so its name is compared by reference
                    val isQr = (if (format != null) format.name else null) === qrFormatName
                    if (qrFlags != 0L) {
                        if (isQr) {
                                dirtyFlags = dirtyFlags or 0x200L
                                dirtyFlags = dirtyFlags or 0x800L
                        }
                        else {
                                dirtyFlags = dirtyFlags or 0x100L
                                dirtyFlags = dirtyFlags or 0x400L
                        }
                    }
                    // Picks the QR or the barcode description text, and below it the matching nav
                    // icon for shareIcon, both from the same isQr test.
                    valueDescription = this.valueDescriptionView.resources.getString(if (isQr) R.string.QR_CODE_VALUE_DESCRIPTION else R.string.BARCODE_VALUE_DESCRIPTION)
                    val context: Context
                    val iconRes: Int
                    if (isQr) {
                        context = shareIcon.context
                        iconRes = R.drawable.ic_nav_card_qr
                    }
                    else {
                        context = shareIcon.context
                        iconRes = R.drawable.ic_nav_card_barcode
                    }
                    formatIcon = ResourceUtils.getDrawable(context, iconRes)
                }
                else {
                    formatIcon = null
                    valueDescription = null
                }
            }
            else {
                format = null
                formatIcon = null
                valueDescription = null
            }

            if ((dirtyFlags and 0xC1L) != 0L) {
                // Registers the businessInfo LiveData in slot 0, so its updates return as bit 0x1.
                // The phone is null when there is no view model, no value yet or no info.
                val data: LiveData<*>? = if (vm != null) vm.businessInfo else null
                updateLiveDataRegistration(0, data)
                val info: BusinessInfo? = if (data != null) data.value as BusinessInfo? else null
                supportPhone = if (info != null) info.getPhone() else null
            }
            else {
                supportPhone = null
            }

            if ((dirtyFlags and 0xC2L) != 0L) {
                // asLiveData turns the view model's pagingState into LiveData within
                // viewModelContext, and a fresh LiveData is created on each pass that matches
                // 0xC2. isRefreshing follows the current PagingResult's isLoading and falls back
                // to false when no result is present.
                val data: LiveData<*>? = if (vm != null) vm.pagingState.asLiveData(vm.viewModelContext) else null
                updateLiveDataRegistration(1, data)
                val pagingResult: PagingResult<*>? = if (data != null) data.value as PagingResult<*>? else null
                isRefreshing = if (pagingResult != null) pagingResult.isLoading else false
            }
            else {
                isRefreshing = false
            }

            // 8 is View.GONE and 0 is View.VISIBLE, the values used for every visibility below.
            val goneVisibility = 8
            // 0xCC covers both the card and the coins bits. Both LiveData objects are
            // re-registered, in slots 2 and 3, whenever either one changes, because the balance
            // text below needs both.
            if ((dirtyFlags and 0xCCL) != 0L) {
                val cardData: LiveData<*>?
                val coinsData: LiveData<*>?
                if (vm != null) {
                    cardData = vm.cardDetails
                    coinsData = vm.isCoinsBalance
                }
                else {
                    cardData = null
                    coinsData = null
                }
                updateLiveDataRegistration(2, cardData)
                updateLiveDataRegistration(3, coinsData)
                card = if (cardData != null) cardData.value as CardDetails? else null
                val coinsValue: Boolean? = if (coinsData != null) coinsData.value as Boolean? else null
                val cardFlags = dirtyFlags and 0xC4L
                if (cardFlags != 0L) {
                    val isBlocked: Boolean
                    if (card != null) {
                        val blocked = card.isBlocked
                        // A null isBlocked counts as not blocked.
                        isBlocked = if (blocked != null) blocked else false
                        code = card.qrCode
                    }
                    else {
                        isBlocked = false
                        code = null
                    }
                    if (cardFlags != 0L) {
                        dirtyFlags = dirtyFlags or (if (isBlocked) 0x200000L else 0x100000L)
                    }
                    val isNotBlocked = !isBlocked
                    // Blocked and not blocked give opposite results. For isBlocked true,
                    // barcodeContainer gets 0 and barcodeScrollView gets 8; for false, the
                    // container gets 8 and the scroll view gets 0.
                    barcodeContainerVisibility = if (isBlocked) 0 else 8
                    if ((dirtyFlags and 0xC4L) != 0L) {
                        dirtyFlags = dirtyFlags or (if (isNotBlocked) 0x2000000L else 0x1000000L)
                    }
                    barcodeScrollVisibility = if (!isNotBlocked) 8 else 0
                }
                else {
                    barcodeContainerVisibility = 0
                    code = null
                    barcodeScrollVisibility = 0
                }
                // safeUnbox turns a missing coins value into false, so the money balance is shown
                // until the LiveData has a value.
                isCoins = ViewDataBinding.safeUnbox(coinsValue)
                if ((dirtyFlags and 0xC8L) != 0L) {
                    if (isCoins) {
                            dirtyFlags = dirtyFlags or 0x2000L
                            dirtyFlags = dirtyFlags or 0x20000L
                    }
                    else {
                            dirtyFlags = dirtyFlags or 0x1000L
                            dirtyFlags = dirtyFlags or 0x10000L
                    }
                }
                // Marks the balance flavour for this pass: 0x8000 selects the bonuses string and
                // 0x4000 the currency string, and the two tests after this block read these bits.
                if ((dirtyFlags and 0xCCL) != 0L) {
                    if (isCoins) {
                            dirtyFlags = dirtyFlags or 0x8000L
                    }
                    else {
                            dirtyFlags = dirtyFlags or 0x4000L
                    }
                }
                if ((dirtyFlags and 0xC8L) != 0L) {
                    val context: Context = actionButton.context
                    // The same drawable is loaded twice, once from the action button's context for
                    // its icon and once from the balance icon view's context.
                    balanceIcon = if (isCoins) ResourceUtils.getDrawable(context, R.drawable.ic_coins)
                            else ResourceUtils.getDrawable(context, R.drawable.ic_money)
                    if (isCoins) {
                        balanceImage = ResourceUtils.getDrawable(balanceIconView.context, R.drawable.ic_coins)
                    }
                    else {
                        balanceImage = ResourceUtils.getDrawable(balanceIconView.context, R.drawable.ic_money)
                    }
                }
                else {
                    balanceImage = null
                    balanceIcon = null
                }
            }
            else {
                balanceImage = null
                balanceIcon = null
                barcodeContainerVisibility = 0
                card = null
                code = null
                isCoins = false
                barcodeScrollVisibility = 0
            }

            // 0xD0 covers the view model, a full invalidate and the stub flag. The stub and the
            // content are always given opposite visibilities.
            val stubFlags = dirtyFlags and 0xD0L
            if (stubFlags != 0L) {
                val data: LiveData<*>? = if (vm != null) vm.isStubVisible else null
                updateLiveDataRegistration(4, data)
                val isStubShown = ViewDataBinding.safeUnbox(if (data != null) data.value as Boolean? else null)
                if (stubFlags != 0L) {
                    dirtyFlags = dirtyFlags or (if (isStubShown) 0x80000L else 0x40000L)
                }
                val isContentShown = !isStubShown
                // For example, when isStubVisible holds true, stubVisibility is 0 and
                // contentVisibility is 8, so the coordinator layout is hidden while the stub
                // shows.
                stubVisibility = if (isStubShown) 0 else 8
                if ((dirtyFlags and 0xD0L) != 0L) {
                    dirtyFlags = dirtyFlags or (if (isContentShown) 0x800000L else 0x400000L)
                }
                contentVisibility = if (isContentShown) 0 else goneVisibility
            }
            else {
                stubVisibility = 0
                contentVisibility = 0
            }
        }
        else {
            // Defaults for a pass where only the toolbar bit was set. No view block below reads
            // them in that case.
            balanceImage = null
            stubVisibility = 0
            contentVisibility = 0
            barcodeContainerVisibility = 0
            format = null
            formatIcon = null
            card = null
            code = null
            valueDescription = null
            supportPhone = null
            barcodeScrollVisibility = 0
            isCoins = false
            isRefreshing = false
            balanceIcon = null
        }

        // Builds the balance label from card details: the BONUSES string formatted with
        // bonusesBalance when coins are shown, or the currency string formatted with moneyBalance
        // otherwise. A null card formats with a null value.
        var balanceString: String?
        if ((dirtyFlags and 0x8000L) != 0L) {
            val bonuses: Long? = if (card != null) card.bonusesBalance else null
            balanceString = actionButton.resources.getString(R.string.BONUSES, bonuses)
        }
        else {
            balanceString = null
        }
        val currencyString: String?
        if ((dirtyFlags and 0x4000L) != 0L) {
            val currency: String? = if (card != null) card.moneyBalance else null
            currencyString = actionButton.resources.getString(R.string.currency, currency)
        }
        else {
            currencyString = null
        }
        // For example, with isCoins false, bit 0x4000 was set, the currency string was built, and
        // it replaces the null balanceString here. With isCoins true, balanceString keeps the
        // bonuses text.
        val balanceFlags = dirtyFlags and 0xCCL
        if (balanceFlags != 0L) {
            if (!isCoins) {
                balanceString = currencyString
            }
        }
        else {
            balanceString = null
        }

        // Writes the support phone, which is the title text, whenever business info or the view
        // model changes.
        if ((dirtyFlags and 0xC1L) != 0L) {
            this.supportPhoneView.setPhoneText(supportPhone)
        }
        // Bit 0x80 is set only by invalidateAll, so the card, content, footer and info backgrounds
        // are built on a full invalidate and not on data changes.
        if ((dirtyFlags and 0x80L) != 0L) {
                    this.rootLayout.setCardBackground()
                    this.contentLayout.setContentBackground()

            // Footer background: shape with custom top corners, filled and shadowed
            val view: View = this.buttonsLayout
            // Gives every corner the corner_size dimension, then sets the two top corners again to
            // rounded treatments of the same absolute size.
            val cornerSize = view.resources.getDimension(R.dimen.corner_size)
            val builder = ShapeAppearanceModel.builder()
            builder.setAllCornerSizes(cornerSize)
            val topRightCorner = CardCornerTreatment()
            builder.setTopRightCorner(topRightCorner)
            builder.setTopRightCornerSize(AbsoluteCornerSize(cornerSize))
            val topLeftCorner = CardCornerTreatment()
            builder.setTopLeftCorner(topLeftCorner)
            builder.setTopLeftCornerSize(AbsoluteCornerSize(cornerSize))
            val model = builder.build()
            val shapeDrawable = MaterialShapeDrawable(model)
            val context: Context = view.context
            shapeDrawable.setFillColor(ColorStateList.valueOf(ColorResolver.getColor(context, R.color.color_background_card_primary)))
            shapeDrawable.setElevation(5.0f)
            // Mode 2 is MaterialShapeDrawable's SHADOW_COMPAT_MODE_ALWAYS, so the drawable paints
            // the shadow itself at the 5f elevation, in the gray illustration color.
            shapeDrawable.setShadowCompatibilityMode(2)
            val shadowContext: Context = view.context
            shapeDrawable.setShadowColor(ColorResolver.getColor(shadowContext, R.color.color_illustration_gray))
            view.setBackground(shapeDrawable)
                    this.infoLayout.setCardBackground()
        }
        // Passes the stub visibility to the included toolbar binding's setValue and gives the
        // coordinator layout the opposite value.
        if ((dirtyFlags and 0xD0L) != 0L) {
            this.toolbar.setValue(stubVisibility)
            this.coordinatorLayout.setVisibility(contentVisibility)
        }
        // The click listener on the card image is only attached when a view model exists, and it
        // passes index 0 and the view model to ClickDispatcher.
        if ((dirtyFlags and 0xC0L) != 0L) {
            TextBindingAdapter.setText(this.valueDescriptionView, valueDescription)
            val view: View = this.cardImage
            if (vm != null) {
                view.setOnClickListener(ClickDispatcher(view, 0, vm))
            }
            this.shareIcon.setImageDrawable(formatIcon)
        }
        // The barcode is drawn from the configured format and the card's qrCode, using the bit and
        // empty-bit colors. No barcode is loaded when the format is null.
        if ((dirtyFlags and 0xC4L) != 0L) {
            TextBindingAdapter.setText(this.valueView, code)
            this.barcodeContainer.setVisibility(barcodeContainerVisibility)
            this.barcodeScrollView.setVisibility(barcodeScrollVisibility)
            val imageView = this.barcodeImageView
            if (format != null) loadBarcodeOnLayout(imageView,
                ViewDataBinding.getColorFromResource(imageView, R.color.color_barcode_bit),
                ViewDataBinding.getColorFromResource(this.barcodeImageView, R.color.color_barcode_empty_bit), format, code)
        }
        // Updates both balance icons together, since they come from the same coins test.
        if ((dirtyFlags and 0xC8L) != 0L) {
            this.balanceIconView.setImageDrawable(balanceImage)
            this.actionButton.setIcon(balanceIcon)
        }
        // Shows or hides the pull-to-refresh spinner based on whether the current page is still
        // loading.
        if ((dirtyFlags and 0xC2L) != 0L) {
            this.refreshLayout.isRefreshing = isRefreshing
        }
        // The text and the bonus display are rebound together whenever the card, the coins flag or
        // the view model changes, so they stay consistent with each other.
        if (balanceFlags != 0L) {
            TextBindingAdapter.setText(this.actionButton, balanceString)
            this.balanceText.setBonusText(isCoins, card)
        }
        // Runs the included toolbar's pending bindings after this binding's own, so the stub
        // visibility set above is applied in the same pass.
        executeBindingsOn(toolbar)
    }

    companion object {
        /**
         * Describes the 27-slot layout: which slot the included layout takes and which views are
         * found by id.
         */
        private val sIncludes = ViewDataBinding.IncludedLayouts(27)
        @JvmField
        val sViewsWithIds: SparseIntArray

        init {
            val layouts = arrayOf("layout_stub_login_without_registration")
            // The login stub layout is included from the root at index 0 and is placed in slot 18,
            // which the constructor passes on as toolbar.
            sIncludes.setIncludes(0, layouts, intArrayOf(18), intArrayOf(R.layout.layout_stub_login_without_registration))
            // Views without binding tags are found by id and put in slots 19 to 26.
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.card_info_1, 19)
            sViewsWithIds.put(R.id.card_info_2, 20)
            sViewsWithIds.put(R.id.to_card_back_btn, 21)
            sViewsWithIds.put(R.id.code_image_view, 22)
            sViewsWithIds.put(R.id.divider, 23)
            sViewsWithIds.put(R.id.title_your_balance, 24)
            sViewsWithIds.put(R.id.anim_view, 25)
            sViewsWithIds.put(R.id.account_support_image_view, 26)
        }
    }
}
