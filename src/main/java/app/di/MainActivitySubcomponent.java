/*
 * Builds, for one MainActivity, the injector that the activity later uses for its fragments and
 * dialogs, and also fills the activity's own fields. The constructor creates one provider per
 * screen and keeps each in a field. inject puts the four app-wide injectors from AppComponentImpl
 * and those providers into a class-keyed map, then wraps the map in a DispatchingAndroidInjector
 * and assigns it to the activity. A provider such as FaqProvider builds a fresh per-screen factory
 * from component and self on each get(). That factory's create() returns a members injector that
 * reads providers on AppComponentImpl.
 */
package app.di;

import collect.InjectorMapBuilder;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;

import java.util.Collections;

import ua.com.wl.presentation.receivers.ConsumerReceiver;
import ua.com.wl.presentation.screens.about_developer.AboutDeveloperFragment;
import ua.com.wl.presentation.screens.article.ArticleFragment;
import ua.com.wl.presentation.screens.auth.AuthActivity;
import ua.com.wl.presentation.screens.bookings.BookingsFragment;
import ua.com.wl.presentation.screens.bookings.book.BookFragment;
import ua.com.wl.presentation.screens.bookings.booking.BookingFragment;
import ua.com.wl.presentation.screens.card.CardFragment;
import ua.com.wl.presentation.screens.cart.CartFragment;
import ua.com.wl.presentation.screens.cart.ordering.OrderingFragment;
import ua.com.wl.presentation.screens.chain.ChainFragment;
import ua.com.wl.presentation.screens.chain.chain_info.ChainInfoFragment;
import ua.com.wl.presentation.screens.chains.ChainsFragment;
import ua.com.wl.presentation.screens.city_selector.CitySelectorFragment;
import ua.com.wl.presentation.screens.coupon.CouponFragment;
import ua.com.wl.presentation.screens.coupon.barcode.CouponBarcodeDialog;
import ua.com.wl.presentation.screens.coupons.CouponsFragment;
import ua.com.wl.presentation.screens.establishments.filter.CitiesFilterFragment;
import ua.com.wl.presentation.screens.establishments.map.MapFragment;
import ua.com.wl.presentation.screens.establishments.shops.ShopsFragment;
import ua.com.wl.presentation.screens.faq.FaqFragment;
import ua.com.wl.presentation.screens.feedback.FeedbackFragment;
import ua.com.wl.presentation.screens.history.notifications.NotificationsHistoryFragment;
import ua.com.wl.presentation.screens.history.transactions.TransactionsHistoryFragment;
import ua.com.wl.presentation.screens.home.HomeFragment;
import ua.com.wl.presentation.screens.main.MainActivity;
import ua.com.wl.presentation.screens.news.NewsFeedFragment;
import ua.com.wl.presentation.screens.offer.OfferFragment;
import ua.com.wl.presentation.screens.offers.novelty.NoveltyOffersFragment;
import ua.com.wl.presentation.screens.offers.rubrics.RubricsFragment;
import ua.com.wl.presentation.screens.offers.rubrics.rubric.RubricOffersFragment;
import ua.com.wl.presentation.screens.offers.search.SearchOffersFragment;
import ua.com.wl.presentation.screens.order.OrderFragment;
import ua.com.wl.presentation.screens.order.rate.OrderRateFragment;
import ua.com.wl.presentation.screens.orders.OrdersFragment;
import ua.com.wl.presentation.screens.other.OtherFragment;
import ua.com.wl.presentation.screens.pre_order.PreOrderFragment;
import ua.com.wl.presentation.screens.purchases.pre_orders.PreOrdersFragment;
import ua.com.wl.presentation.screens.personal_info.PersonalInfoDialog;
import ua.com.wl.presentation.screens.profile.ProfileFragment;
import ua.com.wl.presentation.screens.profile.delete_profile.DeleteAccountSecondStepFragment;
import ua.com.wl.presentation.screens.promotion.PromotionFragment;
import ua.com.wl.presentation.screens.promotions.PromotionsRetailFragment;
import ua.com.wl.presentation.screens.promotions_retail.overall.OverallPromotionsFragment;
import ua.com.wl.presentation.screens.ranks.RanksFragment;
import ua.com.wl.presentation.screens.referral.invite.InviteFragment;
import ua.com.wl.presentation.screens.shop.ShopFragment;
import ua.com.wl.presentation.screens.shop.shop_happy_hours.ShopHappyHoursBottomSheetDialog;
import ua.com.wl.presentation.screens.shop.shop_info.ShopInfoFragment;
import ua.com.wl.presentation.screens.shop.shop_reward_receipt.ShopRewardReceiptBottomSheetDialog;
import ua.com.wl.presentation.screens.shop.shop_reward_regular.ShopRewardRegularBottomSheetDialog;
import ua.com.wl.presentation.screens.shop_selector.ShopSelectorFragment;
import ua.com.wl.presentation.screens.social_project.bottom_sheet.ToParticipateInSocialProjectFragment;
import ua.com.wl.presentation.screens.social_project.social_project_detail.SocialProjectDetailFragment;
import ua.com.wl.presentation.screens.social_project.social_project_list.SocialProjectsListFragment;
import ua.com.wl.presentation.screens.social_project.social_projects.SocialProjectsFragment;
import ua.com.wl.presentation.services.NotificationsService;

/**
 * Subcomponent which will provide injectors for {@link MainActivity}.
 *
 * @see AndroidInjector
 * @see MainActivity
 */
public final class MainActivitySubcomponent
        implements AndroidInjector {
    /**
     * The app-level component; providers pass it on to every per-screen factory they build, and
     * inject reads the app-wide injectors and the activity's dependencies from it.
     */
    public final AppComponentImpl component;
    /**
     * Assigned by a field initializer, which runs before the constructor body, so it is already
     * set when the providers are built; providers read it back as component.self inside get().
     */
    public final MainActivitySubcomponent self = this;
    /**
     * The MainActivity passed in at construction; inject receives its target as a separate
     * argument.
     */
    public final MainActivity activity;
    /**
     * Each field is bound to a screen class only by its put call in inject, and the provider type
     * names do not follow the screen names, so trace a provider through its get() before reusing
     * it.
     */
    public OrderProviderFactory homeSubcomponentFactory;
    public ShopSelectorProvider shopSelectorSubcomponentFactory;
    public CustomerInjectorFactoryProvider noveltyOffersSubcomponentFactory;
    public ProfileProviderFactoryData promotionsRetailSubcomponentFactory;
    public OtherInjectorFactoryProvider overallPromotionsSubcomponentFactory;
    public OtherProviderFactoryData promotionSubcomponentFactory;
    public CouponsProviderFactoryCoupon couponsSubcomponentFactory;
    /**
     * NotificationsHistoryProvider's get() returns a CouponInjectorFactory; this field is
     * registered under CouponFragment.
     */
    public NotificationsHistoryProvider couponSubcomponentFactory;
    /**
     * NewsFeedProvider's get() returns a CouponBarcodeInjectorFactory; this field is registered
     * under CouponBarcodeDialog.
     */
    public NewsFeedProvider couponBarcodeSubcomponentFactory;
    public OfferFragmentSubcomponentFactoryProvider offerSubcomponentFactory;
    public CardInjectorProvider cardSubcomponentFactory;
    public OrdersInjectorProvider ordersSubcomponentFactory;
    public OrderInjectorProvider orderSubcomponentFactory;
    public OrderRateInjectorProvider orderRateSubcomponentFactory;
    public OtherFragmentInjectorFactoryProvider otherSubcomponentFactory;
    public OrderRelatedInjectorFactoryProvider profileSubcomponentFactory;
    public PurchasesInjectorFactoryProvider ranksSubcomponentFactory;
    public ProfileInjectorFactoryProvider transactionsHistorySubcomponentFactory;
    public CouponsProviderFactory newsFeedSubcomponentFactory;
    public ArticleProviderFactory articleSubcomponentFactory;
    public ProfileInjectorFactoryProviderData notificationsHistorySubcomponentFactory;
    public CouponsProviderFactoryData establishmentsMapSubcomponentFactory;
    public ShopsProviderFactory shopsSubcomponentFactory;
    /**
     * CardViewModelProvider's get() returns a ShopFragmentSubcomponentFactory; this field is
     * registered under ShopFragment.
     */
    public CardViewModelProvider shopSubcomponentFactory;
    /**
     * FeedbackProvider's get() returns a CitiesFilterFragmentSubcomponentFactory, so this is the
     * CitiesFilterFragment entry.
     */
    public FeedbackProvider citiesFilterSubcomponentFactory;
    /**
     * FaqProvider's get() returns a FaqSubcomponentFactory, whose injector gives FaqFragment a
     * lenient Gson built anew on each injection.
     */
    public FaqProvider faqSubcomponentFactory;
    /**
     * OrdersProvider's get() returns a FeedbackSubcomponentFactory, which creates
     * FeedbackMembersInjector; this field is registered under FeedbackFragment.
     */
    public OrdersProvider feedbackSubcomponentFactory;
    public ShopsProvider inviteSubcomponentFactory;
    /**
     * ShopProvider's get() returns a DeleteAccountSecondStepSubcomponentFactory; this field is
     * registered under DeleteAccountSecondStepFragment.
     */
    public ShopProvider deleteAccountSubcomponentFactory;
    public AboutDeveloperProvider aboutDeveloperSubcomponentFactory;
    public PersonalInfoProvider personalInfoSubcomponentFactory;
    public SocialProjectsListInjectorProvider socialProjectsListSubcomponentFactory;
    public SocialProjectDetailInjectorProvider socialProjectDetailSubcomponentFactory;
    public ToParticipateInSocialProjectFragmentSubcomponentFactoryProvider toParticipateSubcomponentFactory;
    public SocialProjectsInjectorProvider socialProjectsSubcomponentFactory;
    public ShopRewardRegularInjectorProvider shopRewardRegularSubcomponentFactory;
    public ShopHappyHoursBottomSheetDialogSubcomponentFactoryProvider shopHappyHoursSubcomponentFactory;
    public ShopRewardReceiptInjectorProvider shopRewardReceiptSubcomponentFactory;
    public ShopInfoInjectorFactoryProvider shopInfoSubcomponentFactory;
    public CitySelectorInjectorFactoryProvider citySelectorSubcomponentFactory;
    public CouponInjectorFactoryProvider chainsSubcomponentFactory;
    public ChainProvider chainSubcomponentFactory;
    public OtherProviderFactory chainInfoSubcomponentFactory;
    /**
     * The seven fields from here to bookSubcomponentFactory share one provider type and differ
     * only in the integer passed at construction; each field holds its own instance.
     */
    public PurchasesBookingsInjectorProvider cartSubcomponentFactory;
    public PurchasesBookingsInjectorProvider orderingSubcomponentFactory;
    public PurchasesBookingsInjectorProvider preOrderSubcomponentFactory;
    public PurchasesBookingsInjectorProvider preOrdersSubcomponentFactory;
    public PurchasesBookingsInjectorProvider bookingsSubcomponentFactory;
    public PurchasesBookingsInjectorProvider bookingSubcomponentFactory;
    public PurchasesBookingsInjectorProvider bookSubcomponentFactory;
    /**
     * The three offers-screen fields follow the same pattern: one provider type, told apart only
     * by the integer given to the constructor.
     */
    public OffersInjectorProvider rubricsSubcomponentFactory;
    public OffersInjectorProvider rubricOffersSubcomponentFactory;
    public OffersInjectorProvider searchOffersSubcomponentFactory;
    /**
     * Runs once per subcomponent. The providers made here stay in fields and are reused by every
     * inject call, so a new screen needs both an assignment here and a put call in inject.
     */
    public MainActivitySubcomponent(AppComponentImpl component, MainActivity activity) {
        this.component = component;
        this.activity = activity;
        // Providers such as FaqProvider and FeedbackProvider only store self here and defer all
        // work to get(), so none of them reads fields that the constructor has not yet set.
        homeSubcomponentFactory = new OrderProviderFactory(self);
        shopSelectorSubcomponentFactory = new ShopSelectorProvider(self);
        noveltyOffersSubcomponentFactory = new CustomerInjectorFactoryProvider(self);
        promotionsRetailSubcomponentFactory = new ProfileProviderFactoryData(self);
        overallPromotionsSubcomponentFactory = new OtherInjectorFactoryProvider(self);
        promotionSubcomponentFactory = new OtherProviderFactoryData(self);
        couponsSubcomponentFactory = new CouponsProviderFactoryCoupon(self);
        couponSubcomponentFactory = new NotificationsHistoryProvider(self);
        couponBarcodeSubcomponentFactory = new NewsFeedProvider(self);
        offerSubcomponentFactory = new OfferFragmentSubcomponentFactoryProvider(self);
        cardSubcomponentFactory = new CardInjectorProvider(self);
        ordersSubcomponentFactory = new OrdersInjectorProvider(self);
        orderSubcomponentFactory = new OrderInjectorProvider(self);
        orderRateSubcomponentFactory = new OrderRateInjectorProvider(self);
        otherSubcomponentFactory = new OtherFragmentInjectorFactoryProvider(self);
        profileSubcomponentFactory = new OrderRelatedInjectorFactoryProvider(self);
        ranksSubcomponentFactory = new PurchasesInjectorFactoryProvider(self);
        transactionsHistorySubcomponentFactory = new ProfileInjectorFactoryProvider(self);
        newsFeedSubcomponentFactory = new CouponsProviderFactory(self);
        articleSubcomponentFactory = new ArticleProviderFactory(self);
        notificationsHistorySubcomponentFactory = new ProfileInjectorFactoryProviderData(self);
        establishmentsMapSubcomponentFactory = new CouponsProviderFactoryData(self);
        shopsSubcomponentFactory = new ShopsProviderFactory(self);
        shopSubcomponentFactory = new CardViewModelProvider(self);
        citiesFilterSubcomponentFactory = new FeedbackProvider(self);
        faqSubcomponentFactory = new FaqProvider(self);
        feedbackSubcomponentFactory = new OrdersProvider(self);
        inviteSubcomponentFactory = new ShopsProvider(self);
        deleteAccountSubcomponentFactory = new ShopProvider(self);
        aboutDeveloperSubcomponentFactory = new AboutDeveloperProvider(self);
        personalInfoSubcomponentFactory = new PersonalInfoProvider(self);
        socialProjectsListSubcomponentFactory = new SocialProjectsListInjectorProvider(self);
        socialProjectDetailSubcomponentFactory = new SocialProjectDetailInjectorProvider(self);
        toParticipateSubcomponentFactory = new ToParticipateInSocialProjectFragmentSubcomponentFactoryProvider(self);
        socialProjectsSubcomponentFactory = new SocialProjectsInjectorProvider(self);
        shopRewardRegularSubcomponentFactory = new ShopRewardRegularInjectorProvider(self);
        shopHappyHoursSubcomponentFactory = new ShopHappyHoursBottomSheetDialogSubcomponentFactoryProvider(self);
        shopRewardReceiptSubcomponentFactory = new ShopRewardReceiptInjectorProvider(self);
        shopInfoSubcomponentFactory = new ShopInfoInjectorFactoryProvider(self);
        citySelectorSubcomponentFactory = new CitySelectorInjectorFactoryProvider(self);
        chainsSubcomponentFactory = new CouponInjectorFactoryProvider(self);
        chainSubcomponentFactory = new ChainProvider(self);
        chainInfoSubcomponentFactory = new OtherProviderFactory(self);
        // Indices 0 to 6 go, in order, to the cart, ordering, pre-order, pre-orders, bookings,
        // booking and book fields, matching the put calls below; keep each index with its fragment
        // when editing.
        cartSubcomponentFactory = new PurchasesBookingsInjectorProvider(self, 0);
        orderingSubcomponentFactory = new PurchasesBookingsInjectorProvider(self, 1);
        preOrderSubcomponentFactory = new PurchasesBookingsInjectorProvider(self, 2);
        preOrdersSubcomponentFactory = new PurchasesBookingsInjectorProvider(self, 3);
        bookingsSubcomponentFactory = new PurchasesBookingsInjectorProvider(self, 4);
        bookingSubcomponentFactory = new PurchasesBookingsInjectorProvider(self, 5);
        bookSubcomponentFactory = new PurchasesBookingsInjectorProvider(self, 6);
        // Indices 0, 1 and 2 go to the rubrics, rubric offers and search offers fields; the
        // integer is all that separates these three providers.
        rubricsSubcomponentFactory = new OffersInjectorProvider(self, 0);
        rubricOffersSubcomponentFactory = new OffersInjectorProvider(self, 1);
        // After this line every provider field is set; inject reads all of them, so a field left
        // unassigned here would put null into the map.
        searchOffersSubcomponentFactory = new OffersInjectorProvider(self, 2);
    }
    /**
     * Each call rebuilds the dispatcher from the same provider fields, so injecting a second time
     * replaces androidInjector with a new dispatcher while the providers stay shared.
     */
    @Override
    public void inject(Object impl) {
        // The cast throws ClassCastException for anything but a MainActivity; a null argument
        // passes the cast and fails at the first field assignment.
        MainActivity instance = (MainActivity) impl;
        // Sized for the fifty-seven put calls below; keep the first argument in step when entries
        // are added or removed. The second argument's meaning is set by InjectorMapBuilder.
        InjectorMapBuilder mapBuilder = new InjectorMapBuilder(57, 15);
        // These four entries are read from AppComponentImpl fields rather than built by this
        // subcomponent, so the service, the receiver and both activities can also be looked up
        // through this activity's injector.
        mapBuilder.put(NotificationsService.class, component.notificationsServiceInjector);
        mapBuilder.put(ConsumerReceiver.class, component.consumerReceiverInjector);
        mapBuilder.put(AuthActivity.class, component.authActivityInjector);
        mapBuilder.put(MainActivity.class, component.mainActivityInjector);
        // From here on each screen class maps to the provider field built in the constructor, and
        // each class key appears once; a screen class missing from this list has no entry for the
        // dispatcher to find.
        mapBuilder.put(HomeFragment.class, homeSubcomponentFactory);
        mapBuilder.put(ShopSelectorFragment.class, shopSelectorSubcomponentFactory);
        mapBuilder.put(NoveltyOffersFragment.class, noveltyOffersSubcomponentFactory);
        mapBuilder.put(PromotionsRetailFragment.class, promotionsRetailSubcomponentFactory);
        mapBuilder.put(OverallPromotionsFragment.class, overallPromotionsSubcomponentFactory);
        mapBuilder.put(PromotionFragment.class, promotionSubcomponentFactory);
        mapBuilder.put(CouponsFragment.class, couponsSubcomponentFactory);
        mapBuilder.put(CouponFragment.class, couponSubcomponentFactory);
        mapBuilder.put(CouponBarcodeDialog.class, couponBarcodeSubcomponentFactory);
        mapBuilder.put(OfferFragment.class, offerSubcomponentFactory);
        mapBuilder.put(CardFragment.class, cardSubcomponentFactory);
        mapBuilder.put(OrdersFragment.class, ordersSubcomponentFactory);
        mapBuilder.put(OrderFragment.class, orderSubcomponentFactory);
        mapBuilder.put(OrderRateFragment.class, orderRateSubcomponentFactory);
        mapBuilder.put(OtherFragment.class, otherSubcomponentFactory);
        mapBuilder.put(ProfileFragment.class, profileSubcomponentFactory);
        mapBuilder.put(RanksFragment.class, ranksSubcomponentFactory);
        mapBuilder.put(TransactionsHistoryFragment.class, transactionsHistorySubcomponentFactory);
        mapBuilder.put(NewsFeedFragment.class, newsFeedSubcomponentFactory);
        mapBuilder.put(ArticleFragment.class, articleSubcomponentFactory);
        mapBuilder.put(NotificationsHistoryFragment.class, notificationsHistorySubcomponentFactory);
        mapBuilder.put(MapFragment.class, establishmentsMapSubcomponentFactory);
        mapBuilder.put(ShopsFragment.class, shopsSubcomponentFactory);
        mapBuilder.put(ShopFragment.class, shopSubcomponentFactory);
        mapBuilder.put(CitiesFilterFragment.class, citiesFilterSubcomponentFactory);
        mapBuilder.put(FaqFragment.class, faqSubcomponentFactory);
        mapBuilder.put(FeedbackFragment.class, feedbackSubcomponentFactory);
        mapBuilder.put(InviteFragment.class, inviteSubcomponentFactory);
        mapBuilder.put(DeleteAccountSecondStepFragment.class, deleteAccountSubcomponentFactory);
        mapBuilder.put(AboutDeveloperFragment.class, aboutDeveloperSubcomponentFactory);
        mapBuilder.put(PersonalInfoDialog.class, personalInfoSubcomponentFactory);
        mapBuilder.put(SocialProjectsListFragment.class, socialProjectsListSubcomponentFactory);
        mapBuilder.put(SocialProjectDetailFragment.class, socialProjectDetailSubcomponentFactory);
        mapBuilder.put(ToParticipateInSocialProjectFragment.class, toParticipateSubcomponentFactory);
        mapBuilder.put(SocialProjectsFragment.class, socialProjectsSubcomponentFactory);
        mapBuilder.put(ShopRewardRegularBottomSheetDialog.class, shopRewardRegularSubcomponentFactory);
        mapBuilder.put(ShopHappyHoursBottomSheetDialog.class, shopHappyHoursSubcomponentFactory);
        mapBuilder.put(ShopRewardReceiptBottomSheetDialog.class, shopRewardReceiptSubcomponentFactory);
        mapBuilder.put(ShopInfoFragment.class, shopInfoSubcomponentFactory);
        mapBuilder.put(CitySelectorFragment.class, citySelectorSubcomponentFactory);
        mapBuilder.put(ChainsFragment.class, chainsSubcomponentFactory);
        mapBuilder.put(ChainFragment.class, chainSubcomponentFactory);
        mapBuilder.put(ChainInfoFragment.class, chainInfoSubcomponentFactory);
        mapBuilder.put(CartFragment.class, cartSubcomponentFactory);
        mapBuilder.put(OrderingFragment.class, orderingSubcomponentFactory);
        mapBuilder.put(PreOrderFragment.class, preOrderSubcomponentFactory);
        mapBuilder.put(PreOrdersFragment.class, preOrdersSubcomponentFactory);
        mapBuilder.put(BookingsFragment.class, bookingsSubcomponentFactory);
        mapBuilder.put(BookingFragment.class, bookingSubcomponentFactory);
        mapBuilder.put(BookFragment.class, bookSubcomponentFactory);
        mapBuilder.put(RubricsFragment.class, rubricsSubcomponentFactory);
        mapBuilder.put(RubricOffersFragment.class, rubricOffersSubcomponentFactory);
        mapBuilder.put(SearchOffersFragment.class, searchOffersSubcomponentFactory);
        // As in the auth subcomponent, a new dispatcher is made on every call with an empty
        // string-keyed map, so every lookup goes through the class keys above.
        instance.androidInjector = dagger.android.DispatchingAndroidInjector_Factory.newInstance(
                mapBuilder.build(),
                Collections.emptyMap());
        // The three activity fields are read from AppComponentImpl providers at injection time,
        // after the dispatcher has been assigned.
        instance.eventsCenter = component.eventsCenterProvider.get();
        // configuratorProvider is also the source that ProfileMembersInjector hands to each new
        // Validator.
        instance.configurator = component.configuratorProvider.get();
        // Uses viewModelFactory, not viewModelFactoryProvider, the same source that injectors such
        // as ProfileMembersInjector and FeedbackMembersInjector read.
        instance.viewModelFactory = component.viewModelFactory.get();
    }
}
