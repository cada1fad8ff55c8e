/*
 * Declares the typed handle for the loyalty_kfc_three_lines layout, whose two plain View children
 * are held in final fields set by the constructor. Each static inflate or bind overload ends in
 * ViewDataBinding.inflateInternal or the protected bind helper with this layout's id, and the cast
 * to this type relies on the mapper producing the matching subclass for that id. The overloads
 * without a component first read DataBinderMapperHolder.mapper and then delegate with a null
 * component.
 */
package com.pelrolia.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import app.common.core.shared.support.util.DataBinderMapperHolder;

public abstract class LoyaltyKfcThreeLinesBinding extends ViewDataBinding {
    public final android.view.View vMiddleBox;

    public final android.view.View viewBox;

    @Deprecated
    public static LoyaltyKfcThreeLinesBinding inflate(LayoutInflater inflater, ViewGroup root,
                                       boolean attachToRoot, Object component) {
        return (LoyaltyKfcThreeLinesBinding) ViewDataBinding.inflateInternal(inflater, com.pelrolia.sdk.R.layout.loyalty_kfc_three_lines, root, attachToRoot, component);
    }
    public static LoyaltyKfcThreeLinesBinding inflate(LayoutInflater inflater) {
        // Reading the mapper makes sure its holder class is initialised.
        DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
        // Resolves to the two-argument component overload, so the view is inflated with no parent
        // and attachToRoot false.
        return inflate(inflater, null);
    }
    @Deprecated
    public static LoyaltyKfcThreeLinesBinding inflate(LayoutInflater inflater, Object component) {
        return (LoyaltyKfcThreeLinesBinding) ViewDataBinding.inflateInternal(inflater, com.pelrolia.sdk.R.layout.loyalty_kfc_three_lines, null, false, component);
    }
    public static LoyaltyKfcThreeLinesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Reading the mapper makes sure its holder class is initialised.
        DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    public static LoyaltyKfcThreeLinesBinding bind(View view, Object component) {
        return (LoyaltyKfcThreeLinesBinding)bind(component, view, com.pelrolia.sdk.R.layout.loyalty_kfc_three_lines);
    }
    public static LoyaltyKfcThreeLinesBinding bind(View view) {
        // Reading the mapper makes sure its holder class is initialised.
        DataBinderMapperImpl mapper = DataBinderMapperHolder.mapper;
        return bind(view, null);
    }

    /**
     * _localFieldCount is the number of observable fields the subclass tracks; the subclass passes
     * 0.
     */
    public LoyaltyKfcThreeLinesBinding(Object _bindingComponent, View _root, int _localFieldCount, android.view.View vMiddleBox,
            android.view.View viewBox) {
        super(_bindingComponent, _root, _localFieldCount);
        this.vMiddleBox = vMiddleBox;
        this.viewBox = viewBox;
    }
}
