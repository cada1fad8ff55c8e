/*
 * Typed handle for the loyalty_loader layout, exposing its single LottieAnimationView as ivLoader.
 * Static factories either inflate the layout through ViewDataBinding.inflateInternal or attach to
 * an existing view through the protected bind helper, always with this layout's id, and cast the
 * result to this type. The component-free overloads read DataBinderMapperHolder.mapper, then call
 * the component overload with null; the deprecated ones take the component directly.
 */
package com.pelrolia.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import app.common.core.shared.support.util.DataBinderMapperHolder;

public abstract class LoyaltyLoaderBinding extends ViewDataBinding {
    public final com.airbnb.lottie.LottieAnimationView ivLoader;

    @Deprecated
    public static LoyaltyLoaderBinding inflate(LayoutInflater inflater, ViewGroup root,
                                       boolean attachToRoot, Object component) {
        // When root is non-null and attachToRoot is false, root still supplies layout parameters
        // to the inflated view without adding it.
        return (LoyaltyLoaderBinding) ViewDataBinding.inflateInternal(inflater, com.pelrolia.sdk.R.layout.loyalty_loader, root, attachToRoot, component);
    }
    public static LoyaltyLoaderBinding inflate(LayoutInflater inflater) {
        // Reading the mapper makes sure its holder class is initialised.
        DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
        return inflate(inflater, null);
    }
    @Deprecated
    public static LoyaltyLoaderBinding inflate(LayoutInflater inflater, Object component) {
        return (LoyaltyLoaderBinding) ViewDataBinding.inflateInternal(inflater, com.pelrolia.sdk.R.layout.loyalty_loader, null, false, component);
    }
    public static LoyaltyLoaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Reading the mapper makes sure its holder class is initialised.
        DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    public static LoyaltyLoaderBinding bind(View view, Object component) {
        return (LoyaltyLoaderBinding)bind(component, view, com.pelrolia.sdk.R.layout.loyalty_loader);
    }
    public static LoyaltyLoaderBinding bind(View view) {
        // Reading the mapper makes sure its holder class is initialised.
        DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
        // Passing null means no DataBindingComponent is supplied for binding adapters.
        return bind(view, null);
    }

    public LoyaltyLoaderBinding(Object _bindingComponent, View _root, int _localFieldCount, com.airbnb.lottie.LottieAnimationView ivLoader
         ) {
        super(_bindingComponent, _root, _localFieldCount);this.ivLoader = ivLoader;
    }
}
