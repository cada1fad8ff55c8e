/*
 * Connects LocationFragment's fields to views in its inflated layout and sends twelve views'
 * clicks to onViewClicked; unbind undoes both. The constructor looks up each view by id under the
 * source root and stores it on the target. It then looks up the click views and gives each one a
 * debounced listener. After unbind the target's view fields are null and the click views have no
 * listener, so fragment code that reads those fields must not run after it. A second unbind
 * throws.
 */
package com.sydevan.me.ui.home.location.addlocation;

import android.view.View;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kfc.bahrain.R;

/** Binds LocationFragment's annotated views and clicks from its root view, and clears them in unbind. */
public class LocationFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound. unbind sets it to null, and that null is how a second unbind is
     * detected.
     */
    public LocationFragment target;
    /**
     * The twelve views whose clicks go to onViewClicked, kept so unbind can remove their
     * listeners. The array is never cleared, so this object still references those views after
     * unbind.
     */
    private final View[] clickViews;

    /**
     * Must be given the fragment's inflated root. Every lookup is required, so a missing id or a
     * view of another type throws IllegalStateException, with the quoted field or method text in
     * the message, and the binding is not built.
     */
    public LocationFragment_ViewBinding(LocationFragment target, View source) {
        this.target = target;
        // Fields are assigned one at a time, so if a later lookup throws, the earlier fields are
        // already set on the target.
        target.addressLoginContainer = Utils.findRequiredViewAsType(source, R.id.address_login_container, "field 'addressLoginContainer'", LinearLayout.class);
        target.btnChangeCountry = Utils.findRequiredViewAsType(source, R.id.btn_change_country, "field 'btnChangeCountry'", AppCompatButton.class);
        target.btnConfirmLocation = Utils.findRequiredViewAsType(source, R.id.btn_confirm_location, "field 'btnConfirmLocation'", AppCompatButton.class);
        target.clAddressContainer = Utils.findRequiredViewAsType(source, R.id.cl_address_container, "field 'clAddressContainer'", ConstraintLayout.class);
        target.clAddressContainerView = Utils.findRequiredViewAsType(source, R.id.cl_address_container_view, "field 'clAddressContainerView'", ConstraintLayout.class);
        // This id comes from another package's R class rather than the app's own, so the layout
        // must contain a view with that id.
        target.clContainer = Utils.findRequiredViewAsType(source, com.pelrolia.sdk.R.id.cl_container, "field 'clContainer'", ConstraintLayout.class);
        target.consChooseLocation = Utils.findRequiredViewAsType(source, R.id.cons_choose_location, "field 'consChooseLocation'", ConstraintLayout.class);
        target.consConfirmLocation = Utils.findRequiredViewAsType(source, R.id.cons_confirm_location, "field 'consConfirmLocation'", ConstraintLayout.class);
        target.etSearchAddress = Utils.findRequiredViewAsType(source, R.id.et_search_address, "field 'etSearchAddress'", AppCompatAutoCompleteTextView.class);
        target.flMapContainer = Utils.findRequiredViewAsType(source, R.id.fl_map_container, "field 'flMapContainer'", FrameLayout.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", AppCompatImageView.class);
        target.ivCountryFlag = Utils.findRequiredViewAsType(source, R.id.iv_flag, "field 'ivCountryFlag'", AppCompatImageView.class);
        target.ivCross = Utils.findRequiredViewAsType(source, R.id.iv_cross, "field 'ivCross'", AppCompatImageView.class);
        target.ivFetchLocation = Utils.findRequiredViewAsType(source, R.id.iv_fetch_location, "field 'ivFetchLocation'", AppCompatImageView.class);
        target.llDescription = Utils.findRequiredViewAsType(source, R.id.ll_description, "field 'llDescription'", LinearLayout.class);
        target.llNoResultPopup = Utils.findRequiredViewAsType(source, R.id.ll_no_result_popup, "field 'llNoResultPopup'", LinearLayout.class);
        target.llOutSideOfPolygon = Utils.findRequiredViewAsType(source, R.id.ll_out_side_of_polygon, "field 'llOutSideOfPolygon'", LinearLayout.class);
        target.placeSearchCont = Utils.findRequiredViewAsType(source, R.id.place_search_cont, "field 'placeSearchCont'", RelativeLayout.class);
        target.tvChangeLocation = Utils.findRequiredViewAsType(source, R.id.tv_change_location, "field 'tvChangeLocation'", AppCompatButton.class);
        target.tvDeliveryPromise = Utils.findRequiredViewAsType(source, R.id.tv_delivery_promise, "field 'tvDeliveryPromise'", AppCompatTextView.class);
        target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", AppCompatTextView.class);
        target.tvDropCartMsg = Utils.findRequiredViewAsType(source, R.id.tv_drop_cart_msg, "field 'tvDropCartMsg'", AppCompatTextView.class);
        target.tvErrorLocation = Utils.findRequiredViewAsType(source, R.id.tv_error_location, "field 'tvErrorLocation'", AppCompatTextView.class);
        target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", AppCompatTextView.class);
        target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tvLogin'", AppCompatButton.class);
        target.tvMarkerTitle = Utils.findRequiredViewAsType(source, R.id.tv_marker_title, "field 'tvMarkerTitle'", AppCompatTextView.class);
        target.tvPopUpMsg = Utils.findRequiredViewAsType(source, R.id.tv_no_result_popup_msg, "field 'tvPopUpMsg'", AppCompatTextView.class);
        target.tvPopUpNo = Utils.findRequiredViewAsType(source, R.id.tv_popup_no, "field 'tvPopUpNo'", AppCompatButton.class);
        target.tvPopUpTittle = Utils.findRequiredViewAsType(source, R.id.tv_no_result_popup_title, "field 'tvPopUpTittle'", AppCompatTextView.class);
        target.tvPopUpYes = Utils.findRequiredViewAsType(source, R.id.tv_popup_yes, "field 'tvPopUpYes'", AppCompatButton.class);
        // vSeparator and vTriange are read as plain View, so a view of any type under these ids
        // passes.
        target.vSeparator = Utils.findRequiredViewAsType(source, R.id.v_separator, "field 'vSeparator'", View.class);
        target.vTriange = Utils.findRequiredViewAsType(source, R.id.v_triange, "field 'vTriange'", View.class);
        // Ten of these ids are also bound as fields above; iv_marker and iv_drop_down are looked
        // up only here, as click targets. Each lookup names the method for its error message.
        clickViews = new View[]{Utils.findRequiredView(source, R.id.iv_cross, "method 'onViewClicked'"), Utils.findRequiredView(source, R.id.iv_marker, "method 'onViewClicked'"), Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'"), Utils.findRequiredView(source, R.id.tv_login, "method 'onViewClicked'"), Utils.findRequiredView(source, R.id.tv_change_location, "method 'onViewClicked'"), Utils.findRequiredView(source, R.id.btn_confirm_location, "method 'onViewClicked'"), Utils.findRequiredView(source, R.id.iv_fetch_location, "method 'onViewClicked'"), Utils.findRequiredView(source, R.id.iv_flag, "method 'onViewClicked'"), Utils.findRequiredView(source, R.id.iv_drop_down, "method 'onViewClicked'"), Utils.findRequiredView(source, R.id.tv_popup_yes, "method 'onViewClicked'"), Utils.findRequiredView(source, R.id.tv_popup_no, "method 'onViewClicked'"), Utils.findRequiredView(source, R.id.btn_change_country, "method 'onViewClicked'")};
        for (View view : clickViews) {
            // Each view gets its own listener, but the library's debouncing ignores a further
            // click until the main thread's next post, so a quick double tap runs only one action.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    // Only the clicked view is passed on, so onViewClicked must tell the twelve
                    // sources apart from the view it receives.
                    target.onViewClicked(p0);
                }
            });
        }
    }

    @Override
    public void unbind() {
        // Read into a local first, so the null check and all the clearing below work on one value.
        LocationFragment target = this.target;
        // A repeated unbind fails with an exception instead of silently clearing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulled before the fields, so from here on this binding counts as cleared.
        this.target = null;
        // Every field set in the constructor is nulled, so the fragment no longer holds views of
        // its destroyed view tree. Code reading them afterwards gets null.
        target.addressLoginContainer = null;
        target.btnChangeCountry = null;
        target.btnConfirmLocation = null;
        target.clAddressContainer = null;
        target.clAddressContainerView = null;
        target.clContainer = null;
        target.consChooseLocation = null;
        target.consConfirmLocation = null;
        target.etSearchAddress = null;
        target.flMapContainer = null;
        target.ivBack = null;
        target.ivCountryFlag = null;
        target.ivCross = null;
        target.ivFetchLocation = null;
        target.llDescription = null;
        target.llNoResultPopup = null;
        target.llOutSideOfPolygon = null;
        target.placeSearchCont = null;
        target.tvChangeLocation = null;
        target.tvDeliveryPromise = null;
        target.tvDescription = null;
        target.tvDropCartMsg = null;
        target.tvErrorLocation = null;
        target.tvLocation = null;
        target.tvLogin = null;
        target.tvMarkerTitle = null;
        target.tvPopUpMsg = null;
        target.tvPopUpNo = null;
        target.tvPopUpTittle = null;
        target.tvPopUpYes = null;
        target.vSeparator = null;
        target.vTriange = null;
        // Removes only the listeners set in the constructor; the array itself is kept.
        for (View view : clickViews) view.setOnClickListener(null);
    }
}
