/*
 * Declares the typed handle for the loyalty_more_points layout, holding two AppCompatImageView
 * references and one AppCompatTextView. Inflation goes through ViewDataBinding.inflateInternal and
 * binding an existing view through the protected bind helper, both keyed by this layout's id, with
 * the returned binding cast to this type. Overloads without a component parameter read
 * DataBinderMapperHolder.mapper and then forward to their deprecated counterparts with a null
 * component. The constructor takes ivArrowRight, ivWarning, tvMsg in that order, which subclasses
 * must follow.
 */
package com.pelrolia.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import app.common.core.shared.support.util.DataBinderMapperHolder;

public abstract class LoyaltyMorePointsBinding extends ViewDataBinding {
    public final androidx.appcompat.widget.AppCompatImageView ivArrowRight;

    public final androidx.appcompat.widget.AppCompatImageView ivWarning;

    public final androidx.appcompat.widget.AppCompatTextView tvMsg;

    @Deprecated
    public static LoyaltyMorePointsBinding inflate(LayoutInflater inflater, ViewGroup root,
                                       boolean attachToRoot, Object component) {
        return (LoyaltyMorePointsBinding) ViewDataBinding.inflateInternal(inflater, com.pelrolia.sdk.R.layout.loyalty_more_points, root, attachToRoot, component);
    }
    public static LoyaltyMorePointsBinding inflate(LayoutInflater inflater) {
        // Reading the mapper makes sure its holder class is initialised.
        DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
        return inflate(inflater, null);
    }
    @Deprecated
    public static LoyaltyMorePointsBinding inflate(LayoutInflater inflater, Object component) {
        return (LoyaltyMorePointsBinding) ViewDataBinding.inflateInternal(inflater, com.pelrolia.sdk.R.layout.loyalty_more_points, null, false, component);
    }
    public static LoyaltyMorePointsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Reading the mapper makes sure its holder class is initialised.
        DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    public static LoyaltyMorePointsBinding bind(View view, Object component) {
        return (LoyaltyMorePointsBinding)bind(component, view, com.pelrolia.sdk.R.layout.loyalty_more_points);
    }
    public static LoyaltyMorePointsBinding bind(View view) {
        // Reading the mapper makes sure its holder class is initialised.
        DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
        return bind(view, null);
    }

    /**
     * The subclass passes views in this parameter order (arrow, warning, message), not in their
     * id-table slot order.
     */
    public LoyaltyMorePointsBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatImageView ivArrowRight,
            androidx.appcompat.widget.AppCompatImageView ivWarning, androidx.appcompat.widget.AppCompatTextView tvMsg
         ) {
        super(_bindingComponent, _root, _localFieldCount);this.ivArrowRight = ivArrowRight;
            this.ivWarning = ivWarning;
            this.tvMsg = tvMsg;
    }
}
