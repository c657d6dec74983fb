/*
 * Binds a social project detail screen to its view model. The screen shows a title, HTML
 * description, progress, amounts, days left, participants, a barcode and an action button, with
 * loading, error and empty states. Three LiveData sources from the view model are observed in
 * slots 0 to 2 (the paging state, the loading flag and the project), and the view model itself is
 * observed in slot 3. Each change ORs a bit into mDirtyFlags. executeBindings reads and clears
 * these bits under a lock, derives visibilities, texts and drawables, and applies only the groups
 * whose masks match. A retry click on the error page stub calls back into this binding, which asks
 * the view model to load the detail again.
 */
package app.binding

import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.compose.ui.platform.ComposeView
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import callback.ActionCallback
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.button.MaterialButton
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.google.android.material.textview.MaterialTextView
import ua.com.wl.presentation.views.binding.SwipeRefreshBindings
import colors.ColorUtils as ColorAlpha
import io.uployal.pro.R
import charity.SocialProject
import numbers.NumberParser
import paging.ArticleAction
import paging.ContentState as PagingResult
import androidx.appcompat.content.res.AppCompatResources as DrawableLoader
import utils.ToastUtils as CompoundDrawables
import ua.com.wl.dlp.data.api.responses.embedded.charity.CharityStatusEnum
import ua.com.wl.presentation.screens.social_project.social_project_detail.SocialProjectDetailFragmentVM
import ua.com.wl.presentation.views.binding.BarcodeBindings
import ua.com.wl.presentation.views.binding.CharityBindings
import ua.com.wl.presentation.views.binding.ProgressBarBindings
import ua.com.wl.presentation.views.binding.setHtmlDescription
import app.util.ResourceUtils
import app.binding.ErrorActionBaseBinding as ErrorPageStubBinding
import widgets.TextBindingAdapter

/**
 * The mapped array supplies the base views by index; slot 0 is the root SwipeRefreshLayout and
 * slot 16 is the included error page stub binding.
 */
class SocialProjectDetailFragmentBinding private constructor(
    component: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : SocialProjectDetailBinding(
    component,
    root,
    bindings[19] as LottieAnimationView,
    bindings[9] as MaterialTextView,
    bindings[14] as ComposeView,
    bindings[6] as MaterialTextView,
    bindings[11] as LinearProgressIndicator,
    bindings[3] as NestedScrollView,
    bindings[0] as SwipeRefreshLayout,
    bindings[12] as MaterialTextView,
    bindings[13] as MaterialTextView,
    bindings[4] as AppCompatImageView,
    bindings[15] as MaterialButton
), ActionCallback.RetryListener {
    /**
     * Bits 1, 2, 4 and 8 mark changes to the paging state, loading flag, project and view model;
     * bit 16 marks a full invalidation. Larger bits record the branches taken in the last pass.
     */
    private var mDirtyFlags = -1L
    val errorPageStub: ErrorPageStubBinding
    val logoImage: AppCompatImageView
    val progressBar: ProgressBar
    val statusView: MaterialTextView
    val participantsView: MaterialTextView
    val amountView: MaterialTextView
    /**
     * Built around this binding, so a retry from the error page reaches _internalCallbackOnClick.
     */
    private val clickListener = ActionCallback(this)

    init {
        bonusesView.tag = null
        composeView.tag = null
        (bindings[1] as FrameLayout).tag = null
        logoImage = bindings[10] as AppCompatImageView
        logoImage.tag = null
        errorPageStub = bindings[16] as ErrorPageStubBinding
        setContainedBinding(errorPageStub)
        progressBar = bindings[2] as ProgressBar
        progressBar.tag = null
        statusView = bindings[5] as MaterialTextView
        statusView.tag = null
        participantsView = bindings[7] as MaterialTextView
        participantsView.tag = null
        amountView = bindings[8] as MaterialTextView
        amountView.tag = null
        subtitle.tag = null
        progressIndicator.tag = null
        scrollView.tag = null
        refreshLayout.tag = null
        firstText.tag = null
        secondText.tag = null
        icon.tag = null
        button.tag = null
        root.setTag(R.id.dataBinding, this)
        // invalidateAll sets bit 16, so the first pass sets the tints and the error page click
        // listener as well as every other group.
        invalidateAll()
    }

    /**
     * Maps 21 slots: the included error page layout and four views whose ids are listed in
     * sViewsWithIds.
     */
    constructor(root: View, component: DataBindingComponent?) : this(
        component,
        root,
        mapBindings(component, root, 21, sIncludes, sViewsWithIds)
    )

    /**
     * Retry action from the error page: reloads the detail if a view model is set and does nothing
     * otherwise.
     */
    override fun _internalCallbackOnClick() {
        viewModel?.loadDetail()
    }

    override fun executeBindings() {
        // The flags are read and cleared atomically, so a change arriving mid-pass triggers
        // another pass rather than being lost.
        var dirty = synchronized(this) {
            val dirty = mDirtyFlags
            mDirtyFlags = 0L
            dirty
        }
        val vM = viewModel
        var uiState: PagingResult? = null
        var socialProject: SocialProject? = null
        var title: String? = null
        var description: String? = null
        var barcode: String? = null
        var daysLeft: Long? = null
        var participantsCount: Int? = null
        var progress = 0
        var showLoading = false
        var isActive = false
        var isLoading = false
        var failureVisibility = 0
        var emptyVisibility = 0
        var successVisibility = 0
        var descriptionVisibility = 0
        var statusVisibility = 0
        var daysLeftVisibility = 0
        var buttonVisibility = 0
        var logoDrawable: Drawable? = null
        var amountDrawable: Drawable? = null

        // The masks combine the change bits: 25 is 1|8|16 (paging state), 26 is 2|8|16 (loading
        // flag), 28 is 4|8|16 (project) and 30 is 2|4|8|16.
        if ((31L and dirty) != 0L) {
            if ((25L and dirty) != 0L) {
                // Re-registering slot 0 on every pass follows a new view model's LiveData; with no
                // view model the state is null and every flag stays false.
                val load = vM?.uiState
                updateLiveDataRegistration(0, load)
                uiState = load?.value
                var failure = false
                var empty = false
                var success = false
                if (uiState != null) {
                    isLoading = uiState.isLoading
                    failure = uiState.isFailure
                    empty = uiState.isEmpty
                    success = uiState.isSuccess
                }
                if ((dirty and 25L) != 0L) {
                    dirty = if (failure) {
                        dirty or 1048576L
                    } else {
                        dirty or 524288L
                    }
                }
                if ((dirty and 25L) != 0L) {
                    dirty = if (empty) {
                        dirty or 16777216L
                    } else {
                        dirty or 8388608L
                    }
                }
                if ((dirty and 25L) != 0L) {
                    dirty = if (success) {
                        dirty or 4096L
                    } else {
                        dirty or 2048L
                    }
                }
                // Android visibility codes: 0 is VISIBLE, 4 INVISIBLE, 8 GONE. Example: a failed
                // state shows the error stub (0) and hides the scroll view (8).
                failureVisibility = if (failure) {
                    0
                } else {
                    8
                }
                emptyVisibility = if (empty) {
                    0
                } else {
                    8
                }
                successVisibility = if (success) {
                    0
                } else {
                    8
                }
            }
            if ((30L and dirty) != 0L) {
                val load3 = vM?.loading
                val load4 = vM?.socialProject
                updateLiveDataRegistration(1, load3)
                updateLiveDataRegistration(2, load4)
                socialProject = load4?.value
                // safeUnbox turns a null or missing loading value into false.
                showLoading = ViewDataBinding.safeUnbox(load3?.value)
                if ((dirty and 26L) != 0L) {
                    dirty = if (showLoading) {
                        dirty or 4194304L or 67108864L
                    } else {
                        dirty or 2097152L or 33554432L
                    }
                }
                if ((dirty and 26L) != 0L) {
                    // When the loading value is true the logo shows ic_money and the second text
                    // ic_coins; when false the two drawables swap.
                    logoDrawable = if (showLoading) {
                        DrawableLoader.getDrawable(
                            logoImage.context,
                            R.drawable.ic_money
                        )
                    } else {
                        DrawableLoader.getDrawable(logoImage.context, R.drawable.ic_coins)
                    }
                    amountDrawable = if (showLoading) {
                        DrawableLoader.getDrawable(
                            secondText.context,
                            R.drawable.ic_coins
                        )
                    } else {
                        DrawableLoader.getDrawable(
                            secondText.context,
                            R.drawable.ic_money
                        )
                    }
                }
                // Without a project every field stays null, so status is not ACTIVE and the
                // description counts as empty.
                if ((dirty and 28L) != 0L) {
                    var status: CharityStatusEnum? = null
                    if (socialProject != null) {
                        title = socialProject.title()
                        progress = NumberParser.toInt(socialProject.progress())
                        daysLeft = socialProject.daysLeft()
                        participantsCount = socialProject.participantsCount()
                        status = socialProject.status()
                        description = socialProject.description()
                        barcode = socialProject.barcode()
                    }
                    val noDaysLeft = daysLeft == null
                    isActive = status == CharityStatusEnum.ACTIVE
                    val isNotEmpty = !TextUtils.isEmpty(description)
                    if ((dirty and 28L) != 0L) {
                        dirty = if (noDaysLeft) {
                            dirty or 65536L
                        } else {
                            dirty or 32768L
                        }
                    }
                    if ((dirty and 28L) != 0L) {
                        dirty = if (isActive) {
                            dirty or 64L or 16384L or 262144L
                        } else {
                            dirty or 32L or 8192L or 131072L
                        }
                    }
                    // Example: an ACTIVE project with 5 days left and a non-empty description
                    // gives days text 0, button 0, status 8 and description 0. A null daysLeft
                    // makes both day texts 4, which keeps their space in the layout.
                    daysLeftVisibility = if (noDaysLeft) 4 else 0
                    buttonVisibility = if (isActive) 0 else 8
                    statusVisibility = if (isActive) 8 else 0
                    if ((dirty and 28L) != 0L) {
                        dirty = if (isNotEmpty) {
                            dirty or 256L
                        } else {
                            dirty or 128L
                        }
                    }
                    descriptionVisibility = if (isNotEmpty) 0 else 8
                }
            }
        }

        // Bit 16384 is set only on the active branch above, so the progress indicator shows only
        // for an active project with a non-null daysLeft. Example: active with daysLeft 5 gives 0;
        // inactive, or daysLeft null, gives 8.
        var z = (dirty and 16384L) != 0L && daysLeft != null
        val amountVisibility: Int
        if ((dirty and 28L) != 0L) {
            if (!isActive) {
                z = false
            }
            if ((dirty and 28L) != 0L) {
                dirty = if (z) {
                    dirty or 1024L
                } else {
                    dirty or 512L
                }
            }
            amountVisibility = if (z) {
                0
            } else {
                8
            }
        } else {
            amountVisibility = 0
        }
        if ((30L and dirty) != 0L) {
            if (socialProject != null) {
                // Loading true formats bonusAmount with the bonuses string; false formats
                // currencyAmount, or "0" when it is null, with the currency string.
                bonusesView.text = when (showLoading) {
                    true -> bonusesView.context.getString(
                        R.string.SOCIAL_PROJECT_BONUSES,
                        CharityBindings.formatAmount(socialProject.bonusAmount().toString())
                    )
                    false -> bonusesView.context.getString(
                        R.string.currency,
                        CharityBindings.formatAmount(socialProject.currencyAmount() ?: "0")
                    )
                }
            }
            // The second text is left unchanged when there is no project or no days left;
            // otherwise it follows the same loading switch, using daysLeft or
            // secondCurrencyAmount.
            if (socialProject?.daysLeft() != null) {
                secondText.text = when (showLoading) {
                    true -> secondText.context.getString(
                        R.string.SOCIAL_PROJECT_BONUSES,
                        CharityBindings.formatAmount(socialProject.daysLeft().toString())
                    )
                    false -> secondText.context.getString(
                        R.string.currency,
                        CharityBindings.formatAmount(socialProject.secondCurrencyAmount() ?: "0")
                    )
                }
            }
        }
        // The participants text is only set when a count exists, so a null count keeps the
        // previous text.
        if ((28L and dirty) != 0L) {
            composeView.visibility = descriptionVisibility
            composeView.setHtmlDescription(description)
            statusView.visibility = statusVisibility
            if (participantsCount != null) {
                participantsView.text = participantsView.context.getString(
                    R.string.SOCIAL_PROJECTS_PARTICIPANTS_QTY_TITLE,
                    participantsCount
                )
            }
            CharityBindings.setCharityDaysLeft(amountView, socialProject)
            TextBindingAdapter.setText(subtitle, title)
            progressIndicator.progress = progress
            progressIndicator.visibility = amountVisibility
            firstText.visibility = daysLeftVisibility
            secondText.visibility = daysLeftVisibility
            BarcodeBindings.setBarcode(icon, barcode)
            button.visibility = buttonVisibility
        }
        // Only on full invalidation: the description background and the progress track are tinted
        // with the branded color through withAlpha with 10, and the retry listener is attached.
        if ((dirty and 16L) != 0L) {
            composeView.background.setTint(
                ColorAlpha.withAlpha(ResourceUtils.getColor(composeView.context, R.color.color_branded), 10)
            )
            errorPageStub.setClickListener(clickListener)
            progressIndicator.setTrackColor(
                ColorAlpha.withAlpha(ResourceUtils.getColor(progressIndicator.context, R.color.color_branded), 10)
            )
        }
        // The compound drawable is sized 12 dp by 12 dp; the final 1 is passed through as given.
        if ((26L and dirty) != 0L) {
            logoImage.setImageDrawable(logoDrawable)
            CompoundDrawables.setDrawable(
                secondText,
                amountDrawable,
                secondText.resources.getDimension(R.dimen.unit_dp_12),
                secondText.resources.getDimension(R.dimen.unit_dp_12),
                1
            )
        }
        // The paging state drives the error stub, progress bar, scroll view and refresh spinner
        // together, so they always reflect the same value.
        if ((dirty and 25L) != 0L) {
            errorPageStub.setItem(uiState)
            errorPageStub.setVisibility(failureVisibility)
            ProgressBarBindings.setProgressVisibility(progressBar, emptyVisibility)
            scrollView.visibility = successVisibility
            SwipeRefreshBindings.setRefreshing(refreshLayout, isLoading)
        }
        // Runs the error page stub's own pending bindings after this binding's updates.
        executeBindingsOn(errorPageStub)
    }

    /**
     * Slots map to bits: 0 to 1, 1 to 2, 2 to 4, 3 to 8. Only a whole-object change (field id 0)
     * marks the binding dirty and returns true.
     */
    override fun onFieldChange(variableId: Int, obj: Any?, z: Int): Boolean {
        when (variableId) {
            0 -> {
                return (obj as LiveData<*>?).let {
                    if (z != 0) false
                    else {
                        synchronized(this) {
                            mDirtyFlags = mDirtyFlags or 1L
                        }
                        true
                    }
                }
            }

            1 -> return onChangeIsCurrency(z)
            2 -> return onChangeDetails(z)
            3 -> return onChangeViewModel(z)
            else -> return false
        }
    }

    /**
     * Id 18 is the only variable accepted; any other id returns false and changes nothing.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (18 == variableId) {
            val vm = variable as SocialProjectDetailFragmentVM?
            updateRegistration(3, vm as? androidx.databinding.Observable)
            viewModel = vm
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 8L
            }
            notifyPropertyChanged(18)
            requestRebind()
            return true
        }
        return false
    }

    /**
     * Reads the flags without clearing them; a pending stub also counts.
     */
    override fun hasPendingBindings(): Boolean {
        val dirty = synchronized(this) {
            val dirty = mDirtyFlags
            dirty
        }
        if (dirty != 0L) {
            return true
        }
        return errorPageStub.hasPendingBindings()
    }

    /**
     * Resets the flags to bit 16 alone, then invalidates the stub, so the next pass reapplies
     * every group.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 16L
        }
        errorPageStub.invalidateAll()
        requestRebind()
    }

    /**
     * The stub observes its LiveData under the same owner as this screen.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        errorPageStub.setLifecycleOwner(lifecycleOwner)
    }

    private fun onChangeViewModel(z: Int): Boolean {
        return (z == 0).also {
            if (it) {
                synchronized(this) {
                    val j = mDirtyFlags
                    mDirtyFlags = 8L or j
                }
            }
        }
    }

    /**
     * Marks bit 2, which is the loading LiveData in slot 1.
     */
    private fun onChangeIsCurrency(z: Int): Boolean {
        return (z == 0).also {
            if (it) {
                synchronized(this) {
                    val j = mDirtyFlags
                    mDirtyFlags = 2L or j
                }
            }
        }
    }

    /**
     * Marks bit 4, which is the project LiveData in slot 2.
     */
    private fun onChangeDetails(z: Int): Boolean {
        return (z == 0).also {
            if (it) {
                synchronized(this) {
                    val j = mDirtyFlags
                    mDirtyFlags = 4L or j
                }
            }
        }
    }

    companion object {
        /**
         * The error page layout is included under the FrameLayout at slot 1 and bound into slot
         * 16.
         */
        private val sIncludes: IncludedLayouts = IncludedLayouts(21).apply {
            setIncludes(
                1, arrayOf("layout_stub_error_page"), intArrayOf(16),
                intArrayOf(R.layout.layout_stub_error_page)
            )
        }
        /**
         * These four views get slots 17 to 20 by id; no code here reads them.
         */
        private val sViewsWithIds: SparseIntArray = SparseIntArray().apply {
            put(R.id.card_view, 17)
            put(R.id.title_collected, 18)
            put(R.id.anim_view, 19)
            put(R.id.barrier, 20)
        }
    }
}

/** The error page stub's setters under the names this binding calls them by. */
private fun ErrorPageStubBinding.setClickListener(listener: View.OnClickListener) = setOnClickListener(listener)

/**
 * Passes the current paging state, possibly null, to the stub's setOnAction whenever bit 1, 8 or
 * 16 is set.
 */
private fun ErrorPageStubBinding.setItem(item: PagingResult?) = setOnAction(item)
