/*
 * Signing out consists solely of disabling push and returning that call's Result.
 */
package ua.com.wl.presentation.screens.home

import ua.com.wl.dlp.domain.Result

suspend fun HomeFragmentVM.signOut(): Result<Boolean> = authInteractor.setPushEnabled(false)
