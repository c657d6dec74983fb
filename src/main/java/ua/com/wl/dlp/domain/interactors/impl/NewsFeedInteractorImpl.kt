/*
 * Serves news articles and promotions. pagedProjects builds a Paging flow from NewsPagingSource,
 * which receives this instance as its repository. The suspend methods wrap NewsApi calls in
 * callApi and keep only each response's results. Recording a news view passes any balance change
 * to BalanceAssistant. Its events then go to a shared publisher, which getEvents and publish
 * expose.
 */
package ua.com.wl.dlp.domain.interactors.impl

import android.content.Context
import androidx.core.os.bundleOf
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.room.withTransaction
import api.NewsApi
import views.BalanceChangeResponse
import errors.ErrorsMapper
import app.event.BalanceEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.runBlocking
import paging.NewsPagingSource
import app.promotion.Article
import app.promotion.Promotion
import app.repository.ProjectRepository
import api.response.PagedResult
import ua.com.wl.dlp.data.db.UployalDatabase
import ua.com.wl.dlp.domain.Result
import ua.com.wl.dlp.domain.UseCase
import ua.com.wl.dlp.domain.interactors.events.publisher.EventPublisher
import ua.com.wl.dlp.domain.interactors.events.publisher.SharedEventPublisher
import ua.com.wl.dlp.domain.interactors.impl.assistants.BalanceAssistant
import utils.sendAppBroadcast

class NewsFeedInteractorImpl(
    errorsMapper: ErrorsMapper,
    private val context: Context,
    private val newsService: NewsApi,
    private val database: UployalDatabase
) : UseCase(errorsMapper), ProjectRepository, EventPublisher<BalanceEvent> {
    private val balancePublisher = SharedEventPublisher<BalanceEvent>()
    /**
     * BalanceAssistant reports each balance event through this callback, which forwards it to
     * balancePublisher, so subscribers of getEvents and publish see it.
     */
    private val balanceAssistant = BalanceAssistant(database) { event ->
        try {
            balancePublisher.emit(event)
        } finally {
            // The bonuses balance is broadcast even when emitting the event fails
            if (event is BalanceEvent.BonusesBalanceEvent) {
                context.sendAppBroadcast(
                    "ua.com.wl.dlp.BONUSES_BALANCE",
                    bundleOf("DLP_BONUSES_BALANCE_VALUE" to event.balance)
                )
            }
        }
    }

    override fun pagedProjects(
        cityId: Int?,
        shopId: Int?,
        pagesCount: Int,
        initialLoadSize: Int,
        config: PagingConfig
    ): Flow<PagingData<Promotion>> {
        // A null cityId makes this block the calling thread on a database read of the stored
        // shop's city. If there is no shop, or its cityId is null, the !! throws. For example,
        // cityId = 5 skips the database entirely.
        val city = cityId ?: runBlocking {
            database.withTransaction {
                database.orderDao.getShop()
            }?.cityId
        }!!

        // This is a factory rather than a single instance because Paging needs a fresh
        // PagingSource each time the data is invalidated or refreshed.
        val pageSource = {
            NewsPagingSource(
                limit = pagesCount,
                cityId = city,
                shopId = shopId,
                this@NewsFeedInteractorImpl
            )
        }
        return Pager(config, initialLoadSize, pagingSourceFactory = pageSource).flow
    }

    override suspend fun getProject(articleId: Int): Result<Article?> =
        callApi {
            newsService.getArticle(articleId)
        }.map { it?.results }

    override suspend fun getProjects(
        cityId: Int?,
        shopId: Int?,
        pageNumber: Int,
        countPerPage: Int
    ): Result<PagedResult<Promotion>?> =
        callApi {
            newsService.getNews(cityId, shopId, pageNumber, countPerPage)
        }.map { it?.results }

    /**
     * Only a successful, non-null response reaches the balance assistant. A failed Result or null
     * results skips balance processing.
     */
    override suspend fun getProjectStatus(articleId: Int): Result<BalanceChangeResponse?> =
        callApi {
            newsService.recordNewsView(articleId)
        }.map { it?.results }.onSuccess { value ->
            value?.let { balanceAssistant.processBalanceChangeResponse(it) }
        }

    override fun getEvents() = balancePublisher.events

    /**
     * This delegates to the shared publisher, so every collector gets events from the same stream.
     */
    override suspend fun publish(collector: FlowCollector<BalanceEvent>) = balancePublisher.publish(collector)
}
