/*
 * Declares social project listing by optional chain id and status, single project lookup, and a
 * donation update that takes a DonateRequest. It also offers a PagingData flow with the same
 * filters as the list call. The Object-returning methods are suspend functions seen from Java that
 * resume the continuation with a Result.
 */
package app.repository;

import androidx.paging.PagingData;
import androidx.paging.PagingConfig;

import api.response.PagedResult;

import charity.CharityItem;
import charity.DonateResult;
import charity.SocialProject;

import charityrequests.DonateRequest;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import ua.com.wl.dlp.domain.Result;
import ua.com.wl.dlp.domain.interactors.SocialProjectStatus;

public interface SocialProjectsRepository {
    Object getSocialProjects(Integer chainId, SocialProjectStatus socialProjectStatus, int page, int pageSize, Continuation<? super Result<? extends PagedResult<CharityItem>>> continuation);
    Object getSocialProject(int projectId, Continuation<? super Result<SocialProject>> continuation);
    Object updateSocialProject(int projectId, DonateRequest donateRequest, Continuation<? super Result<DonateResult>> continuation);

    Flow<PagingData<CharityItem>> pagedSocialProjects(
        Integer chainId,
        SocialProjectStatus socialProjectStatus,
        int page,
        int pageSize,
        PagingConfig pagingConfig
    );
}
