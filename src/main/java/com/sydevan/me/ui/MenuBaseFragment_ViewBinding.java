/*
 * Binding for MenuBaseFragment. ButterKnife.bind constructs it and returns it as the fragment's
 * Unbinder. The constructor assigns each annotated view field from the inflated layout by id, and
 * unbind sets the same fields back to null. The two member lists must stay in step with the
 * @BindView fields; a field added to only one of them would be left unset or left holding a
 * destroyed view.
 */
package com.sydevan.me.ui;

import android.view.View;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.kfc.bahrain.R;

public class MenuBaseFragment_ViewBinding implements Unbinder {
    public MenuBaseFragment target;

    /**
     * findRequiredViewAsType throws when an id is absent from source or the view has another type,
     * so every id below must exist in the inflated layout. The quoted field name appears in that
     * error message.
     */
    public MenuBaseFragment_ViewBinding(MenuBaseFragment target, View source) {
        this.target = target;

        target.tvAddToCart = Utils.findRequiredViewAsType(source, R.id.tv_add_to_cart, "field 'tvAddToCart'", AppCompatTextView.class);
        target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", AppCompatImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
        target.tvReset = Utils.findRequiredViewAsType(source, R.id.tv_reset, "field 'tvReset'", AppCompatTextView.class);
        target.expandedImage = Utils.findRequiredViewAsType(source, R.id.expandedImage, "field 'expandedImage'", AppCompatImageView.class);
        target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbarLayout'", CollapsingToolbarLayout.class);
        target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
        // onCreateView already found this view with the same id in the same source view, so this
        // assignment yields the same LinearLayout.
        target.scvCustomizeContainer = Utils.findRequiredViewAsType(source, R.id.ll_location_container, "field 'scvCustomizeContainer'", LinearLayout.class);
        target.ivProductImage = Utils.findRequiredViewAsType(source, R.id.iv_product_image, "field 'ivProductImage'", AppCompatImageView.class);
        target.tvItems = Utils.findRequiredViewAsType(source, R.id.tv_items, "field 'tvItems'", AppCompatTextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", AppCompatTextView.class);
        target.tvExtraPrice = Utils.findRequiredViewAsType(source, R.id.tv_extra_price, "field 'tvExtraPrice'", AppCompatTextView.class);
        target.clCart = Utils.findRequiredViewAsType(source, R.id.cart, "field 'clCart'", ConstraintLayout.class);
        target.tvItemLabel = Utils.findRequiredViewAsType(source, R.id.tv_items_label, "field 'tvItemLabel'", AppCompatTextView.class);
        target.flTimer = Utils.findRequiredViewAsType(source, R.id.fl_timer, "field 'flTimer'", FrameLayout.class);
        target.tvTimer = Utils.findRequiredViewAsType(source, R.id.tv_timer, "field 'tvTimer'", Chronometer.class);
        target.tvTimerText = Utils.findRequiredViewAsType(source, R.id.tv_timer_txt, "field 'tvTimerText'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        MenuBaseFragment target = this.target;
        // Because target is nulled on the first call, a second unbind fails here; unbind must run
        // exactly once per bind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the destroyed view hierarchy be released while the fragment
        // lives on. Any code that touches these views after onDestroyView will see null.
        target.tvAddToCart = null;
        target.tvBack = null;
        target.tvTitle = null;
        target.tvReset = null;
        target.expandedImage = null;
        target.toolbarLayout = null;
        target.appBar = null;
        target.scvCustomizeContainer = null;
        target.ivProductImage = null;
        target.tvItems = null;
        target.tvPrice = null;
        target.tvExtraPrice = null;
        target.clCart = null;
        target.tvItemLabel = null;
        target.flTimer = null;
        target.tvTimer = null;
        target.tvTimerText = null;
    }
}
