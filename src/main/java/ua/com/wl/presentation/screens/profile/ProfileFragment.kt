/*
 * Shows the user's profile as rows and lets each row be edited. Name, surname and email are edited
 * through text input, gender through a single-choice list and birth date through a date picker,
 * while one more row navigates to account deletion. Each edit builds a ProfileRequest that carries
 * only the changed field and passes it to the local updateProfile, which starts the view model's
 * update in a coroutine kept in job. The five edit rows ignore taps while that job is active.
 * Results come back through the view model's events flow, observed for the view's lifetime, where
 * failures open an error dialog, messages become toasts and idle results close the stored dialog.
 */
package ua.com.wl.presentation.screens.profile

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import androidx.navigation.ActionOnlyNavDirections
import annotations.Screen
import app.binding.ProfileFragmentBinding
import com.google.android.play.core.assetpacks.c1_2
import ua.com.wl.core.extensions.navigation.findNavControllerSafely
import app.util.DateParser
import input.InputFilters
import io.uployal.pro.R
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import paging.PagingResult.Failure as FailureResult
import paging.PagingResult.IdleResult
import paging.PagingResult.Success as SuccessResult
import profile.request.ProfileRequest
import profile.profileRequest
import profile.birthDate
import profile.email
import profile.familyName
import profile.firstName
import profile.gender
import app.menu.ContainerHolder
import app.menu.MenuItemConfig
import app.menu.ScreenDelegate
import app.menu.toolbarContent
import ua.com.wl.archetype.mvvm.view.fragment.BindingFragment
import ua.com.wl.archetype.mvvm.view.fragment.FragmentViewContract
import ua.com.wl.core.extensions.lifecycle.lifecycleScope
import ua.com.wl.core.extensions.lifecycle.viewModelContext
import ua.com.wl.core.extensions.widgets.clickWith
import ua.com.wl.core.extensions.widgets.clicks
import ua.com.wl.dlp.data.db.entities.embedded.consumer.profile.Gender as GenderEnum
import ua.com.wl.dlp.data.db.entities.embedded.consumer.profile.Gender
import ua.com.wl.utils.DateFormatter as DateFormatter2
import ua.com.wl.utils.DatePickerConfig
import ua.com.wl.utils.Validator
import ua.com.wl.utils.showDatePicker
import ua.com.wl.utils.showInputDialog
import ua.com.wl.utils.showMessageDialog
import ua.com.wl.utils.showSingleChoiceDialog
import toast.ToastUtils
import util.CoroutineUtils

@Screen
class ProfileFragment : BindingFragment<ProfileFragmentBinding, ProfileFragmentVM>(),
    ContainerHolder, ScreenDelegate {

    /**
     * Injected factory read by createViewModel; as a lateinit it throws if read before injection
     * has run.
     */
    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Supplies emailRegex for the email row's input dialog.
     */
    @Inject lateinit var validator: Validator

    /**
     * Coroutine of the latest profile update; the edit rows check isActive on it, and a new update
     * cancels it before replacing it.
     */
    private var job: Job? = null
    /**
     * Last toast shown; handed back to ToastUtils.showToast with each new message and cancelled in
     * onDestroyView.
     */
    private var toast: Toast? = null

    /**
     * Dialog opened by the text rows, the gender row or the failure path; the date picker is never
     * stored here, so dismissDialog does not close it.
     */
    private var dialog: AlertDialog? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Closes whichever dialog is stored; with none stored the safe call does nothing.
        fun dismissDialog() {
            dialog?.dismiss()
        }

        fun updateProfile(request: ProfileRequest) {
            // The value must be exactly true, so a null view model or an unset connection value
            // counts as offline and only the toast is shown.
            val isConnected = viewModel?.isConnected?.value == true
            if (isConnected) {
                job?.cancel()
                job = lifecycleScope.launch {
                    viewModel?.updateProfile(request)
                }
            } else {
                val message = getString(R.string.NO_CONNECTION_DESCRIPTION)
                toast = ToastUtils.showToast(toast, requireContext(), message)
            }
        }

        // Name row: the input is prefilled from the loaded profile's firstName and filtered with
        // NAME_FILTER, and on confirm the trimmed text is sent, so "  abc " goes out as "abc".
        binding?.fifthRow?.clickWith(
            view = binding!!.fourthIcon,
            throttleTime = 1000L,
            lifecycleScope = lifecycleScope
        ) {
            // The guard returns while a previous update is still running; with no update yet, or
            // once it has ended, the dialog opens.
            if (job?.isActive == true) return@clickWith

            // Closes the earlier dialog before the field is overwritten, so it does not stay on
            // screen without a reference.
            dismissDialog()
            dialog = requireContext().showInputDialog(
                message = getString(R.string.NAME),
                negativeButtonText = getString(R.string.CLOSE),
                positiveButtonText = getString(R.string.CONFIRM),
                hint = getString(R.string.PROVIDE_NAME),
                previousText = viewModel?.loadProfile()?.firstName,
                inputType = 131168,
                inputFilters = arrayOf(InputFilters.NAME_FILTER),
                negativeClickListener = { dismiss() },
                positiveClickListener = { _, name ->
                updateProfile(profileRequest { firstName { name.trim() } })
            })
        }

        // Surname row, same flow as the name row but reading and writing familyName.
        binding?.fourthRow?.clickWith(
            view = binding!!.thirdIcon,
            throttleTime = 1000L,
            lifecycleScope = lifecycleScope
        ) {
            if (job?.isActive == true) return@clickWith

            dismissDialog()
            dialog = requireContext().showInputDialog(
                message = getString(R.string.SURNAME),
                negativeButtonText = getString(R.string.CLOSE),
                positiveButtonText = getString(R.string.CONFIRM),
                hint = getString(R.string.PROVIDE_SURNAME),
                previousText = viewModel?.loadProfile()?.familyName,
                inputType = 131168,
                inputFilters = arrayOf(InputFilters.NAME_FILTER),
                negativeClickListener = { dismiss() },
                positiveClickListener = { _, name ->
                updateProfile(profileRequest { familyName { name.trim() } })
            })
        }

        // Email row: no input filter here; the text is checked against validator.emailRegex with
        // the given error message instead, then trimmed before sending.
        binding?.thirdRow?.clickWith(
            view = binding!!.secondIcon,
            throttleTime = 1000L,
            lifecycleScope = lifecycleScope
        ) {
            if (job?.isActive == true) return@clickWith

            dismissDialog()
            dialog = requireContext().showInputDialog(
                message = getString(R.string.EMAIL),
                negativeButtonText = getString(R.string.CLOSE),
                positiveButtonText = getString(R.string.CONFIRM),
                hint = getString(R.string.PROVIDE_EMAIL),
                previousText = viewModel?.loadProfile()?.email,
                inputType = 147489,
                inputFieldErrorMessage = getString(R.string.EMAIL_VALIDATION_TITLE),
                inputRegex = validator.emailRegex,
                negativeClickListener = { dismiss() },
                positiveClickListener = { _, email ->
                val setEmail = email.trim()
                updateProfile(profileRequest { this.email { setEmail } })
            })
        }

        binding?.sixthRow?.clickWith(
            view = binding!!.fifthIcon,
            throttleTime = 1000L,
            lifecycleScope = lifecycleScope
        ) {
            if (job?.isActive == true) return@clickWith

            val gender = viewModel?.loadProfile()?.gender
            // Maps the stored gender to the list index used below: MALE 0, FEMALE 1, and anything
            // else, null included, gives -1 so no item starts checked.
            val currentIndex = when (gender) {
                Gender.MALE -> 0
                Gender.FEMALE -> 1
                else -> -1
            }

            dismissDialog()

            val context = requireContext()
            // The order here must match the index mapping above and the choice handling below.
            val titles = arrayOf(getString(R.string.MALE), getString(R.string.FEMALE))

            dialog = context.showSingleChoiceDialog(
                icon = null,
                title = getString(R.string.PROVIDE_GENDER),
                negativeButtonText = getString(R.string.CLOSE),
                positiveButtonText = null,
                items = titles,
                checkedItem = currentIndex,
                choiceListener = { index ->
                    if (index != currentIndex) {
                        // A request goes out only on a change: with FEMALE stored (index 1),
                        // tapping index 1 just closes the list, while tapping index 0 sends MALE;
                        // any index other than 0 maps to FEMALE.
                        updateProfile(profileRequest {
                            this.gender { if (index == 0) GenderEnum.MALE else GenderEnum.FEMALE }
                        })
                    }
                    dismiss()
                },
                positiveClickListener = null,
                negativeClickListener = { dismiss() }
            )
        }

        binding?.firstRow?.clickWith(
            view = binding!!.firstIcon,
            throttleTime = 1000L,
            lifecycleScope = lifecycleScope
        ) {
            if (job?.isActive == true) return@clickWith

            val context = requireContext()
            // The stored birth date is parsed with pattern yyyy-MM-dd; with no profile or no date
            // the picker receives a null calendar.
            val calendar = viewModel?.loadProfile()?.birthDate?.let { date ->
                DateParser.parse(date, pattern = "yyyy-MM-dd")
            }
            // The chosen date is written back in the same pattern under Locale.US, so the fifth
            // day of the third month goes out with month 03 and day 05.
            context.showDatePicker(calendar, DatePickerConfig) { calendar ->
                updateProfile(profileRequest { birthDate { java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US).format(calendar.time) } })
            }
        }

        // Delete-account row: no job guard and no throttle argument; if no controller is found for
        // profileFragment, the safe call skips navigation.
        binding?.secondRow?.clicks(lfOwnerScope = lifecycleScope) { _, _ ->
            val controller = findNavControllerSafely(R.id.profileFragment)
            with(ActionOnlyNavDirections(R.id.deleteAccount)) {
                controller?.navigate(this)
            }
        }

        // Each failure replaces the stored dialog with an error dialog whose message comes from
        // the event, so a later IdleResult closes it as well; success payloads other than
        // ShowMessage are ignored.
        viewModel?.let { vm ->
            vm.events.asLiveData(vm.viewModelContext).observe(viewLifecycleOwner) { event ->
                when (event) {
                    is IdleResult -> dismissDialog()
                    is SuccessResult -> when (val data = event.data) {
                        is ProfileEvent.ShowMessage -> {
                            toast = ToastUtils.showToast(
                                toast,
                                requireContext(),
                                data.message
                            )
                        }
                        else -> Unit
                    }
                    is FailureResult -> {
                        dismissDialog()

                        dialog = requireContext().showMessageDialog(
                            title = getString(R.string.API_ERROR),
                            message = event.getErrorMessage(requireContext()),
                            positiveButtonText = getString(R.string.CLOSE),
                            positiveClickListener = { dismiss() },
                            negativeButtonText = null,
                            negativeClickListener = null
                        )
                    }
                    else -> Unit
                }
            }
        }
    }

    /**
     * Builds the toolbar with a back icon, a text that stays null when the first lookup yields
     * null because the second call runs only inside let, and a click that navigates up.
     */
    override fun getToolbarContent(): MenuItemConfig {
        return toolbarContent {
            iconRes {
                R.drawable.ic_nav_back
            }
            text {
                val destination = c1_2.o0(this@ProfileFragment)
                destination?.let { c1_2.z0(it) }
            }
            clickListener {
                View.OnClickListener {
                    CoroutineUtils.navController(this@ProfileFragment).navigateUp()
                }
            }
        }
    }

    /**
     * The owner is this fragment, so the same view model instance is returned each time the view
     * is recreated while the fragment lives.
     */
    override fun createViewModel(binding: ProfileFragmentBinding?): ProfileFragmentVM {
        return ViewModelProvider(this, viewModelFactory)
            .get(ProfileFragmentVM::class.java)
    }

    override fun getLayoutId() = R.layout.fragment_profile

    /**
     * Binds no layout variables; views are reached directly through binding.
     */
    override fun bindVariables() {}

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancels the last toast so it does not outlive the view.
        toast?.cancel()
    }
}
