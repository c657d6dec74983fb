/*
 * Declares project lookups, a project status query and a paged project flow, and publishes
 * BalanceEvent values to subscribers; DefaultArgs fills defaulted arguments before calling
 * pagedProjects.
 */
package app.repository;

import androidx.paging.PagingData;
import androidx.paging.PagingConfig;

import api.response.PagedResult;

import app.event.BalanceEvent;
import app.promotion.Article;
import app.promotion.Promotion;

import views.BalanceChangeResponse;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import ua.com.wl.dlp.domain.Result;
import ua.com.wl.dlp.domain.interactors.events.publisher.EventPublisher;

public interface ProjectRepository extends EventPublisher<BalanceEvent> {
    Object getProjects(Integer chainId, Integer regionId, int page, int pageSize, Continuation<? super Result<? extends PagedResult<Promotion>>> continuation);
    Object getProject(int projectId, Continuation<? super Result<Article>> continuation);
    Object getProjectStatus(int qrText, Continuation<? super Result<BalanceChangeResponse>> continuation);

    Flow<PagingData<Promotion>> pagedProjects(
        Integer chainId,
        Integer regionId,
        int page,
        int pageSize,
        PagingConfig pagingConfig
    );

    final class DefaultArgs {
        // Each set bit in the mask replaces the matching argument with its default.
        public static Flow pagedProjects$default(ProjectRepository projectRepository, Integer chainId, Integer regionId, PagingConfig pagingConfig, int defaultsMask) {
            // Bits 1 and 2 null the chain and region ids. Bit 4 sends page -1, otherwise 0, and
            // bit 8 sends page size 1, otherwise 0. Example: mask 0xF gives (null, null, -1, 1),
            // while mask 0 keeps both ids and sends page 0 and size 0.
            return projectRepository.pagedProjects((defaultsMask & 1) != 0 ? null : chainId, (defaultsMask & 2) != 0 ? null : regionId, (defaultsMask & 4) != 0 ? -1 : 0, (defaultsMask & 8) != 0 ? 1 : 0, pagingConfig);
        }
    }
}
