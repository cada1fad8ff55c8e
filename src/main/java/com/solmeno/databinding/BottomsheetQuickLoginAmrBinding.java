package com.solmeno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.solmeno.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * view binding class for the layout file R.layout.bottomsheet_quick_login_amr
 */
public final class BottomsheetQuickLoginAmrBinding implements ViewBinding {
  /**
   * Same object as the view passed to bind. getRoot returns it, so callers add or show this view
   * rather than any child.
   */
  private final ConstraintLayout rootView;

  /** view with {@code btn_another} id */
  public final AppCompatButton btnAnother;

  /** view with {@code btn_continue} id */
  public final AppCompatButton btnContinue;

  /** view with {@code con_login} id */
  public final ConstraintLayout conLogin;

  /** view with {@code container} id */
  public final ConstraintLayout container;

  /** view with {@code footer} id */
  public final ConstraintLayout footer;

  /** view with {@code iv_close} id */
  public final AppCompatImageView ivClose;

  /** view with {@code iv_line} id */
  public final View ivLine;

  /** view with {@code rv_account} id */
  public final RecyclerView rvAccount;

  /** view with {@code rvBenefits} id */
  public final RecyclerView rvBenefits;

  /** view with {@code tv_benefits} id */
  public final AppCompatTextView tvBenefits;

  /** view with {@code tv_partner} id */
  public final AppCompatTextView tvPartner;

  /** view with {@code tv_title} id */
  public final AppCompatTextView tvTitle;

  /** view with {@code tv_tnc} id */
  public final AppCompatTextView tvTnc;

  /** view with {@code v_divider} id */
  public final View vDivider;

  /**
   * Inflates and creates an instance of {@link BottomsheetQuickLoginAmrBinding} by inflating a view
   * defined by the layout file R.layout.bottomsheet_quick_login_amr from the given {@code
   * layoutInflater}
   */
  @NonNull
  public static BottomsheetQuickLoginAmrBinding inflate(@NonNull LayoutInflater layoutInflater) {
    // With a null parent the root's layout_ attributes are not applied, so whoever receives
    // getRoot() has to place it.
    return inflate(layoutInflater, null, false);
  }

  /**
   * Inflates and creates an instance of {@link BottomsheetQuickLoginAmrBinding} by inflating a view
   * defined by the layout file R.layout.bottomsheet_quick_login_amr from the given {@code
   * layoutInflater}
   *
   * @param attachToParent If {@code true}, the inflated view gets attached to {@code parent} using
   * code {@code parent.addView(view)}.
   */
  @NonNull
  public static BottomsheetQuickLoginAmrBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the inflated root itself rather than
    // parent, which is the view bind expects. parent, when given, still supplies layout params.
    View view = layoutInflater.inflate(R.layout.bottomsheet_quick_login_amr, parent, false);
    // attachToParent true needs a non-null parent; with null, parent.addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(view);
    }
    // bind runs after the optional addView, so a missing child throws only after the view is
    // already inside parent.
    return BottomsheetQuickLoginAmrBinding.bind(view);
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private BottomsheetQuickLoginAmrBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnAnother, @NonNull AppCompatButton btnContinue,
      @NonNull ConstraintLayout conLogin, @NonNull ConstraintLayout container,
      @NonNull ConstraintLayout footer, @NonNull AppCompatImageView ivClose,
      @NonNull View ivLine, @NonNull RecyclerView rvAccount, @NonNull RecyclerView rvBenefits,
      @NonNull AppCompatTextView tvBenefits, @NonNull AppCompatTextView tvPartner,
      @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvTnc, @NonNull View vDivider) {
    this.rootView = rootView;
    this.btnAnother = btnAnother;
    this.btnContinue = btnContinue;
    this.conLogin = conLogin;
    this.container = container;
    this.footer = footer;
    this.ivClose = ivClose;
    this.ivLine = ivLine;
    this.rvAccount = rvAccount;
    this.rvBenefits = rvBenefits;
    this.tvBenefits = tvBenefits;
    this.tvPartner = tvPartner;
    this.tvTitle = tvTitle;
    this.tvTnc = tvTnc;
    this.vDivider = vDivider;
  }

  /**
   * Binds the given {@code view} to a new instance of {@link BottomsheetQuickLoginAmrBinding}.
   *
   * @throws NullPointerException if a required view is missing
   */
  @NonNull
  public static BottomsheetQuickLoginAmrBinding bind(@NonNull View view) {
     // id always holds the ID of the lookup in progress, so after a break it names the view that
     // was not found.
     int id;
    // Any null lookup leaves this block early and only a complete set reaches the constructor. The
    // first missing ID in this order is the one reported.
    missingId: {
      id = R.id.btn_another;
      // The cast throws ClassCastException, not the missing-view error, if the layout puts this ID
      // on a view of another type.
      AppCompatButton btnAnother = (AppCompatButton) ViewBindings.findChildViewById(view, id);
      if (btnAnother == null) {
        break missingId;
      }

      id = R.id.btn_continue;
      AppCompatButton btnContinue = (AppCompatButton) ViewBindings.findChildViewById(view, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.con_login;
      ConstraintLayout conLogin = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
      if (conLogin == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.footer;
      ConstraintLayout footer = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_line;
      // Typed as plain View and not cast, so any View subclass carrying iv_line is accepted here.
      View ivLine = ViewBindings.findChildViewById(view, id);
      if (ivLine == null) {
        break missingId;
      }

      id = R.id.rv_account;
      RecyclerView rvAccount = (RecyclerView) ViewBindings.findChildViewById(view, id);
      if (rvAccount == null) {
        break missingId;
      }

      id = R.id.rvBenefits;
      RecyclerView rvBenefits = (RecyclerView) ViewBindings.findChildViewById(view, id);
      if (rvBenefits == null) {
        break missingId;
      }

      id = R.id.tv_benefits;
      AppCompatTextView tvBenefits = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
      if (tvBenefits == null) {
        break missingId;
      }

      id = R.id.tv_partner;
      AppCompatTextView tvPartner = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
      if (tvPartner == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_tnc;
      AppCompatTextView tvTnc = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
      if (tvTnc == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(view, id);
      if (vDivider == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout; otherwise this cast throws ClassCastException
      // after every child was found.
      return new BottomsheetQuickLoginAmrBinding((ConstraintLayout) view, btnAnother, btnContinue,
          conLogin, container, footer, ivClose, ivLine, rvAccount, rvBenefits, tvBenefits,
          tvPartner, tvTitle, tvTnc, vDivider);
    }
    // Reached only through a break. For example, if every view up to rv_account is found but
    // rvBenefits is not, id is the rvBenefits ID and its name goes into the message.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
