package ua.com.wl.dlp.domain.interactors.impl

import profile.request.ProfileRequest
import android.content.Context
import androidx.core.os.bundleOf
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.room.withTransaction
import api.ConsumerApi
import api.RankFeedbackApi
import business.info.BusinessInfoResponse
import consumer.ConsumerReferralsResponse
import consumer.InviteResponse
import errors.ErrorsMapper
import app.event.BalanceEvent.BonusesBalanceEvent
import app.event.EventType
import feedback.FeedbackRequest
import kotlinx.coroutines.flow.Flow
import app.profile.ProfileResponse
import app.profile.QrCodeResponse
import rank.RankResponse
import app.rank.Rank
import referral.ReferLeadRequest
import app.repository.ShopRepository
import api.response.ApiResponse
import api.response.PagedResult
import ua.com.wl.dlp.data.db.UployalDatabase
import ua.com.wl.dlp.data.store.proto.BusinessDataStore
import ua.com.wl.dlp.data.store.proto.BusinessInfo
import ua.com.wl.dlp.domain.Result
import ua.com.wl.dlp.domain.UseCase
import ua.com.wl.dlp.domain.interactors.events.publisher.EventPublisher
import ua.com.wl.dlp.domain.interactors.events.publisher.SharedEventPublisher
import ua.com.wl.dlp.domain.interactors.impl.assistants.ProfileAssistant
import ua.com.wl.dlp.domain.interactors.impl.assistants.RankAssistant
import app.data.profile.Profile
import utils.ToastUtils

internal class ConsumerInteractorImpl(
    errorsMapper: ErrorsMapper,
    private val context: Context,
    private val appConfig: RankFeedbackApi,
    private val remoteDataSource: ConsumerApi,
    private val database: UployalDatabase,
    private val businessDataStore: BusinessDataStore,
) : UseCase(errorsMapper), ShopRepository, EventPublisher {

    private val eventPublisher = SharedEventPublisher<EventType>()

    /**
     * Rank changes publish through the same event stream that getEvents exposes.
     */
    private val rankAssistant = RankAssistant(database, eventPublisher::emit)

    private val profileAssistant =
        ProfileAssistant(database) {
            // The toast is shown in finally, so a failing emit still shows the balance, and the
            // exception still propagates to the caller of the assistant.
            try {
                eventPublisher.emit(it)
            } finally {
                // The new bonuses balance is reported even when publishing the event fails
                if (it is BonusesBalanceEvent) ToastUtils.show(
                    context,
                    null,
                    bundleOf("DLP_BONUSES_BALANCE_VALUE" to it.balance)
                )
            }
        }

    /**
     * The business info is written to the data store only on success; a failed call leaves the
     * stored settings unchanged.
     */
    override suspend fun loadBusinessInfo(): Result<BusinessInfoResponse> =
        callApi({ remoteDataSource.getBusinessInfo() }, null)
            .map { it.payload }
            .mapWith { info -> info.also { businessDataStore.updateAsync(it) } }

    override suspend fun leaveFeedback(
        bookingId: String, message: String, name: String, phone: String
    ): Result<ApiResponse<Unit>> {
        // The profile is read inside a transaction before the request is built, so both fallbacks
        // come from one consistent read.
        val profile = database.withTransaction {
            getProfileDao().getProfile()
        }
        val request = FeedbackRequest.build {
            this.bookingId = bookingId
            this.message = message
            // Blank form fields fall back to the stored profile's name and phone; a non-empty
            // value from the caller always wins.
            this.name = name.ifEmpty { profile.name }
            this.phone = phone.ifEmpty { profile.phone }
        }

        return callApi({ appConfig.sendFeedback(request) }, null)
    }

    override suspend fun fetchCurrentRank() =
        callQuery(database) { getProfileDao().getCurrentRank() }

    override suspend fun fetchProfile(): Result<Profile> =
        callQuery(database) { trySql { getProfileDao().getProfile() } }

    /**
     * The response is saved through the profile assistant, so a failed save turns the whole result
     * into a failure even though the server call succeeded.
     */
    override suspend fun updateProfile(request: ProfileRequest): Result<ProfileResponse> =
        callApi({ remoteDataSource.updateProfile(request) }, null)
            .map { it.payload }
            .flatMapWith { profileAssistant.saveProfile(it) }

    /**
     * Errors from this call are mapped to InvalidInviteCodeException, unlike the other calls that
     * pass null for the default mapping.
     */
    override suspend fun activateInviteCode(request: ReferLeadRequest): Result<InviteResponse> =
        callApi({ remoteDataSource.referLead(request) }, { InvalidInviteCodeException(it) })
            .map { it.payload }
            .flatMapWith { profileAssistant.applyInvite(it) }

    override suspend fun loadProfile(): Result<ProfileResponse> =
        callApi({ remoteDataSource.getProfile() }, null)
            .map { it.payload }
            .flatMapWith { profileAssistant.saveProfile(it) }

    override fun observeCurrentCity(): Flow<Rank?> = getProfileDao().getCurrentProfileFlow()

    override fun observeBookings(): Flow<Profile?> = getProfileDao().getProfileFlow()

    override fun observeSettings(): Flow<BusinessInfo> = businessDataStore.data

    override fun getEvents() = eventPublisher.events

    override suspend fun loadQrCode(): Result<QrCodeResponse> =
        callApi({ remoteDataSource.getQrCode() }, null)
            .map { it.payload }
            .flatMapWith { profileAssistant.saveQrCode(it) }

    override suspend fun loadConsumerReferrals(
        pageNumber: Int,
        countPerPage: Int
    ): Result<PagedResult<ConsumerReferralsResponse>> =
        callApi({ remoteDataSource.getReferrals(pageNumber, countPerPage) }, null)
            .map { it.payload }

    /**
     * The current rank is taken from the ranks list after it is stored; first throws
     * NoSuchElementException if no item has isCurrent set, so exactly one current rank is
     * expected.
     */
    override suspend fun loadCurrentRank(locale: String): Result<RankResponse> =
        loadRanks(locale)
            .flatMap { ranks -> Result.Success(ranks.items) }
            .flatMapWith { rankAssistant.updateRanks(it) }
            .map { ranks -> ranks.first { it.isCurrent } }

    /**
     * Ranks are sorted by level before being returned, so loadCurrentRank stores them in that
     * order.
     */
    override suspend fun loadRanks(locale: String): Result<PagedResult<RankResponse>> =
        callApi({ remoteDataSource.getRanking(locale) }, null)
            .map { it.sortedByLevel() }

    /**
     * Each refresh builds a new paging source from the factory, since a paging source cannot be
     * reused after invalidation.
     */
    override fun consumerReferralsPagingData(
        countPerPage: Int,
        initialKey: Int,
        config: PagingConfig
    ): Flow<PagingData<ConsumerReferralsResponse>> = Pager(
        config = config,
        initialKey = initialKey,
        pagingSourceFactory = {
            ConsumerReferralsPagingSource(countPerPage, this@ConsumerInteractorImpl)
        }
    ).flow

    private fun getProfileDao() = database.getOrderDao()
}
