/*
 * Runs a background sync under WorkManager that refreshes consumer data, the city's shop list and
 * the current shop's details. A step name passed in the input data picks which of these groups
 * run. The companion enqueues a one-time request under a single unique name, and the worker reads
 * the step back in its init block. doWork runs the groups in a fixed order on the IO dispatcher.
 * Each helper returns a Failure or null, and handleError keeps only the first one as the worker's
 * result, while the shop-list step leaves a shop count and id in fields for marking the current
 * shop.
 */
package ua.com.wl.data.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.google.firebase.messaging.FirebaseMessaging
import errors.getErrorResourceText as parseError
import app.repository.ApiService
import app.repository.ShopRepository
import kotlinx.coroutines.Dispatchers
import profile.fcmToken
import kotlinx.coroutines.withContext
import profile.profileRequest
import app.repository2.ContentRepository
import scheduler.enqueueUniqueWork
import ua.com.wl.data.properties.Configurator
import ua.com.wl.data.properties.Template
import ua.com.wl.dlp.domain.Result.Failure
import java.util.UUID
import java.util.concurrent.TimeUnit

class ConsumerSyncWorker(
    context: Context,
    parameters: WorkerParameters,
    private val configurator: Configurator,
    private val shopsInteractor: ApiService,
    private val consumerInteractor: ShopRepository,
) : CoroutineWorker(context, parameters) {

    /**
     * ALL runs every group and each other value runs only its own group; the shop-list group also
     * needs isShopChainSupported to be false.
     */
    enum class WorkStep {
        ALL,
        CONSUMER_DATA_SYNC,
        CITIES_AND_SHOPS_SYNC,
        CURRENT_SHOP_DATA_SYNC
    }

    private val workStep: WorkStep

    companion object WorkScheduler {
        /**
         * The request id is returned even when context is null, in which case nothing is enqueued.
         */
        fun enqueue(context: Context?, workStep: WorkStep): UUID {
            // Every constraint is off, so the work may start with no network, low battery or low
            // storage.
            val constraints = androidx.work.Constraints(
                requiredNetworkType = androidx.work.NetworkType.NOT_REQUIRED,
                requiresBatteryNotLow = false,
                requiresCharging = false,
                requiresDeviceIdle = false,
                requiresStorageNotLow = false
            )
            // The step is stored by enum name so the init block can rebuild it with valueOf.
            val inputData = androidx.work.workDataOf(
                "work_step" to workStep.name,
            )
            val request = androidx.work.OneTimeWorkRequestBuilder<ConsumerSyncWorker>()
                .addTag(workStep.name)
                .setInputData(inputData)
                .setConstraints(constraints)
                .setBackoffCriteria(androidx.work.BackoffPolicy.LINEAR, 10000L, TimeUnit.MILLISECONDS)
                .build()
            // All steps share one unique work name, so requests for different steps compete under
            // that same name.
            context?.enqueueUniqueWork("ConsumerSyncWorker", request)

            return request.id
        }
    }

    init {
        // A missing key falls back to ALL, but a string that matches no constant makes valueOf
        // throw while the worker is being built.
        workStep = WorkStep.valueOf(inputData.getString("work_step") ?: WorkStep.ALL.name)
    }

    /**
     * Set by loadCityShops and read only by the check that decides whether to mark the single shop
     * as current.
     */
    private var shopCount: Int = 0
    private var onlyShopId: Int = 0
    /**
     * Holds the first failure result and stays null until handleError runs.
     */
    private var failure: Result? = null

    override suspend fun doWork(): Result =
        withContext(Dispatchers.IO) {
            // Any exception thrown by a step ends the work as failed with its message and replaces
            // any failure recorded before it.
            try {

                // Consumer Info Sync
                if (workStep == WorkStep.ALL || workStep == WorkStep.CONSUMER_DATA_SYNC) {

                    loadProfile(this@ConsumerSyncWorker)?.let {
                        handleError(this@ConsumerSyncWorker, it)
                    }

                    loadBarcode(this@ConsumerSyncWorker)?.let {
                        handleError(this@ConsumerSyncWorker, it)
                    }

                    loadCurrRank(this@ConsumerSyncWorker)?.let {
                        handleError(this@ConsumerSyncWorker, it)
                    }

                }

                // Shop List Sync
                if (!configurator.isShopChainSupported && (workStep == WorkStep.ALL || workStep == WorkStep.CITIES_AND_SHOPS_SYNC)) {
                    val (result, cnt) = loadCityShops(this@ConsumerSyncWorker)
                    shopCount = cnt

                    // A shop-list failure is recorded only when exactly one shop was counted.
                    if (result != null && shopCount == 1) {
                        handleError(this@ConsumerSyncWorker, result)
                    }

                    // For example, a count of 1 marks that shop as current, while a count of 2 or
                    // 0 marks nothing.
                    if (shopCount == 1) {
                        // Mark the only shop as current
                        markShopAsCurrent(this@ConsumerSyncWorker)?.let {
                            handleError(this@ConsumerSyncWorker, it)
                        }
                    }
                }

                // Current Shop Sync
                if (workStep == WorkStep.ALL || workStep == WorkStep.CURRENT_SHOP_DATA_SYNC) {
                    // The result is not checked, so problems here never change the outcome.
                    loadCurrentShopDetails(this@ConsumerSyncWorker)
                }

            } catch (e: Exception) {
                return@withContext createErrorData(e.message ?: "Background worker error")
            }

            // The try ends here: the first reported failure ends the work as failed, else it succeeds.
            return@withContext failure ?: Result.success()
        }

    private fun handleError(
        worker: ConsumerSyncWorker,
        failureResult: Failure
    ) {
        // The Elvis operator keeps the first failure, so if both the profile and the barcode loads
        // fail, only the profile message is reported.
        failure = failure ?: createErrorData(parseError(worker.applicationContext, failureResult.throwable))
    }

    private suspend fun loadCityShops(worker: ConsumerSyncWorker): Pair<Failure?, Int> {

        // A failed or empty city lookup passes a null cityId.
        val cityId = worker.consumerInteractor.fetchCurrentCity().map { it?.cityId }.getOrNull()

        val result = worker.shopsInteractor.fetchCityShops(
            cityId = cityId,
            forceRefresh = false,
            pageOffset = 2,
            query = null,
            categoryId = null,
            ordering = null,
            withCategories = true
        )

        // The count is 0 when the fetch fails or has no items.
        val count = result.getOrNull()?.items?.size ?: 0
        // The id falls back to 0 when there is no first shop.
        worker.onlyShopId = result.getOrNull()?.items?.firstOrNull()?.shop?.id ?: 0

        return Pair(result as? Failure, count)
    }

    private suspend fun loadProfile(worker: ConsumerSyncWorker): Failure? {

        // A failed token fetch is swallowed and the sync continues.
        val token = try {
            // Ensure we have Firebase token
            FirebaseMessaging.getInstance().token.await()
        }
        catch (ignored: Exception) {
            null // Continue without a token
        }

        // With a token, the profile request carries it; without one, or if that call yields null,
        // fetchSettings runs instead.
        val result = token?.let { fcmToken ->
            worker.consumerInteractor.submitBooking(
                profileRequest { this.fcmToken = { fcmToken }() }
            )
        } ?: worker.consumerInteractor.fetchSettings()

        return result as? Failure
    }

    private suspend fun loadBarcode(worker: ConsumerSyncWorker): Failure? {

        val result = worker.consumerInteractor.fetchQrCode()

        return result as? Failure
    }

    private suspend fun loadCurrRank(worker: ConsumerSyncWorker): Failure? {
        val token = query.getSearchQuery()

        val status = worker.consumerInteractor.fetchShopDetails(token)

        return status as? Failure

    }

    private suspend fun loadCurrentShopDetails(worker: ConsumerSyncWorker) {
        // Load details of the current shop, if one exists

        val configurator = worker.configurator
        val shopsInteractor: ContentRepository = worker.shopsInteractor

        // PREMIUM and RETAIL pass the configurator flags, while other templates pass false for
        // both.
        if (configurator.template == Template.PREMIUM || configurator.template == Template.RETAIL) {
            // Load current shop if exists
            val result = shopsInteractor.fetchPermissions(
                configurator.isShopChainSupported,
                useCache = configurator.isPendingShopAllowed
            )

            // The schedule is fetched only when the permissions call produced a value, and its own
            // result is ignored.
            result.getOrNull()?.let {
                worker.shopsInteractor.fetchShopSchedule(it.shopId)
            }
        }
        else {
            shopsInteractor.fetchPermissions(false, useCache = false)
                .onSuccess {
                    it?.let { shop -> worker.shopsInteractor.fetchShopSchedule(shop.shopId) }
                }
        }

    }

    private suspend fun markShopAsCurrent(worker: ConsumerSyncWorker): Failure? {

        val shopsInteractor: ContentRepository = worker.shopsInteractor
        // This depends on onlyShopId being set by loadCityShops earlier in the same run; it is 0
        // if no shop was found.
        val result = shopsInteractor.fetchRankCriteria(worker.onlyShopId, worker.configurator.isShopChainSupported, worker.configurator.isPendingShopAllowed)
        return result as? Failure
    }

    /**
     * The message is returned under the output key "error_msg" of a failure result.
     */
    fun createErrorData(value: String): Result = Result.failure(
        workDataOf("error_msg" to value)
    )
}
