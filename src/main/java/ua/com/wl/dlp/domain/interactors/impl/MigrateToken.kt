/*
 * Sends a token migration request through callApi with AuthException error mapping, unwraps the
 * results payload, and on success saves its token.
 */
package ua.com.wl.dlp.domain.interactors.impl

import request.TokenMigrateRequest
import ua.com.wl.dlp.domain.exceptions.api.auth.AuthException

private suspend fun AuthInteractorImpl.migrateToken(request: TokenMigrateRequest) = callApi(
	call = {
		authApi.migrateToken(request = request)
	},
	exceptionBuilder = { message, throwable -> AuthException(message, throwable) },
).map { it?.results }.onSuccess {
	authDataStore.setAuthToken(token = it?.token)
}
