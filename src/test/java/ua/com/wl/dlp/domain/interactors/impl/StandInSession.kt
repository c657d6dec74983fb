/*
 * StandInSession is the base class these tests share. Its constructor starts a seeded Backend and
 * moves the app's Retrofit onto that backend's URL. It then builds the database and an
 * ErrorsMapper, and signs in during construction. To sign in, it requests a code, reads back the
 * code the backend issued, and exchanges it for a token saved in AuthDataStore. AuthInterceptor
 * reads that store, so every API created later through api() sends the token. Property
 * initializers and the init block run in declaration order, and a subclass's properties initialize
 * only after all of this, so they always see a session that is already signed in. The @After
 * method stops the backend and closes the database.
 */
package ua.com.wl.dlp.domain.interactors.impl

import api.AuthApi
import api.ConsumerApi
import api.RankFeedbackApi
import api.ShopApi
import app.auth.AuthInterceptor
import app.di2.ApiModule
import app.di2.ConsumerServicesFactory
import app.di2.DatabaseFactory
import app.di2.LoggingInterceptorFactory
import app.di2.OkHttpClientFactory
import app.di2.RetrofitFactory
import app.injection.factory.AuthInteractorFactory
import app.injection.factory.ConsumerInteractorFactory
import app.injection.factory.ShopsAuthenticationFactory
import app.repository.ApiService
import app.repository.AuthRepository
import app.repository.ShopRepository
import app.util.net.PageUrlParser
import authrequests.AuthCodeRequest
import authrequests.SignInRequest
import di.ToastUtils
import errors.ErrorsMapper
import javax.inject.Provider
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import org.junit.After
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import stubs.backend.Backend
import ua.com.wl.data.properties.Configurator
import ua.com.wl.dlp.data.db.UployalDatabase
import ua.com.wl.dlp.data.store.AuthDataStore
import ua.com.wl.dlp.data.store.proto.BusinessDataStore
import ua.com.wl.dlp.data.store.proto.PagingKeysDataStore
import ua.com.wl.dlp.domain.interactors.events.publisher.EventsCenter

/**
 * The app's Retrofit (base URL moved to the stand-in started here, from seed.json unless a test hands another),
 * ErrorsMapper and database, signed in as the seed's consumer.
 */
abstract class StandInSession(protected val backend: Backend = Backend.fromSeed().start(0)) {
    /**
     * Robolectric's application context; the stores, the configurator and the database are all
     * made over it.
     */
    protected val context = RuntimeEnvironment.getApplication()
    protected val store = AuthDataStore(context)
    private val configurator = Configurator(context)
    private val gson = PageUrlParser.createGson()
    /**
     * newBuilder keeps appRetrofit's client and converters and replaces only the base URL.
     */
    protected val retrofit = appRetrofit(configurator, store).newBuilder().baseUrl(backend.url()).build()
    protected val database = DatabaseFactory(Any(), { context }, 2).get() as UployalDatabase
    /**
     * The error mapper uses the same PageUrlParser Gson configuration as the Retrofit.
     */
    protected val errorsMapper = ConsumerServicesFactory(ApiModule(), Provider { gson }, 0).get() as ErrorsMapper

    init {
        runBlocking {
            val auth = retrofit.create(AuthApi::class.java)
            // Asking for a code makes the backend issue one for PHONE; lastCode then reads it
            // straight from the backend.
            auth.requestAuthCode(AuthCodeRequest(PHONE))
            // body()!! throws if sign-in fails, which fails the test class while it is being
            // built.
            store.setAuthToken(auth.issueToken(SignInRequest(PHONE, backend.lastCode(PHONE))).body()!!.results.token)
        }
    }

    /**
     * reified gives T::class.java; every call makes a new proxy over the shared Retrofit.
     */
    protected inline fun <reified T> api(): T = retrofit.create(T::class.java)

    /** The auth interactor as AuthInteractorFactory builds it, over this session's store and fresh business and paging-key stores. */
    protected fun authInteractor() = AuthInteractorFactory(ToastUtils(), { errorsMapper }, { api<AuthApi>() }, { database }, { store },
        { BusinessDataStore(context) }, { PagingKeysDataStore(context) }, { EventsCenter() }).get() as AuthRepository

    /** The consumer interactor as ConsumerInteractorFactory builds it, with a fresh business store. */
    protected fun consumerInteractor() = ConsumerInteractorFactory(ToastUtils(), { context }, { errorsMapper }, { api<RankFeedbackApi>() },
        { api<ConsumerApi>() }, { database }, { BusinessDataStore(context) }, { EventsCenter() }).get() as ShopRepository

    /** The shops interactor as ShopsAuthenticationFactory (type 0) builds it, with a fresh paging-key store. */
    protected fun shopsInteractor() = ShopsAuthenticationFactory(ToastUtils(), { errorsMapper }, { EventsCenter() }, { api<ShopApi>() },
        { database }, { PagingKeysDataStore(context) }).get() as ApiService

    @After
    fun stop() {
        // The backend stops first, then the database closes, and its static instance is cleared so
        // no closed database stays referenced there for the next test.
        backend.stop()
        database.close()
        UployalDatabase.instance = null
    }

    companion object {
        /**
         * One number serves both the code request and the sign-in.
         */
        const val PHONE = "+380501234567"
    }
}

/** The app's Retrofit as its factories build it (Gson, AuthInterceptor over the store, OkHttp); host from DLP_HOST_URL. */
fun appRetrofit(configurator: Configurator, store: AuthDataStore): Retrofit = RetrofitFactory(
    ApiModule(), Provider { PageUrlParser.createGson() }, Provider { configurator },
    OkHttpClientFactory(
        ApiModule(),
        Provider { AuthInterceptor(configurator.getProperty("DLP_APPLICATION_ID", ""), store) },
        LoggingInterceptorFactory(ApiModule(), Provider { false }, 0), Provider { false }, Provider { Interceptor { it.proceed(it.request()) } }
    )
).get() as Retrofit
