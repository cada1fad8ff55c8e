/*
 * Declares the typed holder for the loyalty_cart_potential_points_view layout on the data binding
 * runtime. It exposes a point row container, an earning info icon, a warning icon and four text
 * views. The overloads without a component delegate to deprecated versions that take one, and
 * those call ViewDataBinding with this layout id and cast the result. The final fields are set
 * only through the constructor, by a subclass that has already found the views.
 */
package com.pelrolia.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import com.pelrolia.sdk.R;

import app.common.core.shared.support.util.DataBinderMapperHolder;

public abstract class LoyaltyCartPotentialPointsViewBinding extends ViewDataBinding {

  public final ConstraintLayout clPointView;

  public final AppCompatImageView ivEarningInfo;

  public final AppCompatImageView ivWarning;

  public final AppCompatTextView tvMsg;

  public final AppCompatTextView tvMsg2;

  public final AppCompatTextView tvMsg3;

  public final AppCompatTextView tvPoint;

  /**
   * _root is the inflated layout root and _localFieldCount the number of observable fields the
   * base class should track. Both go straight to ViewDataBinding.
   */
  public LoyaltyCartPotentialPointsViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clPointView, AppCompatImageView ivEarningInfo,
      AppCompatImageView ivWarning, AppCompatTextView tvMsg, AppCompatTextView tvMsg2,
      AppCompatTextView tvMsg3, AppCompatTextView tvPoint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clPointView = clPointView;
    this.ivEarningInfo = ivEarningInfo;
    this.ivWarning = ivWarning;
    this.tvMsg = tvMsg;
    this.tvMsg2 = tvMsg2;
    this.tvMsg3 = tvMsg3;
    this.tvPoint = tvPoint;
  }

  public static LoyaltyCartPotentialPointsViewBinding inflate(LayoutInflater inflater) {
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    return inflate(inflater, null);
  }

  @Deprecated
  public static LoyaltyCartPotentialPointsViewBinding inflate(LayoutInflater inflater,
      Object component) {
    // A null parent with attach false yields a detached tree. A null component selects no custom
    // binding component.
    return (LoyaltyCartPotentialPointsViewBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.loyalty_cart_potential_points_view, null, false, component);
  }

  public static LoyaltyCartPotentialPointsViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    return inflate(inflater, parent, attachToParent, null);
  }

  @Deprecated
  public static LoyaltyCartPotentialPointsViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object component) {
    // attachToParent is handed to the runtime rather than handled with addView, unlike the inflate
    // methods of the ViewBinding classes above.
    return (LoyaltyCartPotentialPointsViewBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.loyalty_cart_potential_points_view, parent, attachToParent, component);
  }

  public static LoyaltyCartPotentialPointsViewBinding bind(View view) {
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    return bind(view, null);
  }

  @Deprecated
  public static LoyaltyCartPotentialPointsViewBinding bind(View view,
      Object component) {
    // Looks up the binding for an already inflated view under this layout id. The cast assumes the
    // view came from that layout.
    return (LoyaltyCartPotentialPointsViewBinding)bind(component, view, R.layout.loyalty_cart_potential_points_view);
  }
}
