/*
 * Passes an invite response to the interactor's profile assistant; a null response is skipped, so
 * no call is made.
 */
package ua.com.wl.dlp.domain.interactors.impl

import consumer.InviteResponse

internal class ActivateInviteCodeProcessor(private val impl: ConsumerInteractorImpl) {
    suspend operator fun invoke(inviteResponse: InviteResponse?) {
        inviteResponse?.let {
            impl.profileAssistant.processInviteResponse(it)
        }
    }
}
