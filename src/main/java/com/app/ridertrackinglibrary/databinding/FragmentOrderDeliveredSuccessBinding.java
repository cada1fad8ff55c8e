/*
 * Binds the fragment_order_delivered_success layout, a NestedScrollView root holding one
 * LinearLayoutCompat and eleven included sub-layouts, to typed fields. inflate builds the view
 * tree and passes its root to bind. bind finds each required child by id, wraps each included
 * child in its own binding class, and calls the private constructor only when all twelve are
 * found. The first child missing in lookup order stops the search and is reported in a
 * NullPointerException that names its resource.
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

public final class FragmentOrderDeliveredSuccessBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Included sub-layouts are exposed as their own binding objects rather than raw views, so
   * callers reach a sub-layout's children through that object's own fields.
   */
  @NonNull
  public final LayoutOrderFeedbackBinding feedbackInfo;

  @NonNull
  public final LayoutOrderHelpAndSupportBinding helpSupportInfo;

  @NonNull
  public final LayoutLateDeliveryBinding layoutLateDelivery;

  @NonNull
  public final LayoutOrderRiderInfoAffiliatedPartnerBinding layoutOrderDODRiderInfo;

  @NonNull
  public final LayoutOrderNotDeliveredYetBinding layoutOrderNotDeliveredStatus;

  @NonNull
  public final LayoutOrderRiderInfoBinding layoutOrderRiderInfo;

  @NonNull
  public final LayoutOrderRatingBinding layoutRateYourOrderExperience;

  @NonNull
  public final LayoutOrderRestaurantInfoCardRiderLibraryBinding layoutRestaurantInfo;

  @NonNull
  public final LayoutOrderDeliveredSuccessBinding layoutTopHeaderOrderDelivered;

  /**
   * This is the only child held as a plain view; bind casts it to LinearLayoutCompat, so a
   * different view type under this id throws ClassCastException.
   */
  @NonNull
  public final LinearLayoutCompat llChild;

  @NonNull
  public final LayoutOrderDeliveryAddressCardBinding orderDelivery;

  @NonNull
  public final LayoutOrderInfoCardBinding orderInfo;

  @NonNull
  public static FragmentOrderDeliveredSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderDeliveredSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate from attaching, so root is the layout's own NestedScrollView
    // rather than parent; attaching happens below only when requested.
    View root = inflater.inflate(R.layout.fragment_order_delivered_success, parent, false);
    // parent is nullable in the signature but must be non-null when attachToParent is true, since
    // addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  private FragmentOrderDeliveredSuccessBinding(@NonNull NestedScrollView rootView,
      @NonNull LayoutOrderFeedbackBinding feedbackInfo,
      @NonNull LayoutOrderHelpAndSupportBinding helpSupportInfo,
      @NonNull LayoutLateDeliveryBinding layoutLateDelivery,
      @NonNull LayoutOrderRiderInfoAffiliatedPartnerBinding layoutOrderDODRiderInfo,
      @NonNull LayoutOrderNotDeliveredYetBinding layoutOrderNotDeliveredStatus,
      @NonNull LayoutOrderRiderInfoBinding layoutOrderRiderInfo,
      @NonNull LayoutOrderRatingBinding layoutRateYourOrderExperience,
      @NonNull LayoutOrderRestaurantInfoCardRiderLibraryBinding layoutRestaurantInfo,
      @NonNull LayoutOrderDeliveredSuccessBinding layoutTopHeaderOrderDelivered,
      @NonNull LinearLayoutCompat llChild,
      @NonNull LayoutOrderDeliveryAddressCardBinding orderDelivery,
      @NonNull LayoutOrderInfoCardBinding orderInfo) {
    this.rootView = rootView;
    this.feedbackInfo = feedbackInfo;
    this.helpSupportInfo = helpSupportInfo;
    this.layoutLateDelivery = layoutLateDelivery;
    this.layoutOrderDODRiderInfo = layoutOrderDODRiderInfo;
    this.layoutOrderNotDeliveredStatus = layoutOrderNotDeliveredStatus;
    this.layoutOrderRiderInfo = layoutOrderRiderInfo;
    this.layoutRateYourOrderExperience = layoutRateYourOrderExperience;
    this.layoutRestaurantInfo = layoutRestaurantInfo;
    this.layoutTopHeaderOrderDelivered = layoutTopHeaderOrderDelivered;
    this.llChild = llChild;
    this.orderDelivery = orderDelivery;
    this.orderInfo = orderInfo;
  }

  @NonNull
  public static FragmentOrderDeliveredSuccessBinding bind(@NonNull View rootView) {
    // id always holds the resource id of the lookup in progress, so when a lookup fails and
    // control breaks out, it names the missing view.
    int id;
    // Each level of nesting handles one required child; every else path breaks out of this block,
    // and only the innermost success path returns.
    missingId: {
      id = R.id.feedbackInfo;
      // findChildViewById searches the views under rootView for this id and yields null when none
      // matches.
      View feedbackInfo = ViewBindings.findChildViewById(rootView, id);
      if (feedbackInfo != null) {
        // The included view is bound before the next lookup, so its own bind runs even if a later
        // sibling turns out to be missing.
        LayoutOrderFeedbackBinding binding_feedbackInfo = LayoutOrderFeedbackBinding.bind(feedbackInfo);
        id = R.id.helpSupportInfo;
        View helpSupportInfo = ViewBindings.findChildViewById(rootView, id);
        if (helpSupportInfo != null) {
          LayoutOrderHelpAndSupportBinding binding_helpSupportInfo = LayoutOrderHelpAndSupportBinding.bind(helpSupportInfo);
          id = R.id.layoutLateDelivery;
          View layoutLateDelivery = ViewBindings.findChildViewById(rootView, id);
          if (layoutLateDelivery != null) {
            LayoutLateDeliveryBinding binding_layoutLateDelivery = LayoutLateDeliveryBinding.bind(layoutLateDelivery);
            id = R.id.layoutOrderDODRiderInfo;
            View layoutOrderDODRiderInfo = ViewBindings.findChildViewById(rootView, id);
            if (layoutOrderDODRiderInfo != null) {
              LayoutOrderRiderInfoAffiliatedPartnerBinding binding_layoutOrderDODRiderInfo = LayoutOrderRiderInfoAffiliatedPartnerBinding.bind(layoutOrderDODRiderInfo);
              id = R.id.layoutOrderNotDeliveredStatus;
              View layoutOrderNotDeliveredStatus = ViewBindings.findChildViewById(rootView, id);
              if (layoutOrderNotDeliveredStatus != null) {
                LayoutOrderNotDeliveredYetBinding binding_layoutOrderNotDeliveredStatus = LayoutOrderNotDeliveredYetBinding.bind(layoutOrderNotDeliveredStatus);
                id = R.id.layoutOrderRiderInfo;
                View layoutOrderRiderInfo = ViewBindings.findChildViewById(rootView, id);
                if (layoutOrderRiderInfo != null) {
                  LayoutOrderRiderInfoBinding binding_layoutOrderRiderInfo = LayoutOrderRiderInfoBinding.bind(layoutOrderRiderInfo);
                  id = R.id.layoutRateYourOrderExperience;
                  View layoutRateYourOrderExperience = ViewBindings.findChildViewById(rootView, id);
                  if (layoutRateYourOrderExperience != null) {
                    LayoutOrderRatingBinding binding_layoutRateYourOrderExperience = LayoutOrderRatingBinding.bind(layoutRateYourOrderExperience);
                    id = R.id.layoutRestaurantInfo;
                    View layoutRestaurantInfo = ViewBindings.findChildViewById(rootView, id);
                    if (layoutRestaurantInfo != null) {
                      LayoutOrderRestaurantInfoCardRiderLibraryBinding binding_layoutRestaurantInfo = LayoutOrderRestaurantInfoCardRiderLibraryBinding.bind(layoutRestaurantInfo);
                      id = R.id.layoutTopHeaderOrderDelivered;
                      View layoutTopHeaderOrderDelivered = ViewBindings.findChildViewById(rootView, id);
                      if (layoutTopHeaderOrderDelivered != null) {
                        LayoutOrderDeliveredSuccessBinding binding_layoutTopHeaderOrderDelivered = LayoutOrderDeliveredSuccessBinding.bind(layoutTopHeaderOrderDelivered);
                        id = R.id.llChild;
                        // The cast happens before the null check; casting null is allowed, so a
                        // missing view still reaches the break, while a view of another type
                        // throws ClassCastException here.
                        LinearLayoutCompat llChild = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
                        if (llChild != null) {
                          id = R.id.orderDelivery;
                          View orderDelivery = ViewBindings.findChildViewById(rootView, id);
                          if (orderDelivery != null) {
                            LayoutOrderDeliveryAddressCardBinding binding_orderDelivery = LayoutOrderDeliveryAddressCardBinding.bind(orderDelivery);
                            id = R.id.orderInfo;
                            View orderInfo = ViewBindings.findChildViewById(rootView, id);
                            if (orderInfo != null) {
                              LayoutOrderInfoCardBinding binding_orderInfo = LayoutOrderInfoCardBinding.bind(orderInfo);
                              // Casting rootView to NestedScrollView requires the layout's root to
                              // be that type; the same object is what getRoot later returns.
                              return new FragmentOrderDeliveredSuccessBinding((NestedScrollView) rootView,
                                  binding_feedbackInfo, binding_helpSupportInfo,
                                  binding_layoutLateDelivery, binding_layoutOrderDODRiderInfo,
                                  binding_layoutOrderNotDeliveredStatus, binding_layoutOrderRiderInfo,
                                  binding_layoutRateYourOrderExperience, binding_layoutRestaurantInfo,
                                  binding_layoutTopHeaderOrderDelivered, llChild, binding_orderDelivery,
                                  binding_orderInfo);
                            }
                            // This break is reached when orderInfo is null; id still holds
                            // R.id.orderInfo, so the message below names that view.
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
    // Worked example: if layoutLateDelivery is absent, the first two lookups succeed, id is left
    // at R.id.layoutLateDelivery, and getResourceName turns it into the full package:type/entry
    // name appended to the message. Later missing views are not reported, since the lookup stops
    // at the first one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
