/*
 * Requests one rank by id and language from appConfig, returning the raw Retrofit response.
 */
package ua.com.wl.dlp.domain.interactors.impl

import retrofit2.Response

import rank.RankResponse

internal suspend fun ConsumerInteractorImpl.loadRankResponse(rankId: Int, lang: String): Response<RankResponse> =
    appConfig.getRankByLanguage(rankId, lang)
