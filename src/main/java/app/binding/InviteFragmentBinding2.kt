/*
 * Binds an InviteFragmentVM to the referral invite screen. The profile paging state drives the
 * status layout, and the consumer profile drives the invite-code layout and title. Business info
 * and the profile together drive the share action, and the entered invite code drives the edit
 * text and the invite button. setVariable, onFieldChange and invalidateAll OR bits into
 * mDirtyFlags under lock and request a rebind; executeBindings takes and clears the bits,
 * recomputes the overlapping values and writes the matching views. Edits in codeEditText flow back
 * through codeChangedListener into the view model's inviteCode.
 */
package app.binding

import android.text.TextUtils
import android.text.TextWatcher
import android.util.SparseIntArray
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import androidx.appcompat.content.res.AppCompatResources as DrawableLoader
import io.uployal.pro.R
import listeners.ShareClickListener
import app.data.profile.Profile
import paging.PagingState
import ua.com.wl.core.extensions.lifecycle.viewModelContext
import ua.com.wl.dlp.data.store.proto.BusinessInfo as BusinessInfo2
import ua.com.wl.presentation.screens.referral.invite.InviteFragmentVM
import ua.com.wl.presentation.views.binding.BindingClickListener
import ua.com.wl.presentation.views.binding.RecyclerViewBindings
import utils.ToastUtils
import widgets.TextChangeWatcher
import widgets.TextBindingAdapter as ToolbarBinding

/**
 * Slots 8, 0, 12, 10, 3, 13, 14, 4 and 7 of the mapped array become the superclass's views in its
 * parameter order. Slot 0 is the layout's root CoordinatorLayout.
 */
class InviteFragmentBinding2 private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : InviteFragmentBinding(
    bindingComponent,
    root,
    bindings[8] as MaterialButton?,
    bindings[0] as CoordinatorLayout?,
    bindings[12] as LottieAnimationView?,
    bindings[10] as RecyclerView?,
    bindings[3] as MaterialTextView?,
    bindings[13] as MaterialTextView?,
    bindings[14] as MaterialTextView?,
    bindings[4] as MaterialButton?,
    bindings[7] as AppCompatEditText?
) {

    /**
     * Maps 15 slots with no included layouts. The ids in sViewsWithIds fill slots 11 to 14.
     */
    constructor(root: View, bindingComponent: DataBindingComponent?) :
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, sViewsWithIds))

    /**
     * The inverse side of the two-way code binding. On each edit it copies the edit text's text,
     * or null, into viewModel.inviteCode; with no view model the edit is dropped. Once slot 2 is
     * registered, that write marks bit 4 and leads to another pass, which writes codeText back
     * through ToolbarBinding.setText.
     */
    val codeChangedListener: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val text = codeEditText.text?.toString()
            viewModel?.inviteCode?.value = text
        }
    }
    /**
     * Pending-change bits: 1 profile paging state, 2 business info, 4 entered invite code, 8
     * consumer profile, 16 view model, 32 full invalidation.
     */
    var mDirtyFlags: Long = -1
    val inviteTextView: MaterialTextView
    val qrCodeButton: MaterialTextView
    val inviteCodeLayout: LinearLayoutCompat
    val descriptionText: MaterialTextView
    val statusLayout: LinearLayoutCompat

    /**
     * Clears the layout tags that mapBindings used and stores this binding on the root under
     * R.id.dataBinding. The final invalidateAll makes the first pass run with bit 32, which every
     * mask contains.
     */
    init {
        this.inviteButton.tag = null
        this.rootLayout.tag = null
        this.inviteTextView = bindings[1] as MaterialTextView
        this.inviteTextView.tag = null
        this.qrCodeButton = bindings[2] as MaterialTextView
        this.qrCodeButton.tag = null
        this.inviteCodeLayout = bindings[5] as LinearLayoutCompat
        this.inviteCodeLayout.tag = null
        this.descriptionText = bindings[6] as MaterialTextView
        this.descriptionText.tag = null
        this.statusLayout = bindings[9] as LinearLayoutCompat
        this.statusLayout.tag = null
        this.referralsList.tag = null
        this.titleText.tag = null
        this.shareButton.tag = null
        this.codeEditText.tag = null
        root.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            // Taken and cleared under the lock, so a change reported mid-pass is kept for the next
            // pass.
            dirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0
        }

        val viewModel = this.viewModel

        // 0x20 comes only from invalidateAll. The resource-string checks here and the setup block
        // under the later 0x20 check therefore run once per full invalidation.
        val staticFlags = dirtyFlags and 0x20L
        if (staticFlags != 0L) {
            if (staticFlags != 0L) {
                dirtyFlags = dirtyFlags or if (TextUtils.isEmpty(inviteTextView.resources.getString(R.string.REFERAL_INVITE_TEXT))) 512L else 256L
            }
            if ((dirtyFlags and 0x20L) != 0L) {
                dirtyFlags = dirtyFlags or if (TextUtils.isEmpty(descriptionText.resources.getString(R.string.REFERER_DESCRIPTION_TEXT))) 131072L else 65536L
            }
        }

        var state: PagingState? = null
        var stateEmpty = false
        var city: String? = null
        var referralCode: String? = null
        var inviteCode: String? = null
        var hasInviteCode = false
        var codeText: String? = null
        var isCodeComplete = false

        if ((dirtyFlags and 0x3fL) != 0L) {
            // 0x31 covers the paging state, the view model and a full invalidation. A missing view
            // model, LiveData value or state leaves stateEmpty false.
            val stateFlags = dirtyFlags and 0x31L
            if (stateFlags != 0L) {
                val stateData: LiveData<*>? = if (viewModel != null) {
                    viewModel.profileState.asLiveData(viewModel.viewModelContext)
                } else {
                    null
                }

                updateLiveDataRegistration(0, stateData)

                state = if (stateData != null) stateData.value as PagingState? else null

                stateEmpty = state?.isEmpty ?: false

                if (stateFlags != 0L) {
                    dirtyFlags = dirtyFlags or if (stateEmpty) 0x80L else 0x40L
                }
            }

            // 0x3a covers business info, consumer, view model and full invalidation. Both LiveData
            // are re-read together because the share text needs a value from each.
            if ((dirtyFlags and 0x3aL) != 0L) {
                val businessInfoData: LiveData<*>?
                val consumerData: LiveData<*>?
                if (viewModel != null) {
                    businessInfoData = viewModel.businessInfo
                    consumerData = viewModel.consumer
                } else {
                    businessInfoData = null
                    consumerData = null
                }

                updateLiveDataRegistration(1, businessInfoData)
                updateLiveDataRegistration(3, consumerData)

                // No view model, no emitted value or a null value leaves city and referralCode
                // null. Those nulls then reach the share text and the title.
                val businessInfo = businessInfoData?.value as BusinessInfo2?
                val profile = consumerData?.value as Profile?

                city = businessInfo?.applicationLink
                referralCode = profile?.referralCode

                // 0x38 leaves out bit 2, so a change to business info alone does not re-read the
                // profile's inviteCode.
                val codeFlags = dirtyFlags and 0x38L
                if (codeFlags != 0L) {
                    inviteCode = profile?.inviteCode

                    // Only null counts as absent here; an empty string is handled later by
                    // TextUtils.isEmpty.
                    hasInviteCode = inviteCode != null

                    if (codeFlags != 0L) {
                        dirtyFlags = dirtyFlags or if (hasInviteCode) 0x8000L else 0x4000L
                    }
                }
            }

            // 0x34 covers the entered code, the view model and a full invalidation.
            if ((dirtyFlags and 0x34L) != 0L) {
                val enteredCodeData: LiveData<*>? = viewModel?.inviteCode

                updateLiveDataRegistration(2, enteredCodeData)

                codeText = enteredCodeData?.value as String?

                // same whitespace rule as java.lang.String.trim()
                val trimmed = codeText?.trim { it <= ' ' }
                // The invite button needs exactly 8 characters after trimming. " AB12CD34 " gives
                // 8 and enables it; "ABC" gives 3 and null gives 0, and both disable it.
                isCodeComplete = (trimmed?.length ?: 0) == 8
            }
        }

        var inviteCodeSet = false
        if ((dirtyFlags and 0x8000L) != 0L) {
            inviteCodeSet = !TextUtils.isEmpty(inviteCode)
        }

        var hideStatus = false
        // The status layout hides only when the state is both empty and loaded: isEmpty true with
        // isLoaded true gives 8. isEmpty false, or no state at all, keeps it at 0.
        if ((dirtyFlags and 0x80L) != 0L && state != null) {
            hideStatus = state.isLoaded
        }

        val statusFlags = dirtyFlags and 0x31L
        var statusVisibility = 0
        if (statusFlags != 0L) {
            if (!stateEmpty) {
                hideStatus = false
            }
            if (statusFlags != 0L) {
                dirtyFlags = dirtyFlags or if (hideStatus) 8192L else 4096L
            }
            statusVisibility = if (hideStatus) 8 else 0
        }

        val codeFlags = dirtyFlags and 0x38L
        var codeLayoutVisibility = 0
        if (codeFlags != 0L) {
            if (!hasInviteCode) {
                inviteCodeSet = false
            }
            if (codeFlags != 0L) {
                dirtyFlags = dirtyFlags or if (inviteCodeSet) 2048L else 1024L
            }
            // Example: inviteCode "XY" gives inviteCodeSet true and hides the layout with 8. A
            // null or "" code leaves it at 0, so code entry stays visible.
            codeLayoutVisibility = if (inviteCodeSet) 8 else 0
        }

        // The button state and the edit text come from the same codeText read in this pass.
        if ((dirtyFlags and 0x34L) != 0L) {
            inviteButton.isEnabled = isCodeComplete
            ToolbarBinding.setText(codeEditText, codeText)
        }

        if ((dirtyFlags and 0x20L) != 0L) {
            // An empty REFERAL_INVITE_TEXT or REFERER_DESCRIPTION_TEXT hides its view with 8,
            // matching the checks made at the top of the pass.
            inviteTextView.visibility =
                if (TextUtils.isEmpty(inviteTextView.resources.getString(R.string.REFERAL_INVITE_TEXT))) 8 else 0

            ToastUtils.setDrawable(
                qrCodeButton,
                DrawableLoader.getDrawable(qrCodeButton.context, R.drawable.ic_nav_card_qr),
                qrCodeButton.resources.getDimension(R.dimen.unit_dp_24),
                qrCodeButton.resources.getDimension(R.dimen.unit_dp_24),
                1
            )

            descriptionText.visibility =
                if (TextUtils.isEmpty(descriptionText.resources.getString(R.string.REFERER_DESCRIPTION_TEXT))) 8 else 0

            // The layout manager and the disabled item animation are set only in this one-time
            // block, never on data changes.
            referralsList.layoutManager = LinearLayoutManager(referralsList.context)

            RecyclerViewBindings.disableItemAnimation(referralsList)

            // swap the text watcher kept in the view's tag for a new one
            val watcher = TextChangeWatcher(codeChangedListener)
            val previousTag = codeEditText.getTag(R.id.textWatcher)
            codeEditText.setTag(R.id.textWatcher, watcher)
            val previousWatcher = previousTag as TextWatcher?
            if (previousWatcher != null) {
                // Removing the watcher stored by the previous full rebind keeps a single watcher
                // on the edit text, so each edit calls codeChangedListener once.
                codeEditText.removeTextChangedListener(previousWatcher)
            }
            codeEditText.addTextChangedListener(watcher)
        }

        if ((dirtyFlags and 0x30L) != 0L) {
            // Rebuilt on each view model change or full invalidation, and only while a view model
            // exists.
            if (viewModel != null) {
                qrCodeButton.setOnClickListener(BindingClickListener(0, qrCodeButton, viewModel))
            }
        }

        if ((dirtyFlags and 0x38L) != 0L) {
            inviteCodeLayout.visibility = codeLayoutVisibility
            // referralCode was computed under 0x3a, a superset of 0x38, so it is current whenever
            // this block runs.
            ToolbarBinding.setText(titleText, referralCode)
        }

        if ((dirtyFlags and 0x31L) != 0L) {
            statusLayout.visibility = statusVisibility
        }

        if ((dirtyFlags and 0x3aL) != 0L) {
            val view: View = shareButton
            val appName = view.context.getString(R.string.app_name)
            val shareText = view.context.getString(R.string.REFERAL_SHARE_TEXT, appName, city, referralCode)
            // Replaced whenever business info, consumer or the view model changes. The text is
            // built from the app name, city and referralCode read in this pass.
            view.setOnClickListener(ShareClickListener(view, shareText, 1))
        }
    }

    /**
     * Maps registration slots to dirty bits: slot 0 (paging state) to 1, slot 1 (business info) to
     * 2, slot 2 (entered code) to 4, slot 3 (consumer) to 8, and slot 4 (view model) to 16. Only
     * fieldId 0 is acted on, and true asks for a rebind.
     */
    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        return when (localFieldId) {
            0 -> {
                var changed = false
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 1L
                        changed = true
                    }
                }
                changed
            }
            1 -> onChangeVmUser(fieldId)
            2 -> onChangeVmProgress(fieldId)
            3 -> onChangeVmDebug(fieldId)
            4 -> onChangeVmShareClick(fieldId)
            else -> false
        }
    }

    /**
     * Slot 3, the consumer. Bit 8 is in 0x3a and 0x38, so the invite-code layout, the title and
     * the share listener are refreshed.
     */
    fun onChangeVmDebug(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 8L
        }
        return true
    }

    /**
     * Slot 4, the view model. Bit 16 is in every mask except 0x20, so everything except the
     * one-time setup is recomputed.
     */
    fun onChangeVmShareClick(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 16L
        }
        return true
    }

    /**
     * Slot 1, business info. Bit 2 reaches only the 0x3a block, so only the share listener is
     * rebuilt.
     */
    fun onChangeVmUser(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 2L
        }
        return true
    }

    /**
     * Slot 2, the entered code. Bit 4 reaches only 0x34, which updates the invite button and the
     * edit text.
     */
    fun onChangeVmProgress(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 4L
        }
        return true
    }

    /**
     * Accepts only variable id 18. The view model is registered in slot 4 only when it implements
     * Observable, and bit 16 recomputes every data-driven view.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        return if (18 == variableId) {
            val viewModel = value as InviteFragmentVM?
            updateRegistration(4, viewModel as? androidx.databinding.Observable)
            this.viewModel = viewModel
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 16L
            }
            this.notifyPropertyChanged(18)
            this.requestRebind()
            true
        } else {
            false
        }
    }

    /**
     * There are no included bindings here, so only this binding's own bits are checked.
     */
    override fun hasPendingBindings(): Boolean {
        var z: Boolean
        synchronized(this) {
            z = if (this.mDirtyFlags != 0L) {
                true
            } else {
                false
            }
        }
        return z
    }

    /**
     * Replaces the pending bits with 32. Every mask includes 32, so the next pass recomputes
     * everything and reruns the one-time setup.
     */
    override fun invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 32L
        }
        this.requestRebind()
    }

    companion object {
        /**
         * Maps four plain view ids to slots 11 to 14. Slots 12, 13 and 14 are passed to the
         * superclass.
         */
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.scrollView2, 11)
            sViewsWithIds.put(R.id.invite_friend, 12)
            sViewsWithIds.put(R.id.referral_code_text_view, 13)
            sViewsWithIds.put(R.id.scan_qr_code_btn, 14)
        }
    }
}
