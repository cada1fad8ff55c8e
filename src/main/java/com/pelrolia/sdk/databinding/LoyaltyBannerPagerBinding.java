/*
 * Declares the typed holder for the loyalty_banner_pager layout on the data binding runtime: an
 * image placeholder, a view pager, a circle indicator and the containing LinearLayout. Each
 * inflate and bind overload funnels into a variant that takes a component. That variant calls
 * ViewDataBinding with this layout id and casts the result back to this type. The class is
 * abstract, so a concrete subclass supplies the views to its constructor.
 */
package com.pelrolia.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.pelrolia.sdk.R;
import com.pelrolia.sdk.presentation.pelrolia_home.cicleindicator.CircleIndicator;

import app.common.core.shared.support.util.DataBinderMapperHolder;

public abstract class LoyaltyBannerPagerBinding extends ViewDataBinding {

  public final CircleIndicator indicator;

  public final AppCompatImageView ivPlaceholder;

  public final LinearLayout llContainer;

  public final ViewPager viewpager;

  /**
   * Called by a subclass with the views already located. _localFieldCount tells the base class how
   * many observable fields it tracks.
   */
  public LoyaltyBannerPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleIndicator indicator, AppCompatImageView ivPlaceholder, LinearLayout llContainer,
      ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.indicator = indicator;
    this.ivPlaceholder = ivPlaceholder;
    this.llContainer = llContainer;
    this.viewpager = viewpager;
  }

  public static LoyaltyBannerPagerBinding inflate(LayoutInflater inflater) {
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    return inflate(inflater, null);
  }

  @Deprecated
  public static LoyaltyBannerPagerBinding inflate(LayoutInflater inflater, Object component) {
    // inflateInternal inflates R.layout.loyalty_banner_pager, detached, and returns the binding
    // for it. A null component means no custom binding component.
    return (LoyaltyBannerPagerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.loyalty_banner_pager,
        null, false, component);
  }

  public static LoyaltyBannerPagerBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    return inflate(inflater, parent, attachToParent, null);
  }

  @Deprecated
  public static LoyaltyBannerPagerBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent, Object component) {
    // attachToParent is passed straight to the runtime, so the attach happens during inflation
    // rather than through a separate addView call.
    return (LoyaltyBannerPagerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.loyalty_banner_pager,
        parent, attachToParent, component);
  }

  public static LoyaltyBannerPagerBinding bind(View view) {
    DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
    return bind(view, null);
  }

  @Deprecated
  public static LoyaltyBannerPagerBinding bind(View view, Object component) {
    // Resolves the binding for an already inflated view as an instance of the loyalty_banner_pager
    // layout, using component as the binding component. The cast assumes the view came from that
    // layout.
    return (LoyaltyBannerPagerBinding)bind(component, view, R.layout.loyalty_banner_pager);
  }
}
