/*
 * Binds the fragment_rider_tracking_map layout, whose root is a CoordinatorLayout, to ten typed
 * fields: six plain views cast to their widget types and four included sub-layouts wrapped in
 * binding classes. inflate builds the tree and calls bind, which looks up the children in field
 * order. bind throws a NullPointerException naming the first id it cannot find. The bottom sheet
 * content is bound through FragmentOrderInfoBottomSheetBinding.bind, so its fifteen inner views
 * are checked as part of this same call.
 */
package com.app.ridertrackinglibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.app.ridertrackinglibrary.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class FragmentRiderTrackingMapBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final ConstraintLayout clMapContainer;

  @NonNull
  public final AppCompatImageView ivTrackingError;

  /**
   * This field wraps the included bottom sheet content; bind fills it through
   * FragmentOrderInfoBottomSheetBinding.bind, so getRoot on it returns that include's
   * NestedScrollView.
   */
  @NonNull
  public final FragmentOrderInfoBottomSheetBinding layoutBottomView;

  @NonNull
  public final LayoutHomeTopNavigationBinding layoutNavigation;

  @NonNull
  public final LayoutPipModeBottomViewBinding layoutPIPModeBottom;

  @NonNull
  public final LayoutTrackingRefreshViewBinding layoutTrackingRefreshView;

  @NonNull
  public final LottieAnimationView lottieAnimationView;

  @NonNull
  public final FrameLayout mapContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public static FragmentRiderTrackingMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRiderTrackingMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the CoordinatorLayout from this layout; attaching, when
    // requested, happens on the next lines and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_rider_tracking_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  private FragmentRiderTrackingMapBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout bottomSheet, @NonNull ConstraintLayout clMapContainer,
      @NonNull AppCompatImageView ivTrackingError,
      @NonNull FragmentOrderInfoBottomSheetBinding layoutBottomView,
      @NonNull LayoutHomeTopNavigationBinding layoutNavigation,
      @NonNull LayoutPipModeBottomViewBinding layoutPIPModeBottom,
      @NonNull LayoutTrackingRefreshViewBinding layoutTrackingRefreshView,
      @NonNull LottieAnimationView lottieAnimationView, @NonNull FrameLayout mapContainer,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.clMapContainer = clMapContainer;
    this.ivTrackingError = ivTrackingError;
    this.layoutBottomView = layoutBottomView;
    this.layoutNavigation = layoutNavigation;
    this.layoutPIPModeBottom = layoutPIPModeBottom;
    this.layoutTrackingRefreshView = layoutTrackingRefreshView;
    this.lottieAnimationView = lottieAnimationView;
    this.mapContainer = mapContainer;
    this.progressBar = progressBar;
  }

  @NonNull
  public static FragmentRiderTrackingMapBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so the break path can name the view that was not found.
    missingId: {
      id = R.id.bottom_sheet;
      // The resource id bottom_sheet maps to the field bottomSheet; the cast to LinearLayout fails
      // with ClassCastException if that id names another widget type.
      LinearLayout bottomSheet = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet != null) {
        id = R.id.clMapContainer;
        ConstraintLayout clMapContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (clMapContainer != null) {
          id = R.id.ivTrackingError;
          AppCompatImageView ivTrackingError = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
          if (ivTrackingError != null) {
            id = R.id.layoutBottomView;
            View layoutBottomView = ViewBindings.findChildViewById(rootView, id);
            if (layoutBottomView != null) {
              // An exception from this nested bind propagates out unchanged. A missing view inside
              // the bottom sheet, for example its adsBanner, yields a message naming that inner id
              // rather than layoutBottomView, and the remaining lookups here never run.
              FragmentOrderInfoBottomSheetBinding binding_layoutBottomView = FragmentOrderInfoBottomSheetBinding.bind(layoutBottomView);
              id = R.id.layoutNavigation;
              View layoutNavigation = ViewBindings.findChildViewById(rootView, id);
              if (layoutNavigation != null) {
                LayoutHomeTopNavigationBinding binding_layoutNavigation = LayoutHomeTopNavigationBinding.bind(layoutNavigation);
                id = R.id.layoutPIPModeBottom;
                View layoutPIPModeBottom = ViewBindings.findChildViewById(rootView, id);
                if (layoutPIPModeBottom != null) {
                  LayoutPipModeBottomViewBinding binding_layoutPIPModeBottom = LayoutPipModeBottomViewBinding.bind(layoutPIPModeBottom);
                  id = R.id.layoutTrackingRefreshView;
                  View layoutTrackingRefreshView = ViewBindings.findChildViewById(rootView, id);
                  if (layoutTrackingRefreshView != null) {
                    LayoutTrackingRefreshViewBinding binding_layoutTrackingRefreshView = LayoutTrackingRefreshViewBinding.bind(layoutTrackingRefreshView);
                    id = R.id.lottieAnimationView;
                    // LottieAnimationView comes from the Lottie library; the same cast-then-check
                    // rule applies, so a missing view reaches the break and a wrong type throws.
                    LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
                    if (lottieAnimationView != null) {
                      id = R.id.map_container;
                      FrameLayout mapContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                      if (mapContainer != null) {
                        id = R.id.progressBar;
                        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
                        if (progressBar != null) {
                          // All ten children exist at this point; rootView is cast to
                          // CoordinatorLayout only now, so a wrong root type surfaces after the
                          // child checks.
                          return new FragmentRiderTrackingMapBinding((CoordinatorLayout) rootView,
                              bottomSheet, clMapContainer, ivTrackingError, binding_layoutBottomView,
                              binding_layoutNavigation, binding_layoutPIPModeBottom,
                              binding_layoutTrackingRefreshView, lottieAnimationView, mapContainer,
                              progressBar);
                        }
                        // This break is reached when progressBar, the last lookup, is missing.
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
      // This break is reached when bottom_sheet, the first lookup, is missing.
      break missingId;
    }
    // Worked example: with lottieAnimationView absent, seven lookups and four nested binds
    // succeed, id holds R.id.lottieAnimationView, and the thrown message ends with that id's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
