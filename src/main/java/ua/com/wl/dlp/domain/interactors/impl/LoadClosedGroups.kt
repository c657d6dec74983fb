/*
 * Fetches groups through callApi and maps the paged result to its items list.
 */
package ua.com.wl.dlp.domain.interactors.impl

internal suspend fun ConsumerInteractorImpl.loadClosedGroups() =
    callApi({ remoteDataSource.getGroups() }, null)
        .map { result -> result?.items }
