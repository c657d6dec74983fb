/*
 * Resolves the root view of an inflated layout to its binding object for the androidx data binding
 * library by implementing the DataBinderMapper methods. A static SparseIntArray turns each
 * R.layout id into a dense local id from 1 to 137. getDataBinder splits that local id into blocks
 * of fifty, and in each block a switch checks that the root view's tag equals the expected
 * "layout/<name>_0" string before it builds the matching binding class; ids 101 to 137 go through
 * getDataBinderAbove100. getLayoutId works the other way, from a tag string to an R.layout id,
 * using the LayoutIdLookup map, which is filled on first use. layoutIds, the switch cases and
 * tagToLayoutId must all list the same layouts, and a layout absent from layoutIds yields null
 * rather than an error.
 */
package ua.com.wl.dlp;

import android.util.SparseIntArray;
import android.view.View;

import androidx.activity.i_2;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.PreOrderFragmentBinding;
import app.binding.TextValueBindingImpl;
import app.binding.PricesBindingImpl;
import app.binding.CardFragmentBinding2;
import app.binding.HomeFragmentBinding2;
import app.binding.ShopFragmentBinding2;
import app.binding.HowWorksBindingImpl;
import app.binding.IconMessageBinding;
import app.binding.AlertDialogInputBinding;
import app.binding.RootConstraintBinding;
import app.binding.PreOrdersFragmentBinding2;
import app.binding.ThumbCardBinding;
import app.binding.DayTimeBinding;
import app.binding.ProgressBarBinding;
import app.binding.BarcodeScannerViewBinding;
import app.binding.CartFragmentBinding2;
import app.binding.InviteFragmentBinding2;
import app.binding.FragmentShopInfoBinding;
import app.binding.ProgressFrameBinding;
import app.binding.IconMessageItemBinding;
import app.binding.TipDateTimeBinding;
import app.binding.ProfileFragmentBinding2;
import app.binding.ThumbCardBinding2;
import app.binding.ValueTextBinding;
import app.binding.ChainFragmentBinding2;
import app.binding.LoyaltyAnimationBinding;
import app.binding.ShopSelectorFragmentBinding2;
import app.binding.ItemBookingBinding;
import app.binding.IconMessageBinding2;
import app.binding.TipPersonsBinding;
import app.binding.FragmentPromotionsBinding;
import app.binding.ItemOfferBinding;
import app.binding.ItemShopRewardReceiptBinding;
import app.binding.FragmentChainInfoBinding;
import app.binding.FragmentMapBinding;
import app.binding.ShopsFragmentBinding;
import app.binding.PromotionCardBinding;
import app.binding.IconMessageBinding3;
import app.binding.BarcodeCardBinding;
import app.binding.MapAnimationBinding;
import app.binding.OfferFilterBinding;
import app.binding.OfferNoveltyItemBinding2;
import app.binding.ItemShopSelectorBinding;
import app.binding.ChainsFragmentBinding;
import app.binding.MenuAnimationBinding;
import app.binding.SignInBindingImpl;
import app.binding.ShopItemBindingImpl;
import app.binding.IconMessageBindingImpl;
import app.binding.ProgressBindingImpl;
import app.binding.LottieTitleBindingImpl;
import app.binding.OrderFilterBindingImpl;
import app.binding.PercentItemBinding;
import app.binding.CitiesFilterBinding2;
import app.binding.NewsFeedFragmentBinding;
import app.binding.PromotionAnimationBinding;
import app.binding.SignUpFragmentBinding;
import app.binding.CityItemBinding;
import app.binding.ProjectCardBinding;
import app.binding.IconMessageBinding4;
import app.binding.PersonalInfoBinding2;
import app.binding.NotificationsHistoryBinding;
import app.binding.ProjectBonusesBinding;
import app.binding.OrderItemBinding;
import app.binding.ShopHappyHoursSheetBinding;
import app.binding.InviteBinding;
import app.binding.CitySelectorFragmentBinding;
import app.binding.PromotionsFragmentBinding2;
import app.binding.SignUpByLoyaltyCardFragmentBinding;
import app.binding.PercentCardBinding;
import app.binding.IconMessageBinding5;
import app.binding.NoveltyOffersFragmentBindingImpl;
import app.binding.RankBinding;
import app.binding.ShopRewardRegularBinding;
import app.binding.IconTitleBinding;
import app.binding.CouponFragmentBinding2;
import app.binding.TabLayoutPagerBinding;
import app.binding.TabLayoutPagerAltBinding;
import app.binding.RankProgressBinding;
import app.binding.OrderPriceBinding;
import app.binding.TransactionItemBinding;
import app.binding.IconMessageValueBinding;
import app.binding.OnboardingBinding;
import app.binding.LottieTextBinding;
import app.binding.OrderReceiptBinding;
import app.binding.ShopRewardReceiptBinding;
import app.binding.CouponsFragmentBinding;
import app.binding.SocialProjectDetailFragmentBinding;
import app.binding.ProgressCardBindingImpl;
import app.binding.IconMessageBinding6;
import app.binding.StatusBadgeBindingImpl;
import app.binding.FragmentHostBinding;
import app.binding.AboutDeveloperBinding;
import app.binding.OrderFragmentBinding2;
import app.binding.RanksPagerBinding;
import app.binding.OrderItemBinding2;
import app.binding.AttentionContinueBinding;
import app.binding.ReferralAnimationBinding;
import app.binding.SocialProjectsListBinding2;
import app.binding.AvailableCardBinding;
import app.binding.MessageIconBinding;
import app.binding.ActionItemBinding;
import app.binding.DonationBinding;
import app.binding.AuthenticationBinding2;
import app.binding.OrderRateBinding2;
import app.binding.PromotionItemBinding;
import app.binding.DeleteAccountSecondStepBindingImpl;
import app.binding.RubricOffersFragmentBinding;
import app.binding.SplashFragmentBinding;
import app.binding.ImageBlurBinding;
import app.binding.MessageBinding;
import app.binding.LogInBinding;
import app.binding.RatingBinding;
import app.binding.BookFragmentBinding;
import app.binding.OrderingBindingImpl;
import app.binding.ItemShopBinding;
import app.binding.TabsBinding;
import app.binding.RubricsBindingImpl;
import app.binding.ToParticipateInSocialProjectFragmentBinding;
import app.binding.SingleTextBindingImpl;
import app.binding.IconMessageBinding7;
import app.binding.BookingFragmentBinding;
import app.binding.OrdersFragmentBinding;
import app.binding.WeekTimeSlotBindingImpl;
import app.binding.FragmentFeedbackBinding;
import app.binding.SearchOffersFragmentBinding2;
import app.binding.TransactionsHistoryFragmentBinding2;
import app.binding.ItemImageBinding;
import app.binding.LayoutStubEmptyNewsFeedBinding;
import app.binding.MaterialAlertDialogBinding;
import app.binding.BookingsFragmentBinding2;
import app.binding.DeliveryBottomSheetBindingImpl;
import app.binding.TipPickerBinding;
import app.binding.InfoCardBindingImpl;
import binding.ItemCitySelectorBinding;
import app.binding.LayoutStubSearchOffersBinding;
import app.binding.ShopBindingImpl;
import app.binding.MaterialButtonBinding;

import io.uployal.pro.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Instances hold no fields: all lookup data sits in static tables filled once during class
 * initialisation, and the final overrides below only read them. collectDependencies names one
 * further mapper from the library, so this class answers only for the 137 layouts listed in its
 * own tables.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps an R.layout resource id to a local id from 1 to 137, and the initial capacity equals the
   * number of entries put below. SparseIntArray.get returns 0 for a key it does not hold, so 0 is
   * never used as a local id, and getDataBinder reads 0 as meaning the layout is not one of this
   * mapper's.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(137);

  static {
    // Local ids follow the alphabetical order of the layout names, starting at 1. Each number must
    // equal the case label that checks the same layout's tag. For example, if fragment_home were
    // given 28 while case 27 still checked "layout/fragment_home_0", a fragment_home view would
    // land in case 28, fail the fragment_invite tag check and throw.
    layoutIds.put(R.layout.activity_auth, 1);
    layoutIds.put(R.layout.activity_barcode_scanner, 2);
    layoutIds.put(R.layout.delivery_bottom_sheet_dialog, 3);
    layoutIds.put(R.layout.dialog_barcode, 4);
    layoutIds.put(R.layout.dialog_ordering_created, 5);
    layoutIds.put(R.layout.dialog_personal_info, 6);
    layoutIds.put(R.layout.dialog_show_qr_code, 7);
    layoutIds.put(R.layout.dialog_view_custom_feedback_sent, 8);
    layoutIds.put(R.layout.fragment_about_developer, 9);
    layoutIds.put(R.layout.fragment_authentication, 10);
    layoutIds.put(R.layout.fragment_book, 11);
    layoutIds.put(R.layout.fragment_booking, 12);
    layoutIds.put(R.layout.fragment_bookings, 13);
    layoutIds.put(R.layout.fragment_card, 14);
    layoutIds.put(R.layout.fragment_cart, 15);
    layoutIds.put(R.layout.fragment_chain, 16);
    layoutIds.put(R.layout.fragment_chain_info, 17);
    layoutIds.put(R.layout.fragment_chains, 18);
    layoutIds.put(R.layout.fragment_cities_filter, 19);
    layoutIds.put(R.layout.fragment_city_selector, 20);
    layoutIds.put(R.layout.fragment_coupon, 21);
    layoutIds.put(R.layout.fragment_coupons, 22);
    // fragment_delete_account_first_step (23) and fragment_delete_account_second_step (24) are
    // neighbours only because their names sort that way. A local id only has to be unique within 1
    // to 137 and match its case label and its block.
    layoutIds.put(R.layout.fragment_delete_account_first_step, 23);
    layoutIds.put(R.layout.fragment_delete_account_second_step, 24);
    layoutIds.put(R.layout.fragment_establishments, 25);
    layoutIds.put(R.layout.fragment_feedback, 26);
    layoutIds.put(R.layout.fragment_home, 27);
    layoutIds.put(R.layout.fragment_invite, 28);
    layoutIds.put(R.layout.fragment_loyalty_onboarding, 29);
    layoutIds.put(R.layout.fragment_map, 30);
    layoutIds.put(R.layout.fragment_map_onboarding, 31);
    layoutIds.put(R.layout.fragment_menu_onboarding, 32);
    layoutIds.put(R.layout.fragment_news_feed, 33);
    layoutIds.put(R.layout.fragment_notifications_history, 34);
    layoutIds.put(R.layout.fragment_novelty_offers, 35);
    layoutIds.put(R.layout.fragment_onboarding_view_pager, 36);
    layoutIds.put(R.layout.fragment_order, 37);
    layoutIds.put(R.layout.fragment_order_rate, 38);
    layoutIds.put(R.layout.fragment_ordering, 39);
    layoutIds.put(R.layout.fragment_orders, 40);
    layoutIds.put(R.layout.fragment_pre_order, 41);
    layoutIds.put(R.layout.fragment_pre_orders, 42);
    layoutIds.put(R.layout.fragment_profile, 43);
    layoutIds.put(R.layout.fragment_promotions, 44);
    layoutIds.put(R.layout.fragment_promotions_filter, 45);
    layoutIds.put(R.layout.fragment_promotions_filter_retail, 46);
    layoutIds.put(R.layout.fragment_promotions_onboarding, 47);
    layoutIds.put(R.layout.fragment_promotions_overall, 48);
    layoutIds.put(R.layout.fragment_purchases, 49);
    // 50 is the last id of group 0, because (50 - 1) / 50 = 0 in integer division.
    layoutIds.put(R.layout.fragment_push_onboarding, 50);
    // 51 starts group 1, because (51 - 1) / 50 = 1, so this layout is resolved by the second
    // switch in getDataBinder.
    layoutIds.put(R.layout.fragment_ranks, 51);
    layoutIds.put(R.layout.fragment_referral_system_onboarding, 52);
    layoutIds.put(R.layout.fragment_rubric_offers, 53);
    layoutIds.put(R.layout.fragment_rubrics, 54);
    layoutIds.put(R.layout.fragment_search_offers, 55);
    layoutIds.put(R.layout.fragment_shop, 56);
    layoutIds.put(R.layout.fragment_shop_info, 57);
    layoutIds.put(R.layout.fragment_shop_selector, 58);
    layoutIds.put(R.layout.fragment_shops, 59);
    layoutIds.put(R.layout.fragment_sign_in, 60);
    layoutIds.put(R.layout.fragment_sign_up, 61);
    layoutIds.put(R.layout.fragment_sign_up_by_loyalty_card, 62);
    layoutIds.put(R.layout.fragment_social_projects, 63);
    layoutIds.put(R.layout.fragment_social_projects_detail, 64);
    layoutIds.put(R.layout.fragment_social_projects_list, 65);
    layoutIds.put(R.layout.fragment_splash, 66);
    layoutIds.put(R.layout.fragment_to_participate_in_social_project, 67);
    layoutIds.put(R.layout.fragment_transactions_history, 68);
    layoutIds.put(R.layout.info_how_works_social_project_bottom_sheet_dialog, 69);
    layoutIds.put(R.layout.item_append, 70);
    layoutIds.put(R.layout.item_booking, 71);
    layoutIds.put(R.layout.item_cart, 72);
    layoutIds.put(R.layout.item_chain, 73);
    layoutIds.put(R.layout.item_city, 74);
    // item_city_selector (75) is the one layout whose binding class comes from the binding package
    // instead of app.binding. Its number and tag follow the same rules as every other entry.
    layoutIds.put(R.layout.item_city_selector, 75);
    layoutIds.put(R.layout.item_consumer_referrals, 76);
    layoutIds.put(R.layout.item_container_body_rank, 77);
    layoutIds.put(R.layout.item_container_rank, 78);
    layoutIds.put(R.layout.item_container_rank_selection_criteria, 79);
    layoutIds.put(R.layout.item_coupon, 80);
    layoutIds.put(R.layout.item_flipper, 81);
    layoutIds.put(R.layout.item_guest, 82);
    layoutIds.put(R.layout.item_image, 83);
    layoutIds.put(R.layout.item_list_separator_date, 84);
    layoutIds.put(R.layout.item_news_feed, 85);
    layoutIds.put(R.layout.item_news_feed_home, 86);
    layoutIds.put(R.layout.item_offer, 87);
    layoutIds.put(R.layout.item_offer_novelty, 88);
    layoutIds.put(R.layout.item_offer_promo, 89);
    layoutIds.put(R.layout.item_order, 90);
    layoutIds.put(R.layout.item_order_promo, 91);
    layoutIds.put(R.layout.item_order_receipt, 92);
    layoutIds.put(R.layout.item_pre_order, 93);
    layoutIds.put(R.layout.item_pre_order_receipt, 94);
    layoutIds.put(R.layout.item_promotion, 95);
    layoutIds.put(R.layout.item_shop, 96);
    layoutIds.put(R.layout.item_shop_happy_hours, 97);
    layoutIds.put(R.layout.item_shop_pre_order_delivery_price, 98);
    layoutIds.put(R.layout.item_shop_pre_order_work_schedule, 99);
    // 100 ends group 1, because (100 - 1) / 50 = 1, even though the helper for the last group is
    // named after ids above 100.
    layoutIds.put(R.layout.item_shop_reward, 100);
    // 101 is the first id of group 2, because (101 - 1) / 50 = 2. From here on getDataBinder
    // passes the work to getDataBinderAbove100.
    layoutIds.put(R.layout.item_shop_reward_receipt, 101);
    layoutIds.put(R.layout.item_shop_selector, 102);
    layoutIds.put(R.layout.item_shop_service, 103);
    layoutIds.put(R.layout.item_social_project, 104);
    layoutIds.put(R.layout.item_time, 105);
    layoutIds.put(R.layout.item_transaction_history, 106);
    layoutIds.put(R.layout.layout_stub_empty_bookings, 107);
    layoutIds.put(R.layout.layout_stub_empty_cart, 108);
    layoutIds.put(R.layout.layout_stub_empty_coupons, 109);
    layoutIds.put(R.layout.layout_stub_empty_home_page, 110);
    layoutIds.put(R.layout.layout_stub_empty_news_feed, 111);
    layoutIds.put(R.layout.layout_stub_empty_notifications_history, 112);
    layoutIds.put(R.layout.layout_stub_empty_offers, 113);
    layoutIds.put(R.layout.layout_stub_empty_orders, 114);
    layoutIds.put(R.layout.layout_stub_empty_page, 115);
    layoutIds.put(R.layout.layout_stub_empty_pre_orders, 116);
    layoutIds.put(R.layout.layout_stub_empty_promotions, 117);
    layoutIds.put(R.layout.layout_stub_empty_search, 118);
    layoutIds.put(R.layout.layout_stub_empty_transactions_history, 119);
    layoutIds.put(R.layout.layout_stub_error_list, 120);
    layoutIds.put(R.layout.layout_stub_error_page, 121);
    layoutIds.put(R.layout.layout_stub_login_without_registration, 122);
    layoutIds.put(R.layout.layout_stub_search_offers, 123);
    layoutIds.put(R.layout.material_alert_dialog, 124);
    layoutIds.put(R.layout.material_alert_dialog_input_text, 125);
    layoutIds.put(R.layout.material_dialog_progress_layout, 126);
    layoutIds.put(R.layout.ordering_date_time_bottom_sheet_dialog, 127);
    layoutIds.put(R.layout.ordering_payment_type_bottom_sheet_dialog, 128);
    layoutIds.put(R.layout.ordering_person_count_bottom_sheet_dialog, 129);
    layoutIds.put(R.layout.progress_layout, 130);
    layoutIds.put(R.layout.reservation_bottom_sheet_dialog, 131);
    layoutIds.put(R.layout.shop_happy_hours_bottom_sheet_dialog, 132);
    layoutIds.put(R.layout.shop_reward_bottom_sheet_dialog, 133);
    layoutIds.put(R.layout.shop_reward_receipt_bottom_sheet_dialog, 134);
    layoutIds.put(R.layout.stub_layout, 135);
    layoutIds.put(R.layout.thank_you_for_participating_social_project_bottom_sheet_dialog, 136);
    // 137 is the highest local id and still falls in group 2, because (137 - 1) / 50 = 2. An id of
    // 151 or more would give group 3, which getDataBinder does not test, so such a layout would
    // get null instead of a binding or an exception.
    layoutIds.put(R.layout.view_rating, 137);
  }

  /**
   * Resolves local ids 101 to 137 with the same tag check the main switch uses. A matching tag
   * builds the binding, any other tag throws IllegalArgumentException, and an id this switch has
   * no case for returns null. It is public and static and expects an id already translated through
   * layoutIds, not an R.layout id. getDataBinder calls it only after rejecting a null tag and
   * finding group 2.
   */
  public static ViewDataBinding getDataBinderAbove100(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Each case accepts only the one tag string "layout/<name>_0" for the layout that owns this
      // local id, here item_shop_reward_receipt for 101. The literal is on the left of equals, so
      // a tag that is not a String, such as an Integer, fails the comparison and reaches the throw
      // instead of raising a ClassCastException.
      case 101: {
        if("layout/item_shop_reward_receipt_0".equals(tag)) {
          // The view and the component go to the binding constructor in that order, and the new
          // object is returned directly. The mapper keeps no reference to it, so each call builds
          // a separate binding.
          return new ItemShopRewardReceiptBinding(view, component);
        }
        // i_2.i receives the fixed text and the tag that was received, and its result becomes the
        // exception message. Every case in both switches ends the same way when its tag check
        // fails.
        throw new IllegalArgumentException(i_2.i("The tag for item_shop_reward_receipt is invalid. Received: ", tag));
      }
      case 102: {
        if("layout/item_shop_selector_0".equals(tag)) {
          return new ItemShopSelectorBinding(view, component);
        }
        throw new IllegalArgumentException(i_2.i("The tag for item_shop_selector is invalid. Received: ", tag));
      }
      case 103: {
        if("layout/item_shop_service_0".equals(tag)) {
          // Case 103 builds ShopItemBindingImpl for item_shop_service. The class is chosen by
          // local id alone and does not follow the layout's name, so any cast in calling code must
          // follow the class named in this case.
          return new ShopItemBindingImpl(view, component);
        }
        throw new IllegalArgumentException(i_2.i("The tag for item_shop_service is invalid. Received: ", tag));
      }
      case 104: {
        if("layout/item_social_project_0".equals(tag)) {
          return new ProjectCardBinding(view, component);
        }
        throw new IllegalArgumentException(i_2.i("The tag for item_social_project is invalid. Received: ", tag));
      }
      case 105: {
        if("layout/item_time_0".equals(tag)) {
          return new MaterialButtonBinding(view, component);
        }
        throw new IllegalArgumentException(i_2.i("The tag for item_time is invalid. Received: ", tag));
      }
      case 106: {
        if("layout/item_transaction_history_0".equals(tag)) {
          return new TransactionItemBinding(view, component);
        }
        throw new IllegalArgumentException(i_2.i("The tag for item_transaction_history is invalid. Received: ", tag));
      }
      case 107: {
        if("layout/layout_stub_empty_bookings_0".equals(tag)) {
          // Ids 107 to 119 are the layout_stub_empty_* layouts, and each has its own binding
          // class, several of them IconMessageBinding with different suffixes. Changing one stub's
          // binding type therefore touches only its own case.
          return new IconMessageBinding6(view, component);
        }
        throw new IllegalArgumentException(i_2.i("The tag for layout_stub_empty_bookings is invalid. Received: ", tag));
      }
      case 108: {
        if("layout/layout_stub_empty_cart_0".equals(tag)) {
          return new MessageIconBinding(view, component);
        }
        throw new IllegalArgumentException(i_2.i("The tag for layout_stub_empty_cart is invalid. Received: ", tag));
      }
      case 109: {
        if("layout/layout_stub_empty_coupons_0".equals(tag)) {
          return new MessageBinding(view, component);
        }
        throw new IllegalArgumentException(i_2.i("The tag for layout_stub_empty_coupons is invalid. Received: ", tag));
      }
      case 110: {
        if("layout/layout_stub_empty_home_page_0".equals(tag)) {
          return new IconMessageBinding7(view, component);
        }
        throw new IllegalArgumentException(i_2.i("The tag for layout_stub_empty_home_page is invalid. Received: ", tag));
      }
      case 111: {
        if("layout/layout_stub_empty_news_feed_0".equals(tag)) {
          // Trace: a layout_stub_empty_news_feed root tagged
          // "layout/layout_stub_empty_news_feed_0" maps to local id 111, (111 - 1) / 50 = 2,
          // getDataBinder passes it here, and this case returns a LayoutStubEmptyNewsFeedBinding.
          return new LayoutStubEmptyNewsFeedBinding(view, component);
        }
        throw new IllegalArgumentException(i_2.i("The tag for layout_stub_empty_news_feed is invalid. Received: ", tag));
      }
      case 112: {
        if("layout/layout_stub_empty_notifications_history_0".equals(tag)) {
          return new IconMessageBinding(view, component);
        }
        throw new IllegalArgumentException(i_2.i("The tag for layout_stub_empty_notifications_history is invalid. Received: ", tag));
      }
      case 113: {
        if("layout/layout_stub_empty_offers_0".equals(tag)) {
          return new IconMessageItemBinding(view, component);
        }
        throw new IllegalArgumentException(i_2.i("The tag for layout_stub_empty_offers is invalid. Received: ", tag));
      }
      case 114: {
        if("layout/layout_stub_empty_orders_0".equals(tag)) {
          return new IconMessageBinding2(view, component);
        }
        throw new IllegalArgumentException(i_2.i("The tag for layout_stub_empty_orders is invalid. Received: ", tag));
      }
      case 115: {
        if("layout/layout_stub_empty_page_0".equals(tag)) {
          return new IconMessageBinding3(view, component);
        }
        throw new IllegalArgumentException(i_2.i("The tag for layout_stub_empty_page is invalid. Received: ", tag));
      }
      case 116: {
        if("layout/layout_stub_empty_pre_orders_0".equals(tag)) {
          return new IconMessageBindingImpl(view, component);
        }
        throw new IllegalArgumentException(i_2.i("The tag for layout_stub_empty_pre_orders is invalid. Received: ", tag));
      }
      case 117: {
        if("layout/layout_stub_empty_promotions_0".equals(tag)) {
          return new IconMessageBinding4(view, component);
        }
        throw new IllegalArgumentException(i_2.i("The tag for layout_stub_empty_promotions is invalid. Received: ", tag));
      }
      case 118: {
        if("layout/layout_stub_empty_search_0".equals(tag)) {
          return new IconMessageBinding5(view, component);
        }
        throw new IllegalArgumentException(i_2.i("The tag for layout_stub_empty_search is invalid. Received: ", tag));
      }
      case 119: {
        if("layout/layout_stub_empty_transactions_history_0".equals(tag)) {
          return new IconMessageValueBinding(view, component);
        }
        throw new IllegalArgumentException(i_2.i("The tag for layout_stub_empty_transactions_history is invalid. Received: ", tag));
      }
      case 120: {
        if("layout/layout_stub_error_list_0".equals(tag)) {
          return new StatusBadgeBindingImpl(view, component);
        }
        throw new IllegalArgumentException(i_2.i("The tag for layout_stub_error_list is invalid. Received: ", tag));
      }
      case 121: {
        if("layout/layout_stub_error_page_0".equals(tag)) {
          // layout_stub_error_list (120) and layout_stub_error_page (121) resolve to different
          // classes, StatusBadgeBindingImpl and ActionItemBinding. A caller that handles both must
          // expect two unrelated binding types.
          return new ActionItemBinding(view, component);
        }
        throw new IllegalArgumentException(i_2.i("The tag for layout_stub_error_page is invalid. Received: ", tag));
      }
      case 122: {
        if("layout/layout_stub_login_without_registration_0".equals(tag)) {
          return new LogInBinding(view, component);
        }
        throw new IllegalArgumentException(i_2.i("The tag for layout_stub_login_without_registration is invalid. Received: ", tag));
      }
      case 123: {
        if("layout/layout_stub_search_offers_0".equals(tag)) {
          return new LayoutStubSearchOffersBinding(view, component);
        }
        throw new IllegalArgumentException(i_2.i("The tag for layout_stub_search_offers is invalid. Received: ", tag));
      }
      case 124: {
        if("layout/material_alert_dialog_0".equals(tag)) {
          return new MaterialAlertDialogBinding(view, component);
        }
        throw new IllegalArgumentException(i_2.i("The tag for material_alert_dialog is invalid. Received: ", tag));
      }
      case 125: {
        if("layout/material_alert_dialog_input_text_0".equals(tag)) {
          return new AlertDialogInputBinding(view, component);
        }
        throw new IllegalArgumentException(i_2.i("The tag for material_alert_dialog_input_text is invalid. Received: ", tag));
      }
      case 126: {
        if("layout/material_dialog_progress_layout_0".equals(tag)) {
          return new ProgressBarBinding(view, component);
        }
        throw new IllegalArgumentException(i_2.i("The tag for material_dialog_progress_layout is invalid. Received: ", tag));
      }
      case 127: {
        // Trace: a view inflated from ordering_date_time_bottom_sheet_dialog has local id 127, and
        // (127 - 1) / 50 = 2. getDataBinder passes it here, the tag
        // "layout/ordering_date_time_bottom_sheet_dialog_0" matches, and a TipDateTimeBinding is
        // returned.
        if("layout/ordering_date_time_bottom_sheet_dialog_0".equals(tag)) {
          return new TipDateTimeBinding(view, component);
        }
        throw new IllegalArgumentException(i_2.i("The tag for ordering_date_time_bottom_sheet_dialog is invalid. Received: ", tag));
      }
      case 128: {
        if("layout/ordering_payment_type_bottom_sheet_dialog_0".equals(tag)) {
          return new TipPersonsBinding(view, component);
        }
        throw new IllegalArgumentException(i_2.i("The tag for ordering_payment_type_bottom_sheet_dialog is invalid. Received: ", tag));
      }
      case 129: {
        if("layout/ordering_person_count_bottom_sheet_dialog_0".equals(tag)) {
          return new TipPickerBinding(view, component);
        }
        throw new IllegalArgumentException(i_2.i("The tag for ordering_person_count_bottom_sheet_dialog is invalid. Received: ", tag));
      }
      case 130: {
        if("layout/progress_layout_0".equals(tag)) {
          // material_dialog_progress_layout (126) and progress_layout (130) differ by name and by
          // tag, and the exact string comparison keeps them apart. A progress_layout view passed
          // with id 126 therefore throws rather than getting a ProgressBarBinding.
          return new ProgressBindingImpl(view, component);
        }
        throw new IllegalArgumentException(i_2.i("The tag for progress_layout is invalid. Received: ", tag));
      }
      case 131: {
        if("layout/reservation_bottom_sheet_dialog_0".equals(tag)) {
          return new ShopBindingImpl(view, component);
        }
        throw new IllegalArgumentException(i_2.i("The tag for reservation_bottom_sheet_dialog is invalid. Received: ", tag));
      }
      case 132: {
        if("layout/shop_happy_hours_bottom_sheet_dialog_0".equals(tag)) {
          return new ShopHappyHoursSheetBinding(view, component);
        }
        throw new IllegalArgumentException(i_2.i("The tag for shop_happy_hours_bottom_sheet_dialog is invalid. Received: ", tag));
      }
      case 133: {
        if("layout/shop_reward_bottom_sheet_dialog_0".equals(tag)) {
          return new ShopRewardRegularBinding(view, component);
        }
        throw new IllegalArgumentException(i_2.i("The tag for shop_reward_bottom_sheet_dialog is invalid. Received: ", tag));
      }
      case 134: {
        if("layout/shop_reward_receipt_bottom_sheet_dialog_0".equals(tag)) {
          return new ShopRewardReceiptBinding(view, component);
        }
        throw new IllegalArgumentException(i_2.i("The tag for shop_reward_receipt_bottom_sheet_dialog is invalid. Received: ", tag));
      }
      case 135: {
        if("layout/stub_layout_0".equals(tag)) {
          // stub_layout is 135 only because of alphabetical order, after the shop_* bottom-sheet
          // dialogs and before thank_you_*. The position says nothing about what the layout is
          // for.
          return new FragmentHostBinding(view, component);
        }
        throw new IllegalArgumentException(i_2.i("The tag for stub_layout is invalid. Received: ", tag));
      }
      case 136: {
        if("layout/thank_you_for_participating_social_project_bottom_sheet_dialog_0".equals(tag)) {
          return new DonationBinding(view, component);
        }
        throw new IllegalArgumentException(i_2.i("The tag for thank_you_for_participating_social_project_bottom_sheet_dialog is invalid. Received: ", tag));
      }
      // 137 is the last case. A larger id reaching this switch would hit the default below and
      // return null rather than throw.
      case 137: {
        if("layout/view_rating_0".equals(tag)) {
          return new RatingBinding(view, component);
        }
        throw new IllegalArgumentException(i_2.i("The tag for view_rating is invalid. Received: ", tag));
      }
      // Reached for any local id outside 101 to 137. getDataBinder passes only group 2 ids, and
      // layoutIds produces none above 137 there. A direct caller passing 50, though, gets null,
      // not the group 0 binding for fragment_push_onboarding.
      default:
        return null;
    }
  }

  /**
   * Entry point for a single root view. It translates layoutId into the local id, requires a
   * non-null tag, then picks one of three blocks by group. Within a block each case returns the
   * binding or throws, so the final null is reached only for layouts not listed in layoutIds.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Any R.layout id not put into layoutIds comes back as 0 and skips straight to the final
    // return of null.
    int localizedLayoutId = layoutIds.get(layoutId);
    // The check runs before the tag is read, so for layouts unknown to this mapper the result is
    // null even when the view has no tag at all.
    if(localizedLayoutId > 0) {
      // Only the root view's tag is read. Each case then compares it with the one string expected
      // for its layout.
      Object tag = view.getTag();
      if(tag == null) {
        // Throwing here instead of returning null keeps a known layout with an untagged root apart
        // from the null result given for unknown layouts.
        throw new RuntimeException("view must have a tag");
      }
      // layouts are dispatched in groups of 50
      int group = (localizedLayoutId - 1) / 50;
      // Worked values: local id 27 (fragment_home) gives 26 / 50 = 0, 50 gives 49 / 50 = 0, 51 and
      // 100 both give 1, and 101 and 137 both give 2. Subtracting 1 first keeps each multiple of
      // 50 in the group below it, so ids 1-50, 51-100 and 101-150 form the three groups.
      if(group == 0) {
        // There is no default branch because each id from 1 to 50 has a case, and each case
        // returns or throws.
        switch(localizedLayoutId) {
          case 1: {
            // Trace: a root view inflated from activity_auth carries the tag
            // "layout/activity_auth_0". layoutIds yields 1, the group is 0, this comparison
            // succeeds, and a RootConstraintBinding is built from the view and component.
            if("layout/activity_auth_0".equals(tag)) {
              return new RootConstraintBinding(view, component);
            }
            // Reaching case 1 with any other tag, for instance "layout/fragment_home_0", means the
            // layoutId passed in does not describe the view. The call fails here instead of
            // binding the view to the wrong class.
            throw new IllegalArgumentException(i_2.i("The tag for activity_auth is invalid. Received: ", tag));
          }
          case 2: {
            if("layout/activity_barcode_scanner_0".equals(tag)) {
              return new BarcodeScannerViewBinding(view, component);
            }
            throw new IllegalArgumentException(i_2.i("The tag for activity_barcode_scanner is invalid. Received: ", tag));
          }
          case 3: {
            if("layout/delivery_bottom_sheet_dialog_0".equals(tag)) {
              // delivery_bottom_sheet_dialog is 3 only because activity_* sorts before delivery_*,
              // which sorts before dialog_*. Its number has no meaning beyond matching its entry
              // in layoutIds.
              return new DeliveryBottomSheetBindingImpl(view, component);
            }
            throw new IllegalArgumentException(i_2.i("The tag for delivery_bottom_sheet_dialog is invalid. Received: ", tag));
          }
          case 4: {
            if("layout/dialog_barcode_0".equals(tag)) {
              return new BarcodeCardBinding(view, component);
            }
            throw new IllegalArgumentException(i_2.i("The tag for dialog_barcode is invalid. Received: ", tag));
          }
          case 5: {
            if("layout/dialog_ordering_created_0".equals(tag)) {
              // dialog_ordering_created (5) is bound to LottieTitleBindingImpl. Any view inflated
              // from it and passed with id 5 must carry "layout/dialog_ordering_created_0", or the
              // call throws.
              return new LottieTitleBindingImpl(view, component);
            }
            throw new IllegalArgumentException(i_2.i("The tag for dialog_ordering_created is invalid. Received: ", tag));
          }
          case 6: {
            if("layout/dialog_personal_info_0".equals(tag)) {
              return new PersonalInfoBinding2(view, component);
            }
            throw new IllegalArgumentException(i_2.i("The tag for dialog_personal_info is invalid. Received: ", tag));
          }
          case 7: {
            if("layout/dialog_show_qr_code_0".equals(tag)) {
              return new InviteBinding(view, component);
            }
            throw new IllegalArgumentException(i_2.i("The tag for dialog_show_qr_code is invalid. Received: ", tag));
          }
          case 8: {
            if("layout/dialog_view_custom_feedback_sent_0".equals(tag)) {
              return new IconTitleBinding(view, component);
            }
            throw new IllegalArgumentException(i_2.i("The tag for dialog_view_custom_feedback_sent is invalid. Received: ", tag));
          }
          case 9: {
            if("layout/fragment_about_developer_0".equals(tag)) {
              return new AboutDeveloperBinding(view, component);
            }
            throw new IllegalArgumentException(i_2.i("The tag for fragment_about_developer is invalid. Received: ", tag));
          }
          case 10: {
            if("layout/fragment_authentication_0".equals(tag)) {
              return new AuthenticationBinding2(view, component);
            }
            throw new IllegalArgumentException(i_2.i("The tag for fragment_authentication is invalid. Received: ", tag));
          }
          case 11: {
            if("layout/fragment_book_0".equals(tag)) {
              // fragment_book (11), fragment_booking (12) and fragment_bookings (13) differ only
              // in their endings. The exact equals never matches by prefix, so
              // "layout/fragment_book_0" cannot satisfy case 12 or 13.
              return new BookFragmentBinding(view, component);
            }
            throw new IllegalArgumentException(i_2.i("The tag for fragment_book is invalid. Received: ", tag));
          }
          case 12: {
            if("layout/fragment_booking_0".equals(tag)) {
              return new BookingFragmentBinding(view, component);
            }
            throw new IllegalArgumentException(i_2.i("The tag for fragment_booking is invalid. Received: ", tag));
          }
          case 13: {
            if("layout/fragment_bookings_0".equals(tag)) {
              return new BookingsFragmentBinding2(view, component);
            }
            throw new IllegalArgumentException(i_2.i("The tag for fragment_bookings is invalid. Received: ", tag));
          }
          case 14: {
            if("layout/fragment_card_0".equals(tag)) {
              return new CardFragmentBinding2(view, component);
            }
            throw new IllegalArgumentException(i_2.i("The tag for fragment_card is invalid. Received: ", tag));
          }
          case 15: {
            if("layout/fragment_cart_0".equals(tag)) {
              return new CartFragmentBinding2(view, component);
            }
            throw new IllegalArgumentException(i_2.i("The tag for fragment_cart is invalid. Received: ", tag));
          }
          case 16: {
            if("layout/fragment_chain_0".equals(tag)) {
              return new ChainFragmentBinding2(view, component);
            }
            throw new IllegalArgumentException(i_2.i("The tag for fragment_chain is invalid. Received: ", tag));
          }
          case 17: {
            if("layout/fragment_chain_info_0".equals(tag)) {
              return new FragmentChainInfoBinding(view, component);
            }
            throw new IllegalArgumentException(i_2.i("The tag for fragment_chain_info is invalid. Received: ", tag));
          }
          case 18: {
            if("layout/fragment_chains_0".equals(tag)) {
              return new ChainsFragmentBinding(view, component);
            }
            throw new IllegalArgumentException(i_2.i("The tag for fragment_chains is invalid. Received: ", tag));
          }
          case 19: {
            if("layout/fragment_cities_filter_0".equals(tag)) {
              return new CitiesFilterBinding2(view, component);
            }
            throw new IllegalArgumentException(i_2.i("The tag for fragment_cities_filter is invalid. Received: ", tag));
          }
          case 20: {
            if("layout/fragment_city_selector_0".equals(tag)) {
              return new CitySelectorFragmentBinding(view, component);
            }
            throw new IllegalArgumentException(i_2.i("The tag for fragment_city_selector is invalid. Received: ", tag));
          }
          case 21: {
            if("layout/fragment_coupon_0".equals(tag)) {
              return new CouponFragmentBinding2(view, component);
            }
            throw new IllegalArgumentException(i_2.i("The tag for fragment_coupon is invalid. Received: ", tag));
          }
          case 22: {
            if("layout/fragment_coupons_0".equals(tag)) {
              return new CouponsFragmentBinding(view, component);
            }
            throw new IllegalArgumentException(i_2.i("The tag for fragment_coupons is invalid. Received: ", tag));
          }
          case 23: {
            if("layout/fragment_delete_account_first_step_0".equals(tag)) {
              return new AttentionContinueBinding(view, component);
            }
            throw new IllegalArgumentException(i_2.i("The tag for fragment_delete_account_first_step is invalid. Received: ", tag));
          }
          case 24: {
            if("layout/fragment_delete_account_second_step_0".equals(tag)) {
              // The two delete-account steps, 23 and 24, have separate cases and separate binding
              // classes, AttentionContinueBinding above and DeleteAccountSecondStepBindingImpl
              // here. Swapping their local ids in layoutIds without swapping these labels would
              // make both throw.
              return new DeleteAccountSecondStepBindingImpl(view, component);
            }
            throw new IllegalArgumentException(i_2.i("The tag for fragment_delete_account_second_step is invalid. Received: ", tag));
          }
          case 25: {
            if("layout/fragment_establishments_0".equals(tag)) {
              // fragment_establishments (25) is bound to TabsBinding, while fragment_purchases
              // (49) and fragment_social_projects (63) use TabLayoutPagerBinding and
              // TabLayoutPagerAltBinding. Each layout keeps its own class, so these cases cannot
              // share one branch.
              return new TabsBinding(view, component);
            }
            throw new IllegalArgumentException(i_2.i("The tag for fragment_establishments is invalid. Received: ", tag));
          }
          case 26: {
            if("layout/fragment_feedback_0".equals(tag)) {
              return new FragmentFeedbackBinding(view, component);
            }
            throw new IllegalArgumentException(i_2.i("The tag for fragment_feedback is invalid. Received: ", tag));
          }
          case 27: {
            if("layout/fragment_home_0".equals(tag)) {
              // Trace: fragment_home has local id 27, its group is (27 - 1) / 50 = 0, and the
              // expected tag is "layout/fragment_home_0". getLayoutId maps that same tag back to
              // R.layout.fragment_home.
              return new HomeFragmentBinding2(view, component);
            }
            throw new IllegalArgumentException(i_2.i("The tag for fragment_home is invalid. Received: ", tag));
          }
          case 28: {
            if("layout/fragment_invite_0".equals(tag)) {
              return new InviteFragmentBinding2(view, component);
            }
            throw new IllegalArgumentException(i_2.i("The tag for fragment_invite is invalid. Received: ", tag));
          }
          case 29: {
            if("layout/fragment_loyalty_onboarding_0".equals(tag)) {
              // fragment_loyalty_onboarding (29) is one of five *_onboarding layouts, along with
              // 31, 32, 47 and 52. Each resolves to its own *AnimationBinding class, and the last
              // of them sits in group 1.
              return new LoyaltyAnimationBinding(view, component);
            }
            throw new IllegalArgumentException(i_2.i("The tag for fragment_loyalty_onboarding is invalid. Received: ", tag));
          }
          case 30: {
            if("layout/fragment_map_0".equals(tag)) {
              return new FragmentMapBinding(view, component);
            }
            throw new IllegalArgumentException(i_2.i("The tag for fragment_map is invalid. Received: ", tag));
          }
          case 31: {
            if("layout/fragment_map_onboarding_0".equals(tag)) {
              return new MapAnimationBinding(view, component);
            }
            throw new IllegalArgumentException(i_2.i("The tag for fragment_map_onboarding is invalid. Received: ", tag));
          }
          case 32: {
            if("layout/fragment_menu_onboarding_0".equals(tag)) {
              return new MenuAnimationBinding(view, component);
            }
            throw new IllegalArgumentException(i_2.i("The tag for fragment_menu_onboarding is invalid. Received: ", tag));
          }
          case 33: {
            if("layout/fragment_news_feed_0".equals(tag)) {
              return new NewsFeedFragmentBinding(view, component);
            }
            throw new IllegalArgumentException(i_2.i("The tag for fragment_news_feed is invalid. Received: ", tag));
          }
          case 34: {
            if("layout/fragment_notifications_history_0".equals(tag)) {
              return new NotificationsHistoryBinding(view, component);
            }
            throw new IllegalArgumentException(i_2.i("The tag for fragment_notifications_history is invalid. Received: ", tag));
          }
          case 35: {
            if("layout/fragment_novelty_offers_0".equals(tag)) {
              // fragment_novelty_offers (35) is bound to NoveltyOffersFragmentBindingImpl, while
              // its list rows, item_offer_novelty (88), use OfferNoveltyItemBinding2 in group 1.
              return new NoveltyOffersFragmentBindingImpl(view, component);
            }
            throw new IllegalArgumentException(i_2.i("The tag for fragment_novelty_offers is invalid. Received: ", tag));
          }
          case 36: {
            if("layout/fragment_onboarding_view_pager_0".equals(tag)) {
              return new OnboardingBinding(view, component);
            }
            throw new IllegalArgumentException(i_2.i("The tag for fragment_onboarding_view_pager is invalid. Received: ", tag));
          }
          case 37: {
            if("layout/fragment_order_0".equals(tag)) {
              return new OrderFragmentBinding2(view, component);
            }
            throw new IllegalArgumentException(i_2.i("The tag for fragment_order is invalid. Received: ", tag));
          }
          case 38: {
            if("layout/fragment_order_rate_0".equals(tag)) {
              return new OrderRateBinding2(view, component);
            }
            throw new IllegalArgumentException(i_2.i("The tag for fragment_order_rate is invalid. Received: ", tag));
          }
          case 39: {
            if("layout/fragment_ordering_0".equals(tag)) {
              return new OrderingBindingImpl(view, component);
            }
            throw new IllegalArgumentException(i_2.i("The tag for fragment_ordering is invalid. Received: ", tag));
          }
          case 40: {
            if("layout/fragment_orders_0".equals(tag)) {
              return new OrdersFragmentBinding(view, component);
            }
            throw new IllegalArgumentException(i_2.i("The tag for fragment_orders is invalid. Received: ", tag));
          }
          case 41: {
            if("layout/fragment_pre_order_0".equals(tag)) {
              return new PreOrderFragmentBinding(view, component);
            }
            throw new IllegalArgumentException(i_2.i("The tag for fragment_pre_order is invalid. Received: ", tag));
          }
          case 42: {
            if("layout/fragment_pre_orders_0".equals(tag)) {
              return new PreOrdersFragmentBinding2(view, component);
            }
            throw new IllegalArgumentException(i_2.i("The tag for fragment_pre_orders is invalid. Received: ", tag));
          }
          case 43: {
            if("layout/fragment_profile_0".equals(tag)) {
              return new ProfileFragmentBinding2(view, component);
            }
            throw new IllegalArgumentException(i_2.i("The tag for fragment_profile is invalid. Received: ", tag));
          }
          case 44: {
            if("layout/fragment_promotions_0".equals(tag)) {
              return new FragmentPromotionsBinding(view, component);
            }
            throw new IllegalArgumentException(i_2.i("The tag for fragment_promotions is invalid. Received: ", tag));
          }
          case 45: {
            if("layout/fragment_promotions_filter_0".equals(tag)) {
              // fragment_promotions_filter (45) and fragment_promotions_filter_retail (46) share a
              // prefix but have distinct tags and classes. A retail filter view passed with id 45
              // throws rather than getting an OfferFilterBinding.
              return new OfferFilterBinding(view, component);
            }
            throw new IllegalArgumentException(i_2.i("The tag for fragment_promotions_filter is invalid. Received: ", tag));
          }
          case 46: {
            if("layout/fragment_promotions_filter_retail_0".equals(tag)) {
              return new OrderFilterBindingImpl(view, component);
            }
            throw new IllegalArgumentException(i_2.i("The tag for fragment_promotions_filter_retail is invalid. Received: ", tag));
          }
          case 47: {
            if("layout/fragment_promotions_onboarding_0".equals(tag)) {
              return new PromotionAnimationBinding(view, component);
            }
            throw new IllegalArgumentException(i_2.i("The tag for fragment_promotions_onboarding is invalid. Received: ", tag));
          }
          case 48: {
            if("layout/fragment_promotions_overall_0".equals(tag)) {
              return new PromotionsFragmentBinding2(view, component);
            }
            throw new IllegalArgumentException(i_2.i("The tag for fragment_promotions_overall is invalid. Received: ", tag));
          }
          case 49: {
            if("layout/fragment_purchases_0".equals(tag)) {
              return new TabLayoutPagerBinding(view, component);
            }
            throw new IllegalArgumentException(i_2.i("The tag for fragment_purchases is invalid. Received: ", tag));
          }
          case 50: {
            if("layout/fragment_push_onboarding_0".equals(tag)) {
              // Case 50 ends group 0. An id of 51 never reaches this switch because the group test
              // already sends it to the next block.
              return new LottieTextBinding(view, component);
            }
            throw new IllegalArgumentException(i_2.i("The tag for fragment_push_onboarding is invalid. Received: ", tag));
          }
        }
      }
      // Second block, for ids 51 to 100. It runs only when group is 1, because every group 0 id
      // has returned or thrown above.
      if(group == 1) {
        switch(localizedLayoutId) {
          case 51: {
            // Trace: fragment_ranks has local id 51, and (51 - 1) / 50 = 1, so it is the first
            // case reached through this block.
            if("layout/fragment_ranks_0".equals(tag)) {
              return new RanksPagerBinding(view, component);
            }
            throw new IllegalArgumentException(i_2.i("The tag for fragment_ranks is invalid. Received: ", tag));
          }
          case 52: {
            if("layout/fragment_referral_system_onboarding_0".equals(tag)) {
              return new ReferralAnimationBinding(view, component);
            }
            throw new IllegalArgumentException(i_2.i("The tag for fragment_referral_system_onboarding is invalid. Received: ", tag));
          }
          case 53: {
            if("layout/fragment_rubric_offers_0".equals(tag)) {
              return new RubricOffersFragmentBinding(view, component);
            }
            throw new IllegalArgumentException(i_2.i("The tag for fragment_rubric_offers is invalid. Received: ", tag));
          }
          case 54: {
            if("layout/fragment_rubrics_0".equals(tag)) {
              return new RubricsBindingImpl(view, component);
            }
            throw new IllegalArgumentException(i_2.i("The tag for fragment_rubrics is invalid. Received: ", tag));
          }
          case 55: {
            if("layout/fragment_search_offers_0".equals(tag)) {
              return new SearchOffersFragmentBinding2(view, component);
            }
            throw new IllegalArgumentException(i_2.i("The tag for fragment_search_offers is invalid. Received: ", tag));
          }
          case 56: {
            if("layout/fragment_shop_0".equals(tag)) {
              return new ShopFragmentBinding2(view, component);
            }
            throw new IllegalArgumentException(i_2.i("The tag for fragment_shop is invalid. Received: ", tag));
          }
          case 57: {
            if("layout/fragment_shop_info_0".equals(tag)) {
              return new FragmentShopInfoBinding(view, component);
            }
            throw new IllegalArgumentException(i_2.i("The tag for fragment_shop_info is invalid. Received: ", tag));
          }
          case 58: {
            if("layout/fragment_shop_selector_0".equals(tag)) {
              return new ShopSelectorFragmentBinding2(view, component);
            }
            throw new IllegalArgumentException(i_2.i("The tag for fragment_shop_selector is invalid. Received: ", tag));
          }
          case 59: {
            if("layout/fragment_shops_0".equals(tag)) {
              return new ShopsFragmentBinding(view, component);
            }
            throw new IllegalArgumentException(i_2.i("The tag for fragment_shops is invalid. Received: ", tag));
          }
          case 60: {
            if("layout/fragment_sign_in_0".equals(tag)) {
              // fragment_sign_in (60) and fragment_sign_up (61) sit next to each other only
              // because of name order. Their tags differ, so a sign-in view passed with the
              // sign-up layout id throws.
              return new SignInBindingImpl(view, component);
            }
            throw new IllegalArgumentException(i_2.i("The tag for fragment_sign_in is invalid. Received: ", tag));
          }
          case 61: {
            if("layout/fragment_sign_up_0".equals(tag)) {
              return new SignUpFragmentBinding(view, component);
            }
            throw new IllegalArgumentException(i_2.i("The tag for fragment_sign_up is invalid. Received: ", tag));
          }
          case 62: {
            if("layout/fragment_sign_up_by_loyalty_card_0".equals(tag)) {
              return new SignUpByLoyaltyCardFragmentBinding(view, component);
            }
            throw new IllegalArgumentException(i_2.i("The tag for fragment_sign_up_by_loyalty_card is invalid. Received: ", tag));
          }
          case 63: {
            if("layout/fragment_social_projects_0".equals(tag)) {
              return new TabLayoutPagerAltBinding(view, component);
            }
            throw new IllegalArgumentException(i_2.i("The tag for fragment_social_projects is invalid. Received: ", tag));
          }
          case 64: {
            if("layout/fragment_social_projects_detail_0".equals(tag)) {
              return new SocialProjectDetailFragmentBinding(view, component);
            }
            throw new IllegalArgumentException(i_2.i("The tag for fragment_social_projects_detail is invalid. Received: ", tag));
          }
          case 65: {
            if("layout/fragment_social_projects_list_0".equals(tag)) {
              return new SocialProjectsListBinding2(view, component);
            }
            throw new IllegalArgumentException(i_2.i("The tag for fragment_social_projects_list is invalid. Received: ", tag));
          }
          case 66: {
            if("layout/fragment_splash_0".equals(tag)) {
              return new SplashFragmentBinding(view, component);
            }
            throw new IllegalArgumentException(i_2.i("The tag for fragment_splash is invalid. Received: ", tag));
          }
          case 67: {
            if("layout/fragment_to_participate_in_social_project_0".equals(tag)) {
              return new ToParticipateInSocialProjectFragmentBinding(view, component);
            }
            throw new IllegalArgumentException(i_2.i("The tag for fragment_to_participate_in_social_project is invalid. Received: ", tag));
          }
          case 68: {
            if("layout/fragment_transactions_history_0".equals(tag)) {
              return new TransactionsHistoryFragmentBinding2(view, component);
            }
            throw new IllegalArgumentException(i_2.i("The tag for fragment_transactions_history is invalid. Received: ", tag));
          }
          case 69: {
            if("layout/info_how_works_social_project_bottom_sheet_dialog_0".equals(tag)) {
              return new HowWorksBindingImpl(view, component);
            }
            throw new IllegalArgumentException(i_2.i("The tag for info_how_works_social_project_bottom_sheet_dialog is invalid. Received: ", tag));
          }
          case 70: {
            if("layout/item_append_0".equals(tag)) {
              // item_append (70) is bound to ProgressFrameBinding. Like every item_* row from 70
              // to 106, it needs the root tag set before getDataBinder is called.
              return new ProgressFrameBinding(view, component);
            }
            throw new IllegalArgumentException(i_2.i("The tag for item_append is invalid. Received: ", tag));
          }
          case 71: {
            if("layout/item_booking_0".equals(tag)) {
              return new ItemBookingBinding(view, component);
            }
            throw new IllegalArgumentException(i_2.i("The tag for item_booking is invalid. Received: ", tag));
          }
          case 72: {
            if("layout/item_cart_0".equals(tag)) {
              return new PromotionCardBinding(view, component);
            }
            throw new IllegalArgumentException(i_2.i("The tag for item_cart is invalid. Received: ", tag));
          }
          case 73: {
            if("layout/item_chain_0".equals(tag)) {
              return new InfoCardBindingImpl(view, component);
            }
            throw new IllegalArgumentException(i_2.i("The tag for item_chain is invalid. Received: ", tag));
          }
          case 74: {
            if("layout/item_city_0".equals(tag)) {
              return new CityItemBinding(view, component);
            }
            throw new IllegalArgumentException(i_2.i("The tag for item_city is invalid. Received: ", tag));
          }
          case 75: {
            if("layout/item_city_selector_0".equals(tag)) {
              // Case 75 builds ItemCitySelectorBinding, imported from the binding package rather
              // than app.binding. Only the class reference differs, and the tag check is the same
              // as in every other case.
              return new ItemCitySelectorBinding(view, component);
            }
            throw new IllegalArgumentException(i_2.i("The tag for item_city_selector is invalid. Received: ", tag));
          }
          case 76: {
            if("layout/item_consumer_referrals_0".equals(tag)) {
              return new ProjectBonusesBinding(view, component);
            }
            throw new IllegalArgumentException(i_2.i("The tag for item_consumer_referrals is invalid. Received: ", tag));
          }
          case 77: {
            if("layout/item_container_body_rank_0".equals(tag)) {
              return new RankBinding(view, component);
            }
            throw new IllegalArgumentException(i_2.i("The tag for item_container_body_rank is invalid. Received: ", tag));
          }
          case 78: {
            if("layout/item_container_rank_0".equals(tag)) {
              return new RankProgressBinding(view, component);
            }
            throw new IllegalArgumentException(i_2.i("The tag for item_container_rank is invalid. Received: ", tag));
          }
          case 79: {
            if("layout/item_container_rank_selection_criteria_0".equals(tag)) {
              return new ProgressCardBindingImpl(view, component);
            }
            throw new IllegalArgumentException(i_2.i("The tag for item_container_rank_selection_criteria is invalid. Received: ", tag));
          }
          case 80: {
            if("layout/item_coupon_0".equals(tag)) {
              return new AvailableCardBinding(view, component);
            }
            throw new IllegalArgumentException(i_2.i("The tag for item_coupon is invalid. Received: ", tag));
          }
          case 81: {
            if("layout/item_flipper_0".equals(tag)) {
              return new ImageBlurBinding(view, component);
            }
            throw new IllegalArgumentException(i_2.i("The tag for item_flipper is invalid. Received: ", tag));
          }
          case 82: {
            if("layout/item_guest_0".equals(tag)) {
              return new SingleTextBindingImpl(view, component);
            }
            throw new IllegalArgumentException(i_2.i("The tag for item_guest is invalid. Received: ", tag));
          }
          case 83: {
            if("layout/item_image_0".equals(tag)) {
              return new ItemImageBinding(view, component);
            }
            throw new IllegalArgumentException(i_2.i("The tag for item_image is invalid. Received: ", tag));
          }
          case 84: {
            if("layout/item_list_separator_date_0".equals(tag)) {
              // item_list_separator_date (84) is bound to TextValueBindingImpl. A null tag never
              // gets this far because getDataBinder throws RuntimeException before choosing a
              // group.
              return new TextValueBindingImpl(view, component);
            }
            throw new IllegalArgumentException(i_2.i("The tag for item_list_separator_date is invalid. Received: ", tag));
          }
          case 85: {
            if("layout/item_news_feed_0".equals(tag)) {
              return new ThumbCardBinding(view, component);
            }
            throw new IllegalArgumentException(i_2.i("The tag for item_news_feed is invalid. Received: ", tag));
          }
          case 86: {
            if("layout/item_news_feed_home_0".equals(tag)) {
              return new ThumbCardBinding2(view, component);
            }
            throw new IllegalArgumentException(i_2.i("The tag for item_news_feed_home is invalid. Received: ", tag));
          }
          case 87: {
            if("layout/item_offer_0".equals(tag)) {
              return new ItemOfferBinding(view, component);
            }
            throw new IllegalArgumentException(i_2.i("The tag for item_offer is invalid. Received: ", tag));
          }
          case 88: {
            if("layout/item_offer_novelty_0".equals(tag)) {
              return new OfferNoveltyItemBinding2(view, component);
            }
            throw new IllegalArgumentException(i_2.i("The tag for item_offer_novelty is invalid. Received: ", tag));
          }
          case 89: {
            if("layout/item_offer_promo_0".equals(tag)) {
              return new PercentItemBinding(view, component);
            }
            throw new IllegalArgumentException(i_2.i("The tag for item_offer_promo is invalid. Received: ", tag));
          }
          case 90: {
            if("layout/item_order_0".equals(tag)) {
              return new OrderItemBinding(view, component);
            }
            throw new IllegalArgumentException(i_2.i("The tag for item_order is invalid. Received: ", tag));
          }
          case 91: {
            if("layout/item_order_promo_0".equals(tag)) {
              return new PercentCardBinding(view, component);
            }
            throw new IllegalArgumentException(i_2.i("The tag for item_order_promo is invalid. Received: ", tag));
          }
          case 92: {
            if("layout/item_order_receipt_0".equals(tag)) {
              return new OrderPriceBinding(view, component);
            }
            throw new IllegalArgumentException(i_2.i("The tag for item_order_receipt is invalid. Received: ", tag));
          }
          case 93: {
            if("layout/item_pre_order_0".equals(tag)) {
              // item_pre_order (93) is bound to OrderReceiptBinding, while item_pre_order_receipt
              // (94) is bound to OrderItemBinding2. Callers receive whichever class the case
              // names, so casts in calling code must follow this switch rather than the layout
              // name.
              return new OrderReceiptBinding(view, component);
            }
            throw new IllegalArgumentException(i_2.i("The tag for item_pre_order is invalid. Received: ", tag));
          }
          case 94: {
            if("layout/item_pre_order_receipt_0".equals(tag)) {
              return new OrderItemBinding2(view, component);
            }
            throw new IllegalArgumentException(i_2.i("The tag for item_pre_order_receipt is invalid. Received: ", tag));
          }
          case 95: {
            if("layout/item_promotion_0".equals(tag)) {
              return new PromotionItemBinding(view, component);
            }
            throw new IllegalArgumentException(i_2.i("The tag for item_promotion is invalid. Received: ", tag));
          }
          case 96: {
            if("layout/item_shop_0".equals(tag)) {
              return new ItemShopBinding(view, component);
            }
            throw new IllegalArgumentException(i_2.i("The tag for item_shop is invalid. Received: ", tag));
          }
          case 97: {
            if("layout/item_shop_happy_hours_0".equals(tag)) {
              return new WeekTimeSlotBindingImpl(view, component);
            }
            throw new IllegalArgumentException(i_2.i("The tag for item_shop_happy_hours is invalid. Received: ", tag));
          }
          case 98: {
            if("layout/item_shop_pre_order_delivery_price_0".equals(tag)) {
              return new PricesBindingImpl(view, component);
            }
            throw new IllegalArgumentException(i_2.i("The tag for item_shop_pre_order_delivery_price is invalid. Received: ", tag));
          }
          case 99: {
            if("layout/item_shop_pre_order_work_schedule_0".equals(tag)) {
              return new DayTimeBinding(view, component);
            }
            throw new IllegalArgumentException(i_2.i("The tag for item_shop_pre_order_work_schedule is invalid. Received: ", tag));
          }
          case 100: {
            if("layout/item_shop_reward_0".equals(tag)) {
              // Case 100 ends group 1 because (100 - 1) / 50 = 1. item_shop_reward_receipt, next
              // in alphabetical order, is 101 and is handled in getDataBinderAbove100.
              return new ValueTextBinding(view, component);
            }
            throw new IllegalArgumentException(i_2.i("The tag for item_shop_reward is invalid. Received: ", tag));
          }
        }
      }
      // Ids 101 to 150 arrive here, but only 101 to 137 exist in layoutIds, and each has a case in
      // the helper. The helper runs the same tag check and can throw the same
      // IllegalArgumentException. A group of 3 or more would fail all three tests and fall to the
      // null return.
      if(group == 2) {
        return getDataBinderAbove100(component, view, localizedLayoutId, tag);
      }
    }
    // Reached for layouts not listed in layoutIds, and for any local id above 150. Callers get
    // null rather than an exception in both cases.
    return null;
  }

  /**
   * Overload for a binding whose layout has several root views. It returns null for an empty
   * array, throws RuntimeException when the layout is known but the first view has no tag, and
   * otherwise returns null. This method never builds a binding object.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The length check comes first so that views[0] is never read from an empty array, which would
    // throw ArrayIndexOutOfBoundsException.
    if(views.length == 0) {
      return null;
    }
    // Same translation as the single-view overload: 0 means the layout is not listed, and then no
    // tag is checked.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and the other views are not examined. A present tag
      // still leads to the null return below.
      if(views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * localId is never read, so 0, negative and positive ids all give the same null result.
   */
  @Override
  public final String convertBrIdToString(int localId) {
    // The tree has no BR class: every id is one this mapper doesn't hold, answered as a generated lookup does.
    return null;
  }

  /**
   * Reverse of the tag checks in getDataBinder. It turns a root-view tag into its R.layout id, or
   * 0 when the tag is null or not one of the 137 listed strings. Example: "layout/fragment_home_0"
   * yields R.layout.fragment_home, which layoutIds in turn maps to local id 27. A tag with another
   * suffix, such as "layout/fragment_home_1", yields 0.
   */
  @Override
  public final int getLayoutId(String tag) {
    // The null check returns before LayoutIdLookup is touched, so a null tag neither starts that
    // class's static initialiser nor reaches HashMap.get.
    if (tag == null) {
      return 0;
    }
    // The first read of LayoutIdLookup.tagToLayoutId runs the nested class's static block, which
    // fills the map once. Later calls only read it.
    Integer tmpVal = LayoutIdLookup.tagToLayoutId.get(tag);
    // Unboxing a null Integer would throw NullPointerException, so an unknown tag is turned into 0
    // before the int is returned.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Each call returns a new list holding one new instance of the androidx data binding
   * base-adapters mapper. That mapper is the only dependency this class reports.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // A capacity of 1 matches the single element added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Keeps the tag-to-layout table in its own class, so the map is built only when getLayoutId
   * first reads it, not when DataBinderMapperImpl is initialised. The JVM runs this class's static
   * block once, under its class-initialisation lock.
   */
  public static final class LayoutIdLookup {
    /**
     * Keys are the exact root-view tags that getDataBinder compares against, and values are
     * R.layout ids, the same ids layoutIds uses as keys. The initial capacity of 137 equals the
     * number of entries.
     */
    public static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(137);

    static {
      // Entries cover the same 137 layouts, in the same alphabetical order, as layoutIds. A layout
      // added to one table but not the other makes the two methods disagree, for example
      // getLayoutId returning 0 for a tag that getDataBinder accepts.
      tagToLayoutId.put("layout/activity_auth_0", R.layout.activity_auth);
      tagToLayoutId.put("layout/activity_barcode_scanner_0", R.layout.activity_barcode_scanner);
      tagToLayoutId.put("layout/delivery_bottom_sheet_dialog_0", R.layout.delivery_bottom_sheet_dialog);
      tagToLayoutId.put("layout/dialog_barcode_0", R.layout.dialog_barcode);
      tagToLayoutId.put("layout/dialog_ordering_created_0", R.layout.dialog_ordering_created);
      tagToLayoutId.put("layout/dialog_personal_info_0", R.layout.dialog_personal_info);
      tagToLayoutId.put("layout/dialog_show_qr_code_0", R.layout.dialog_show_qr_code);
      tagToLayoutId.put("layout/dialog_view_custom_feedback_sent_0", R.layout.dialog_view_custom_feedback_sent);
      tagToLayoutId.put("layout/fragment_about_developer_0", R.layout.fragment_about_developer);
      tagToLayoutId.put("layout/fragment_authentication_0", R.layout.fragment_authentication);
      tagToLayoutId.put("layout/fragment_book_0", R.layout.fragment_book);
      tagToLayoutId.put("layout/fragment_booking_0", R.layout.fragment_booking);
      tagToLayoutId.put("layout/fragment_bookings_0", R.layout.fragment_bookings);
      tagToLayoutId.put("layout/fragment_card_0", R.layout.fragment_card);
      tagToLayoutId.put("layout/fragment_cart_0", R.layout.fragment_cart);
      tagToLayoutId.put("layout/fragment_chain_0", R.layout.fragment_chain);
      tagToLayoutId.put("layout/fragment_chain_info_0", R.layout.fragment_chain_info);
      tagToLayoutId.put("layout/fragment_chains_0", R.layout.fragment_chains);
      tagToLayoutId.put("layout/fragment_cities_filter_0", R.layout.fragment_cities_filter);
      tagToLayoutId.put("layout/fragment_city_selector_0", R.layout.fragment_city_selector);
      tagToLayoutId.put("layout/fragment_coupon_0", R.layout.fragment_coupon);
      tagToLayoutId.put("layout/fragment_coupons_0", R.layout.fragment_coupons);
      tagToLayoutId.put("layout/fragment_delete_account_first_step_0", R.layout.fragment_delete_account_first_step);
      tagToLayoutId.put("layout/fragment_delete_account_second_step_0", R.layout.fragment_delete_account_second_step);
      tagToLayoutId.put("layout/fragment_establishments_0", R.layout.fragment_establishments);
      tagToLayoutId.put("layout/fragment_feedback_0", R.layout.fragment_feedback);
      tagToLayoutId.put("layout/fragment_home_0", R.layout.fragment_home);
      tagToLayoutId.put("layout/fragment_invite_0", R.layout.fragment_invite);
      tagToLayoutId.put("layout/fragment_loyalty_onboarding_0", R.layout.fragment_loyalty_onboarding);
      tagToLayoutId.put("layout/fragment_map_0", R.layout.fragment_map);
      tagToLayoutId.put("layout/fragment_map_onboarding_0", R.layout.fragment_map_onboarding);
      tagToLayoutId.put("layout/fragment_menu_onboarding_0", R.layout.fragment_menu_onboarding);
      tagToLayoutId.put("layout/fragment_news_feed_0", R.layout.fragment_news_feed);
      tagToLayoutId.put("layout/fragment_notifications_history_0", R.layout.fragment_notifications_history);
      tagToLayoutId.put("layout/fragment_novelty_offers_0", R.layout.fragment_novelty_offers);
      tagToLayoutId.put("layout/fragment_onboarding_view_pager_0", R.layout.fragment_onboarding_view_pager);
      tagToLayoutId.put("layout/fragment_order_0", R.layout.fragment_order);
      tagToLayoutId.put("layout/fragment_order_rate_0", R.layout.fragment_order_rate);
      tagToLayoutId.put("layout/fragment_ordering_0", R.layout.fragment_ordering);
      tagToLayoutId.put("layout/fragment_orders_0", R.layout.fragment_orders);
      tagToLayoutId.put("layout/fragment_pre_order_0", R.layout.fragment_pre_order);
      tagToLayoutId.put("layout/fragment_pre_orders_0", R.layout.fragment_pre_orders);
      tagToLayoutId.put("layout/fragment_profile_0", R.layout.fragment_profile);
      tagToLayoutId.put("layout/fragment_promotions_0", R.layout.fragment_promotions);
      tagToLayoutId.put("layout/fragment_promotions_filter_0", R.layout.fragment_promotions_filter);
      tagToLayoutId.put("layout/fragment_promotions_filter_retail_0", R.layout.fragment_promotions_filter_retail);
      tagToLayoutId.put("layout/fragment_promotions_onboarding_0", R.layout.fragment_promotions_onboarding);
      tagToLayoutId.put("layout/fragment_promotions_overall_0", R.layout.fragment_promotions_overall);
      tagToLayoutId.put("layout/fragment_purchases_0", R.layout.fragment_purchases);
      tagToLayoutId.put("layout/fragment_push_onboarding_0", R.layout.fragment_push_onboarding);
      // fragment_ranks is the tag whose layout has local id 51, the start of group 1 in
      // getDataBinder. This map has no groups, and the order of the puts does not affect lookups.
      tagToLayoutId.put("layout/fragment_ranks_0", R.layout.fragment_ranks);
      tagToLayoutId.put("layout/fragment_referral_system_onboarding_0", R.layout.fragment_referral_system_onboarding);
      tagToLayoutId.put("layout/fragment_rubric_offers_0", R.layout.fragment_rubric_offers);
      tagToLayoutId.put("layout/fragment_rubrics_0", R.layout.fragment_rubrics);
      tagToLayoutId.put("layout/fragment_search_offers_0", R.layout.fragment_search_offers);
      tagToLayoutId.put("layout/fragment_shop_0", R.layout.fragment_shop);
      tagToLayoutId.put("layout/fragment_shop_info_0", R.layout.fragment_shop_info);
      tagToLayoutId.put("layout/fragment_shop_selector_0", R.layout.fragment_shop_selector);
      tagToLayoutId.put("layout/fragment_shops_0", R.layout.fragment_shops);
      tagToLayoutId.put("layout/fragment_sign_in_0", R.layout.fragment_sign_in);
      tagToLayoutId.put("layout/fragment_sign_up_0", R.layout.fragment_sign_up);
      tagToLayoutId.put("layout/fragment_sign_up_by_loyalty_card_0", R.layout.fragment_sign_up_by_loyalty_card);
      tagToLayoutId.put("layout/fragment_social_projects_0", R.layout.fragment_social_projects);
      tagToLayoutId.put("layout/fragment_social_projects_detail_0", R.layout.fragment_social_projects_detail);
      tagToLayoutId.put("layout/fragment_social_projects_list_0", R.layout.fragment_social_projects_list);
      tagToLayoutId.put("layout/fragment_splash_0", R.layout.fragment_splash);
      tagToLayoutId.put("layout/fragment_to_participate_in_social_project_0", R.layout.fragment_to_participate_in_social_project);
      tagToLayoutId.put("layout/fragment_transactions_history_0", R.layout.fragment_transactions_history);
      tagToLayoutId.put("layout/info_how_works_social_project_bottom_sheet_dialog_0", R.layout.info_how_works_social_project_bottom_sheet_dialog);
      tagToLayoutId.put("layout/item_append_0", R.layout.item_append);
      tagToLayoutId.put("layout/item_booking_0", R.layout.item_booking);
      tagToLayoutId.put("layout/item_cart_0", R.layout.item_cart);
      tagToLayoutId.put("layout/item_chain_0", R.layout.item_chain);
      tagToLayoutId.put("layout/item_city_0", R.layout.item_city);
      tagToLayoutId.put("layout/item_city_selector_0", R.layout.item_city_selector);
      tagToLayoutId.put("layout/item_consumer_referrals_0", R.layout.item_consumer_referrals);
      tagToLayoutId.put("layout/item_container_body_rank_0", R.layout.item_container_body_rank);
      tagToLayoutId.put("layout/item_container_rank_0", R.layout.item_container_rank);
      tagToLayoutId.put("layout/item_container_rank_selection_criteria_0", R.layout.item_container_rank_selection_criteria);
      tagToLayoutId.put("layout/item_coupon_0", R.layout.item_coupon);
      tagToLayoutId.put("layout/item_flipper_0", R.layout.item_flipper);
      tagToLayoutId.put("layout/item_guest_0", R.layout.item_guest);
      tagToLayoutId.put("layout/item_image_0", R.layout.item_image);
      tagToLayoutId.put("layout/item_list_separator_date_0", R.layout.item_list_separator_date);
      tagToLayoutId.put("layout/item_news_feed_0", R.layout.item_news_feed);
      tagToLayoutId.put("layout/item_news_feed_home_0", R.layout.item_news_feed_home);
      tagToLayoutId.put("layout/item_offer_0", R.layout.item_offer);
      tagToLayoutId.put("layout/item_offer_novelty_0", R.layout.item_offer_novelty);
      tagToLayoutId.put("layout/item_offer_promo_0", R.layout.item_offer_promo);
      tagToLayoutId.put("layout/item_order_0", R.layout.item_order);
      tagToLayoutId.put("layout/item_order_promo_0", R.layout.item_order_promo);
      tagToLayoutId.put("layout/item_order_receipt_0", R.layout.item_order_receipt);
      tagToLayoutId.put("layout/item_pre_order_0", R.layout.item_pre_order);
      tagToLayoutId.put("layout/item_pre_order_receipt_0", R.layout.item_pre_order_receipt);
      tagToLayoutId.put("layout/item_promotion_0", R.layout.item_promotion);
      tagToLayoutId.put("layout/item_shop_0", R.layout.item_shop);
      tagToLayoutId.put("layout/item_shop_happy_hours_0", R.layout.item_shop_happy_hours);
      tagToLayoutId.put("layout/item_shop_pre_order_delivery_price_0", R.layout.item_shop_pre_order_delivery_price);
      tagToLayoutId.put("layout/item_shop_pre_order_work_schedule_0", R.layout.item_shop_pre_order_work_schedule);
      tagToLayoutId.put("layout/item_shop_reward_0", R.layout.item_shop_reward);
      // item_shop_reward_receipt matches local id 101, the first id handled by
      // getDataBinderAbove100. Its tag here must equal the literal checked in that method's case
      // 101.
      tagToLayoutId.put("layout/item_shop_reward_receipt_0", R.layout.item_shop_reward_receipt);
      tagToLayoutId.put("layout/item_shop_selector_0", R.layout.item_shop_selector);
      tagToLayoutId.put("layout/item_shop_service_0", R.layout.item_shop_service);
      tagToLayoutId.put("layout/item_social_project_0", R.layout.item_social_project);
      tagToLayoutId.put("layout/item_time_0", R.layout.item_time);
      tagToLayoutId.put("layout/item_transaction_history_0", R.layout.item_transaction_history);
      tagToLayoutId.put("layout/layout_stub_empty_bookings_0", R.layout.layout_stub_empty_bookings);
      tagToLayoutId.put("layout/layout_stub_empty_cart_0", R.layout.layout_stub_empty_cart);
      tagToLayoutId.put("layout/layout_stub_empty_coupons_0", R.layout.layout_stub_empty_coupons);
      tagToLayoutId.put("layout/layout_stub_empty_home_page_0", R.layout.layout_stub_empty_home_page);
      tagToLayoutId.put("layout/layout_stub_empty_news_feed_0", R.layout.layout_stub_empty_news_feed);
      tagToLayoutId.put("layout/layout_stub_empty_notifications_history_0", R.layout.layout_stub_empty_notifications_history);
      tagToLayoutId.put("layout/layout_stub_empty_offers_0", R.layout.layout_stub_empty_offers);
      tagToLayoutId.put("layout/layout_stub_empty_orders_0", R.layout.layout_stub_empty_orders);
      tagToLayoutId.put("layout/layout_stub_empty_page_0", R.layout.layout_stub_empty_page);
      tagToLayoutId.put("layout/layout_stub_empty_pre_orders_0", R.layout.layout_stub_empty_pre_orders);
      tagToLayoutId.put("layout/layout_stub_empty_promotions_0", R.layout.layout_stub_empty_promotions);
      tagToLayoutId.put("layout/layout_stub_empty_search_0", R.layout.layout_stub_empty_search);
      tagToLayoutId.put("layout/layout_stub_empty_transactions_history_0", R.layout.layout_stub_empty_transactions_history);
      tagToLayoutId.put("layout/layout_stub_error_list_0", R.layout.layout_stub_error_list);
      tagToLayoutId.put("layout/layout_stub_error_page_0", R.layout.layout_stub_error_page);
      tagToLayoutId.put("layout/layout_stub_login_without_registration_0", R.layout.layout_stub_login_without_registration);
      tagToLayoutId.put("layout/layout_stub_search_offers_0", R.layout.layout_stub_search_offers);
      tagToLayoutId.put("layout/material_alert_dialog_0", R.layout.material_alert_dialog);
      tagToLayoutId.put("layout/material_alert_dialog_input_text_0", R.layout.material_alert_dialog_input_text);
      tagToLayoutId.put("layout/material_dialog_progress_layout_0", R.layout.material_dialog_progress_layout);
      tagToLayoutId.put("layout/ordering_date_time_bottom_sheet_dialog_0", R.layout.ordering_date_time_bottom_sheet_dialog);
      tagToLayoutId.put("layout/ordering_payment_type_bottom_sheet_dialog_0", R.layout.ordering_payment_type_bottom_sheet_dialog);
      tagToLayoutId.put("layout/ordering_person_count_bottom_sheet_dialog_0", R.layout.ordering_person_count_bottom_sheet_dialog);
      tagToLayoutId.put("layout/progress_layout_0", R.layout.progress_layout);
      tagToLayoutId.put("layout/reservation_bottom_sheet_dialog_0", R.layout.reservation_bottom_sheet_dialog);
      tagToLayoutId.put("layout/shop_happy_hours_bottom_sheet_dialog_0", R.layout.shop_happy_hours_bottom_sheet_dialog);
      tagToLayoutId.put("layout/shop_reward_bottom_sheet_dialog_0", R.layout.shop_reward_bottom_sheet_dialog);
      tagToLayoutId.put("layout/shop_reward_receipt_bottom_sheet_dialog_0", R.layout.shop_reward_receipt_bottom_sheet_dialog);
      tagToLayoutId.put("layout/stub_layout_0", R.layout.stub_layout);
      tagToLayoutId.put("layout/thank_you_for_participating_social_project_bottom_sheet_dialog_0", R.layout.thank_you_for_participating_social_project_bottom_sheet_dialog);
      // Last of the 137 entries, matching local id 137. Putting the same key twice would overwrite
      // the earlier value, because HashMap keeps one mapping per tag.
      tagToLayoutId.put("layout/view_rating_0", R.layout.view_rating);
    }
  }
}
