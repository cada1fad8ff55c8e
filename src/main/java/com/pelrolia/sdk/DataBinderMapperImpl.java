/*
 * Connects the loyalty screens' layout resources to their view-binding classes for the Android
 * data binding runtime, using static lookup tables that are filled once when the class loads and
 * only read afterwards. A binding request arrives with a view and an R.layout id. The id is first
 * turned into a small local index by INTERNAL_LAYOUT_ID_LOOKUP. The root view's tag then picks the
 * exact binding class, which is useful where one layout has more than one resource-folder variant.
 * getLayoutId goes the other way, from a tag string to an R.layout id, through
 * InnerLayoutIdLookup, and convertBrIdToString reads InnerBrLookup. collectDependencies lists the
 * other mappers this one is paired with.
 */
package com.pelrolia.sdk;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.pelrolia.sdk.databinding.SolmeNoPointsItemBindingImpl;
import com.pelrolia.sdk.databinding.DialogSolmeNoExchangeBindingImpl;
import com.pelrolia.sdk.databinding.LoyaltyBannerPagerBindingImpl;
import com.pelrolia.sdk.databinding.LoyaltyCartPotentialPointsViewBindingImpl;
import com.pelrolia.sdk.databinding.LoyaltyEmptyBindingImpl;
import com.pelrolia.sdk.databinding.LoyaltyFailureDialogBindingImpl;
import com.pelrolia.sdk.databinding.LoyaltyFaqItemBindingImpl;
import com.pelrolia.sdk.databinding.LoyaltyHistoryShimmerBindingImpl;
import com.pelrolia.sdk.databinding.LoyaltyHomeOfferBindingImpl;
import com.pelrolia.sdk.databinding.LoyaltyHomeOfferEmptyViewBindingImpl;
import com.pelrolia.sdk.databinding.LoyaltyHomeRewardsHistoryBindingImpl;
import com.pelrolia.sdk.databinding.LoyaltyHomeVoucherBindingImpl;
import com.pelrolia.sdk.databinding.LoyaltyHomeWidgetPointViewBindingImpl;
import com.pelrolia.sdk.databinding.LoyaltyHowItWorkBindingImpl;
import com.pelrolia.sdk.databinding.LoyaltyHowItWorkItemBindingImpl;
import com.pelrolia.sdk.databinding.LoyaltyHowItWorkItemStepsBindingImpl;
import com.pelrolia.sdk.databinding.LoyaltyKfcThreeLinesBindingImpl;
import com.pelrolia.sdk.databinding.LoyaltyLoaderBindingImpl;
import com.pelrolia.sdk.databinding.LoyaltyMorePointsBindingImpl;
import com.pelrolia.sdk.databinding.LoyaltyOfferDetailBindingImpl;
import com.pelrolia.sdk.databinding.LoyaltyOfferDetailsItemBindingImpl;
import com.pelrolia.sdk.databinding.LoyaltyOfferItemViewBindingImpl;
import com.pelrolia.sdk.databinding.LoyaltyOfferPopupBindingImpl;
import com.pelrolia.sdk.databinding.LoyaltyPagerItemBindingImpl;
import com.pelrolia.sdk.databinding.LoyaltyPointViewBindingImpl;
import com.pelrolia.sdk.databinding.LoyaltyPopUpWindowBindingImpl;
import com.pelrolia.sdk.databinding.LoyaltyRedeemSuccessDialogBindingImpl;
import com.pelrolia.sdk.databinding.LoyaltyRedeemSuccessDialogBindingSw600dpImpl;
import com.pelrolia.sdk.databinding.LoyaltyRewardPointViewBindingImpl;
import com.pelrolia.sdk.databinding.LoyaltyRewardsHistoryDetailsFragmentBindingImpl;
import com.pelrolia.sdk.databinding.LoyaltyRewardsHistoryItemViewBindingImpl;
import com.pelrolia.sdk.databinding.LoyaltyRewardsHomeBindingImpl;
import com.pelrolia.sdk.databinding.LoyaltyRewardsPointsHeaderBindingImpl;
import com.pelrolia.sdk.databinding.LoyaltyRewardsRefreshViewBindingImpl;
import com.pelrolia.sdk.databinding.LoyaltyRewardsShimmerBindingImpl;
import com.pelrolia.sdk.databinding.LoyaltyStoreIsNotAvailableDialogBindingImpl;
import com.pelrolia.sdk.databinding.LoyaltyTourDialogBindingImpl;
import com.pelrolia.sdk.databinding.LoyaltyTourItemBindingImpl;
import com.pelrolia.sdk.databinding.LoyaltyVoucherDetailPopupBindingImpl;
import com.pelrolia.sdk.databinding.LoyaltyVoucherEmptyItemBindingImpl;
import com.pelrolia.sdk.databinding.LoyaltyVoucherItemBindingImpl;
import com.pelrolia.sdk.databinding.LoyaltyWelcomeNoPointsReceivedBindingImpl;
import com.pelrolia.sdk.databinding.LoyaltyWelcomeRewardPopupBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBinderMapper;

/**
 * Holds no instance state, so any number of instances behave the same. Every lookup reads the
 * static tables below, and these are complete once class initialisation has finished.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local indices run from 1 to 42 with no gaps, and none of them is 0. The 0 matters because
   * SparseIntArray.get returns 0 for a missing key, and getDataBinder reads a 0 as "not a layout
   * of this module". Any new layout must get a fresh positive index here, an entry in
   * INTERNAL_LAYOUT_ID_LOOKUP, a case in the switch and a tag key in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_AMRLOYALTYPOINTSITEM = 1;

  private static final int LAYOUT_DIALOGAMRLOYALTYEXCHANGE = 2;

  private static final int LAYOUT_LOYALTYBANNERPAGER = 3;

  private static final int LAYOUT_LOYALTYCARTPOTENTIALPOINTSVIEW = 4;

  private static final int LAYOUT_LOYALTYEMPTY = 5;

  private static final int LAYOUT_LOYALTYFAILUREDIALOG = 6;

  private static final int LAYOUT_LOYALTYFAQITEM = 7;

  private static final int LAYOUT_LOYALTYHISTORYSHIMMER = 8;

  private static final int LAYOUT_LOYALTYHOMEOFFER = 9;

  private static final int LAYOUT_LOYALTYHOMEOFFEREMPTYVIEW = 10;

  private static final int LAYOUT_LOYALTYHOMEREWARDSHISTORY = 11;

  private static final int LAYOUT_LOYALTYHOMEVOUCHER = 12;

  private static final int LAYOUT_LOYALTYHOMEWIDGETPOINTVIEW = 13;

  private static final int LAYOUT_LOYALTYHOWITWORK = 14;

  private static final int LAYOUT_LOYALTYHOWITWORKITEM = 15;

  private static final int LAYOUT_LOYALTYHOWITWORKITEMSTEPS = 16;

  private static final int LAYOUT_LOYALTYKFCTHREELINES = 17;

  private static final int LAYOUT_LOYALTYLOADER = 18;

  private static final int LAYOUT_LOYALTYMOREPOINTS = 19;

  private static final int LAYOUT_LOYALTYOFFERDETAIL = 20;

  private static final int LAYOUT_LOYALTYOFFERDETAILSITEM = 21;

  private static final int LAYOUT_LOYALTYOFFERITEMVIEW = 22;

  private static final int LAYOUT_LOYALTYOFFERPOPUP = 23;

  private static final int LAYOUT_LOYALTYPAGERITEM = 24;

  private static final int LAYOUT_LOYALTYPOINTVIEW = 25;

  private static final int LAYOUT_LOYALTYPOPUPWINDOW = 26;

  /**
   * This one index serves both the default and the sw600dp folder variants of the redeem success
   * dialog, because the two share a single R.layout id. Only the view tag tells them apart later.
   */
  private static final int LAYOUT_LOYALTYREDEEMSUCCESSDIALOG = 27;

  private static final int LAYOUT_LOYALTYREWARDPOINTVIEW = 28;

  private static final int LAYOUT_LOYALTYREWARDSHISTORYDETAILSFRAGMENT = 29;

  private static final int LAYOUT_LOYALTYREWARDSHISTORYITEMVIEW = 30;

  private static final int LAYOUT_LOYALTYREWARDSHOME = 31;

  private static final int LAYOUT_LOYALTYREWARDSPOINTSHEADER = 32;

  private static final int LAYOUT_LOYALTYREWARDSREFRESHVIEW = 33;

  private static final int LAYOUT_LOYALTYREWARDSSHIMMER = 34;

  private static final int LAYOUT_LOYALTYSTOREISNOTAVAILABLEDIALOG = 35;

  private static final int LAYOUT_LOYALTYTOURDIALOG = 36;

  private static final int LAYOUT_LOYALTYTOURITEM = 37;

  private static final int LAYOUT_LOYALTYVOUCHERDETAILPOPUP = 38;

  private static final int LAYOUT_LOYALTYVOUCHEREMPTYITEM = 39;

  private static final int LAYOUT_LOYALTYVOUCHERITEM = 40;

  private static final int LAYOUT_LOYALTYWELCOMENOPOINTSRECEIVED = 41;

  /**
   * This is the highest index, and it equals the number of distinct layouts. That count is also
   * the initial capacity of INTERNAL_LAYOUT_ID_LOOKUP.
   */
  private static final int LAYOUT_LOYALTYWELCOMEREWARDPOPUP = 42;

  /**
   * Maps an R.layout resource id (the key) to the local index above (the value), so that the
   * switch in getDataBinder can use compile-time constants instead of resource ids. It starts with
   * room for 42 entries, one per layout.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(42);

  static {
    // Runs once in the static initialiser, before any method of the class can read the table. For
    // example, a later get(R.layout.loyalty_empty) returns 5, while get on any id that is never
    // put here returns 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.amr_loyalty_points_item, LAYOUT_AMRLOYALTYPOINTSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_amr_loyalty_exchange, LAYOUT_DIALOGAMRLOYALTYEXCHANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loyalty_banner_pager, LAYOUT_LOYALTYBANNERPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loyalty_cart_potential_points_view, LAYOUT_LOYALTYCARTPOTENTIALPOINTSVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loyalty_empty, LAYOUT_LOYALTYEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loyalty_failure_dialog, LAYOUT_LOYALTYFAILUREDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loyalty_faq_item, LAYOUT_LOYALTYFAQITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loyalty_history_shimmer, LAYOUT_LOYALTYHISTORYSHIMMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loyalty_home_offer, LAYOUT_LOYALTYHOMEOFFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loyalty_home_offer_empty_view, LAYOUT_LOYALTYHOMEOFFEREMPTYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loyalty_home_rewards_history, LAYOUT_LOYALTYHOMEREWARDSHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loyalty_home_voucher, LAYOUT_LOYALTYHOMEVOUCHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loyalty_home_widget_point_view, LAYOUT_LOYALTYHOMEWIDGETPOINTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loyalty_how_it_work, LAYOUT_LOYALTYHOWITWORK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loyalty_how_it_work_item, LAYOUT_LOYALTYHOWITWORKITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loyalty_how_it_work_item_steps, LAYOUT_LOYALTYHOWITWORKITEMSTEPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loyalty_kfc_three_lines, LAYOUT_LOYALTYKFCTHREELINES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loyalty_loader, LAYOUT_LOYALTYLOADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loyalty_more_points, LAYOUT_LOYALTYMOREPOINTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loyalty_offer_detail, LAYOUT_LOYALTYOFFERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loyalty_offer_details_item, LAYOUT_LOYALTYOFFERDETAILSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loyalty_offer_item_view, LAYOUT_LOYALTYOFFERITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loyalty_offer_popup, LAYOUT_LOYALTYOFFERPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loyalty_pager_item, LAYOUT_LOYALTYPAGERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loyalty_point_view, LAYOUT_LOYALTYPOINTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loyalty_pop_up_window, LAYOUT_LOYALTYPOPUPWINDOW);
    // There is only one put for the redeem success dialog even though it has two folder variants,
    // because both resolve to the same resource id. A second put with the same key would only
    // overwrite the value, not add an entry.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loyalty_redeem_success_dialog, LAYOUT_LOYALTYREDEEMSUCCESSDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loyalty_reward_point_view, LAYOUT_LOYALTYREWARDPOINTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loyalty_rewards_history_details_fragment, LAYOUT_LOYALTYREWARDSHISTORYDETAILSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loyalty_rewards_history_item_view, LAYOUT_LOYALTYREWARDSHISTORYITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loyalty_rewards_home, LAYOUT_LOYALTYREWARDSHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loyalty_rewards_points_header, LAYOUT_LOYALTYREWARDSPOINTSHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loyalty_rewards_refresh_view, LAYOUT_LOYALTYREWARDSREFRESHVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loyalty_rewards_shimmer, LAYOUT_LOYALTYREWARDSSHIMMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loyalty_store_is_not_available_dialog, LAYOUT_LOYALTYSTOREISNOTAVAILABLEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loyalty_tour_dialog, LAYOUT_LOYALTYTOURDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loyalty_tour_item, LAYOUT_LOYALTYTOURITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loyalty_voucher_detail_popup, LAYOUT_LOYALTYVOUCHERDETAILPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loyalty_voucher_empty_item, LAYOUT_LOYALTYVOUCHEREMPTYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loyalty_voucher_item, LAYOUT_LOYALTYVOUCHERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loyalty_welcome_no_points_received, LAYOUT_LOYALTYWELCOMENOPOINTSRECEIVED);
    // This is the last of 42 puts, and each R.layout id appears once. So the order of the puts has
    // no effect on the lookups.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loyalty_welcome_reward_popup, LAYOUT_LOYALTYWELCOMEREWARDPOPUP);
  }

  /**
   * Builds the binding for one inflated root view. The layout id becomes a local index, the view's
   * tag is required, and then the tag string must match exactly one expected literal for that
   * layout. On a match, the matching BindingImpl is built with the component and the view. The
   * method returns null only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP. A known
   * layout with a missing or unexpected tag throws instead.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Resource ids not in the table give 0 here, not an exception. For example, a layout id that
    // belongs to another module yields 0 and goes straight to the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only a positive index goes on to the tag check, so unknown layouts never reach
    // view.getTag().
    if(localizedLayoutId > 0) {
      // The tag is read as an Object. The cases below accept it only if it equals one of their
      // string literals, so a tag of any other type, or a string with a different folder or
      // suffix, ends in the IllegalArgumentException.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root view has no tag is treated as an error, not as "no binding".
        // The exception type differs from the one thrown for a wrong tag, so a null tag and a
        // mismatched tag can be told apart.
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no default branch. An index that somehow matched no case would fall through
      // to return null, but every index from 1 to 42 has a case here.
      switch(localizedLayoutId) {
        case  LAYOUT_AMRLOYALTYPOINTSITEM: {
          // The literal is the receiver of equals, so the comparison is written the same way in
          // every case, whatever object the tag holds. The expected form is folder, a slash, the
          // layout name, then "_0". For example, "layout/amr_loyalty_points_item_0" matches, while
          // "layout/amr_loyalty_points_item_1" throws below.
          if ("layout/amr_loyalty_points_item_0".equals(tag)) {
            return new SolmeNoPointsItemBindingImpl(component, view);
          }
          // Every case ends with a throw of this kind if its tag test fails, and the message
          // carries the tag actually received, to help trace a view that was inflated from the
          // wrong layout.
          throw new IllegalArgumentException("The tag for amr_loyalty_points_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGAMRLOYALTYEXCHANGE: {
          if ("layout/dialog_amr_loyalty_exchange_0".equals(tag)) {
            return new DialogSolmeNoExchangeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_amr_loyalty_exchange is invalid. Received: " + tag);
        }
        case  LAYOUT_LOYALTYBANNERPAGER: {
          if ("layout/loyalty_banner_pager_0".equals(tag)) {
            return new LoyaltyBannerPagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for loyalty_banner_pager is invalid. Received: " + tag);
        }
        case  LAYOUT_LOYALTYCARTPOTENTIALPOINTSVIEW: {
          if ("layout/loyalty_cart_potential_points_view_0".equals(tag)) {
            return new LoyaltyCartPotentialPointsViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for loyalty_cart_potential_points_view is invalid. Received: " + tag);
        }
        // This is the same pattern as the cases above, keyed on index 5. Only the exact tag
        // "layout/loyalty_empty_0" yields LoyaltyEmptyBindingImpl.
        case  LAYOUT_LOYALTYEMPTY: {
          if ("layout/loyalty_empty_0".equals(tag)) {
            return new LoyaltyEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for loyalty_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_LOYALTYFAILUREDIALOG: {
          if ("layout/loyalty_failure_dialog_0".equals(tag)) {
            return new LoyaltyFailureDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for loyalty_failure_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_LOYALTYFAQITEM: {
          if ("layout/loyalty_faq_item_0".equals(tag)) {
            return new LoyaltyFaqItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for loyalty_faq_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LOYALTYHISTORYSHIMMER: {
          if ("layout/loyalty_history_shimmer_0".equals(tag)) {
            return new LoyaltyHistoryShimmerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for loyalty_history_shimmer is invalid. Received: " + tag);
        }
        case  LAYOUT_LOYALTYHOMEOFFER: {
          if ("layout/loyalty_home_offer_0".equals(tag)) {
            return new LoyaltyHomeOfferBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for loyalty_home_offer is invalid. Received: " + tag);
        }
        case  LAYOUT_LOYALTYHOMEOFFEREMPTYVIEW: {
          if ("layout/loyalty_home_offer_empty_view_0".equals(tag)) {
            return new LoyaltyHomeOfferEmptyViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for loyalty_home_offer_empty_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LOYALTYHOMEREWARDSHISTORY: {
          if ("layout/loyalty_home_rewards_history_0".equals(tag)) {
            return new LoyaltyHomeRewardsHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for loyalty_home_rewards_history is invalid. Received: " + tag);
        }
        case  LAYOUT_LOYALTYHOMEVOUCHER: {
          if ("layout/loyalty_home_voucher_0".equals(tag)) {
            return new LoyaltyHomeVoucherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for loyalty_home_voucher is invalid. Received: " + tag);
        }
        case  LAYOUT_LOYALTYHOMEWIDGETPOINTVIEW: {
          if ("layout/loyalty_home_widget_point_view_0".equals(tag)) {
            return new LoyaltyHomeWidgetPointViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for loyalty_home_widget_point_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LOYALTYHOWITWORK: {
          if ("layout/loyalty_how_it_work_0".equals(tag)) {
            return new LoyaltyHowItWorkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for loyalty_how_it_work is invalid. Received: " + tag);
        }
        case  LAYOUT_LOYALTYHOWITWORKITEM: {
          if ("layout/loyalty_how_it_work_item_0".equals(tag)) {
            return new LoyaltyHowItWorkItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for loyalty_how_it_work_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LOYALTYHOWITWORKITEMSTEPS: {
          if ("layout/loyalty_how_it_work_item_steps_0".equals(tag)) {
            return new LoyaltyHowItWorkItemStepsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for loyalty_how_it_work_item_steps is invalid. Received: " + tag);
        }
        // The layout name is used in the tag literal, the binding class and the error message
        // exactly as it stands in the resource name.
        case  LAYOUT_LOYALTYKFCTHREELINES: {
          if ("layout/loyalty_kfc_three_lines_0".equals(tag)) {
            return new LoyaltyKfcThreeLinesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for loyalty_kfc_three_lines is invalid. Received: " + tag);
        }
        case  LAYOUT_LOYALTYLOADER: {
          if ("layout/loyalty_loader_0".equals(tag)) {
            return new LoyaltyLoaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for loyalty_loader is invalid. Received: " + tag);
        }
        case  LAYOUT_LOYALTYMOREPOINTS: {
          if ("layout/loyalty_more_points_0".equals(tag)) {
            return new LoyaltyMorePointsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for loyalty_more_points is invalid. Received: " + tag);
        }
        case  LAYOUT_LOYALTYOFFERDETAIL: {
          if ("layout/loyalty_offer_detail_0".equals(tag)) {
            return new LoyaltyOfferDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for loyalty_offer_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_LOYALTYOFFERDETAILSITEM: {
          if ("layout/loyalty_offer_details_item_0".equals(tag)) {
            return new LoyaltyOfferDetailsItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for loyalty_offer_details_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LOYALTYOFFERITEMVIEW: {
          if ("layout/loyalty_offer_item_view_0".equals(tag)) {
            return new LoyaltyOfferItemViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for loyalty_offer_item_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LOYALTYOFFERPOPUP: {
          if ("layout/loyalty_offer_popup_0".equals(tag)) {
            return new LoyaltyOfferPopupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for loyalty_offer_popup is invalid. Received: " + tag);
        }
        case  LAYOUT_LOYALTYPAGERITEM: {
          if ("layout/loyalty_pager_item_0".equals(tag)) {
            return new LoyaltyPagerItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for loyalty_pager_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LOYALTYPOINTVIEW: {
          if ("layout/loyalty_point_view_0".equals(tag)) {
            return new LoyaltyPointViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for loyalty_point_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LOYALTYPOPUPWINDOW: {
          if ("layout/loyalty_pop_up_window_0".equals(tag)) {
            return new LoyaltyPopUpWindowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for loyalty_pop_up_window is invalid. Received: " + tag);
        }
        // This is the only layout with two accepted tags. The tag's folder part chooses which
        // binding class is built, while the layout id is the same for both.
        case  LAYOUT_LOYALTYREDEEMSUCCESSDIALOG: {
          // Tried first: a view inflated from the default "layout" folder gets
          // LoyaltyRedeemSuccessDialogBindingImpl.
          if ("layout/loyalty_redeem_success_dialog_0".equals(tag)) {
            return new LoyaltyRedeemSuccessDialogBindingImpl(component, view);
          }
          // Tried second: a view inflated from the "layout-sw600dp" folder carries this tag and
          // gets the Sw600dp binding class. The two literals cannot both match, so the order of
          // the two tests does not change the result.
          if ("layout-sw600dp/loyalty_redeem_success_dialog_0".equals(tag)) {
            return new LoyaltyRedeemSuccessDialogBindingSw600dpImpl(component, view);
          }
          // This is reached only if the tag matches neither folder variant of the dialog.
          throw new IllegalArgumentException("The tag for loyalty_redeem_success_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_LOYALTYREWARDPOINTVIEW: {
          if ("layout/loyalty_reward_point_view_0".equals(tag)) {
            return new LoyaltyRewardPointViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for loyalty_reward_point_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LOYALTYREWARDSHISTORYDETAILSFRAGMENT: {
          if ("layout/loyalty_rewards_history_details_fragment_0".equals(tag)) {
            return new LoyaltyRewardsHistoryDetailsFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for loyalty_rewards_history_details_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_LOYALTYREWARDSHISTORYITEMVIEW: {
          if ("layout/loyalty_rewards_history_item_view_0".equals(tag)) {
            return new LoyaltyRewardsHistoryItemViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for loyalty_rewards_history_item_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LOYALTYREWARDSHOME: {
          if ("layout/loyalty_rewards_home_0".equals(tag)) {
            return new LoyaltyRewardsHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for loyalty_rewards_home is invalid. Received: " + tag);
        }
        case  LAYOUT_LOYALTYREWARDSPOINTSHEADER: {
          if ("layout/loyalty_rewards_points_header_0".equals(tag)) {
            return new LoyaltyRewardsPointsHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for loyalty_rewards_points_header is invalid. Received: " + tag);
        }
        case  LAYOUT_LOYALTYREWARDSREFRESHVIEW: {
          if ("layout/loyalty_rewards_refresh_view_0".equals(tag)) {
            return new LoyaltyRewardsRefreshViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for loyalty_rewards_refresh_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LOYALTYREWARDSSHIMMER: {
          if ("layout/loyalty_rewards_shimmer_0".equals(tag)) {
            return new LoyaltyRewardsShimmerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for loyalty_rewards_shimmer is invalid. Received: " + tag);
        }
        case  LAYOUT_LOYALTYSTOREISNOTAVAILABLEDIALOG: {
          if ("layout/loyalty_store_is_not_available_dialog_0".equals(tag)) {
            return new LoyaltyStoreIsNotAvailableDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for loyalty_store_is_not_available_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_LOYALTYTOURDIALOG: {
          if ("layout/loyalty_tour_dialog_0".equals(tag)) {
            return new LoyaltyTourDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for loyalty_tour_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_LOYALTYTOURITEM: {
          if ("layout/loyalty_tour_item_0".equals(tag)) {
            return new LoyaltyTourItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for loyalty_tour_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LOYALTYVOUCHERDETAILPOPUP: {
          if ("layout/loyalty_voucher_detail_popup_0".equals(tag)) {
            return new LoyaltyVoucherDetailPopupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for loyalty_voucher_detail_popup is invalid. Received: " + tag);
        }
        case  LAYOUT_LOYALTYVOUCHEREMPTYITEM: {
          if ("layout/loyalty_voucher_empty_item_0".equals(tag)) {
            return new LoyaltyVoucherEmptyItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for loyalty_voucher_empty_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LOYALTYVOUCHERITEM: {
          if ("layout/loyalty_voucher_item_0".equals(tag)) {
            return new LoyaltyVoucherItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for loyalty_voucher_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LOYALTYWELCOMENOPOINTSRECEIVED: {
          if ("layout/loyalty_welcome_no_points_received_0".equals(tag)) {
            return new LoyaltyWelcomeNoPointsReceivedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for loyalty_welcome_no_points_received is invalid. Received: " + tag);
        }
        // This is the last case, index 42. Its literal must stay identical to the matching key in
        // InnerLayoutIdLookup, or getLayoutId and getDataBinder would disagree about this layout.
        case  LAYOUT_LOYALTYWELCOMEREWARDPOPUP: {
          if ("layout/loyalty_welcome_reward_popup_0".equals(tag)) {
            return new LoyaltyWelcomeRewardPopupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for loyalty_welcome_reward_popup is invalid. Received: " + tag);
        }
      }
    }
    // This is reached only when the layout id is not one of the 42 known ones. Every known id
    // either returns a binding or throws inside the switch.
    return null;
  }

  /**
   * This is the overload for layouts that inflate to several root views. Only the first view's tag
   * is read. The switch has no cases, so for any known layout id with a tagged first view the
   * method returns null, and with an untagged first view it throws, just as the single-view
   * overload does.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This test must come before views[0] is read: a null or empty array returns null at once
    // instead of failing on the index.
    if(views == null || views.length == 0) {
      return null;
    }
    // This uses the same 0-for-missing rule as the single-view overload. An unknown layout id
    // skips the tag check and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Tags on the other views in the array are never looked at.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // A missing tag on the first view of a known layout raises the same RuntimeException as in
        // the single-view overload.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    // Every path that does not throw ends here, because the switch above returns nothing.
    return null;
  }

  /**
   * Maps a tag string back to its R.layout resource id, through InnerLayoutIdLookup. It returns 0
   * both for a null tag and for any string that is not an exact key there. For example,
   * "layout/loyalty_tour_item_0" gives R.layout.loyalty_tour_item, while
   * "layout/loyalty_tour_item" (no suffix) gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returns 0 for a null tag without touching the map. A null key would otherwise just miss in
    // the map and give 0 by the path below as well.
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for an absent key, so the result is kept boxed and checked before
    // unboxing. Unboxing a null here would throw a NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Both redeem success dialog tags produce the same id here, because they share one resource.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding-variable id to its name, through InnerBrLookup. SparseArray.get returns null
   * for an absent key, so every id except 0 gives null, and 0 gives "_all".
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list on each call, so a caller can change the list it gets without affecting
   * later calls. The list holds two mappers: the androidx base-adapters mapper, then a mapper from
   * another module's package. Its initial capacity of 2 matches these two adds.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // This entry is created fresh here on each call and is not cached in a field of this class.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.torlevex.countrymanager.DataBinderMapperImpl());
    return result;
  }

  /**
   * A table from binding-variable ids to their names, read only by convertBrIdToString. It is
   * filled in its static initialiser and never changed afterwards.
   */
  public static class InnerBrLookup {
    /**
     * It starts with room for 1 entry, and exactly one entry is put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 is the only key, and its name is "_all". Any other id misses in convertBrIdToString.
      sKeys.put(0, "_all");
    }

    /**
     * The private constructor stops instantiation. Callers use only the static sKeys field.
     */
    private InnerBrLookup() {
    }
  }

  /**
   * The reverse table from tag strings to R.layout ids, read only by getLayoutId. It has one key
   * per accepted tag, so it holds one more entry than INTERNAL_LAYOUT_ID_LOOKUP, because of the
   * redeem success dialog's two folder variants.
   */
  public static class InnerLayoutIdLookup {
    /**
     * Sized with the count of tag keys, 42 layouts plus the sw600dp variant, which makes 43.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(43);

    static {
      // Each key is exactly the tag literal that getDataBinder accepts for that layout, including
      // the "_0" suffix and the folder prefix. The two tables stay consistent only if both are
      // edited together.
      sKeys.put("layout/amr_loyalty_points_item_0", R.layout.amr_loyalty_points_item);
      sKeys.put("layout/dialog_amr_loyalty_exchange_0", R.layout.dialog_amr_loyalty_exchange);
      sKeys.put("layout/loyalty_banner_pager_0", R.layout.loyalty_banner_pager);
      sKeys.put("layout/loyalty_cart_potential_points_view_0", R.layout.loyalty_cart_potential_points_view);
      sKeys.put("layout/loyalty_empty_0", R.layout.loyalty_empty);
      sKeys.put("layout/loyalty_failure_dialog_0", R.layout.loyalty_failure_dialog);
      sKeys.put("layout/loyalty_faq_item_0", R.layout.loyalty_faq_item);
      sKeys.put("layout/loyalty_history_shimmer_0", R.layout.loyalty_history_shimmer);
      sKeys.put("layout/loyalty_home_offer_0", R.layout.loyalty_home_offer);
      sKeys.put("layout/loyalty_home_offer_empty_view_0", R.layout.loyalty_home_offer_empty_view);
      sKeys.put("layout/loyalty_home_rewards_history_0", R.layout.loyalty_home_rewards_history);
      sKeys.put("layout/loyalty_home_voucher_0", R.layout.loyalty_home_voucher);
      sKeys.put("layout/loyalty_home_widget_point_view_0", R.layout.loyalty_home_widget_point_view);
      sKeys.put("layout/loyalty_how_it_work_0", R.layout.loyalty_how_it_work);
      sKeys.put("layout/loyalty_how_it_work_item_0", R.layout.loyalty_how_it_work_item);
      sKeys.put("layout/loyalty_how_it_work_item_steps_0", R.layout.loyalty_how_it_work_item_steps);
      sKeys.put("layout/loyalty_kfc_three_lines_0", R.layout.loyalty_kfc_three_lines);
      sKeys.put("layout/loyalty_loader_0", R.layout.loyalty_loader);
      sKeys.put("layout/loyalty_more_points_0", R.layout.loyalty_more_points);
      sKeys.put("layout/loyalty_offer_detail_0", R.layout.loyalty_offer_detail);
      sKeys.put("layout/loyalty_offer_details_item_0", R.layout.loyalty_offer_details_item);
      sKeys.put("layout/loyalty_offer_item_view_0", R.layout.loyalty_offer_item_view);
      sKeys.put("layout/loyalty_offer_popup_0", R.layout.loyalty_offer_popup);
      sKeys.put("layout/loyalty_pager_item_0", R.layout.loyalty_pager_item);
      sKeys.put("layout/loyalty_point_view_0", R.layout.loyalty_point_view);
      sKeys.put("layout/loyalty_pop_up_window_0", R.layout.loyalty_pop_up_window);
      // The default-folder tag for the redeem success dialog.
      sKeys.put("layout/loyalty_redeem_success_dialog_0", R.layout.loyalty_redeem_success_dialog);
      // The second key for the same resource id. Removing it would make getLayoutId return 0 for
      // views from the sw600dp folder, even though getDataBinder still accepts their tag.
      sKeys.put("layout-sw600dp/loyalty_redeem_success_dialog_0", R.layout.loyalty_redeem_success_dialog);
      sKeys.put("layout/loyalty_reward_point_view_0", R.layout.loyalty_reward_point_view);
      sKeys.put("layout/loyalty_rewards_history_details_fragment_0", R.layout.loyalty_rewards_history_details_fragment);
      sKeys.put("layout/loyalty_rewards_history_item_view_0", R.layout.loyalty_rewards_history_item_view);
      sKeys.put("layout/loyalty_rewards_home_0", R.layout.loyalty_rewards_home);
      sKeys.put("layout/loyalty_rewards_points_header_0", R.layout.loyalty_rewards_points_header);
      sKeys.put("layout/loyalty_rewards_refresh_view_0", R.layout.loyalty_rewards_refresh_view);
      sKeys.put("layout/loyalty_rewards_shimmer_0", R.layout.loyalty_rewards_shimmer);
      sKeys.put("layout/loyalty_store_is_not_available_dialog_0", R.layout.loyalty_store_is_not_available_dialog);
      sKeys.put("layout/loyalty_tour_dialog_0", R.layout.loyalty_tour_dialog);
      sKeys.put("layout/loyalty_tour_item_0", R.layout.loyalty_tour_item);
      sKeys.put("layout/loyalty_voucher_detail_popup_0", R.layout.loyalty_voucher_detail_popup);
      sKeys.put("layout/loyalty_voucher_empty_item_0", R.layout.loyalty_voucher_empty_item);
      sKeys.put("layout/loyalty_voucher_item_0", R.layout.loyalty_voucher_item);
      sKeys.put("layout/loyalty_welcome_no_points_received_0", R.layout.loyalty_welcome_no_points_received);
      // This is the last of 43 puts, and no key is repeated, so no entry overwrites another.
      sKeys.put("layout/loyalty_welcome_reward_popup_0", R.layout.loyalty_welcome_reward_popup);
    }

    /**
     * The private constructor keeps this a holder of static data only. Nothing outside the class
     * can create an instance of it.
     */
    private InnerLayoutIdLookup() {
    }
  }
}
