/*
 * Builds the application's object graph when the component is constructed. The init block turns
 * the module objects and the App into a chain of javax.inject Providers: first Context and
 * Configurator, then the HTTP stack, Retrofit, the database and data stores, then repositories,
 * worker factories and per-screen ViewModel factories. Many shared services are wrapped with
 * DoubleCheck.provider, while screen factories are filed in three maps keyed by ViewModel class
 * that end up in one ViewModelFactories2 provider. Because the providers sit in lateinit fields,
 * the steps must run in dependency order. After construction, inject gives the App a dispatching
 * injector for four Android entry points, and the getters and createOffersAdapter pull finished
 * objects from the same providers.
 */
package app.di

import android.content.Context
import dagger.android.DispatchingAndroidInjector_Factory
import app.di.TypedDoubleCheck as DoubleCheck
import app.di.TypedSingleCheck as SingleCheck
import java.util.Collections
import javax.inject.Provider
import ua.com.wl.presentation.screens.cart.ordering.ShopCartUseCase
import analytics.AnalyticsTracker
import collect.InjectorMapBuilder
import app.di.factories.MapWorkerFactory
import app.di.factories.ProvidersFactory
import app.di.factories.ViewModelFactories2
import app.di.factories.ViewModelProviderFactory
import app.di2.ApiModule
import app.di2.ApplicationFactory
import app.di2.AuthRetrofitServicesFactory
import app.di2.ConfiguratorFactory
import app.di2.ConsumerServicesFactory
import app.di2.DataStoreFactory
import app.di2.DatabaseFactory
import app.di2.DatabaseModule
import app.di2.HistoryShopsServicesFactory
import app.di2.LoggingInterceptorFactory
import app.di2.NetworkTrackerFactory
import app.di2.OffersOrdersServicesFactory
import app.di2.OkHttpClientFactory
import app.di2.RetrofitFactory
import app.di2.ValueProvider
import app.di2.ViewModelFactory
import app.event.EventType
import providers.CouponProviders as SignUpByLoyaltyCardsHelper
import app.injection.factory.AuthInteractorFactory
import app.injection.factory.ConsumerInteractorFactory
import app.injection.factory.CouponsPromotionsChainsFactory
import app.injection.factory.HistoryFeedbackFactory
import app.injection.factory.NewsFeedInteractorFactory
import app.injection.factory.OffersInteractorFactory
import app.injection.factory.OrdersInteractorFactory
import app.injection.factory.ShopsAuthenticationFactory
import app.injection.factory.SocialProjectCardFactory
import app.modules.AppModule
import app.news.NewsFeedVMDependencies
import app.preferences.PreferencesModule
import app.promotions.PromotionsRetailVMFactory
import app.providers.InterceptorFactory
import app.providers.ModuleValueFactory
import app.providers.SingleArgFactory
import app.providers.ViewModelMapProviderFactory
import app.repository.ApiService
import app.repository.AuthRepository
import app.repository.CardsRepository
import app.repository.ExchangeRepository
import app.repository.NotificationsRepository
import app.repository.OffersRepository
import app.repository.ProjectRepository
import app.repository.PromoRepository
import app.repository.ShopRepository
import app.repository.SocialProjectsRepository
import app.repository.TransactionsRepository
import app.settings.ThemePreferences
import androidx.lifecycle.ViewModel
import api.BookingApi
import ua.com.wl.dlp.domain.interactors.impl.BookingsInteractorImpl
import ua.com.wl.dlp.domain.interactors.impl.CartInteractorImpl
import ua.com.wl.dlp.domain.interactors.impl.OrdersInteractorImpl
import ua.com.wl.presentation.screens.bookings.BookingsFragmentVM
import ua.com.wl.presentation.screens.bookings.BookingsFragmentVMFactory
import ua.com.wl.presentation.screens.bookings.book.BookFragmentVM
import ua.com.wl.presentation.screens.bookings.book.BookFragmentVMFactory
import ua.com.wl.presentation.screens.bookings.booking.BookingFragmentVM
import ua.com.wl.presentation.screens.bookings.booking.BookingFragmentVMFactory
import ua.com.wl.presentation.screens.cart.CartFragmentVM
import ua.com.wl.presentation.screens.cart.CartFragmentVMFactory
import ua.com.wl.dlp.domain.interactors.impl.OffersInteractorImpl
import ua.com.wl.presentation.screens.offers.rubrics.RubricsFragmentVM
import ua.com.wl.presentation.screens.offers.rubrics.RubricsFragmentVMFactory
import ua.com.wl.presentation.screens.offers.search.SearchOffersFragmentVM
import ua.com.wl.presentation.screens.offers.search.SearchOffersFragmentVMFactory
import ua.com.wl.presentation.screens.cart.ordering.OrderingFragmentVM
import ua.com.wl.presentation.screens.cart.ordering.OrderingFragmentVMFactory
import ua.com.wl.presentation.screens.pre_order.PreOrderFragmentVM
import ua.com.wl.presentation.screens.pre_order.PreOrderFragmentVMFactory
import ua.com.wl.presentation.screens.purchases.pre_orders.PreOrdersFragmentVM
import ua.com.wl.presentation.screens.purchases.pre_orders.PreOrdersFragmentVMFactory
import viewmodel.ViewModelAssistedFactory
import app.auth.AuthInterceptor as TokenRepository
import app.tracking.AnalyticsTrackerFactory
import di.ToastUtils
import app.worker.WorkerModule
import ua.com.wl.core.App
import ua.com.wl.data.properties.Configurator
import ua.com.wl.data.workers.ConsumerSyncDependencies
import ua.com.wl.data.workers.ConsumerSyncWorker
import ua.com.wl.data.workers.ConsumerSyncWorkerFactory
import ua.com.wl.data.workers.FirebaseTokenDeliveryWorker
import ua.com.wl.data.workers.FirebaseTokenDeliveryWorkerFactory
import ua.com.wl.data.workers.FirebaseTokenDependencies
import ua.com.wl.data.workers.RefreshTokenWorker
import ua.com.wl.data.workers.RefreshTokenWorkerFactory
import ua.com.wl.dlp.data.db.UployalDatabase
import ua.com.wl.dlp.data.store.AuthDataStore
import ua.com.wl.dlp.data.store.proto.BusinessDataStore
import ua.com.wl.dlp.data.store.proto.PagingKeysDataStore
import ua.com.wl.dlp.data.store.proto.WarnScheduleDataStore
import ua.com.wl.dlp.domain.interactors.events.publisher.EventsCenter
import ua.com.wl.presentation.receivers.ConsumerReceiver
import ua.com.wl.presentation.screens.article.ArticleFragmentVM
import ua.com.wl.presentation.screens.article.ArticleVMDependencies
import ua.com.wl.presentation.screens.auth.AuthActivity
import ua.com.wl.presentation.screens.auth.authentication.AuthenticationFragmentVM
import ua.com.wl.presentation.screens.auth.city_selector.AuthCitySelectorFragmentVM
import ua.com.wl.presentation.screens.auth.city_selector.AuthCitySelectorVMDependencies
import ua.com.wl.presentation.screens.auth.city_selector.AuthViewModelFactory
import ua.com.wl.presentation.screens.auth.sign_in.AssetPackStatesFactory
import ua.com.wl.presentation.screens.auth.sign_in.MultiViewModelFactory
import ua.com.wl.presentation.screens.auth.sign_in.SignInFragmentVM
import ua.com.wl.presentation.screens.auth.sign_up.SignUpFragmentVM
import ua.com.wl.presentation.screens.auth.sign_up.SignUpProvidersFactory
import ua.com.wl.presentation.screens.auth.sign_up_by_loyalty_card.SignUpByLoyaltyCardDependencies
import ua.com.wl.presentation.screens.auth.sign_up_by_loyalty_card.SignUpByLoyaltyCardFragmentVM
import ua.com.wl.presentation.screens.auth.sign_up_by_loyalty_card.LoyaltyCardMultiViewModelFactory as SignUpByLoyaltyCardVMFactory
import ua.com.wl.presentation.screens.auth.splash.SplashFragmentVM
import ua.com.wl.presentation.screens.auth.splash.SplashFragmentVMFactory
import ua.com.wl.presentation.screens.card.CardFragmentVM
import ua.com.wl.presentation.screens.chain.ChainFragmentVM
import ua.com.wl.presentation.screens.chain.chain_info.ChainInfoFragmentVM
import ua.com.wl.presentation.screens.chain.chain_info.ChainInfoViewModelFactory
import ua.com.wl.presentation.screens.chains.ChainsFragmentVM
import ua.com.wl.presentation.screens.city_selector.CitySelectorFragmentVM
import ua.com.wl.presentation.screens.coupon.CouponFragmentVM
import ua.com.wl.presentation.screens.coupons.CouponsFragmentVM
import ua.com.wl.presentation.screens.coupons.CouponsViewModelFactory
import ua.com.wl.presentation.screens.establishments.filter.CitiesFilterFragmentVM
import ua.com.wl.presentation.screens.establishments.filter.FilterViewModelFactory
import ua.com.wl.presentation.screens.establishments.map.MapFragmentVM
import ua.com.wl.presentation.screens.establishments.map.MapViewModelFactory
import ua.com.wl.presentation.screens.establishments.shops.ShopsFragmentVM
import ua.com.wl.presentation.screens.establishments.shops.ShopsViewModelFactory
import ua.com.wl.presentation.screens.feedback.FeedbackFragmentVM
import ua.com.wl.presentation.screens.history.notifications.NotificationsHistoryFragmentVM
import ua.com.wl.presentation.screens.history.notifications.NotificationsHistoryFragmentVM_Factory
import ua.com.wl.presentation.screens.history.transactions.HistoryViewModelFactory
import ua.com.wl.presentation.screens.history.transactions.TransactionsHistoryFragmentVM
import ua.com.wl.presentation.screens.home.HomeFragmentVM
import ua.com.wl.presentation.screens.home.HomeFragmentVMFactory
import ua.com.wl.presentation.screens.main.MainActivity
import ua.com.wl.presentation.screens.main.MainActivityVM
import ua.com.wl.presentation.screens.main.MainScreensVMFactory
import ua.com.wl.presentation.screens.news.NewsFeedFragmentVM
import ua.com.wl.presentation.screens.offer.OfferFragmentVM
import ua.com.wl.presentation.screens.offers.OffersAdapter
import ua.com.wl.presentation.screens.offers.novelty.NoveltyOffersFragmentVM
import ua.com.wl.presentation.screens.order.OrderFragmentDependencies
import ua.com.wl.presentation.screens.order.OrderFragmentVM
import ua.com.wl.presentation.screens.order.rate.OrderRateDependencies
import ua.com.wl.presentation.screens.order.rate.OrderRateFragmentVM
import ua.com.wl.presentation.screens.order.rate.OrderRateFragmentVMFactory
import ua.com.wl.presentation.screens.other.OtherFragmentVM
import ua.com.wl.presentation.screens.other.OtherFragmentVMFactory
import ua.com.wl.presentation.screens.personal_info.PersonalInfoDialogVM
import ua.com.wl.presentation.screens.profile.ProfileFragmentVM
import ua.com.wl.presentation.screens.profile.ProfileFragmentVMFactory
import ua.com.wl.presentation.screens.profile.delete_profile.DeleteAccountSecondStepFragmentVM
import ua.com.wl.presentation.screens.promotion.PromotionFragmentVM
import ua.com.wl.presentation.screens.promotions.PromotionsRetailFragmentVM
import ua.com.wl.presentation.screens.promotions_retail.overall.OverallDependencies
import ua.com.wl.presentation.screens.promotions_retail.overall.OverallPromotionsFragmentVM
import ua.com.wl.presentation.screens.purchases.orders.OrdersFragmentVM
import ua.com.wl.presentation.screens.ranks.RanksFragmentVM
import ua.com.wl.presentation.screens.referral.invite.InviteFragmentVM
import ua.com.wl.presentation.screens.shop.ShopFragmentVM
import ua.com.wl.presentation.screens.shop.shop_happy_hours.ShopHappyHoursBottomSheetDialogVM
import ua.com.wl.presentation.screens.shop.shop_info.ShopInfoFragmentVM
import ua.com.wl.presentation.screens.shop.shop_info.ShopInfoProviders
import ua.com.wl.presentation.screens.shop.shop_info.ShopInfoViewModelFactory
import ua.com.wl.presentation.screens.shop.shop_reward_receipt.ShopRewardReceiptBottomSheetDialogVM
import ua.com.wl.presentation.screens.shop.shop_reward_regular.ShopRewardRegularBottomSheetDialogVM
import ua.com.wl.presentation.screens.shop_selector.ShopSelectorFragmentVM
import ua.com.wl.presentation.screens.social_project.bottom_sheet.ToParticipateInSocialProjectFragmentVM
import ua.com.wl.presentation.screens.social_project.social_project_detail.SocialProjectDetailFragmentVM
import ua.com.wl.presentation.screens.social_project.social_project_list.SocialProjectsListFragmentVM
import ua.com.wl.presentation.services.NotificationsService
import ua.com.wl.utils.NetworkStatusTracker

/**
 * Takes the module objects that the factories are built from, plus the App itself. networkModule,
 * workerModule and applicationScope are kept as public fields; the other parameters are read while
 * init runs. dataStoreFactory and interactorsModule share the type ToastUtils, so swapping them at
 * a call site would still type-check but would hand each factory the other module.
 */
class AppComponentImpl(
    appModule: AppModule,
    @JvmField val networkModule: ApiModule,
    dataStoreFactory: ToastUtils,
    databaseModule: DatabaseModule,
    preferencesModule: PreferencesModule,
    interactorsModule: ToastUtils,
    @JvmField val applicationScope: kotlinx.coroutines.f0_2,
    @JvmField val workerModule: WorkerModule,
    app: App,
) : AppComponent {

    /**
     * This field and selfRef both hold the component itself. Kotlin runs property initializers and
     * init blocks in declaration order, so both are set before init starts. Any provider built in
     * init that reads them therefore finds them assigned.
     */
    @JvmField
    val appComponentImpl: AppComponentImpl = this

    /** The same reference under the name the injector providers read it by. */
    @JvmField
    val selfRef: AppComponentImpl = this

    /**
     * Each lateinit field below is assigned inside init. Reading one before its assignment throws
     * UninitializedPropertyAccessException, so a new provider must be placed after every field it
     * takes as an argument. Provider lambdas are the exception: they read fields only when get()
     * is called, so those fields only need to be set by then.
     */
    lateinit var notificationsServiceInjector: NotificationsServiceProvider
    lateinit var consumerReceiverInjector: ConsumerReceiverProvider
    lateinit var authActivityInjector: AuthActivityProvider
    lateinit var mainActivityInjector: DataSourceProvider
    /**
     * Holds the App passed to the constructor, and Context is derived from it. Most screen
     * factories take it as their first argument. The three shop bottom-sheet dependency bundles
     * take it last.
     */
    lateinit var appInstanceProvider: dagger.internal.InstanceFactory<android.app.Application>
    lateinit var contextProvider: Provider<Context>
    lateinit var configuratorProvider: Provider<Configurator>
    /**
     * This is a SingleArgFactory over networkModule, not a wrapped Provider. It feeds both the
     * ErrorsMapper provider and RetrofitFactory.
     */
    lateinit var okHttpClientProvider: SingleArgFactory
    lateinit var apiClientProvider: Provider<errors.ErrorsMapper>
    lateinit var eventsCenterProvider: Provider<EventsCenter<EventType>>
    lateinit var authDataStoreProvider: Provider<AuthDataStore>
    lateinit var tokenRepositoryProvider: Provider<TokenRepository>
    lateinit var retrofitProvider: Provider<retrofit2.Retrofit>
    lateinit var apiServiceProvider: HistoryShopsServicesFactory
    /**
     * db and roomDatabaseProvider both yield UployalDatabase, but each comes from a different
     * factory class and its own DoubleCheck wrapper. The offers repository takes both, and the
     * bookings interactor reads only roomDatabaseProvider. Keep each consumer on the field it uses
     * now.
     */
    lateinit var db: Provider<UployalDatabase>
    lateinit var pagingKeysStoreProvider: Provider<PagingKeysDataStore>
    lateinit var shopsInteractorProvider: Provider<ApiService>
    lateinit var clientApiProvider: ConsumerServicesFactory
    lateinit var consumerApiProvider: OffersOrdersServicesFactory
    lateinit var businessStoreProvider: Provider<BusinessDataStore>
    lateinit var consumerInteractorProvider: Provider<ShopRepository>
    lateinit var consumerSyncWorkerProvider: dagger.internal.d<ConsumerSyncWorkerFactory>
    lateinit var firebaseTokenWorkerProvider: dagger.internal.d<FirebaseTokenDeliveryWorkerFactory>
    lateinit var authInteractorProvider: Provider<AuthRepository>
    lateinit var refreshTokenWorkerProvider: dagger.internal.d<RefreshTokenWorkerFactory>
    lateinit var workerFactoryProvider: Provider<MapWorkerFactory>
    lateinit var analyticsProvider: Provider<ThemePreferences>
    lateinit var networkStatusTrackerProvider: Provider<NetworkStatusTracker>
    lateinit var splashViewModelProvider: SplashFragmentVMFactory
    /**
     * A ValueProvider over the configurator with selector 1. Callees receive it either raw or
     * through .typed(), depending on the parameter type they declare.
     */
    lateinit var localeHolder: ValueProvider
    lateinit var authViewModelProvider: ShopsAuthenticationFactory
    lateinit var profileInteractorProvider: Provider<ExchangeRepository>
    lateinit var mainViewModelProvider: MainScreensVMFactory
    lateinit var newsInteractorProvider: Provider<TransactionsRepository>
    lateinit var couponsInteractorProvider: Provider<ProjectRepository>
    lateinit var promotionsInteractorProvider: Provider<PromoRepository>
    lateinit var orderApiProvider: DatabaseFactory
    lateinit var offersApiProvider: ConsumerServicesFactory
    lateinit var roomDatabaseProvider: Provider<UployalDatabase>
    lateinit var bookingsInteractorProvider: Provider<BookingsInteractorImpl>
    lateinit var offersRepositoryProvider: Provider<OffersRepository>
    lateinit var socialProjectInteractorProvider: Provider<SocialProjectsRepository>
    lateinit var homeViewModelProvider: HomeFragmentVMFactory
    lateinit var noveltyViewModelProvider: MainScreensVMFactory
    lateinit var shopSelectorViewModelProvider: ShopsViewModelFactory
    lateinit var promotionsRetailViewModelProvider: PromotionsRetailVMFactory
    lateinit var couponsViewModelProvider: CouponsViewModelFactory
    lateinit var cardViewModelProvider: SocialProjectCardFactory
    lateinit var receiptsInteractorProvider: Provider<CardsRepository>
    lateinit var ordersViewModelProvider: ViewModelFactory
    lateinit var otherViewModelProvider: OtherFragmentVMFactory
    lateinit var profileViewModelProvider: ProfileFragmentVMFactory
    lateinit var ranksViewModelProvider: CouponsViewModelFactory
    lateinit var transactionsHistoryProvider: Provider<NotificationsRepository>
    lateinit var transactionsViewModelProvider: HistoryViewModelFactory
    lateinit var notificationsViewModelProvider: NotificationsHistoryFragmentVM_Factory
    lateinit var mapViewModelProvider: MapViewModelFactory
    lateinit var shopsViewModelProvider: ShopsViewModelFactory
    lateinit var feedbackInteractorProvider: ModuleValueFactory
    lateinit var feedbackViewModelProvider: HistoryFeedbackFactory
    lateinit var inviteViewModelProvider: HistoryViewModelFactory
    lateinit var deleteAccountViewModelProvider: ProvidersFactory
    lateinit var personalInfoViewModelProvider: ProvidersFactory
    lateinit var socialProjectsViewModelProvider: ConfiguratorFactory
    lateinit var chainsViewModelProvider: CouponsPromotionsChainsFactory
    lateinit var viewModelsMapFactory: dagger.internal.f_2<Class<*>, Any>
    lateinit var viewModelFactory: Provider<ViewModelProviderFactory>
    lateinit var shopInfoViewModelProvider: dagger.internal.d<ShopInfoViewModelFactory>
    lateinit var chainInfoViewModelProvider: dagger.internal.d<ChainInfoViewModelFactory>
    lateinit var infoViewModelsMapFactory: dagger.internal.e_2<Class<*>, Any>
    lateinit var analyticsTrackerProvider: Provider<AnalyticsTracker>
    lateinit var signInViewModelProvider: dagger.internal.d<MultiViewModelFactory>
    lateinit var signUpViewModelProvider: dagger.internal.d<AuthViewModelFactory>
    lateinit var signUpLoyaltyViewModelProvider: dagger.internal.d<SignUpByLoyaltyCardVMFactory>
    lateinit var authCitySelectorViewModelProvider: dagger.internal.d<AuthViewModelFactory>
    lateinit var overallPromotionsViewModelProvider: dagger.internal.d<SignUpByLoyaltyCardVMFactory>
    lateinit var promotionViewModelProvider: dagger.internal.d<MultiViewModelFactory>
    lateinit var couponViewModelProvider: dagger.internal.d<AuthViewModelFactory>
    lateinit var offerViewModelProvider: dagger.internal.d<MultiViewModelFactory>
    lateinit var orderViewModelProvider: dagger.internal.d<MultiViewModelFactory>
    lateinit var orderRateViewModelProvider: dagger.internal.d<OrderRateFragmentVMFactory>
    lateinit var newsFeedViewModelProvider: dagger.internal.d<FilterViewModelFactory>
    lateinit var articleViewModelProvider: dagger.internal.d<ua.com.wl.presentation.screens.article.ViewModelFactory>
    lateinit var shopViewModelProvider: dagger.internal.d<AuthViewModelFactory>
    lateinit var citiesFilterViewModelProvider: dagger.internal.d<FilterViewModelFactory>
    lateinit var socialProjectDetailViewModelProvider: dagger.internal.d<AuthViewModelFactory>
    lateinit var toParticipateViewModelProvider: dagger.internal.d<ua.com.wl.presentation.screens.article.ViewModelFactory>
    lateinit var shopRewardRegularViewModelProvider: dagger.internal.d<SignUpByLoyaltyCardVMFactory>
    lateinit var happyHoursViewModelProvider: dagger.internal.d<SignUpByLoyaltyCardVMFactory>
    lateinit var shopRewardReceiptViewModelProvider: dagger.internal.d<AuthViewModelFactory>
    lateinit var citySelectorViewModelProvider: dagger.internal.d<ua.com.wl.presentation.screens.article.ViewModelFactory>
    lateinit var chainViewModelProvider: dagger.internal.d<ua.com.wl.presentation.screens.article.ViewModelFactory>
    /**
     * The provider that the three ViewModel maps are merged into. It is assigned late in init
     * because it needs all three maps.
     */
    lateinit var viewModelFactoryProvider: Provider<ViewModelFactories2>
    lateinit var fcmProvider: Provider<WarnScheduleDataStore>
    lateinit var appUpdateManagerProvider: Provider<com.google.android.play.core.appupdate.AppUpdateManager>

    init {
        // The four injector providers receive the component itself, which is already complete as a
        // reference but not yet populated. They can only use other fields once init has run past
        // those fields' assignments.
        notificationsServiceInjector = NotificationsServiceProvider(this)
        consumerReceiverInjector = ConsumerReceiverProvider(this)
        authActivityInjector = AuthActivityProvider(this)
        mainActivityInjector = DataSourceProvider(this)
        // Dagger's InstanceFactory.create returns a factory whose get() hands back this same App
        // every time.
        appInstanceProvider = dagger.internal.InstanceFactory.create<android.app.Application>(app) as dagger.internal.InstanceFactory<android.app.Application>
        // The trailing number selects which binding a shared factory class provides.
        contextProvider = DoubleCheck.provider(
            ApplicationFactory(appModule, appInstanceProvider, 0)
        )
        // Configurator is derived from Context, so this line has to come after contextProvider.
        // Nearly every later provider takes the configurator.
        configuratorProvider = DoubleCheck.provider(
            ConfiguratorFactory(appModule, contextProvider, 0)
        )
        // An example of the selector rule. SingleArgFactory(networkModule, 2) here,
        // SingleArgFactory(interactorsModule, 3) for the events center and
        // SingleArgFactory(mapFactory, 1) for the worker factory are one class serving three
        // bindings. They differ only in module and index, so changing an index changes which
        // object comes out while the field's declared type stays the same.
        okHttpClientProvider = SingleArgFactory(networkModule, 2)
        // .typed() adapts the factory to the Provider<ErrorsMapper> field type. This provider is
        // passed to each repository factory built below and is also read by the bookings lambda.
        apiClientProvider = ConsumerServicesFactory(networkModule, okHttpClientProvider, 0).typed()
        // One DoubleCheck-wrapped events center. The same provider object goes to the shops,
        // consumer, auth, coupons, offers and transactions-history repository factories.
        eventsCenterProvider = DoubleCheck.provider(SingleArgFactory(interactorsModule, 3))
        // The auth data store comes from the data-store module plus Context with index 1. It is
        // read by the token repository, the Firebase token worker, the auth repository and the
        // splash screen.
        authDataStoreProvider = DoubleCheck.provider(
            ApplicationFactory(dataStoreFactory, contextProvider, 1)
        )
        // This is the app.di2 ViewModelFactory with a module and two providers, and here it yields
        // the token repository. The same class with the App and two repositories yields the orders
        // screen factory at ordersViewModelProvider.
        tokenRepositoryProvider = DoubleCheck.provider(
            ViewModelFactory(
                networkModule, configuratorProvider,
                authDataStoreProvider
            )
        )
        // A local, unwrapped factory. It combines the token repository with an interceptor chain
        // and a Context-backed data store, both taken from workerModule. It is passed only to
        // RetrofitFactory, so no field outside init holds it.
        val okHttpClientProvider2 = OkHttpClientFactory(
            networkModule,
            tokenRepositoryProvider,
            LoggingInterceptorFactory(networkModule,
                                      InterceptorFactory(workerModule, 1), 0),
            ModuleValueFactory(workerModule, 1),
            DataStoreFactory(workerModule, contextProvider, 0)
        )
        // RetrofitFactory receives both HTTP-related factories and the configurator. The service
        // factories below read this single DoubleCheck-wrapped retrofit provider, and so does the
        // bookings lambda through create(BookingApi::class.java).
        retrofitProvider = DoubleCheck.provider(
            RetrofitFactory(
                networkModule, okHttpClientProvider, configuratorProvider,
                okHttpClientProvider2
            )
        )
        // HistoryShopsServicesFactory shows the selector rule again. Index 1 here gives the shops
        // ApiService, index 0 with the same arguments gives the history service for the
        // transactions-history repository, and (dataStoreFactory, contextProvider, 2) gives the
        // paging-keys store.
        apiServiceProvider = HistoryShopsServicesFactory(
            networkModule, retrofitProvider,
            1
        )
        // The database built from databaseModule and Context. Most repositories and the Ordering
        // and ShopCartUseCase lambdas read this provider.
        db =
            DoubleCheck.provider(DatabaseFactory(databaseModule, contextProvider, 2))
        // The paging-keys store is shared by the shops, auth, offers and orders repositories.
        pagingKeysStoreProvider = DoubleCheck.provider(
            HistoryShopsServicesFactory(dataStoreFactory, contextProvider, 2)
        )
        // Builds the shops repository from the error mapper, events center, shops service,
        // database and paging keys. ShopsAuthenticationFactory also builds the authentication
        // screen factory at authViewModelProvider, using a different argument list.
        shopsInteractorProvider = DoubleCheck.provider(
            ShopsAuthenticationFactory(
                interactorsModule, apiClientProvider, eventsCenterProvider,
                apiServiceProvider.typed(), db, pagingKeysStoreProvider
            )
        )
        // Both service factories use the same retrofit provider with different indexes. They are
        // used only by the consumer repository and are passed in through .typed().
        clientApiProvider = ConsumerServicesFactory(networkModule, retrofitProvider, 1)
        consumerApiProvider = OffersOrdersServicesFactory(networkModule, retrofitProvider, 0)
        // NetworkTrackerFactory with the data-store module and index 1 yields the business data
        // store. With appModule and index 0 it yields the network status tracker.
        businessStoreProvider = DoubleCheck.provider(
            NetworkTrackerFactory(
                dataStoreFactory,
                contextProvider, 1
            )
        )
        // The consumer repository is the most widely read provider in this graph. It feeds two
        // workers and most screen factories, and createOffersAdapter also uses it.
        consumerInteractorProvider = DoubleCheck.provider(
            ConsumerInteractorFactory(
                interactorsModule, contextProvider, apiClientProvider, clientApiProvider.typed(),
                consumerApiProvider.typed(), db,
                businessStoreProvider, eventsCenterProvider
            )
        )
        // The consumer-sync worker factory bundles the configurator, shops repository and consumer
        // repository. ConsumerSyncDependencies is reused for the chain-info and shop-reward
        // screens, with the same three kinds of provider in different orders. Keep each call's
        // order as it stands.
        consumerSyncWorkerProvider = dagger.internal.d.a(
            ConsumerSyncWorkerFactory(
                ConsumerSyncDependencies(
                    configuratorProvider,
                    shopsInteractorProvider, consumerInteractorProvider
                )
            )
        )
        // Bundles the auth data store with the consumer repository. FirebaseTokenDependencies is
        // reused for the social-project detail screen with other arguments.
        firebaseTokenWorkerProvider = dagger.internal.d.a(
            FirebaseTokenDeliveryWorkerFactory(
                FirebaseTokenDependencies(authDataStoreProvider,
                                          consumerInteractorProvider)
            )
        )
        // The auth repository is built from the auth services, database, the three data stores and
        // the events center. getDataComponent and eventPublisher both return this provider's
        // object.
        authInteractorProvider = DoubleCheck.provider(
            AuthInteractorFactory(
                interactorsModule, apiClientProvider, AuthRetrofitServicesFactory(networkModule, retrofitProvider, 0).typed(),
                db, authDataStoreProvider, businessStoreProvider,
                pagingKeysStoreProvider, eventsCenterProvider
            )
        )
        // The refresh-token worker factory depends only on the auth repository provider.
        refreshTokenWorkerProvider = dagger.internal.d.a(
            RefreshTokenWorkerFactory(
                androidx.work.impl.c_2(authInteractorProvider, 9)
            )
        )
        // Assisted worker factories keyed by worker class
        val workerProviders = ToastUtils.newLinkedHashMapWithExpectedSize<Class<*>, Any>(3)
        // Each worker class is used as the key for its assisted factory provider. The map is read
        // once, when mapFactory is built on the next lines.
        workerProviders.put(ConsumerSyncWorker::class.java, consumerSyncWorkerProvider)
        workerProviders.put(FirebaseTokenDeliveryWorker::class.java, firebaseTokenWorkerProvider)
        workerProviders.put(RefreshTokenWorker::class.java, refreshTokenWorkerProvider)
        val mapFactory = dagger.internal.e_2<Class<*>, Any>(workerProviders)
        // Wraps the worker map in SingleArgFactory with index 1. getScreenComponent returns what
        // this provider yields.
        workerFactoryProvider =
            DoubleCheck.provider(SingleArgFactory(mapFactory, 1))
        // A ThemePreferences built from preferencesModule and Context. The splash screen factory
        // is its only reader here.
        analyticsProvider = DoubleCheck.provider(
            ApplicationFactory(preferencesModule, contextProvider, 2)
        )
        networkStatusTrackerProvider = DoubleCheck.provider(
            NetworkTrackerFactory(appModule, contextProvider, 0)
        )
        // The splash screen factory receives App, preferences, auth data store, auth, shops and
        // consumer repositories, and the network tracker.
        splashViewModelProvider = SplashFragmentVMFactory(
            appInstanceProvider, analyticsProvider,
            authDataStoreProvider, authInteractorProvider, shopsInteractorProvider,
            consumerInteractorProvider, networkStatusTrackerProvider
        )
        localeHolder = ValueProvider(configuratorProvider, 1)
        // The authentication screen factory, keyed to AuthenticationFragmentVM in the first
        // ViewModel map.
        authViewModelProvider = ShopsAuthenticationFactory(
            appInstanceProvider, configuratorProvider,
            authInteractorProvider, shopsInteractorProvider,
            networkStatusTrackerProvider, localeHolder.typed()
        )
        // An ExchangeRepository built from the error mapper and database. The cartInteractor
        // lambda also reads this provider, casting its object to CartInteractorImpl.
        profileInteractorProvider = DoubleCheck.provider(
            ProvidersFactory(
                interactorsModule, apiClientProvider, db
            )
        )
        // MainScreensVMFactory index 0 builds the MainActivityVM factory. Index 1 builds the
        // novelty screen factory, and its providers are passed in a different order than here.
        mainViewModelProvider = MainScreensVMFactory(
            appInstanceProvider, configuratorProvider,
            profileInteractorProvider, shopsInteractorProvider, consumerInteractorProvider, 0
        )
        // CouponsPromotionsChainsFactory index 0 yields the TransactionsRepository. Index 1 yields
        // the promotions repository. The three-argument form builds the chains screen factory.
        newsInteractorProvider = DoubleCheck.provider(
            CouponsPromotionsChainsFactory(
                interactorsModule, apiClientProvider,
                LoggingInterceptorFactory(networkModule, retrofitProvider, 1), 0
            )
        )
        // NewsFeedInteractorFactory yields the ProjectRepository. Its service comes from
        // AuthRetrofitServicesFactory index 2, while indexes 0, 1 and 3 feed the auth, promotions
        // and social-project repositories.
        couponsInteractorProvider = DoubleCheck.provider(
            NewsFeedInteractorFactory(
                interactorsModule, contextProvider, apiClientProvider,
                AuthRetrofitServicesFactory(networkModule, retrofitProvider, 2).typed(), db, eventsCenterProvider
            )
        )
        promotionsInteractorProvider = DoubleCheck.provider(
            CouponsPromotionsChainsFactory(
                interactorsModule, apiClientProvider,
                AuthRetrofitServicesFactory(networkModule, retrofitProvider, 1), 1
            )
        )
        // DatabaseFactory builds three bindings. With networkModule and index 0 it is the order
        // service, with databaseModule and index 2 it is db, and with appModule and index 1 it is
        // the AppUpdateManager.
        orderApiProvider = DatabaseFactory(networkModule, retrofitProvider, 0)
        offersApiProvider = ConsumerServicesFactory(networkModule, retrofitProvider, 2)
        // The second UployalDatabase provider, from ConfiguratorFactory index 1. Index 0 with
        // appModule gives the configurator.
        roomDatabaseProvider =
            DoubleCheck.provider(ConfiguratorFactory(databaseModule, contextProvider, 1))
        // The offers repository takes both database providers, the paging keys and the events
        // center. RubricsFragmentVM casts its object to OffersInteractorImpl.
        offersRepositoryProvider = DoubleCheck.provider(
            OffersInteractorFactory(
                interactorsModule, contextProvider, apiClientProvider, orderApiProvider.typed(), offersApiProvider.typed(),
                db,
                roomDatabaseProvider, pagingKeysStoreProvider,
                eventsCenterProvider
            )
        )
        // The social-projects repository feeds the home, social-project list, detail and
        // participation screens.
        socialProjectInteractorProvider = DoubleCheck.provider(
            SocialProjectCardFactory(
                interactorsModule, apiClientProvider,
                AuthRetrofitServicesFactory(networkModule, retrofitProvider, 3).typed(), db
            )
        )
        // The home screen factory is the broadest consumer here. It takes twelve providers,
        // covering most repositories and the business store.
        homeViewModelProvider = HomeFragmentVMFactory(
            appInstanceProvider, newsInteractorProvider,
            couponsInteractorProvider, promotionsInteractorProvider, configuratorProvider,
            profileInteractorProvider, shopsInteractorProvider,
            offersRepositoryProvider, consumerInteractorProvider,
            authInteractorProvider, socialProjectInteractorProvider, businessStoreProvider
        )
        // The novelty screen factory. Unlike the MainActivityVM call, the offers repository comes
        // second here and the configurator third.
        noveltyViewModelProvider =
            MainScreensVMFactory(
                appInstanceProvider,
                offersRepositoryProvider, configuratorProvider,
                profileInteractorProvider, shopsInteractorProvider, 1
            )
        // ShopsViewModelFactory index 1 serves the shop selector and index 0 the shops list. Both
        // calls pass the same three providers.
        shopSelectorViewModelProvider = ShopsViewModelFactory(
            appInstanceProvider, configuratorProvider,
            shopsInteractorProvider, 1
        )
        // The promotions-retail screen factory, keyed to PromotionsRetailFragmentVM.
        promotionsRetailViewModelProvider = PromotionsRetailVMFactory(
            appInstanceProvider, shopsInteractorProvider,
            promotionsInteractorProvider, consumerInteractorProvider,
            businessStoreProvider, configuratorProvider, authInteractorProvider, 1
        )
        // CouponsViewModelFactory index 0 takes the TransactionsRepository for the coupons screen.
        // Index 1 takes the consumer repository for the ranks screen.
        couponsViewModelProvider = CouponsViewModelFactory(
            appInstanceProvider, newsInteractorProvider, 0
        )
        // SocialProjectCardFactory with the App and three providers is the card screen factory.
        // With a module and services it is the social-projects repository.
        cardViewModelProvider = SocialProjectCardFactory(
            appInstanceProvider, configuratorProvider,
            consumerInteractorProvider, authInteractorProvider
        )
        // OrdersInteractorFactory yields the CardsRepository. The ordersInteractor lambda casts
        // that object to OrdersInteractorImpl for the ordering and pre-order screens.
        receiptsInteractorProvider = DoubleCheck.provider(
            OrdersInteractorFactory(
                interactorsModule, apiClientProvider, OffersOrdersServicesFactory(networkModule, retrofitProvider, 1).typed(),
                LoggingInterceptorFactory(networkModule, retrofitProvider, 2).typed(), db, pagingKeysStoreProvider
            )
        )
        // The orders list screen factory takes the CardsRepository and the auth repository.
        ordersViewModelProvider = ViewModelFactory(
            appInstanceProvider,
            receiptsInteractorProvider, authInteractorProvider
        )
        // The "other" screen factory, keyed to OtherFragmentVM.
        otherViewModelProvider = OtherFragmentVMFactory(
            appInstanceProvider, authInteractorProvider,
            consumerInteractorProvider, businessStoreProvider,
            configuratorProvider, networkStatusTrackerProvider
        )
        // The profile screen factory, keyed to ProfileFragmentVM.
        profileViewModelProvider = ProfileFragmentVMFactory(
            appInstanceProvider, shopsInteractorProvider,
            consumerInteractorProvider, networkStatusTrackerProvider
        )
        ranksViewModelProvider = CouponsViewModelFactory(
            appInstanceProvider, consumerInteractorProvider,
            1
        )
        // HistoryFeedbackFactory with interactorsModule yields the NotificationsRepository. With
        // the App first it builds the feedback screen factory.
        transactionsHistoryProvider = DoubleCheck.provider(
            HistoryFeedbackFactory(
                interactorsModule, apiClientProvider, HistoryShopsServicesFactory(networkModule, retrofitProvider, 0).typed(), db,
                eventsCenterProvider
            )
        )
        // HistoryViewModelFactory index 0 builds the transactions-history screen factory. Index 1,
        // with consumer, configurator and network tracker, builds the invite screen factory.
        transactionsViewModelProvider = HistoryViewModelFactory(
            appInstanceProvider, configuratorProvider,
            transactionsHistoryProvider, consumerInteractorProvider, 0
        )
        // The notifications-history screen factory reads the same NotificationsRepository as the
        // transactions history screen.
        notificationsViewModelProvider = NotificationsHistoryFragmentVM_Factory(
            appInstanceProvider, transactionsHistoryProvider,
            configuratorProvider, shopsInteractorProvider, networkStatusTrackerProvider
        )
        // The map screen factory, keyed to MapFragmentVM.
        mapViewModelProvider = MapViewModelFactory(
            appInstanceProvider,
            configuratorProvider, shopsInteractorProvider
        )
        shopsViewModelProvider = ShopsViewModelFactory(
            appInstanceProvider, configuratorProvider,
            shopsInteractorProvider, 0
        )
        // Built from a workerModule value. It is read by the feedback, sign-up and loyalty-card
        // sign-up screens.
        feedbackInteractorProvider = ModuleValueFactory(ValueProvider(workerModule, 0), 2)
        feedbackViewModelProvider = HistoryFeedbackFactory(
            appInstanceProvider, localeHolder.typed(),
            consumerInteractorProvider, feedbackInteractorProvider.typed(), networkStatusTrackerProvider
        )
        inviteViewModelProvider = HistoryViewModelFactory(
            appInstanceProvider, consumerInteractorProvider,
            configuratorProvider, networkStatusTrackerProvider, 1
        )
        // ProvidersFactory index 2 builds the delete-account factory, index 1 the personal-info
        // factory, and index 0 the combined ViewModelFactories2.
        deleteAccountViewModelProvider = ProvidersFactory(
            appInstanceProvider, authInteractorProvider, localeHolder,
            2
        )
        personalInfoViewModelProvider = ProvidersFactory(
            appInstanceProvider,
            consumerInteractorProvider, networkStatusTrackerProvider, 1
        )
        // The social-projects list screen factory, keyed to SocialProjectsListFragmentVM.
        socialProjectsViewModelProvider = ConfiguratorFactory(
            appInstanceProvider, socialProjectInteractorProvider
        )
        chainsViewModelProvider = CouponsPromotionsChainsFactory(
            appInstanceProvider, configuratorProvider, shopsInteractorProvider
        )
        // The cart, the checkout, the pre-orders and the bookings, which no module of the graph held: the cart and the
        // orders interactors the graph builds, and the bookings' over their API.
        bookingsInteractorProvider = DoubleCheck.provider(Provider {
            // Runs when the wrapped provider is asked for the interactor. It reads the error
            // mapper, shops repository, configurator and roomDatabaseProvider, and has Retrofit
            // build the BookingApi implementation. Because these reads happen at get() time, the
            // lambda only needs those fields set before the first request.
            BookingsInteractorImpl(apiClientProvider.get(), retrofitProvider.get().create(BookingApi::class.java),
                shopsInteractorProvider.get(), configuratorProvider.get(), roomDatabaseProvider.get())
        })
        // Each get() asks the ExchangeRepository provider again and casts the result. If the
        // object is not a CartInteractorImpl, the cast throws ClassCastException at that moment,
        // not during init. The cart, ordering and rubrics screens capture this lambda.
        val cartInteractor = Provider { profileInteractorProvider.get() as CartInteractorImpl }
        // The same pattern applies to the CardsRepository provider, cast to OrdersInteractorImpl.
        // The ordering and pre-order screens capture it.
        val ordersInteractor = Provider { receiptsInteractorProvider.get() as OrdersInteractorImpl }
        // ViewModel providers keyed by ViewModel class
        val viewModelProviders = dagger.internal.f_2.a_2<Class<*>, Any>()
        // Each entry pairs a ViewModel class with a screen factory built above. A class added
        // twice keeps only one provider, so each screen needs its own key.
        viewModelProviders.a(SplashFragmentVM::class.java, splashViewModelProvider)
        viewModelProviders.a(AuthenticationFragmentVM::class.java, authViewModelProvider)
        viewModelProviders.a(MainActivityVM::class.java, mainViewModelProvider)
        viewModelProviders.a(HomeFragmentVM::class.java, homeViewModelProvider)
        viewModelProviders.a(NoveltyOffersFragmentVM::class.java, noveltyViewModelProvider)
        viewModelProviders.a(ShopSelectorFragmentVM::class.java, shopSelectorViewModelProvider)
        viewModelProviders.a(PromotionsRetailFragmentVM::class.java, promotionsRetailViewModelProvider)
        viewModelProviders.a(CouponsFragmentVM::class.java, couponsViewModelProvider)
        viewModelProviders.a(CardFragmentVM::class.java, cardViewModelProvider)
        viewModelProviders.a(OrdersFragmentVM::class.java, ordersViewModelProvider)
        viewModelProviders.a(OtherFragmentVM::class.java, otherViewModelProvider)
        viewModelProviders.a(ProfileFragmentVM::class.java, profileViewModelProvider)
        viewModelProviders.a(RanksFragmentVM::class.java, ranksViewModelProvider)
        viewModelProviders.a(TransactionsHistoryFragmentVM::class.java, transactionsViewModelProvider)
        viewModelProviders.a(NotificationsHistoryFragmentVM::class.java, notificationsViewModelProvider)
        viewModelProviders.a(MapFragmentVM::class.java, mapViewModelProvider)
        viewModelProviders.a(ShopsFragmentVM::class.java, shopsViewModelProvider)
        viewModelProviders.a(FeedbackFragmentVM::class.java, feedbackViewModelProvider)
        viewModelProviders.a(InviteFragmentVM::class.java, inviteViewModelProvider)
        viewModelProviders.a(DeleteAccountSecondStepFragmentVM::class.java, deleteAccountViewModelProvider)
        viewModelProviders.a(PersonalInfoDialogVM::class.java, personalInfoViewModelProvider)
        viewModelProviders.a(SocialProjectsListFragmentVM::class.java, socialProjectsViewModelProvider)
        viewModelProviders.a(ChainsFragmentVM::class.java, chainsViewModelProvider)
        // The cart factory is built inline and stored in no field, so it can be reached only
        // through this map.
        viewModelProviders.a(CartFragmentVM::class.java,
            CartFragmentVMFactory(appInstanceProvider, configuratorProvider, shopsInteractorProvider, cartInteractor))
        // The ordering factory combines the cart and orders lambdas with db, not
        // roomDatabaseProvider.
        viewModelProviders.a(OrderingFragmentVM::class.java, OrderingFragmentVMFactory(appInstanceProvider,
            configuratorProvider, shopsInteractorProvider, cartInteractor, ordersInteractor, db))
        viewModelProviders.a(PreOrdersFragmentVM::class.java,
            PreOrdersFragmentVMFactory(appInstanceProvider, receiptsInteractorProvider, authInteractorProvider))
        // Two lambdas run per get(). One casts the offers repository to OffersInteractorImpl, and
        // the other builds a new ShopCartUseCase from the current cart interactor and database.
        viewModelProviders.a(RubricsFragmentVM::class.java, RubricsFragmentVMFactory(appInstanceProvider, configuratorProvider,
            shopsInteractorProvider, Provider { offersRepositoryProvider.get() as OffersInteractorImpl }, authInteractorProvider,
            consumerInteractorProvider, networkStatusTrackerProvider,
            Provider { ShopCartUseCase(cartInteractor.get(), db.get()) }))
        // The search factory takes the offers, exchange and shops repositories plus the
        // configurator.
        viewModelProviders.a(SearchOffersFragmentVM::class.java, SearchOffersFragmentVMFactory(appInstanceProvider,
            offersRepositoryProvider, profileInteractorProvider, shopsInteractorProvider, configuratorProvider))
        // Must be built after all 28 entries are added; entries added to viewModelProviders
        // afterwards are not in this map.
        viewModelsMapFactory = dagger.internal.f_2(viewModelProviders.a)
        // A ViewModelMapProviderFactory over only the first map, with index 1. The combined
        // factory at viewModelFactoryProvider sees all three maps.
        viewModelFactory = DoubleCheck.provider(
            ViewModelMapProviderFactory(
                viewModelsMapFactory, 1
            )
        )
        // ShopInfoProviders bundles App, configurator and shops here. The participation screen
        // reuses the class with the consumer and social-project repositories.
        shopInfoViewModelProvider = dagger.internal.d.a(
            ShopInfoViewModelFactory(
                ShopInfoProviders(
                    appInstanceProvider, configuratorProvider,
                    shopsInteractorProvider
                )
            )
        )
        // Chain info reuses ConsumerSyncDependencies in the App, configurator, shops order.
        chainInfoViewModelProvider = dagger.internal.d.a(
            ChainInfoViewModelFactory(
                ConsumerSyncDependencies(
                    appInstanceProvider, configuratorProvider,
                    shopsInteractorProvider
                )
            )
        )
        // The second map holds only the shop-info and chain-info factories. It is read when
        // infoViewModelsMapFactory is built.
        val map = ToastUtils.newLinkedHashMapWithExpectedSize<Class<*>, Any>(2)
        map.put(ShopInfoFragmentVM::class.java, shopInfoViewModelProvider)
        map.put(ChainInfoFragmentVM::class.java, chainInfoViewModelProvider)
        infoViewModelsMapFactory = dagger.internal.e_2(map)
        // Takes the factory's shared InstanceHolder instance, which needs no dependencies.
        // versionProvider, declared after init, copies this field. If that declaration moved above
        // init, it would read this lateinit before assignment.
        analyticsTrackerProvider = DoubleCheck.provider(AnalyticsTrackerFactory.InstanceHolder.INSTANCE)
        // MultiViewModelFactory index 0 over AssetPackStatesFactory builds the sign-in factory.
        // Index 3 over the same bundle class, with other providers, serves the promotion screen.
        // Indexes 1 and 2 serve the offer and order screens.
        signInViewModelProvider = dagger.internal.d.a(
            MultiViewModelFactory(
                AssetPackStatesFactory(
                    appInstanceProvider, configuratorProvider,
                    shopsInteractorProvider, authInteractorProvider,
                    consumerInteractorProvider, localeHolder, analyticsTrackerProvider,
                    networkStatusTrackerProvider
                ), 0
            )
        )
        // AuthViewModelFactory serves six screens by index: 0 auth city selector, 1 sign-up, 2
        // coupon, 3 shop, 4 reward-receipt sheet and 5 social-project detail.
        signUpViewModelProvider = dagger.internal.d.a(
            AuthViewModelFactory(
                SignUpProvidersFactory(
                    appInstanceProvider, configuratorProvider,
                    consumerInteractorProvider, authInteractorProvider,
                    shopsInteractorProvider, localeHolder, analyticsTrackerProvider,
                    feedbackInteractorProvider,
                    networkStatusTrackerProvider
                ), 1
            )
        )
        // SignUpByLoyaltyCardVMFactory is picked by index: 0 loyalty-card sign-up, 1 overall
        // promotions, 2 happy-hours sheet and 3 regular-reward sheet.
        signUpLoyaltyViewModelProvider = dagger.internal.d.a(
            SignUpByLoyaltyCardVMFactory(
                SignUpByLoyaltyCardDependencies(
                    appInstanceProvider,
                    configuratorProvider, consumerInteractorProvider,
                    authInteractorProvider, analyticsTrackerProvider,
                    feedbackInteractorProvider.typed(), networkStatusTrackerProvider
                ), 0
            )
        )
        // AuthCitySelectorVMDependencies takes App, configurator and shops in this order. The shop
        // screen passes App, shops, configurator, and the reward-receipt sheet passes shops,
        // configurator, App.
        authCitySelectorViewModelProvider = dagger.internal.d.a(
            AuthViewModelFactory(
                AuthCitySelectorVMDependencies(
                    appInstanceProvider, configuratorProvider, shopsInteractorProvider
                ), 0
            )
        )
        // The overall promotions factory, keyed to OverallPromotionsFragmentVM in the third map.
        overallPromotionsViewModelProvider = dagger.internal.d.a(
            SignUpByLoyaltyCardVMFactory(
                OverallDependencies(
                    appInstanceProvider,
                    shopsInteractorProvider, promotionsInteractorProvider, configuratorProvider
                ), 1
            )
        )
        // The promotion screen uses the same bundle class as sign-in, with a different set of
        // eight providers.
        promotionViewModelProvider = dagger.internal.d.a(
            MultiViewModelFactory(
                AssetPackStatesFactory(
                    appInstanceProvider,
                    profileInteractorProvider, configuratorProvider, shopsInteractorProvider,
                    offersRepositoryProvider, promotionsInteractorProvider,
                    businessStoreProvider, analyticsTrackerProvider
                ), 3
            )
        )
        // CouponProviders, imported under another name, bundles App, TransactionsRepository,
        // consumer repository and configurator for the coupon screen.
        couponViewModelProvider = dagger.internal.d.a(
            AuthViewModelFactory(
                SignUpByLoyaltyCardsHelper(
                    appInstanceProvider,
                    newsInteractorProvider, consumerInteractorProvider, configuratorProvider
                ), 2
            )
        )
        // SignUpProvidersFactory is reused here for the offer screen with nine providers, unlike
        // its sign-up use.
        offerViewModelProvider = dagger.internal.d.a(
            MultiViewModelFactory(
                SignUpProvidersFactory(
                    appInstanceProvider,
                    profileInteractorProvider, shopsInteractorProvider,
                    offersRepositoryProvider, consumerInteractorProvider,
                    businessStoreProvider, analyticsTrackerProvider,
                    configuratorProvider, networkStatusTrackerProvider
                ), 1
            )
        )
        // The order screen reads the CardsRepository, configurator and business store.
        orderViewModelProvider = dagger.internal.d.a(
            MultiViewModelFactory(
                OrderFragmentDependencies(
                    appInstanceProvider,
                    receiptsInteractorProvider, configuratorProvider,
                    businessStoreProvider
                ), 2
            )
        )
        // The order-rate screen has its own factory class and takes no index.
        orderRateViewModelProvider = dagger.internal.d.a(
            OrderRateFragmentVMFactory(
                OrderRateDependencies(
                    appInstanceProvider,
                    receiptsInteractorProvider, configuratorProvider, networkStatusTrackerProvider
                )
            )
        )
        // FilterViewModelFactory index 1 serves the news feed and index 0 the cities filter.
        newsFeedViewModelProvider = dagger.internal.d.a(
            FilterViewModelFactory(
                NewsFeedVMDependencies(
                    appInstanceProvider, configuratorProvider,
                    shopsInteractorProvider, couponsInteractorProvider
                ), 1
            )
        )
        // The article ViewModelFactory is picked by index: 0 article, 1 chain, 2 city selector and
        // 3 social-project participation.
        articleViewModelProvider = dagger.internal.d.a(
            ua.com.wl.presentation.screens.article.ViewModelFactory(
                ArticleVMDependencies(
                    appInstanceProvider, couponsInteractorProvider,
                    analyticsTrackerProvider, networkStatusTrackerProvider, configuratorProvider
                ), 0
            )
        )
        // The shop screen factory, index 3 of AuthViewModelFactory.
        shopViewModelProvider = dagger.internal.d.a(
            AuthViewModelFactory(
                AuthCitySelectorVMDependencies(
                    appInstanceProvider, shopsInteractorProvider, configuratorProvider
                ), 3
            )
        )
        // The cities-filter factory, index 0 of FilterViewModelFactory.
        citiesFilterViewModelProvider = dagger.internal.d.a(
            FilterViewModelFactory(
                ua.com.wl.presentation.screens.establishments.filter.CitiesFilterVMDependencies(
                    appInstanceProvider, 10,
                    shopsInteractorProvider
                ), 0
            )
        )
        // The social-project detail factory, index 5 of AuthViewModelFactory, built from
        // FirebaseTokenDependencies.
        socialProjectDetailViewModelProvider = dagger.internal.d.a(
            AuthViewModelFactory(
                FirebaseTokenDependencies(
                    appInstanceProvider,
                    socialProjectInteractorProvider
                ), 5
            )
        )
        // The participation factory, index 3 of the article ViewModelFactory.
        toParticipateViewModelProvider = dagger.internal.d.a(
            ua.com.wl.presentation.screens.article.ViewModelFactory(
                ShopInfoProviders(
                    appInstanceProvider, consumerInteractorProvider,
                    socialProjectInteractorProvider
                ), 3
            )
        )
        // The regular-reward and happy-hours sheets pass identical bundles, differing only in
        // index 3 versus 2.
        shopRewardRegularViewModelProvider = dagger.internal.d.a(
            SignUpByLoyaltyCardVMFactory(
                ConsumerSyncDependencies(
                    shopsInteractorProvider, configuratorProvider,
                    appInstanceProvider
                ), 3
            )
        )
        happyHoursViewModelProvider = dagger.internal.d.a(
            SignUpByLoyaltyCardVMFactory(
                ConsumerSyncDependencies(
                    shopsInteractorProvider, configuratorProvider,
                    appInstanceProvider
                ), 2
            )
        )
        // The reward-receipt sheet factory, index 4 of AuthViewModelFactory.
        shopRewardReceiptViewModelProvider = dagger.internal.d.a(
            AuthViewModelFactory(
                AuthCitySelectorVMDependencies(
                    shopsInteractorProvider, configuratorProvider,
                    appInstanceProvider
                ), 4
            )
        )
        // The city selector factory, index 2 of the article ViewModelFactory.
        citySelectorViewModelProvider = dagger.internal.d.a(
            ua.com.wl.presentation.screens.article.ViewModelFactory(
                ua.com.wl.presentation.screens.city_selector.CitySelectorVMDependencies(
                    appInstanceProvider,
                    configuratorProvider, shopsInteractorProvider, consumerInteractorProvider
                ), 2
            )
        )
        // The chain screen factory, index 1 of the article ViewModelFactory.
        chainViewModelProvider = dagger.internal.d.a(
            ua.com.wl.presentation.screens.article.ViewModelFactory(
                ua.com.wl.presentation.screens.chain.ChainVMDependencies(
                    appInstanceProvider, 8,
                    shopsInteractorProvider
                ), 1
            )
        )
        // Second ViewModel map. The 25 passed in matches the 25 entries added below; a repeated
        // class key keeps only the last provider.
        val lazyViewModelProviders = dagger.internal.e_2.a_2<Class<*>, Any>(25)
        // Each value is wrapped before it goes into this map, unlike the first map's plain
        // factories.
        lazyViewModelProviders.a(SignInFragmentVM::class.java, signInViewModelProvider)
        lazyViewModelProviders.a(SignUpFragmentVM::class.java, signUpViewModelProvider)
        lazyViewModelProviders.a(SignUpByLoyaltyCardFragmentVM::class.java, signUpLoyaltyViewModelProvider)
        lazyViewModelProviders.a(AuthCitySelectorFragmentVM::class.java, authCitySelectorViewModelProvider)
        lazyViewModelProviders.a(OverallPromotionsFragmentVM::class.java, overallPromotionsViewModelProvider)
        lazyViewModelProviders.a(PromotionFragmentVM::class.java, promotionViewModelProvider)
        lazyViewModelProviders.a(CouponFragmentVM::class.java, couponViewModelProvider)
        lazyViewModelProviders.a(OfferFragmentVM::class.java, offerViewModelProvider)
        lazyViewModelProviders.a(OrderFragmentVM::class.java, orderViewModelProvider)
        lazyViewModelProviders.a(OrderRateFragmentVM::class.java, orderRateViewModelProvider)
        lazyViewModelProviders.a(NewsFeedFragmentVM::class.java, newsFeedViewModelProvider)
        lazyViewModelProviders.a(ArticleFragmentVM::class.java, articleViewModelProvider)
        lazyViewModelProviders.a(ShopFragmentVM::class.java, shopViewModelProvider)
        lazyViewModelProviders.a(CitiesFilterFragmentVM::class.java, citiesFilterViewModelProvider)
        lazyViewModelProviders.a(SocialProjectDetailFragmentVM::class.java,
                                 socialProjectDetailViewModelProvider)
        lazyViewModelProviders.a(ToParticipateInSocialProjectFragmentVM::class.java,
                                 toParticipateViewModelProvider)
        lazyViewModelProviders.a(ShopRewardRegularBottomSheetDialogVM::class.java,
                                 shopRewardRegularViewModelProvider)
        lazyViewModelProviders.a(ShopHappyHoursBottomSheetDialogVM::class.java,
                                 happyHoursViewModelProvider)
        lazyViewModelProviders.a(ShopRewardReceiptBottomSheetDialogVM::class.java,
                                 shopRewardReceiptViewModelProvider)
        lazyViewModelProviders.a(CitySelectorFragmentVM::class.java, citySelectorViewModelProvider)
        lazyViewModelProviders.a(ChainFragmentVM::class.java, chainViewModelProvider)
        // The pre-order factory captures the ordersInteractor lambda, so its cast runs each time
        // that lambda is invoked.
        lazyViewModelProviders.a(PreOrderFragmentVM::class.java,
            dagger.internal.d.a(PreOrderFragmentVMFactory(appInstanceProvider, ordersInteractor)))
        // Each call of this lambda builds a new BookingsFragmentVMFactory and returns its get() as
        // a ViewModel. The booking screen at the next entry stores its factory directly instead.
        lazyViewModelProviders.a(BookingsFragmentVM::class.java, dagger.internal.d.a(ViewModelAssistedFactory {
            BookingsFragmentVMFactory(appInstanceProvider, bookingsInteractorProvider.typed()).get() as ViewModel
        }))
        lazyViewModelProviders.a(BookingFragmentVM::class.java, dagger.internal.d.a(
            BookingFragmentVMFactory(appInstanceProvider, bookingsInteractorProvider.typed(), networkStatusTrackerProvider)))
        // The booking-creation screen follows the same lambda pattern as the bookings list.
        lazyViewModelProviders.a(BookFragmentVM::class.java, dagger.internal.d.a(ViewModelAssistedFactory {
            BookFragmentVMFactory(appInstanceProvider, bookingsInteractorProvider.typed()).get() as ViewModel
        }))
        // Built only after all 25 entries are in; later additions would not be seen.
        val lazyViewModelsMapFactory = dagger.internal.e_2<Class<*>, Any>(lazyViewModelProviders.a)
        // Merges the first, info and third maps through ProvidersFactory index 0, with SingleCheck
        // rather than DoubleCheck.
        viewModelFactoryProvider =
            SingleCheck.provider(
                ProvidersFactory(
                    viewModelsMapFactory,
                    infoViewModelsMapFactory,
                    lazyViewModelsMapFactory, 0
                )
            )
        // DataStoreFactory with the data-store module and index 1 yields the
        // WarnScheduleDataStore. With workerModule and index 0 it fed the HTTP factory.
        fcmProvider =
            DoubleCheck.provider(DataStoreFactory(dataStoreFactory, contextProvider, 1))
        // The AppUpdateManager comes from appModule plus Context, via DatabaseFactory index 1.
        appUpdateManagerProvider = DoubleCheck.provider(
            DatabaseFactory(
                appModule,
                contextProvider, 1
            )
        )
    }

    /** The analytics tracker under the name the fragments' member injectors read it by. */
    @JvmField
    val versionProvider: Provider<AnalyticsTracker> = analyticsTrackerProvider

    /**
     * Registers the four entry-point injector providers and replaces app.androidInjector each time
     * it is called. Classes not in this map get no injector from it.
     */
    override fun inject(app: App) {
        val injectorFactories = InjectorMapBuilder(4, 15)
        injectorFactories.put(NotificationsService::class.java, notificationsServiceInjector)
        injectorFactories.put(ConsumerReceiver::class.java, consumerReceiverInjector)
        injectorFactories.put(AuthActivity::class.java, authActivityInjector)
        injectorFactories.put(MainActivity::class.java, mainActivityInjector)
        // The map is built only after all four puts.
        val injectorFactoryMap = injectorFactories.build()
        // The string-keyed map is empty, so lookup relies only on class keys.
        app.androidInjector =
            DispatchingAndroidInjector_Factory.newInstance<Any>(injectorFactoryMap, Collections.emptyMap())
    }

    /**
     * Returns the worker factory built from the three worker providers.
     */
    override fun getScreenComponent(): MapWorkerFactory {
        return workerFactoryProvider.get()
    }

    /**
     * Returns the auth repository.
     */
    override fun getDataComponent(): AuthRepository {
        return authInteractorProvider.get()
    }

    /** The session's auth events: the memoized AuthRepository publishes them. */
    override fun eventPublisher(): ua.com.wl.dlp.domain.interactors.events.publisher.EventPublisher<ua.com.wl.dlp.domain.interactors.events.AuthEvents> =
        authInteractorProvider.get()

    companion object {
        // Builds a new OffersAdapter on every call, reading the configurator, consumer and shops
        // providers at call time. The instance passed in must have finished construction.
        @JvmStatic
        fun createOffersAdapter(instance: AppComponentImpl): OffersAdapter {
            val configurator = instance.configuratorProvider.get()
            val consumerInteractor = instance.consumerInteractorProvider.get()
            val shopsInteractor = instance.shopsInteractorProvider.get()
            return OffersAdapter(configurator, consumerInteractor, shopsInteractor)
        }
    }
}
