/*
 * Fills a payment-option ViewHolder's view fields by looking up each id in the row view passed to
 * the constructor, and clears them all again in unbind. Each lookup goes through
 * Utils.findRequiredViewAsType or Utils.findRequiredView, which throw IllegalStateException when
 * the id is absent from the row, so the layout must contain every listed id. The constructor runs
 * once per holder, and unbind may then be called once. A null target field is what marks the
 * bindings as cleared.
 */
package com.sydevan.me.ui.feedback;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.pelrolia.sdk.R;

public class PaymentOptionAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder whose fields this object writes. It is set in the constructor and set to null by
     * unbind, which uses that null to detect a repeated call.
     */
    public PaymentOptionAdapter.ViewHolder target;

    /**
     * Each lookup passes a description string. If the view is missing or has another type, that
     * string appears in the exception message and names the holder field that could not be filled.
     */
    public PaymentOptionAdapter$ViewHolder_ViewBinding(PaymentOptionAdapter.ViewHolder target, View source) {
        this.target = target;

        // iv_image comes from the imported com.pelrolia.sdk R class, matching the ViewHolder's
        // annotation. All other ids use com.kfc.bahrain.R.
        target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", AppCompatImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, com.kfc.bahrain.R.id.tv_name, "field 'tvName'", AppCompatTextView.class);
        target.tvDiscount = Utils.findRequiredViewAsType(source, com.kfc.bahrain.R.id.tv_discount, "field 'tvDiscount'", AppCompatTextView.class);
        target.tvTc = Utils.findRequiredViewAsType(source, com.kfc.bahrain.R.id.tv_tc, "field 'tvTc'", AppCompatTextView.class);
        // The field is named clDiscount but is bound to ll_discount and checked as a LinearLayout.
        // That type must match both the layout's element and the field's declared type.
        target.clDiscount = Utils.findRequiredViewAsType(source, com.kfc.bahrain.R.id.ll_discount, "field 'clDiscount'", LinearLayout.class);
        target.tvTcDetail = Utils.findRequiredViewAsType(source, com.kfc.bahrain.R.id.tv_tc_detail, "field 'tvTcDetail'", AppCompatTextView.class);
        target.llTc = Utils.findRequiredViewAsType(source, com.kfc.bahrain.R.id.ll_tc, "field 'llTc'", LinearLayout.class);
        target.tvPaymentDown = Utils.findRequiredViewAsType(source, com.kfc.bahrain.R.id.tv_payment_down, "field 'tvPaymentDown'", AppCompatTextView.class);
        target.tvVerify = Utils.findRequiredViewAsType(source, com.kfc.bahrain.R.id.tv_verify, "field 'tvVerify'", AppCompatTextView.class);
        target.rbPayment = Utils.findRequiredViewAsType(source, com.kfc.bahrain.R.id.rb_payment, "field 'rbPayment'", RadioButton.class);
        target.lottieCheckbox = Utils.findRequiredViewAsType(source, com.kfc.bahrain.R.id.lottie_checkbox,
                "field 'lottieCheckbox'", LottieAnimationView.class);
        target.llPaymentContainer = Utils.findRequiredViewAsType(source, com.kfc.bahrain.R.id.ll_payment_container,
                "field 'llPaymentContainer'", LinearLayout.class);

        // vCcod is a plain View, so it uses findRequiredView with no type check; every other field
        // is looked up with a class and cast.
        target.vCcod = Utils.findRequiredView(source, com.kfc.bahrain.R.id.v_ccod, "field 'vCcod'");
        target.cbCash = Utils.findRequiredViewAsType(source, com.kfc.bahrain.R.id.cb_cash, "field 'cbCash'",
                AppCompatCheckBox.class);
        target.cbCredit = Utils.findRequiredViewAsType(source, com.kfc.bahrain.R.id.cb_credit, "field 'cbCredit'",
                AppCompatCheckBox.class);
        target.tvCcodWarning = Utils.findRequiredViewAsType(source, com.kfc.bahrain.R.id.tv_ccod_warning,
                "field 'tvCcodWarning'", AppCompatTextView.class);

        target.clPaymentContainer = Utils.findRequiredViewAsType(source, com.kfc.bahrain.R.id.cl_payment_container,
                "field 'clPaymentContainer'", ConstraintLayout.class);
        target.clPaymentModeContainer = Utils.findRequiredViewAsType(source, com.kfc.bahrain.R.id.cl_payment_mode_container,
                "field 'clPaymentModeContainer'", ConstraintLayout.class);
        target.tvPaymentSelected = Utils.findRequiredViewAsType(source, com.kfc.bahrain.R.id.tv_pay_mode_selected,
                "field 'tvPaymentSelected'", AppCompatTextView.class);
        target.tvCashError = Utils.findRequiredViewAsType(source, com.kfc.bahrain.R.id.tv_cash_error,
                "field 'tvCashError'", AppCompatTextView.class);
        target.tvCreditError = Utils.findRequiredViewAsType(source, com.kfc.bahrain.R.id.tv_credit_error,
                "field 'tvCreditError'", AppCompatTextView.class);
        target.tvCbCredit = Utils.findRequiredViewAsType(source, com.kfc.bahrain.R.id.tv_cb_credit,
                "field 'tvCbCredit'", AppCompatTextView.class);
        target.tvCbCash = Utils.findRequiredViewAsType(source, com.kfc.bahrain.R.id.tv_cb_cash,
                "field 'tvCbCash'", AppCompatTextView.class);
        target.consCash = Utils.findRequiredViewAsType(source, com.kfc.bahrain.R.id.cons_cash,
                "field 'consCash'", ConstraintLayout.class);
        target.consCredit = Utils.findRequiredViewAsType(source, com.kfc.bahrain.R.id.cons_credit,
                "field 'consCredit'", ConstraintLayout.class);

    }

    @Override
    public final void unbind() {
        PaymentOptionAdapter.ViewHolder target = this.target;
        // Makes unbind one-shot: a second call finds target already null and throws instead of
        // silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, with the holder kept in the local variable for the nulling below.
        this.target = null;

        // Every field set in the constructor is reset to null here, so after unbind the holder no
        // longer references the row's views. Any code reading these fields afterwards sees null.
        target.ivImage = null;
        target.tvName = null;
        target.tvDiscount = null;
        target.tvTc = null;
        target.clDiscount = null;
        target.tvTcDetail = null;
        target.llTc = null;
        target.tvPaymentDown = null;
        target.tvVerify = null;
        target.rbPayment = null;
        target.lottieCheckbox = null;
        target.llPaymentContainer = null;

        target.vCcod = null;
        target.cbCash = null;
        target.cbCredit = null;
        target.tvCcodWarning = null;
        target.clPaymentContainer = null;
        target.clPaymentModeContainer = null;
        target.tvPaymentSelected = null;
        target.tvCashError = null;
        target.tvCreditError = null;
        target.tvCbCredit = null;
        target.tvCbCash = null;
        target.consCash = null;
        target.consCredit = null;
    }
}
