/*
 * Suspends while it sends each text change of the bound input to the view model as a SetName
 * action.
 */
package ua.com.wl.presentation.screens.personal_info

import ua.com.wl.core.extensions.widgets.textFlow

suspend fun PersonalInfoDialog.collectNameInput() {
    binding?.phoneInput?.textFlow()?.collect {
        viewModel?.uiEvents?.value = PersonalInfoAction.SetName(it)
    }
}
