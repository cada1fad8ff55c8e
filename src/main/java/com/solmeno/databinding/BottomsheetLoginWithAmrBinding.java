package com.solmeno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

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
 * view binding class for the layout file R.layout.bottomsheet_login_with_amr
 */
public final class BottomsheetLoginWithAmrBinding implements ViewBinding {
  /**
   * Same object as the view passed to bind. getRoot returns it, so callers add or show this view
   * rather than any child.
   */
  private final ConstraintLayout rootView;

  /** view with {@code btn_another} id */
  public final AppCompatButton btnAnother;

  /** view with {@code btn_continue} id */
  public final AppCompatButton btnContinue;

  /** view with {@code cl_list_container} id */
  public final ConstraintLayout clListContainer;

  /** view with {@code con_login} id */
  public final ConstraintLayout conLogin;

  /** view with {@code footer} id */
  public final ConstraintLayout footer;

  /** view with {@code iv_close} id */
  public final AppCompatImageView ivClose;

  /** view with {@code ivInfo} id */
  public final ImageView ivInfo;

  /** view with {@code iv_line} id */
  public final ImageView ivLine;

  /** view with {@code rv_account} id */
  public final RecyclerView rvAccount;

  /** view with {@code tv_existing} id */
  public final AppCompatTextView tvExisting;

  /** view with {@code tv_seamless} id */
  public final AppCompatTextView tvSeamless;

  /** view with {@code tv_title} id */
  public final AppCompatTextView tvTitle;

  /** view with {@code v_divider} id */
  public final View vDivider;

  /**
   * Inflates and creates an instance of {@link BottomsheetLoginWithAmrBinding} by inflating a
   * view defined by the layout file R.layout.bottomsheet_login_with_amr from the given {@code
   * layoutInflater}
   */
  @NonNull
  public static BottomsheetLoginWithAmrBinding inflate(@NonNull LayoutInflater layoutInflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout_ attributes are not applied. Whoever receives getRoot() has to place it.
    return inflate(layoutInflater, null, false);
  }

  /**
   * Inflates and creates an instance of {@link BottomsheetLoginWithAmrBinding} by inflating a
   * view defined by the layout file R.layout.bottomsheet_login_with_amr from the given {@code
   * layoutInflater}
   *
   * @param attachToParent If {@code true}, the inflated view gets attached to {@code parent} using
   * code {@code parent.addView(view)}.
   */
  @NonNull
  public static BottomsheetLoginWithAmrBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching. That way the inflater returns
    // the inflated root itself rather than parent, which is the view bind expects. parent, when
    // given, still supplies the root's layout params.
    View view = layoutInflater.inflate(R.layout.bottomsheet_login_with_amr, parent, false);
    // attachToParent true needs a non-null parent; with null, parent.addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(view);
    }
    // bind runs after the optional addView, so a missing child throws only after the view is
    // already inside parent.
    return BottomsheetLoginWithAmrBinding.bind(view);
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private BottomsheetLoginWithAmrBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnAnother, @NonNull AppCompatButton btnContinue,
      @NonNull ConstraintLayout clListContainer, @NonNull ConstraintLayout conLogin,
      @NonNull ConstraintLayout footer, @NonNull AppCompatImageView ivClose,
      @NonNull ImageView ivInfo, @NonNull ImageView ivLine, @NonNull RecyclerView rvAccount,
      @NonNull AppCompatTextView tvExisting, @NonNull AppCompatTextView tvSeamless,
      @NonNull AppCompatTextView tvTitle, @NonNull View vDivider) {
    this.rootView = rootView;
    this.btnAnother = btnAnother;
    this.btnContinue = btnContinue;
    this.clListContainer = clListContainer;
    this.conLogin = conLogin;
    this.footer = footer;
    this.ivClose = ivClose;
    this.ivInfo = ivInfo;
    this.ivLine = ivLine;
    this.rvAccount = rvAccount;
    this.tvExisting = tvExisting;
    this.tvSeamless = tvSeamless;
    this.tvTitle = tvTitle;
    this.vDivider = vDivider;
  }

  /**
   * Binds the given {@code view} to a new instance of {@link BottomsheetLoginWithAmrBinding}.
   *
   * @throws NullPointerException if a required view is missing
   */
  @NonNull
  public static BottomsheetLoginWithAmrBinding bind(@NonNull View view) {
     // id always holds the ID of the lookup in progress, so after a break it names the view that
     // was not found.
     int id;
    // Any null lookup leaves this block early and only a complete set reaches the constructor. The
    // first missing ID in this order is the one reported, even if later ones are missing too.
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

      id = R.id.cl_list_container;
      ConstraintLayout clListContainer = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
      if (clListContainer == null) {
        break missingId;
      }

      id = R.id.con_login;
      ConstraintLayout conLogin = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
      if (conLogin == null) {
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

      id = R.id.ivInfo;
      ImageView ivInfo = (ImageView) ViewBindings.findChildViewById(view, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.iv_line;
      ImageView ivLine = (ImageView) ViewBindings.findChildViewById(view, id);
      if (ivLine == null) {
        break missingId;
      }

      id = R.id.rv_account;
      RecyclerView rvAccount = (RecyclerView) ViewBindings.findChildViewById(view, id);
      if (rvAccount == null) {
        break missingId;
      }

      id = R.id.tv_existing;
      AppCompatTextView tvExisting = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
      if (tvExisting == null) {
        break missingId;
      }

      id = R.id.tv_seamless;
      AppCompatTextView tvSeamless = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
      if (tvSeamless == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_divider;
      // No cast here, so any View subclass carrying v_divider is accepted.
      View vDivider = ViewBindings.findChildViewById(view, id);
      if (vDivider == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout; otherwise this cast throws ClassCastException
      // after every child was found.
      return new BottomsheetLoginWithAmrBinding((ConstraintLayout) view, btnAnother, btnContinue,
          clListContainer, conLogin, footer, ivClose, ivInfo, ivLine, rvAccount, tvExisting,
          tvSeamless, tvTitle, vDivider);
    }
    // Reached only through a break. For example, if btn_another is found but btn_continue is not,
    // id is the btn_continue ID and its name goes into the message.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
