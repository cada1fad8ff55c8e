/*
 * Binds the fragment_order_info_bottom_sheet layout, a NestedScrollView root, to fifteen typed
 * fields: eleven included sub-layouts wrapped in their own binding classes and four plain views.
 * inflate creates the tree and passes its root to bind. bind looks up each child in a fixed order,
 * stops at the first missing one and throws a NullPointerException naming it.
 * FragmentRiderTrackingMapBinding feeds its layoutBottomView child into this bind, so that
 * included view must satisfy the same rules.
 */
package com.app.ridertrackinglibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;

import com.app.ridertrackinglibrary.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class FragmentOrderInfoBottomSheetBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Each binding-typed field wraps the included view with the matching id and gives access to its
   * children through that binding's own fields.
   */
  @NonNull
  public final LayoutCustomAdsBannerBinding adsBanner;

  @NonNull
  public final LayoutOrderFeedbackBinding feedbackInfo;

  @NonNull
  public final LayoutOrderHelpAndSupportBinding helpSupportInfo;

  @NonNull
  public final LayoutOrderRiderInfoAffiliatedPartnerBinding layoutOrderDODRiderInfo;

  @NonNull
  public final LayoutOrderRiderInfoBinding layoutOrderRiderInfo;

  @NonNull
  public final LayoutOrderRatingBinding layoutRateYourOrderExperience;

  @NonNull
  public final LayoutOrderRestaurantInfoCardRiderLibraryBinding layoutRestaurantInfoRiderLibrary;

  @NonNull
  public final LayoutTrackingErrorInfoBinding layoutTrackingErrorInfo;

  /**
   * llChild, llParent and llSuperParent are held as LinearLayoutCompat; bind casts each one, so
   * any other view type under their ids throws ClassCastException rather than the missing-view
   * exception.
   */
  @NonNull
  public final LinearLayoutCompat llChild;

  @NonNull
  public final LinearLayoutCompat llParent;

  @NonNull
  public final LinearLayoutCompat llSuperParent;

  @NonNull
  public final LayoutOrderDeliveryAddressCardBinding orderDelivery;

  @NonNull
  public final LayoutOrderInfoCardBinding orderInfo;

  @NonNull
  public final LayoutOrderStatusMainRiderLibraryBinding orderTrackingInfo;

  /**
   * This field is held as a plain View with no cast, so any view type under R.id.view_top_line is
   * accepted.
   */
  @NonNull
  public final View viewTopLine;

  @NonNull
  public static FragmentOrderInfoBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderInfoBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root; attaching here would make
    // inflate return parent, and bind would receive parent instead of the NestedScrollView.
    View root = inflater.inflate(R.layout.fragment_order_info_bottom_sheet, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it with
    // no check.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind is the only path to an instance, so a binding from inflate has passed the same checks
    // as one obtained from bind.
    return bind(root);
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * The constructor is private and only assigns fields; all validation happens in bind before it
   * is called.
   */
  private FragmentOrderInfoBottomSheetBinding(@NonNull NestedScrollView rootView,
      @NonNull LayoutCustomAdsBannerBinding adsBanner,
      @NonNull LayoutOrderFeedbackBinding feedbackInfo,
      @NonNull LayoutOrderHelpAndSupportBinding helpSupportInfo,
      @NonNull LayoutOrderRiderInfoAffiliatedPartnerBinding layoutOrderDODRiderInfo,
      @NonNull LayoutOrderRiderInfoBinding layoutOrderRiderInfo,
      @NonNull LayoutOrderRatingBinding layoutRateYourOrderExperience,
      @NonNull LayoutOrderRestaurantInfoCardRiderLibraryBinding layoutRestaurantInfoRiderLibrary,
      @NonNull LayoutTrackingErrorInfoBinding layoutTrackingErrorInfo,
      @NonNull LinearLayoutCompat llChild, @NonNull LinearLayoutCompat llParent,
      @NonNull LinearLayoutCompat llSuperParent,
      @NonNull LayoutOrderDeliveryAddressCardBinding orderDelivery,
      @NonNull LayoutOrderInfoCardBinding orderInfo,
      @NonNull LayoutOrderStatusMainRiderLibraryBinding orderTrackingInfo,
      @NonNull View viewTopLine) {
    this.rootView = rootView;
    this.adsBanner = adsBanner;
    this.feedbackInfo = feedbackInfo;
    this.helpSupportInfo = helpSupportInfo;
    this.layoutOrderDODRiderInfo = layoutOrderDODRiderInfo;
    this.layoutOrderRiderInfo = layoutOrderRiderInfo;
    this.layoutRateYourOrderExperience = layoutRateYourOrderExperience;
    this.layoutRestaurantInfoRiderLibrary = layoutRestaurantInfoRiderLibrary;
    this.layoutTrackingErrorInfo = layoutTrackingErrorInfo;
    this.llChild = llChild;
    this.llParent = llParent;
    this.llSuperParent = llSuperParent;
    this.orderDelivery = orderDelivery;
    this.orderInfo = orderInfo;
    this.orderTrackingInfo = orderTrackingInfo;
    this.viewTopLine = viewTopLine;
  }

  @NonNull
  public static FragmentOrderInfoBottomSheetBinding bind(@NonNull View rootView) {
    // id is set just before each lookup so that, on failure, it carries the id of the view that
    // was not found.
    int id;
    // Lookups run in the order adsBanner, feedbackInfo, helpSupportInfo, layoutOrderDODRiderInfo,
    // layoutOrderRiderInfo, layoutRateYourOrderExperience, layoutRestaurantInfoRiderLibrary,
    // layoutTrackingErrorInfo, llChild, llParent, llSuperParent, orderDelivery, orderInfo,
    // orderTrackingInfo and view_top_line; the first null ends the search.
    missingId: {
      id = R.id.adsBanner;
      // The lookup looks only among the views below rootView and returns null when no descendant
      // has this id.
      View adsBanner = ViewBindings.findChildViewById(rootView, id);
      if (adsBanner != null) {
        // Binding each included view right after it is found means the nested bind runs before
        // later siblings are checked.
        LayoutCustomAdsBannerBinding binding_adsBanner = LayoutCustomAdsBannerBinding.bind(adsBanner);
        id = R.id.feedbackInfo;
        View feedbackInfo = ViewBindings.findChildViewById(rootView, id);
        if (feedbackInfo != null) {
          LayoutOrderFeedbackBinding binding_feedbackInfo = LayoutOrderFeedbackBinding.bind(feedbackInfo);
          id = R.id.helpSupportInfo;
          View helpSupportInfo = ViewBindings.findChildViewById(rootView, id);
          if (helpSupportInfo != null) {
            LayoutOrderHelpAndSupportBinding binding_helpSupportInfo = LayoutOrderHelpAndSupportBinding.bind(helpSupportInfo);
            id = R.id.layoutOrderDODRiderInfo;
            View layoutOrderDODRiderInfo = ViewBindings.findChildViewById(rootView, id);
            if (layoutOrderDODRiderInfo != null) {
              LayoutOrderRiderInfoAffiliatedPartnerBinding binding_layoutOrderDODRiderInfo = LayoutOrderRiderInfoAffiliatedPartnerBinding.bind(layoutOrderDODRiderInfo);
              id = R.id.layoutOrderRiderInfo;
              View layoutOrderRiderInfo = ViewBindings.findChildViewById(rootView, id);
              if (layoutOrderRiderInfo != null) {
                LayoutOrderRiderInfoBinding binding_layoutOrderRiderInfo = LayoutOrderRiderInfoBinding.bind(layoutOrderRiderInfo);
                id = R.id.layoutRateYourOrderExperience;
                View layoutRateYourOrderExperience = ViewBindings.findChildViewById(rootView, id);
                if (layoutRateYourOrderExperience != null) {
                  LayoutOrderRatingBinding binding_layoutRateYourOrderExperience = LayoutOrderRatingBinding.bind(layoutRateYourOrderExperience);
                  id = R.id.layoutRestaurantInfoRiderLibrary;
                  View layoutRestaurantInfoRiderLibrary = ViewBindings.findChildViewById(rootView, id);
                  if (layoutRestaurantInfoRiderLibrary != null) {
                    LayoutOrderRestaurantInfoCardRiderLibraryBinding binding_layoutRestaurantInfoRiderLibrary = LayoutOrderRestaurantInfoCardRiderLibraryBinding.bind(layoutRestaurantInfoRiderLibrary);
                    id = R.id.layoutTrackingErrorInfo;
                    View layoutTrackingErrorInfo = ViewBindings.findChildViewById(rootView, id);
                    if (layoutTrackingErrorInfo != null) {
                      LayoutTrackingErrorInfoBinding binding_layoutTrackingErrorInfo = LayoutTrackingErrorInfoBinding.bind(layoutTrackingErrorInfo);
                      id = R.id.llChild;
                      // Casting null is legal, so a missing llChild falls through to the null
                      // check; only a present view of the wrong type fails at the cast.
                      LinearLayoutCompat llChild = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
                      if (llChild != null) {
                        id = R.id.llParent;
                        LinearLayoutCompat llParent = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
                        if (llParent != null) {
                          id = R.id.llSuperParent;
                          LinearLayoutCompat llSuperParent = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
                          if (llSuperParent != null) {
                            id = R.id.orderDelivery;
                            View orderDelivery = ViewBindings.findChildViewById(rootView, id);
                            if (orderDelivery != null) {
                              LayoutOrderDeliveryAddressCardBinding binding_orderDelivery = LayoutOrderDeliveryAddressCardBinding.bind(orderDelivery);
                              id = R.id.orderInfo;
                              View orderInfo = ViewBindings.findChildViewById(rootView, id);
                              if (orderInfo != null) {
                                LayoutOrderInfoCardBinding binding_orderInfo = LayoutOrderInfoCardBinding.bind(orderInfo);
                                id = R.id.orderTrackingInfo;
                                View orderTrackingInfo = ViewBindings.findChildViewById(rootView, id);
                                if (orderTrackingInfo != null) {
                                  LayoutOrderStatusMainRiderLibraryBinding binding_orderTrackingInfo = LayoutOrderStatusMainRiderLibraryBinding.bind(orderTrackingInfo);
                                  // The resource id uses the snake_case name view_top_line while
                                  // the field is viewTopLine; a missing-view message shows the
                                  // resource name, not the field name.
                                  id = R.id.view_top_line;
                                  View viewTopLine = ViewBindings.findChildViewById(rootView, id);
                                  if (viewTopLine != null) {
                                    // All fifteen lookups have succeeded at this point; rootView
                                    // is cast to NestedScrollView, so a layout with a different
                                    // root type throws ClassCastException here, after every child
                                    // was found.
                                    return new FragmentOrderInfoBottomSheetBinding((NestedScrollView) rootView,
                                        binding_adsBanner, binding_feedbackInfo, binding_helpSupportInfo,
                                        binding_layoutOrderDODRiderInfo, binding_layoutOrderRiderInfo,
                                        binding_layoutRateYourOrderExperience, binding_layoutRestaurantInfoRiderLibrary,
                                        binding_layoutTrackingErrorInfo, llChild, llParent, llSuperParent,
                                        binding_orderDelivery, binding_orderInfo, binding_orderTrackingInfo,
                                        viewTopLine);
                                  }
                                  // This break is reached when view_top_line is missing, after
                                  // fourteen lookups and eleven nested binds have already
                                  // succeeded.
                                  break missingId;
                                }
                                break missingId;
                              }
                              break missingId;
                            }
                            break missingId;
                          }
                          break missingId;
                        }
                        break missingId;
                      }
                      break missingId;
                    }
                    break missingId;
                  }
                  break missingId;
                }
                break missingId;
              }
              break missingId;
            }
            break missingId;
          }
          break missingId;
        }
        break missingId;
      }
      // This break is reached when adsBanner, the first lookup, is missing; no nested binding has
      // been created yet.
      break missingId;
    }
    // Worked example: if llParent is absent, adsBanner through llChild are found, id stays at
    // R.id.llParent, and getResourceName expands it into the package:type/entry form appended
    // after the fixed message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
