/*
 * Binds the transactions history screen to a TransactionsHistoryFragmentVM through three observed
 * sources: the profile LiveData, the isLoading LiveData and a LiveData built from stateFlow.
 * onFieldChange and setVariable only set bits in mDirtyFlags (0x1 profile, 0x2 isLoading, 0x4
 * transactions, 0x8 view model, 0x10 full invalidation) and request a rebind. executeBindings
 * takes and clears those bits under the lock and recomputes only values whose inputs are marked.
 * It then writes them to the icon, retry button, empty text, both stubs and the list's loading
 * views. isLoading swaps the coin and money icons and chooses which balance the retry button
 * shows.
 */
package app.binding

import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import androidx.appcompat.content.res.AppCompatResources as DrawableResources
import androidx.lifecycle.asLiveData
import paging.PagingState
import app.data.profile.Profile
import ua.com.wl.core.extensions.lifecycle.viewModelContext
import ua.com.wl.presentation.screens.history.transactions.TransactionsHistoryFragmentVM
import ua.com.wl.presentation.views.binding.setBonusText
import ua.com.wl.presentation.views.binding.setCardBackground
import ua.com.wl.presentation.views.binding.LoadingStateBindings
import ua.com.wl.presentation.views.binding.RecyclerViewBindings
import widgets.TextBindingAdapter

class TransactionsHistoryFragmentBinding2   private constructor(f_: DataBindingComponent?, view: View, os: Array<Any?>) : TransactionsHistoryFragmentBinding(f_, view, os[13] as LottieAnimationView?, os[11] as AppBarLayout?, os[1] as ConstraintLayout?, os[5] as RecyclerView?, os[0] as SwipeRefreshLayout?, os[4] as MaterialButton?, os[3] as MaterialTextView?)  {
    /**
     * Icon from slot 2: it shows ic_coins while loading and ic_money otherwise.
     */
    val iconView: AppCompatImageView
    
    val layoutErrorStub: ErrorStateBinding?
    
    val layoutEmptyStub: IntegerValueBinding3?
    
    val progressBar: ProgressBar
    
    /**
     * Pending-change bits, read and written under synchronized(this). The starting all-ones value
     * is replaced with 0x10 by the init block's invalidateAll before the first pass.
     */
    var mDirtyFlags: Long = -1
    /**
     * Maps the tree into 14 slots: 0 refresh layout, 1 content layout, 2 icon, 3 empty text, 4
     * retry button, 5 list, 6 the frame hosting the includes, 7 progress bar, 8 and 9 the stub
     * bindings, and 10 to 13 views found through sViewsWithIds.
     */
    constructor(view: View, f_: DataBindingComponent?) : this(f_, view, mapBindings(f_, view, 14, sIncludes, sViewsWithIds)) {
    }
    init{
        // Tags left on the bound views from mapping are cleared once the views are captured, and
        // the root is tagged with this binding at the end.
        contentLayout.setTag(null)
        this.iconView = os[2] as AppCompatImageView
        this.iconView.setTag(null)
        (os[6] as FrameLayout).setTag(null)
        this.layoutErrorStub = os[8] as ErrorStateBinding?
        this.layoutErrorStub?.let { setContainedBinding(it) }
        this.layoutEmptyStub = os[9] as IntegerValueBinding3?
        this.layoutEmptyStub?.let { setContainedBinding(it) }
        this.progressBar = os[7] as ProgressBar
        this.progressBar.setTag(null)
        transactionsList.setTag(null)
        refreshLayout.setTag(null)
        retryButton.setTag(null)
        emptyText.setTag(null)
        view.setTag(io.uployal.pro.R.id.dataBinding, this)
        // Runs after both stub fields are assigned, because invalidateAll forwards to each of
        // them.
        invalidateAll()
    }

    override fun executeBindings()  {
            var dirtyFlags: Long = 0
        // Copying and zeroing the bits in one locked step keeps any change recorded during this
        // pass pending for the next one.
        synchronized(this) {
                dirtyFlags = mDirtyFlags
                mDirtyFlags = 0
            }
        var viewModelProfile: LiveData<*>? = null
        var viewModelProfileValue: Profile? = null
        var androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingValue: Boolean = false
        // Holds the retry button's icon: ic_money while loading, ic_coins otherwise.
        var androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingValueIcMoneyRetryButtonContextIcCoinsRetryButtonContextIcMoneyIconViewContextIcCoinsIconViewContext: Drawable? = null
        // Holds the icon view's drawable: ic_coins while loading, ic_money otherwise.
        var androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingValueIcCoinsRetryButtonContextIcMoneyRetryButtonContextIcCoinsIconViewContextIcMoneyIconViewContext: Drawable? = null
        var androidxDatabindingViewDataBindingSafeUnboxViewModelTransactionsFlowValueIsEmpty: Boolean = false
        var liveDataFunContextViewLifecycleOwnerLambdaBindingPagingStateToBooleanViewModelTransactionsFlowValueBindingPagingStateToInt: Int = 0
        // Value for the empty stub: 0 by default, switched to 8 unless the transactions state is
        // empty and loaded.
        var layoutEmptyStubVisibility: Int = 0
        val viewModel = this.viewModel
        // Retry-button text built from the bonuses balance; it is computed only while loading.
        var androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingValueViewModelProfileValueGetBonusesBalanceRetryButtonResourcesGetStringRUayBonuses: String? = null
        var androidxDatabindingViewDataBindingSafeUnboxViewModelTransactionsFlowValueIsLoaded: Boolean = false
        // Retry-button text built from the money balance; it ends up holding whichever text is
        // written to the button.
        var androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingValueViewModelProfileValueGetMoneyBalanceRetryButtonResourcesGetStringRUayCurrency: String? = null
        var viewModelTransactionsFlow: LiveData<*>? = null
        var viewModelTransactionsFlowValue: PagingState? = null
        var viewModelIsLoading: LiveData<*>? = null
            // Mask 0x1f covers every source bit. Inside it, 0x1b (profile, isLoading, view model,
            // full) guards the profile and isLoading reads. 0x1a (isLoading, view model, full)
            // guards the drawables, and 0x1c (transactions, view model, full) guards the
            // transaction state.
            if ((dirtyFlags and 0x1fL) != 0L) {
                if ((dirtyFlags and 0x1bL) != 0L) {
                        if (viewModel != null) {
                            // read viewModel.profile
                            viewModelProfile = viewModel.profileLiveData
                            // read viewModel.isLoading
                            viewModelIsLoading = viewModel.isLoading
                        }
                        // Ids 0 and 1 route later emissions of these LiveData objects to
                        // onFieldChange cases 0 and 1. A null view model registers null for both,
                        // leaving the profile null and isLoading false.
                        updateLiveDataRegistration(0, viewModelProfile)
                        updateLiveDataRegistration(1, viewModelIsLoading)

                        // A missing profile stays null, and safeUnbox on the next line turns a
                        // null isLoading into false.
                        viewModelProfileValue = viewModelProfile?.value as Profile?
                        androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingValue = ViewDataBinding.safeUnbox(viewModelIsLoading?.value as Boolean?)

                    if((dirtyFlags and 0x1aL) != 0L) {
                        if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingValue) {
                                dirtyFlags = dirtyFlags or 0x40L
                                dirtyFlags = dirtyFlags or 0x4000L
                        }
                        else {
                                dirtyFlags = dirtyFlags or 0x20L
                                dirtyFlags = dirtyFlags or 0x2000L
                        }
                    }
                    // Bit 0x400 asks for the bonuses string and 0x200 for the money string, so
                    // only the text that will be shown is formatted below.
                    if((dirtyFlags and 0x1bL) != 0L) {
                        if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingValue) {
                                dirtyFlags = dirtyFlags or 0x400L
                        }
                        else {
                                dirtyFlags = dirtyFlags or 0x200L
                        }
                    }
                if((dirtyFlags and 0x1aL) != 0L) {

                        // The drawables depend only on isLoading, so a profile-only change (bit
                        // 0x1) skips these lookups.
                        androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingValueIcMoneyRetryButtonContextIcCoinsRetryButtonContextIcMoneyIconViewContextIcCoinsIconViewContext =
                            if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingValue) DrawableResources.getDrawable(retryButton.context, io.uployal.pro.R.drawable.ic_money) else DrawableResources.getDrawable(retryButton.context, io.uployal.pro.R.drawable.ic_coins)
                        androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingValueIcCoinsRetryButtonContextIcMoneyRetryButtonContextIcCoinsIconViewContextIcMoneyIconViewContext =
                            if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingValue) DrawableResources.getDrawable(iconView.context, io.uployal.pro.R.drawable.ic_coins) else DrawableResources.getDrawable(iconView.context, io.uployal.pro.R.drawable.ic_money)

                }
            }


                // The transactions LiveData is rebuilt from stateFlow on each pass that carries
                // 0x4, 0x8 or 0x10, and registered under id 2 so its emissions reach onFieldChange
                // case 2.
                if ((dirtyFlags and 0x1cL) != 0L) {
                        if (viewModel != null) {
                            // read viewModel.transactionsFlow
                            viewModelTransactionsFlow = viewModel.stateFlow.asLiveData(viewModel.viewModelContext)
                        }
                    updateLiveDataRegistration(2, viewModelTransactionsFlow)

                        var viewModelTransactionsFlowValueIsFailure: Boolean = false
                        viewModelTransactionsFlowValue = viewModelTransactionsFlow?.value as PagingState?
                        if (viewModelTransactionsFlowValue != null) {
                                // read viewModel.transactionsFlow.value.isEmpty()
                                androidxDatabindingViewDataBindingSafeUnboxViewModelTransactionsFlowValueIsEmpty = viewModelTransactionsFlowValue.isEmpty
                                // read viewModel.transactionsFlow.value.isFailure
                                viewModelTransactionsFlowValueIsFailure = viewModelTransactionsFlowValue.isFailure
                        }
                    if((dirtyFlags and 0x1cL) != 0L) {
                        // Bit 0x100 marks an empty list, so isLoaded is read below only in that
                        // case.
                        if(androidxDatabindingViewDataBindingSafeUnboxViewModelTransactionsFlowValueIsEmpty) {
                                dirtyFlags = dirtyFlags or 0x100L
                        }
                        else {
                                dirtyFlags = dirtyFlags or 0x80L
                        }
                    }
                    if((dirtyFlags and 0x1cL) != 0L) {
                        if(viewModelTransactionsFlowValueIsFailure) {
                                dirtyFlags = dirtyFlags or 0x1000L
                        }
                        else {
                                dirtyFlags = dirtyFlags or 0x800L
                        }
                    }

                        // Example: a failed state gives 0 and shows the error stub; any other
                        // state, including null, gives 8.
                        liveDataFunContextViewLifecycleOwnerLambdaBindingPagingStateToBooleanViewModelTransactionsFlowValueBindingPagingStateToInt = if(viewModelTransactionsFlowValueIsFailure) 0 else 8

                }
        }
        if ((dirtyFlags and 0x100L) != 0L) {

                // read viewModel.transactionsFlow.value.isLoaded
                androidxDatabindingViewDataBindingSafeUnboxViewModelTransactionsFlowValueIsLoaded = if(viewModelTransactionsFlowValue != null) viewModelTransactionsFlowValue.isLoaded else false
        }
        // Example: while loading, the profile's bonusesBalance is formatted into the BONUSES
        // string; a null profile passes null as the format argument.
        if ((dirtyFlags and 0x400L) != 0L) {
                // read viewModel.profile.getValue().getBonusesBalance()
            val viewModelProfileValueGetBonusesBalance = viewModelProfileValue?.bonusesBalance
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingValueViewModelProfileValueGetBonusesBalanceRetryButtonResourcesGetStringRUayBonuses =
                    retryButton.resources.getString(io.uployal.pro.R.string.BONUSES, viewModelProfileValueGetBonusesBalance)
        }
        // When not loading, the profile's moneyBalance is formatted into the currency string in
        // the same way.
        if ((dirtyFlags and 0x200L) != 0L) {
                // read viewModel.profile.getValue().getMoneyBalance()
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingValueViewModelProfileValueGetMoneyBalanceRetryButtonResourcesGetStringRUayCurrency = retryButton.resources.getString(io.uployal.pro.R.string.currency, viewModelProfileValue?.moneyBalance)
        }
        // Example: an empty state with isLoaded true keeps the stub value at 0. An empty state
        // still loading, or any non-empty state (flag forced false), sets it to 8.
        if ((dirtyFlags and 0x1cL) != 0L) {
                // the empty stub is shown only for an empty list that has finished loading
                if (!androidxDatabindingViewDataBindingSafeUnboxViewModelTransactionsFlowValueIsEmpty) {
                        androidxDatabindingViewDataBindingSafeUnboxViewModelTransactionsFlowValueIsLoaded = false
                }
                if (androidxDatabindingViewDataBindingSafeUnboxViewModelTransactionsFlowValueIsLoaded) {
                        dirtyFlags = dirtyFlags or 0x10000L
                }
                else {
                        dirtyFlags = dirtyFlags or 0x8000L
                }
                if (!androidxDatabindingViewDataBindingSafeUnboxViewModelTransactionsFlowValueIsLoaded) {
                        layoutEmptyStubVisibility = 8
                }
        }
        if ((dirtyFlags and 0x1bL) != 0L) {
                // while loading, the bonuses balance is shown instead of the money balance
                if (androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingValue) {
                        androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingValueViewModelProfileValueGetMoneyBalanceRetryButtonResourcesGetStringRUayCurrency = androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingValueViewModelProfileValueGetBonusesBalanceRetryButtonResourcesGetStringRUayBonuses
                }
        }
        else {
                // Without any 0x1b bit the text is cleared, but the retry-button update below is
                // guarded by the same mask, so nothing is written.
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingValueViewModelProfileValueGetMoneyBalanceRetryButtonResourcesGetStringRUayCurrency = null
        }

            // Bit 0x10 comes only from invalidateAll. The card background, a new
            // LinearLayoutManager and disabled item animation are therefore applied on the first
            // bind and after each full invalidation only.
            if ((dirtyFlags and 0x10L) != 0L) {

                contentLayout.setCardBackground()
                transactionsList.layoutManager = LinearLayoutManager(transactionsList.context)
                RecyclerViewBindings.disableItemAnimation(transactionsList)
            }
            // The icons are written only when isLoading, the view model or a full invalidation is
            // pending.
            if ((dirtyFlags and 0x1aL) != 0L) {
                iconView.setImageDrawable(androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingValueIcCoinsRetryButtonContextIcMoneyRetryButtonContextIcCoinsIconViewContextIcMoneyIconViewContext)
                retryButton.icon = androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingValueIcMoneyRetryButtonContextIcCoinsRetryButtonContextIcMoneyIconViewContextIcCoinsIconViewContext
            }
            // The error stub gets the raw state and its visibility code, and the empty stub gets
            // the 0-or-8 value. The progress bar, list and refresh layout are handed the same
            // state through LoadingStateBindings.
            if ((dirtyFlags and 0x1cL) != 0L) {
                layoutErrorStub!!.setItem(viewModelTransactionsFlowValue)
                layoutErrorStub!!.setVisibility(liveDataFunContextViewLifecycleOwnerLambdaBindingPagingStateToBooleanViewModelTransactionsFlowValueBindingPagingStateToInt)
                layoutEmptyStub!!.setValue(layoutEmptyStubVisibility)
                LoadingStateBindings.setProgressVisibility(progressBar, viewModelTransactionsFlowValue)
                LoadingStateBindings.setVisibilityByState(transactionsList, viewModelTransactionsFlowValue)
                LoadingStateBindings.setRefreshing(refreshLayout, viewModelTransactionsFlowValue)
            }
            // The retry-button text and the empty text depend on both profile and isLoading, so
            // they follow mask 0x1b.
            if ((dirtyFlags and 0x1bL) != 0L) {
                TextBindingAdapter.setText(retryButton, androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingValueViewModelProfileValueGetMoneyBalanceRetryButtonResourcesGetStringRUayCurrency)
                emptyText.setBonusText(androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingValue, viewModelProfileValue)
            }
        // The stubs are bound after their values are set above, and this runs on every call.
        executeBindingsOn(layoutErrorStub!!)
        executeBindingsOn(layoutEmptyStub!!)
    }
    /**
     * Reports pending work when this binding's own bits are non-zero or either included stub still
     * has unapplied changes.
     */
    override fun hasPendingBindings(): Boolean  {
        synchronized(this) {
                if (mDirtyFlags != 0L) {
                    return true
                }
            }
            if(layoutErrorStub!!.hasPendingBindings()) {
                return true
            }
            if(layoutEmptyStub!!.hasPendingBindings()) {
                return true
            }
            return false
    }
    /**
     * Assigns 0x10, which lies inside every recompute mask (0x1a, 0x1b, 0x1c), so the next pass
     * rebuilds all values and repeats the one-time setup.
     */
    override fun invalidateAll()  {
        synchronized(this) {
                mDirtyFlags = 0x10L
        }
        layoutErrorStub!!.invalidateAll()
        layoutEmptyStub!!.invalidateAll()
        requestRebind()
    }
    /**
     * Local ids map to bits as 0 profile to 0x1, 1 isLoading to 0x2, 2 transactions to 0x4 and 3
     * view model to 0x8. A true return makes the framework schedule a rebind.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean  {
        when (localFieldId) {
            0 -> {
                `object` as LiveData<*>?
                // field id 0 means the whole object changed
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags = mDirtyFlags or 0x1L
                    }
                    return true
                }
                return false
            }
            1 -> {
                `object` as LiveData<*>?
                return onChangeViewModelIsLoading(fieldId)
            }
            2 -> {
                `object` as LiveData<*>?
                return onChangeTransactionsFlow(fieldId)
            }
            3 -> {
                `object` as TransactionsHistoryFragmentVM?
                return onChangeViewModel(fieldId)
            }
        }
        return false
    }
    /**
     * Only variable id 18 is accepted. It stores the view model, registers it under local id 3,
     * marks bit 0x8 and requests a rebind; any other id returns false.
     */
    public override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var variableSet: Boolean = true
        if (18 == variableId) {
            val viewModel = variable as TransactionsHistoryFragmentVM?
            updateRegistration(3, viewModel as Any? as? androidx.databinding.Observable)
            this.viewModel = viewModel
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x8L
            }
            notifyPropertyChanged(18)
            requestRebind()
        }
        else {
            variableSet = false
        }
            return variableSet
    }
    /**
     * Forwards the owner to both stubs so their LiveData observation follows this binding's
     * lifecycle.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?)  {
        super.setLifecycleOwner(lifecycleOwner)
        layoutErrorStub!!.setLifecycleOwner(lifecycleOwner)
        layoutEmptyStub!!.setLifecycleOwner(lifecycleOwner)
    }
    /**
     * Only fieldId 0, a whole-object change, marks the view-model bit.
     */
    fun onChangeViewModel(fieldId: Int): Boolean  {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x8L
            }
            return true
        }
        return false
    }
    /**
     * Only fieldId 0 marks bit 0x4, which re-reads the transactions state on the next pass.
     */
    fun onChangeTransactionsFlow(fieldId: Int): Boolean  {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        }
        return false
    }
    /**
     * Only fieldId 0 marks bit 0x2, which re-derives icons and texts from isLoading.
     */
    fun onChangeViewModelIsLoading(fieldId: Int): Boolean  {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    companion object {
        /**
         * Declares that slot 6's frame hosts two included layouts whose bindings land in slots 8
         * and 9, matching the casts in init.
         */
        private val sIncludes: ViewDataBinding.IncludedLayouts
        @JvmField
        val sViewsWithIds: SparseIntArray
        init{
            sIncludes = ViewDataBinding.IncludedLayouts(14)

            val includedLayouts = arrayOf<kotlin.String>("layout_stub_error_list","layout_stub_empty_transactions_history")
            sIncludes.setIncludes(6, includedLayouts, intArrayOf(8, 9), intArrayOf(io.uployal.pro.R.layout.layout_stub_error_list,io.uployal.pro.R.layout.layout_stub_empty_transactions_history))
            // Maps four view ids to slots 10 to 13; slots 11 and 13 are the AppBarLayout and
            // LottieAnimationView passed to the base constructor.
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(io.uployal.pro.R.id.coordinator_layout, 10)
            sViewsWithIds.put(io.uployal.pro.R.id.appbar_layout, 11)
            sViewsWithIds.put(io.uployal.pro.R.id.title_your_balance, 12)
            sViewsWithIds.put(io.uployal.pro.R.id.anim_view, 13)
        }
    }
}
