/*
 * Binds the views of an AmrOnBoardingFragment's layout with ButterKnife. The constructor looks up
 * each view by id in the given root, casts it to the declared type and assigns it to the matching
 * fragment field. Ten of these views also get a DebouncingOnClickListener that forwards to the
 * fragment's onViewClicked. Those ten views are also kept in this object's own fields so that
 * unbind can detach their listeners. Construct this once the fragment's layout exists, and call
 * unbind exactly once when that view is torn down.
 */
package com.sydevan.me.amrLogin;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.kfc.bahrain.R;

public class AmrOnBoardingFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. unbind treats null here as meaning the bindings are
     * already cleared.
     */
    public AmrOnBoardingFragment fragment;
    /**
     * This and the next nine fields hold the views that received a click listener, so unbind can
     * remove the listeners after the fragment's references are cleared. viewSkipContinue has no
     * matching fragment field.
     */
    public View viewMobileNumber;
    public View viewSelect;
    public View viewLoginPowered;
    public View viewWhatsApp;
    public View viewFlag;
    public View viewDropDown;
    public View viewCountryCode;
    public View viewFacebook;
    public View viewGoogle;
    public View viewSkipContinue;

    /**
     * Clears every fragment view field and every click listener set by the constructor. Calling it
     * a second time throws IllegalStateException.
     */
    @Override
    public final void unbind() {
        AmrOnBoardingFragment amrOnBoardingFragment = this.fragment;
        if (amrOnBoardingFragment != null) {
            // fragment is nulled first, so a second call finds null and throws rather than
            // repeating the cleanup.
            this.fragment = null;
            amrOnBoardingFragment.rbArabic = null;
            amrOnBoardingFragment.rbEnglish = null;
            amrOnBoardingFragment.tlPhoneNumber = null;
            amrOnBoardingFragment.etMobileNumber = null;
            amrOnBoardingFragment.btSelect = null;
            amrOnBoardingFragment.amrLoginPwrd = null;
            amrOnBoardingFragment.amrLogin = null;
            amrOnBoardingFragment.btWhatsApp = null;
            amrOnBoardingFragment.rgLanguage = null;
            amrOnBoardingFragment.tvLoginTittleLang = null;
            amrOnBoardingFragment.tvLoginTittleLangArabic = null;
            amrOnBoardingFragment.tvAmrLogin = null;
            amrOnBoardingFragment.tvAmrLoginDetail = null;
            amrOnBoardingFragment.view3 = null;
            amrOnBoardingFragment.ivFlag = null;
            amrOnBoardingFragment.ivDropDown = null;
            amrOnBoardingFragment.tvCountryCode = null;
            amrOnBoardingFragment.imageBanner = null;
            amrOnBoardingFragment.tvCheckboxTmc = null;
            amrOnBoardingFragment.checkboxTmc = null;
            amrOnBoardingFragment.tvCheckboxAmr = null;
            amrOnBoardingFragment.amrView = null;
            amrOnBoardingFragment.checkboxAmr = null;
            amrOnBoardingFragment.btnFacebook = null;
            amrOnBoardingFragment.btnGoogle = null;
            // Each anonymous listener captures the fragment, so removing the listeners stops the
            // retained views from holding a reference to it through them.
            this.viewMobileNumber.setOnClickListener(null);
            this.viewMobileNumber = null;
            this.viewSelect.setOnClickListener(null);
            this.viewSelect = null;
            this.viewLoginPowered.setOnClickListener(null);
            this.viewLoginPowered = null;
            this.viewWhatsApp.setOnClickListener(null);
            this.viewWhatsApp = null;
            this.viewFlag.setOnClickListener(null);
            this.viewFlag = null;
            this.viewDropDown.setOnClickListener(null);
            this.viewDropDown = null;
            this.viewCountryCode.setOnClickListener(null);
            this.viewCountryCode = null;
            this.viewFacebook.setOnClickListener(null);
            this.viewFacebook = null;
            this.viewGoogle.setOnClickListener(null);
            this.viewGoogle = null;
            this.viewSkipContinue.setOnClickListener(null);
            this.viewSkipContinue = null;
            return;
        }
        // Reached only when fragment is already null, that is, when unbind is called after
        // bindings were cleared.
        throw new IllegalStateException("Bindings already cleared.");
    }

    /**
     * Lookups run in source order. ButterKnife's Utils throws IllegalStateException if an id is
     * missing from view or the found view cannot be cast to the expected type, so a failure leaves
     * earlier fields already assigned.
     */
    public AmrOnBoardingFragment_ViewBinding(AmrOnBoardingFragment amrOnBoardingFragment, View view) {
        this.fragment = amrOnBoardingFragment;
        // The quoted string only names the field and method in the exception message when a lookup
        // fails.
        amrOnBoardingFragment.rbArabic = Utils.findRequiredViewAsType(view, R.id.rb_arabic, "field 'rbArabic'", AppCompatRadioButton.class);
        amrOnBoardingFragment.rbEnglish = Utils.findRequiredViewAsType(view, R.id.rb_english, "field 'rbEnglish'", AppCompatRadioButton.class);
        amrOnBoardingFragment.tlPhoneNumber = Utils.findRequiredViewAsType(view, R.id.tl_phone_number, "field 'tlPhoneNumber'", TextInputLayout.class);
        // Views that also take a click are looked up once with findRequiredView and then cast. The
        // same View object serves both the typed fragment field and the listener.
        View findRequiredView = Utils.findRequiredView(view, R.id.et_mobile_number, "field 'etMobileNumber' and method 'onViewClicked'");
        amrOnBoardingFragment.etMobileNumber = Utils.castView(findRequiredView, R.id.et_mobile_number, "field 'etMobileNumber'", TextInputEditText.class);
        // Kept so unbind can remove this view's listener later.
        this.viewMobileNumber = findRequiredView;
        // DebouncingOnClickListener ignores further clicks until it re-enables itself, so a quick
        // double tap reaches onViewClicked once. Every listener here forwards the tapped view to
        // the same onViewClicked.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                amrOnBoardingFragment.onViewClicked(v);
            }
        });
        View findRequiredView2 = Utils.findRequiredView(view, R.id.bt_select, "field 'btSelect' and method 'onViewClicked'");
        amrOnBoardingFragment.btSelect = Utils.castView(findRequiredView2, R.id.bt_select, "field 'btSelect'", AppCompatButton.class);
        this.viewSelect = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                amrOnBoardingFragment.onViewClicked(v);
            }
        });
        // The powered-by container is bound as a LinearLayoutCompat and is itself clickable,
        // unlike ll_amr_login below.
        View findRequiredView3 = Utils.findRequiredView(view, R.id.ll_amr_login_powered, "field 'amrLoginPwrd' and method 'onViewClicked'");
        amrOnBoardingFragment.amrLoginPwrd = Utils.castView(findRequiredView3, R.id.ll_amr_login_powered, "field 'amrLoginPwrd'", LinearLayoutCompat.class);
        this.viewLoginPowered = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                amrOnBoardingFragment.onViewClicked(v);
            }
        });
        // Bound without a listener, so taps on ll_amr_login do not reach onViewClicked.
        amrOnBoardingFragment.amrLogin = Utils.findRequiredViewAsType(view, R.id.ll_amr_login, "field 'amrLogin'", LinearLayoutCompat.class);
        View findRequiredView4 = Utils.findRequiredView(view, R.id.bt_otp_whatsapp, "field 'btWhatsApp' and method 'onViewClicked'");
        amrOnBoardingFragment.btWhatsApp = Utils.castView(findRequiredView4, R.id.bt_otp_whatsapp, "field 'btWhatsApp'", AppCompatButton.class);
        this.viewWhatsApp = findRequiredView4;
        findRequiredView4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                amrOnBoardingFragment.onViewClicked(v);
            }
        });
        // These five views are bound by type only and get no click listener.
        amrOnBoardingFragment.rgLanguage = Utils.findRequiredViewAsType(view, R.id.rg_language, "field 'rgLanguage'", RadioGroup.class);
        amrOnBoardingFragment.tvLoginTittleLang = Utils.findRequiredViewAsType(view, R.id.tv_chanage_language_english, "field 'tvLoginTittleLang'", TextView.class);
        amrOnBoardingFragment.tvLoginTittleLangArabic = Utils.findRequiredViewAsType(view, R.id.tv_chanage_language_arabic, "field 'tvLoginTittleLangArabic'", TextView.class);
        amrOnBoardingFragment.tvAmrLogin = Utils.findRequiredViewAsType(view, R.id.tv_amr_login, "field 'tvAmrLogin'", TextView.class);
        amrOnBoardingFragment.tvAmrLoginDetail = Utils.findRequiredViewAsType(view, R.id.tv_amr_login_detail, "field 'tvAmrLoginDetail'", TextView.class);
        // view3 and amrView are bound as plain View, so no cast is checked for them.
        amrOnBoardingFragment.view3 = Utils.findRequiredView(view, R.id.v_3, "field 'view3'");
        // The flag, drop-down arrow and country code text each get their own listener, so tapping
        // any of the three reaches onViewClicked.
        View findRequiredView5 = Utils.findRequiredView(view, R.id.iv_flag, "field 'ivFlag' and method 'onViewClicked'");
        amrOnBoardingFragment.ivFlag = Utils.castView(findRequiredView5, R.id.iv_flag, "field 'ivFlag'", AppCompatImageView.class);
        this.viewFlag = findRequiredView5;
        findRequiredView5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                amrOnBoardingFragment.onViewClicked(v);
            }
        });
        View findRequiredView6 = Utils.findRequiredView(view, R.id.iv_drop_down, "field 'ivDropDown' and method 'onViewClicked'");
        amrOnBoardingFragment.ivDropDown = Utils.castView(findRequiredView6, R.id.iv_drop_down, "field 'ivDropDown'", AppCompatImageView.class);
        this.viewDropDown = findRequiredView6;
        findRequiredView6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                amrOnBoardingFragment.onViewClicked(v);
            }
        });
        View findRequiredView7 = Utils.findRequiredView(view, R.id.tv_country_code, "field 'tvCountryCode' and method 'onViewClicked'");
        amrOnBoardingFragment.tvCountryCode = Utils.castView(findRequiredView7, R.id.tv_country_code, "field 'tvCountryCode'", AppCompatTextView.class);
        this.viewCountryCode = findRequiredView7;
        findRequiredView7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                amrOnBoardingFragment.onViewClicked(v);
            }
        });
        // imageBanner's id comes from another package's R class, not this app's R. The id must
        // still be present in view, or the lookup throws.
        amrOnBoardingFragment.imageBanner = Utils.findRequiredViewAsType(view, com.solmeno.R.id.image, "field 'imageBanner'", AppCompatImageView.class);
        // The two checkboxes and their label texts are bound without listeners. Their checked
        // state is not observed here.
        amrOnBoardingFragment.tvCheckboxTmc = Utils.findRequiredViewAsType(view, R.id.tv_checkbox_tmc, "field 'tvCheckboxTmc'", AppCompatTextView.class);
        amrOnBoardingFragment.checkboxTmc = Utils.findRequiredViewAsType(view, R.id.checkbox_tmc, "field 'checkboxTmc'", AppCompatCheckBox.class);
        amrOnBoardingFragment.tvCheckboxAmr = Utils.findRequiredViewAsType(view, R.id.tv_checkbox_amr, "field 'tvCheckboxAmr'", AppCompatTextView.class);
        amrOnBoardingFragment.amrView = Utils.findRequiredView(view, R.id.amr_view, "field 'amrView'");
        amrOnBoardingFragment.checkboxAmr = Utils.findRequiredViewAsType(view, R.id.checkbox_amr, "field 'checkboxAmr'", AppCompatCheckBox.class);
        // The Facebook and Google buttons are cast to AppCompatButton even though their ids start
        // with tv_. The cast succeeds only if the layout declares them as buttons.
        View findRequiredView8 = Utils.findRequiredView(view, R.id.tv_facebook, "field 'btnFacebook' and method 'onViewClicked'");
        amrOnBoardingFragment.btnFacebook = Utils.castView(findRequiredView8, R.id.tv_facebook, "field 'btnFacebook'", AppCompatButton.class);
        this.viewFacebook = findRequiredView8;
        findRequiredView8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                amrOnBoardingFragment.onViewClicked(v);
            }
        });
        View findRequiredView9 = Utils.findRequiredView(view, R.id.tv_google, "field 'btnGoogle' and method 'onViewClicked'");
        amrOnBoardingFragment.btnGoogle = Utils.castView(findRequiredView9, R.id.tv_google, "field 'btnGoogle'", AppCompatButton.class);
        this.viewGoogle = findRequiredView9;
        findRequiredView9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                amrOnBoardingFragment.onViewClicked(v);
            }
        });
        // tv_skip_continue is bound only for its click. No fragment field receives it, so
        // viewSkipContinue is the only reference this binding keeps to it.
        View findRequiredView10 = Utils.findRequiredView(view, R.id.tv_skip_continue, "method 'onViewClicked'");
        this.viewSkipContinue = findRequiredView10;
        // The last of the ten listeners; unbind removes it along with the others.
        findRequiredView10.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                amrOnBoardingFragment.onViewClicked(v);
            }
        });
    }
}
