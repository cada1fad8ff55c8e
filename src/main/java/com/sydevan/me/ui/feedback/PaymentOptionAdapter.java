/*
 * Shows a list of payment methods as selectable rows in a RecyclerView and keeps the chosen method
 * in the data itself: a MethodsData with defaultValue 1 is the selected one, and markDefault
 * rewrites those flags so at most one is set. The constructor may preselect the method named by a
 * bin-promotion deal. onBindViewHolder then derives each row's look from defaultValue, the active
 * flag, the verified flag and values in PrefManager, and reports the selected method to the host
 * through onPaymentSelected. For a selected method with two payment modes, index 0 is handled as
 * cash and index 1 as credit; selectCash and selectCredit flip their defaultPayment flags while
 * keeping the two checkboxes in step. ViewHolder binds the row views, loads the checkbox animation
 * and routes the verify link to the checkout screen.
 */
package com.sydevan.me.ui.feedback;

import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.sydevan.me.App;
import com.sydevan.me.data.preference.PrefManager;
import com.sydevan.me.ui.home.menu.checkout.CheckOutFragment;
import com.sydevan.me.util.GlideWrapper;
import com.sydevan.me.util.PaymentSheetHost;
import com.kfc.bahrain.R;
import com.torlevex.api.model.checkoutapi.MethodsData;
import com.torlevex.api.model.checkoutapi.PaymentModes;
import com.torlevex.api.model.promotions.Deal;

import java.util.List;

import app.shared.core.ui.support.helpers.ClickDebouncer;
import app.shared.core.ui.support.helpers.JsonLoader;
import app.common.core.shared.support.util.StringUtils;
import app.shared.core.ui.support.helpers.BaseViewHolder;
import app.common.core.shared.support.util.LocalizedStrings;
import app.common.core.shared.support.util.LocaleProvider;
import app.shared.core.ui.support.helpers.FontLoader;
import app.shared.core.ui.support.helpers.TextFieldHelper;
import app.common.core.shared.support.util.DateFormatter;
import app.common.core.shared.support.util.ViewInflater;
import app.common.core.shared.support.util.ColorCompat;
import app.shared.core.ui.support.helpers.PaymentCommand;
import app.shared.core.ui.support.helpers.CashCheckedListener;
import app.shared.core.ui.support.helpers.CreditCheckedListener;
import app.shared.core.ui.support.helpers.ViewHolderClickListener;
import app.shared.core.ui.support.helpers.DiscountClickListener;

public final class PaymentOptionAdapter extends RecyclerView.Adapter {
    /**
     * Holds the PaymentSheetHost passed to the constructor; the code casts it back to
     * PaymentSheetHost wherever it is used.
     */
    public final PaymentSelectionListener listener;
    public final boolean verified;
    /**
     * Index of the row last bound in the selected state, or -1 when none has been. It is written
     * by onBindViewHolder, not by markDefault.
     */
    public int selectedPosition;
    public final List<MethodsData> methods;
    public Deal deal;

    /**
     * deal may be null, in which case no method is preselected. verified controls how the row of
     * the stored verified method is shown.
     */
    public PaymentOptionAdapter(List methods, boolean verified, Deal deal, PaymentSheetHost host) {
        this.selectedPosition = -1;
        this.listener = host;
        this.methods = methods;
        this.deal = deal;
        // Only a deal whose coupon type equals binPromotion, ignoring case, preselects a method.
        // The loop stops at the first method whose id equals deal.getPaymentMethod(): with ids 3,
        // 7, 7 and payment method 7, index 1 becomes the default and the others are cleared.
        // Methods with a null id are skipped, and when none match, the existing defaultValue flags
        // are left as they were.
        if (deal != null && deal.getCouponType() != null && this.deal.getCouponType().equalsIgnoreCase("binPromotion")) {
            int i1 = 0;
            while (true) {
                if (i1 < this.methods.size()) {
                    if (this.methods.get(i1).getId() != null && this.methods.get(i1).getId().intValue() == this.deal.getPaymentMethod()) {
                        this.markDefault(i1);
                        break;
                    }
                    i1++;
                } else {
                    break;
                }
            }
        }
        this.verified = verified;
    }

    /**
     * Treats paymentModesList index 0 as cash and index 1 as credit, so the list needs at least
     * two entries. Checking cash makes it the default mode and unchecks credit. Unchecking cash
     * while credit is not the default re-checks cash, so the pair never ends with neither mode
     * chosen. The flags are updated before the setChecked calls, so any checked-change listener
     * fired by them already sees the new defaults.
     */
    public static void selectCash(List paymentModesList, PaymentOptionAdapter.ViewHolder holder, boolean isChecked) {
        if (isChecked) {
            ((PaymentModes) paymentModesList.get(0)).setDefaultPayment(1);
            ((PaymentModes) paymentModesList.get(1)).setDefaultPayment(0);
            holder.cbCredit.setChecked(false);
            holder.cbCash.setChecked(true);
            holder.tvPaymentSelected.setText(DateFormatter.formatDate(((PaymentModes) paymentModesList.get(0)).getName()));
        } else if (((PaymentModes) paymentModesList.get(1)).getDefaultPayment() == 0) {
            holder.cbCash.setChecked(true);
        }
    }

    /**
     * Mirror of selectCash with the indices swapped: checking credit makes index 1 the default,
     * and unchecking it while cash is not the default re-checks credit.
     */
    public static void selectCredit(List paymentModesList, PaymentOptionAdapter.ViewHolder holder, boolean isChecked) {
        if (isChecked) {
            ((PaymentModes) paymentModesList.get(0)).setDefaultPayment(0);
            ((PaymentModes) paymentModesList.get(1)).setDefaultPayment(1);
            holder.cbCredit.setChecked(true);
            holder.cbCash.setChecked(false);
            holder.tvPaymentSelected.setText(DateFormatter.formatDate(((PaymentModes) paymentModesList.get(1)).getName()));
        } else if (((PaymentModes) paymentModesList.get(0)).getDefaultPayment() == 0) {
            holder.cbCredit.setChecked(true);
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView$Adapter
    public final int getItemCount() {
        return this.methods.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView$Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        PaymentOptionAdapter.ViewHolder holder = (ViewHolder) viewHolder;
        // Rows are recycled and an earlier bind may have disabled this one, so it is re-enabled
        // before the checks below decide again.
        holder.itemView.setEnabled(true);
        List list = this.methods;
        MethodsData data = (MethodsData) list.get(position);
        if (DateFormatter.formatText(data.getName()) != null) {
            holder.tvName.setText(DateFormatter.formatText(data.getName()));
        }
        // Visibility values are View constants: 0 is VISIBLE and 8 is GONE. A row is drawn as
        // chosen only when its method is the default and active, its id is non-null and differs
        // from the stored user id, and it is either not the verified method or verified is true.
        // The radio button is then replaced by the playing Lottie checkbox.
        if (data.getDefaultValue() == 1 && data.getActive() == 1) {
            if (data.getId() != null && !data.getId().equals(PrefManager.getInstance().getUserId()) && (((MethodsData) this.methods.get(position)).getId().equals(PrefManager.getInstance().getVerifiedMethodId()) == false || this.verified == true)) {
                this.selectedPosition = position;
                holder.rbPayment.setVisibility(8);
                holder.rbPayment.setChecked(true);
                holder.lottieCheckbox.setVisibility(0);
                holder.lottieCheckbox.setProgress(0.0f);
                holder.lottieCheckbox.playAnimation();
                ((PaymentSheetHost) this.listener).onPaymentSelected(this.methods.get(position));
                holder.clPaymentContainer.setBackground(ColorCompat.getDrawable(LocaleProvider.Companion.getComponent(App.appContext).context, R.drawable.bg_payment_selected));
            } else {
                holder.rbPayment.setVisibility(0);
                holder.rbPayment.setChecked(false);
                holder.lottieCheckbox.setVisibility(8);
            }
        } else {
            // The unselected look resets the radio, the animation and the background that a
            // recycled row may still carry from a selected bind.
            holder.rbPayment.setChecked(false);
            holder.rbPayment.setVisibility(0);
            holder.lottieCheckbox.setVisibility(8);
            holder.clPaymentContainer.setBackground(ColorCompat.getDrawable(LocaleProvider.Companion.getComponent(App.appContext).context, R.drawable.bg_payment_options));
        }
        if (!StringUtils.isEmpty(data.getName())) {
            GlideWrapper.ImageRequest request = new GlideWrapper.ImageRequest();
            // The image URL is the configured base URL followed by py_method_ and the lower-cased
            // name; a method named Card gives base + py_method_card.png. The fallback is the same
            // URL, and placeholder_bg is used while loading and on error.
            request.url = String.format(PrefManager.getInstance().getImageBaseUrl() + "py_method_%s.png", data.getName().toLowerCase());
            request.fallbackUrl = String.format(PrefManager.getInstance().getImageBaseUrl() + "py_method_%s.png", data.getName().toLowerCase());
            request.placeholder = ColorCompat.getDrawable(LocaleProvider.Companion.getComponent(App.appContext).context, R.drawable.placeholder_bg);
            request.errorDrawable = ColorCompat.getDrawable(LocaleProvider.Companion.getComponent(App.appContext).context, R.drawable.placeholder_bg);
            request.circleCrop = false;
            request.load(holder.ivImage);
        }
        // The terms section follows the item's isTermsOpen flag, read fresh on each bind.
        if (((MethodsData) list.get(position)).isTermsOpen()) {
            holder.llTc.setVisibility(0);
        } else {
            holder.llTc.setVisibility(8);
        }
        if (data.getActive() == 1) {
            // Full alpha is restored because inactive rows are dimmed to 0.4 and the holder may be
            // reused.
            holder.tvName.setAlpha(1.0f);
            holder.tvPaymentDown.setAlpha(1.0f);
            holder.ivImage.setAlpha(1.0f);
            holder.tvPaymentDown.setVisibility(8);
            if (!StringUtils.isEmpty(data.getOffer())) {
                holder.clDiscount.setVisibility(0);
                holder.tvDiscount.setVisibility(0);
                if (!StringUtils.isEmpty(data.getOffer())) {
                    if (!StringUtils.isEmpty(data.getTerms())) {
                        // With terms, the text is the offer, six spaces and the localized terms
                        // label. Both spans run from the end of the offer to the end of the text,
                        // so only the spaces and label get the bold font and terms colour; for an
                        // offer of 7 characters they start at index 7. Flag 34 is
                        // SPAN_EXCLUSIVE_INCLUSIVE and 33 is SPAN_EXCLUSIVE_EXCLUSIVE.
                        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(data.getOffer());
                        spannableStringBuilder.append((CharSequence) "      ".concat(LocaleProvider.Companion.getComponent(App.appContext).getString(R.string.payment_t_c)));
                        spannableStringBuilder.setSpan(FontLoader.get(com.pelrolia.sdk.R.font.rubik_bold, holder.tvDiscount.getContext()), data.getOffer().length(), spannableStringBuilder.length(), 34);
                        spannableStringBuilder.setSpan(new ForegroundColorSpan(ColorCompat.getColor(LocaleProvider.Companion.getComponent(App.appContext).context, R.color.colorTermsText)), data.getOffer().length(), spannableStringBuilder.length(), 33);
                        holder.tvDiscount.setText(spannableStringBuilder);
                    } else {
                        SpannableStringBuilder spannableStringBuilder2 = new SpannableStringBuilder(data.getOffer());
                        spannableStringBuilder2.setSpan(FontLoader.get(com.pelrolia.sdk.R.font.rubik_bold, holder.tvDiscount.getContext()), data.getOffer().length(), spannableStringBuilder2.length(), 34);
                        holder.tvDiscount.setText(spannableStringBuilder2);
                    }
                }
                if (!StringUtils.isEmpty(data.getTerms())) {
                    holder.tvTc.setVisibility(8);
                    // The terms text goes into tvTcDetail inside llTc, whose visibility was set
                    // from isTermsOpen above.
                    holder.tvTcDetail.setText(data.getTerms());
                } else {
                    holder.tvTc.setVisibility(8);
                }
            } else {
                holder.tvDiscount.setVisibility(8);
                holder.tvTc.setVisibility(8);
                holder.llTc.setVisibility(8);
            }
            // The branch below runs only for the method whose id equals the verified method id
            // stored in PrefManager.
            if (((MethodsData) list.get(position)).getId() != null && ((MethodsData) list.get(position)).getId().equals(PrefManager.getInstance().getVerifiedMethodId())) {
                // Unverified: the row shows the verify link and a localized prompt in the verify
                // colour. The row click, radio and mode picker are all turned off, so this method
                // cannot be picked from the list.
                if (this.verified == false) {
                    holder.tvVerify.setVisibility(0);
                    holder.tvPaymentDown.setVisibility(0);
                    LocalizedStrings.setLocalizedText(LocaleProvider.Companion, App.appContext, R.string.please_verify_number, holder.tvPaymentDown);
                    holder.rbPayment.setEnabled(false);
                    holder.rbPayment.setVisibility(8);
                    holder.lottieCheckbox.setVisibility(8);
                    holder.itemView.setEnabled(false);
                    holder.tvPaymentDown.setTextColor(ColorCompat.getColor(LocaleProvider.Companion.getComponent(App.appContext).context, R.color.colorVerifyNumber));
                    holder.clPaymentContainer.setBackground(ColorCompat.getDrawable(LocaleProvider.Companion.getComponent(App.appContext).context, R.drawable.bg_payment_options));
                    holder.clPaymentModeContainer.setVisibility(8);
                } else {
                    holder.tvVerify.setVisibility(8);
                    holder.tvPaymentDown.setVisibility(8);
                    holder.tvPaymentDown.setText(null);
                    holder.rbPayment.setEnabled(true);
                    // The radio is hidden for the default method because the animated checkbox
                    // stands in for it.
                    holder.rbPayment.setVisibility(data.getDefaultValue() == 1 ? 8 : 0);
                    holder.tvPaymentDown.setTextColor(ColorCompat.getColor(LocaleProvider.Companion.getComponent(App.appContext).context, com.solmeno.R.color.red));
                    // The mode picker appears only for the selected method and only when it has at
                    // least one payment mode.
                    if (((MethodsData) list.get(position)).getPaymentModes() != null && ((MethodsData) list.get(position)).getPaymentModes().size() > 0 && data.getDefaultValue() == 1) {
                        List<PaymentModes> pModeList = ((MethodsData) list.get(position)).getPaymentModes();
                        holder.tvPaymentSelected.setVisibility(0);
                        // With a single mode there is nothing to choose, so the picker stays
                        // hidden and only the mode's name is shown. An inactive single mode leaves
                        // the label text unchanged.
                        if (pModeList.size() == 1) {
                            if (pModeList.get(0).getActive() == 1) {
                                holder.clPaymentModeContainer.setVisibility(8);
                                holder.tvPaymentSelected.setVisibility(0);
                                holder.tvPaymentSelected.setText(DateFormatter.formatDate(pModeList.get(0).getName()));
                            }
                        } else {
                            // With two or more modes only the first two are used: index 0 fills
                            // the cash line and index 1 the credit line.
                            holder.clPaymentModeContainer.setVisibility(0);
                            holder.tvCbCash.setText(DateFormatter.formatDate(pModeList.get(0).getName()));
                            holder.tvCbCredit.setText(DateFormatter.formatDate(pModeList.get(1).getName()));
                            holder.tvCcodWarning.setVisibility(0);
                            PrefManager manager = PrefManager.getInstance();
                            String defaultWarning = LocaleProvider.Companion.getComponent(App.appContext).getString(R.string.payment_warning_warning);
                            // The warning is read from preferences under
                            // PAYMENT_METHOD_CHANGE_WARNING, falling back to the localized
                            // payment_warning_warning string when that key is absent.
                            holder.tvCcodWarning.setText(manager.preferences.getString("PAYMENT_METHOD_CHANGE_WARNING", defaultWarning));
                            if (pModeList.get(0).getActive() == 1) {
                                holder.cbCash.setEnabled(true);
                                if (pModeList.get(0).getDefaultPayment() == 1) {
                                    holder.cbCash.setChecked(true);
                                    holder.tvPaymentSelected.setText(DateFormatter.formatDate(pModeList.get(0).getName()));
                                }
                                // New listeners are attached on every bind and capture this bind's
                                // pModeList and holder, so a recycled row acts on the modes of the
                                // item it now shows.
                                holder.consCash.setOnClickListener(new CashContainerClickListener(this, pModeList, holder));
                                holder.tvCbCash.setOnClickListener(new CashTextClickListener(this, pModeList, holder));
                                holder.cbCash.setOnCheckedChangeListener(new CashCheckedListener(this, pModeList, holder));
                            } else {
                                // An inactive cash mode disables its checkbox, greys its label and
                                // shows the stored COD error text. Both error views get the text,
                                // but only the cash one is made visible here.
                                holder.cbCash.setEnabled(false);
                                holder.tvCashError.setVisibility(0);
                                holder.tvCashError.setText(PrefManager.getInstance().getCodError());
                                holder.tvCreditError.setText(PrefManager.getInstance().getCodError());
                                holder.tvCbCash.setTextColor(ColorCompat.getColor(LocaleProvider.Companion.getComponent(App.appContext).context, R.color.colorPaymentModeDisabled));
                            }
                            if (pModeList.get(1).getActive() == 1) {
                                holder.cbCredit.setEnabled(true);
                                if (pModeList.get(1).getDefaultPayment() == 1) {
                                    holder.cbCredit.setChecked(true);
                                    holder.tvPaymentSelected.setText(DateFormatter.formatDate(pModeList.get(1).getName()));
                                } else if (pModeList.get(0).getActive() == 0 && pModeList.get(0).getDefaultPayment() == 0) {
                                    holder.cbCredit.setChecked(true);
                                    holder.tvPaymentSelected.setText(DateFormatter.formatDate(pModeList.get(1).getName()));
                                }
                                holder.consCredit.setOnClickListener(new CreditContainerClickListener(this, pModeList, holder));
                                holder.tvCbCredit.setOnClickListener(new CreditClickListener(this, pModeList, holder));
                                holder.cbCredit.setOnCheckedChangeListener(new CreditCheckedListener(this, pModeList, holder));
                            } else {
                                holder.cbCredit.setEnabled(false);
                                holder.tvCreditError.setVisibility(0);
                                holder.tvCashError.setText(PrefManager.getInstance().getCodError());
                                holder.tvCreditError.setText(PrefManager.getInstance().getCodError());
                                holder.tvCbCredit.setTextColor(ColorCompat.getColor(LocaleProvider.Companion.getComponent(App.appContext).context, R.color.colorPaymentModeDisabled));
                            }
                        }
                    } else {
                        // Rows that are not the default, or that have no modes, drop the picker
                        // and the selected-mode label and use the unselected background.
                        holder.clPaymentModeContainer.setVisibility(8);
                        holder.clPaymentContainer.setBackground(ColorCompat.getDrawable(LocaleProvider.Companion.getComponent(App.appContext).context, R.drawable.bg_payment_options));
                        holder.tvPaymentSelected.setVisibility(8);
                    }
                }
                // Runs whether or not verified is true. A non-null but empty modes list also
                // leaves anyActive false, so that row is disabled as well. With two inactive
                // modes, the row is dimmed to 0.4, unchecked and made unclickable, even if it was
                // drawn as selected above.
                if (data.getPaymentModes() != null) {
                    // With no active payment mode the whole option is shown as disabled
                    boolean anyActive = false;
                    for (PaymentModes paymentModes : data.getPaymentModes()) {
                        if (paymentModes.getActive() == 1) {
                            anyActive = true;
                            break;
                        }
                    }
                    if (!anyActive) {
                        holder.tvName.setAlpha(0.4f);
                        holder.tvPaymentDown.setAlpha(0.4f);
                        holder.ivImage.setAlpha(0.4f);
                        holder.rbPayment.setChecked(false);
                        holder.rbPayment.setVisibility(0);
                        holder.lottieCheckbox.setVisibility(8);
                        holder.itemView.setEnabled(false);
                        holder.tvPaymentSelected.setVisibility(8);
                        holder.clPaymentContainer.setBackground(ColorCompat.getDrawable(LocaleProvider.Companion.getComponent(App.appContext).context, R.drawable.bg_payment_options));
                    }
                }
            } else {
                holder.tvVerify.setVisibility(8);
            }
        } else {
            // Inactive methods lose the discount and terms views, show tvPaymentDown and are
            // dimmed to 0.4 alpha. The row itself stays enabled from the reset at the top.
            holder.tvDiscount.setVisibility(8);
            holder.tvTc.setVisibility(8);
            holder.llTc.setVisibility(8);
            holder.clDiscount.setVisibility(8);
            holder.tvPaymentDown.setVisibility(0);
            holder.tvName.setAlpha(0.4f);
            holder.tvPaymentDown.setAlpha(0.4f);
            holder.ivImage.setAlpha(0.4f);
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView$Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        return new PaymentOptionAdapter.ViewHolder(ViewInflater.inflate(parent, R.layout.item_payment_option, parent, false));
    }

    /**
     * Sets defaultValue 1 at position and 0 everywhere else, so at most one method is the default.
     * With 4 methods and position 2 the flags become 0, 0, 1, 0, and a position outside the list
     * clears them all. No notify call is made, so visible rows change only when they are bound
     * again.
     */
    public final void markDefault(int position) {
        for (int i = 0; i < this.methods.size(); i++) {
            if (i == position) {
                ((MethodsData) this.methods.get(i)).setDefaultValue(1);
            } else {
                ((MethodsData) this.methods.get(i)).setDefaultValue(0);
            }
        }
    }

    /**
     * Declares no methods; the host is stored under this type and cast to PaymentSheetHost when
     * called.
     */
    public interface PaymentSelectionListener {
    }

    /**
     * An inner class, so the verify click handler can reach the adapter's listener field.
     */
    public class ViewHolder extends BaseViewHolder {
        public static final int defaultIndex = 0;
        @BindView(R.id.cb_cash)
        AppCompatCheckBox cbCash;
        @BindView(R.id.cb_credit)
        AppCompatCheckBox cbCredit;
        @BindView(R.id.cl_payment_container)
        ConstraintLayout clPaymentContainer;
        @BindView(R.id.cl_payment_mode_container)
        ConstraintLayout clPaymentModeContainer;
        @BindView(R.id.cons_cash)
        ConstraintLayout consCash;
        @BindView(R.id.cons_credit)
        ConstraintLayout consCredit;
        @BindView(R.id.ll_discount)
        LinearLayout clDiscount;
        @BindView(com.pelrolia.sdk.R.id.iv_image)
        AppCompatImageView ivImage;
        @BindView(R.id.ll_payment_container)
        LinearLayout llPaymentContainer;
        @BindView(R.id.ll_tc)
        LinearLayout llTc;
        @BindView(R.id.lottie_checkbox)
        LottieAnimationView lottieCheckbox;
        @BindView(R.id.rb_payment)
        RadioButton rbPayment;
        @BindView(R.id.tv_cash_error)
        AppCompatTextView tvCashError;
        @BindView(R.id.tv_cb_cash)
        AppCompatTextView tvCbCash;
        @BindView(R.id.tv_cb_credit)
        AppCompatTextView tvCbCredit;
        @BindView(R.id.tv_ccod_warning)
        AppCompatTextView tvCcodWarning;
        @BindView(R.id.tv_credit_error)
        AppCompatTextView tvCreditError;
        @BindView(R.id.tv_discount)
        AppCompatTextView tvDiscount;
        @BindView(R.id.tv_name)
        AppCompatTextView tvName;
        @BindView(R.id.tv_payment_down)
        AppCompatTextView tvPaymentDown;
        @BindView(R.id.tv_pay_mode_selected)
        AppCompatTextView tvPaymentSelected;
        @BindView(R.id.tv_tc)
        AppCompatTextView tvTc;
        @BindView(R.id.tv_tc_detail)
        AppCompatTextView tvTcDetail;
        @BindView(R.id.tv_verify)
        AppCompatTextView tvVerify;
        @BindView(R.id.v_ccod)
        View vCcod;

        public ViewHolder(View view) {
            super(view);
            // Binding must run first, because the lines below use lottieCheckbox, tvDiscount and
            // tvVerify.
            ButterKnife.bind(this, view);
            // The row click goes through ClickDebouncer around a ViewHolderClickListener for this
            // holder.
            view.setOnClickListener(new ClickDebouncer(new ViewHolderClickListener(this, 0)));
            String animationKey = PrefManager.getInstance().getAnimationKey();
            // The animation JSON is looked up by the normalized key from PrefManager; when it is
            // empty, the Lottie view keeps whatever the layout gave it. The failure listener is
            // set before the JSON is applied so a parse failure reaches it. The same normalized
            // key is passed as the cache key, so rows share one parsed composition.
            String json = JsonLoader.readJson(TextFieldHelper.normalize(animationKey), App.appContext);
            if (!StringUtils.isEmpty(json)) {
                this.lottieCheckbox.setFailureListener(new LottieFailureListener(this));
                this.lottieCheckbox.setAnimationFromJson(json, TextFieldHelper.normalize(PrefManager.getInstance().getAnimationKey()));
            }
            this.tvDiscount.setOnClickListener(new DiscountClickListener(this, 1));
            this.tvVerify.setOnClickListener(
                    new View.OnClickListener() {
                        @Override // android.view.View.OnClickListener
                        public final void onClick(View view2) {
                            PaymentSheetHost host = (PaymentSheetHost) PaymentOptionAdapter.this.listener;
                            // Casts the host to PaymentSheetHost and its callback to
                            // CheckOutFragment; either cast throws ClassCastException if the host
                            // is wired to other types.
                            CheckOutFragment checkoutFragment = (CheckOutFragment) host.callback;
                            // The verify link dispatches a PaymentCommand with COD through the
                            // checkout fragment's checkoutHost, then dismisses the host's dialog.
                            PaymentCommand command = new PaymentCommand(checkoutFragment, "COD");
                            checkoutFragment.checkoutHost.dispatch(command);
                            host.dialog.dismiss();
                        }
                    });
        }
    }
}
