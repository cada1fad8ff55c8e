package com.solmeno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.solmeno.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * view binding class for the layout file R.layout.bottomsheet_non_amr_login_user
 */
public final class BottomsheetNonAmrLoginUserBinding implements ViewBinding {
  /**
   * Same object as the view passed to bind, and the same reference as clImageContainer.
   */
  private final ConstraintLayout rootView;

  /** view with {@code cb_terms} id */
  public final AppCompatCheckBox cbTerms;

  /** view with {@code cb_terms_marketing} id */
  public final AppCompatCheckBox cbTermsMarketing;

  /** view with {@code cl_banner} id */
  public final ConstraintLayout clBanner;

  /** view with {@code cl_checkbox} id */
  public final ConstraintLayout clCheckbox;

  /** view with {@code cl_checkbox_marketing} id */
  public final ConstraintLayout clCheckboxMarketing;

  /** root-level view */
  public final ConstraintLayout clImageContainer;

  /** view with {@code con_banner} id */
  public final ConstraintLayout conBanner;

  /** view with {@code con_recycler} id */
  public final ConstraintLayout conRecycler;

  /** view with {@code con_seamless} id */
  public final ConstraintLayout conSeamless;

  /** view with {@code iv_close} id */
  public final AppCompatImageView ivClose;

  /** view with {@code iv_info} id */
  public final ImageView ivInfo;

  /** logo image view */
  public final AppCompatImageView ivLogoAmericana;

  /** view with {@code recyclerView} id */
  public final RecyclerView recyclerView;

  /** view with {@code scroll_view} id */
  public final ScrollView scrollView;

  /** view with {@code tv_activate_amr} id */
  public final AppCompatTextView tvActivateAmr;

  /** view with {@code tv_amr_login_title} id */
  public final AppCompatTextView tvAmrLoginTitle;

  /** view with {@code tv_benefits} id */
  public final AppCompatTextView tvBenefits;

  /** view with {@code tv_headline} id */
  public final AppCompatTextView tvHeadline;

  /** view with {@code tv_terms} id */
  public final AppCompatTextView tvTerms;

  /** view with {@code tv_terms_marketing} id */
  public final AppCompatTextView tvTermsMarketing;

  /** view with {@code view1} id */
  public final AppCompatImageView view1;

  /** view with {@code view2} id */
  public final AppCompatImageView view2;

  /**
   * Inflates and creates an instance of {@link BottomsheetNonAmrLoginUserBinding} by inflating a
   * view defined by the layout file R.layout.bottomsheet_non_amr_login_user from the given {@code
   * layoutInflater}
   */
  @NonNull
  public static BottomsheetNonAmrLoginUserBinding inflate(@NonNull LayoutInflater layoutInflater) {
    // With a null parent the root's layout_ attributes are not applied, so whoever receives
    // getRoot() has to place it.
    return inflate(layoutInflater, null, false);
  }

  /**
   * Inflates and creates an instance of {@link BottomsheetNonAmrLoginUserBinding} by inflating a
   * view defined by the layout file R.layout.bottomsheet_non_amr_login_user from the given {@code
   * layoutInflater}
   *
   * @param attachToParent If {@code true}, the inflated view gets attached to {@code parent} using
   * code {@code parent.addView(view)}.
   */
  @NonNull
  public static BottomsheetNonAmrLoginUserBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the inflated root itself, which is
    // what bind needs. parent, when given, still supplies layout params.
    View view = layoutInflater.inflate(R.layout.bottomsheet_non_amr_login_user, parent, false);
    // attachToParent true needs a non-null parent; with null, parent.addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(view);
    }
    // bind runs after the optional addView, so a missing child throws only after the view is
    // already inside parent.
    return BottomsheetNonAmrLoginUserBinding.bind(view);
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private BottomsheetNonAmrLoginUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox cbTerms, @NonNull AppCompatCheckBox cbTermsMarketing,
      @NonNull ConstraintLayout clBanner, @NonNull ConstraintLayout clCheckbox,
      @NonNull ConstraintLayout clCheckboxMarketing, @NonNull ConstraintLayout clImageContainer,
      @NonNull ConstraintLayout conBanner, @NonNull ConstraintLayout conRecycler,
      @NonNull ConstraintLayout conSeamless, @NonNull AppCompatImageView ivClose,
      @NonNull ImageView ivInfo, @NonNull AppCompatImageView ivLogoAmericana,
      @NonNull RecyclerView recyclerView, @NonNull ScrollView scrollView,
      @NonNull AppCompatTextView tvActivateAmr, @NonNull AppCompatTextView tvAmrLoginTitle,
      @NonNull AppCompatTextView tvBenefits, @NonNull AppCompatTextView tvHeadline,
      @NonNull AppCompatTextView tvTerms, @NonNull AppCompatTextView tvTermsMarketing,
      @NonNull AppCompatImageView view1, @NonNull AppCompatImageView view2) {
    this.rootView = rootView;
    this.cbTerms = cbTerms;
    this.cbTermsMarketing = cbTermsMarketing;
    this.clBanner = clBanner;
    this.clCheckbox = clCheckbox;
    this.clCheckboxMarketing = clCheckboxMarketing;
    // Same reference as rootView; both are the view passed to bind.
    this.clImageContainer = clImageContainer;
    this.conBanner = conBanner;
    this.conRecycler = conRecycler;
    this.conSeamless = conSeamless;
    this.ivClose = ivClose;
    this.ivInfo = ivInfo;
    this.ivLogoAmericana = ivLogoAmericana;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.tvActivateAmr = tvActivateAmr;
    this.tvAmrLoginTitle = tvAmrLoginTitle;
    this.tvBenefits = tvBenefits;
    this.tvHeadline = tvHeadline;
    this.tvTerms = tvTerms;
    this.tvTermsMarketing = tvTermsMarketing;
    this.view1 = view1;
    this.view2 = view2;
  }

  /**
   * Binds the given {@code view} to a new instance of {@link BottomsheetNonAmrLoginUserBinding}.
   *
   * @throws NullPointerException if a required view is missing
   */
  @NonNull
  public static BottomsheetNonAmrLoginUserBinding bind(@NonNull View view) {
     // id always holds the ID of the lookup in progress, so after a break it names the view that
     // was not found.
     int id;
    // Any null lookup leaves this block early and only a complete set reaches the constructor. The
    // first missing ID in this order is reported, even if later ones are missing too.
    missingId: {
      id = R.id.cb_terms;
      // The cast throws ClassCastException, not the missing-view error, if the layout puts this ID
      // on a view of another type.
      AppCompatCheckBox cbTerms = (AppCompatCheckBox) ViewBindings.findChildViewById(view, id);
      if (cbTerms == null) {
        break missingId;
      }

      id = R.id.cb_terms_marketing;
      AppCompatCheckBox cbTermsMarketing = (AppCompatCheckBox) ViewBindings.findChildViewById(view, id);
      if (cbTermsMarketing == null) {
        break missingId;
      }

      id = R.id.cl_banner;
      ConstraintLayout clBanner = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
      if (clBanner == null) {
        break missingId;
      }

      id = R.id.cl_checkbox;
      ConstraintLayout clCheckbox = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
      if (clCheckbox == null) {
        break missingId;
      }

      id = R.id.cl_checkbox_marketing;
      ConstraintLayout clCheckboxMarketing = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
      if (clCheckboxMarketing == null) {
        break missingId;
      }

      // Not looked up: the root view itself serves as clImageContainer, so it can never be missing
      // and id is left unchanged. A later miss still reports the right ID. If the root is not a
      // ConstraintLayout, this cast throws before any of the remaining lookups run.
      ConstraintLayout clImageContainer = (ConstraintLayout) view;

      id = R.id.con_banner;
      ConstraintLayout conBanner = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
      if (conBanner == null) {
        break missingId;
      }

      id = R.id.con_recycler;
      ConstraintLayout conRecycler = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
      if (conRecycler == null) {
        break missingId;
      }

      id = R.id.con_seamless;
      ConstraintLayout conSeamless = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
      if (conSeamless == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_info;
      ImageView ivInfo = (ImageView) ViewBindings.findChildViewById(view, id);
      if (ivInfo == null) {
        break missingId;
      }

      // The resource ID keeps its capital letters, so the layout must declare it with exactly this
      // spelling.
      id = R.id.iv_Logo_Americana;
      AppCompatImageView ivLogoAmericana = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
      if (ivLogoAmericana == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(view, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_activate_amr;
      AppCompatTextView tvActivateAmr = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
      if (tvActivateAmr == null) {
        break missingId;
      }

      id = R.id.tv_amr_login_title;
      AppCompatTextView tvAmrLoginTitle = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
      if (tvAmrLoginTitle == null) {
        break missingId;
      }

      id = R.id.tv_benefits;
      AppCompatTextView tvBenefits = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
      if (tvBenefits == null) {
        break missingId;
      }

      id = R.id.tv_headline;
      AppCompatTextView tvHeadline = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
      if (tvHeadline == null) {
        break missingId;
      }

      id = R.id.tv_terms;
      AppCompatTextView tvTerms = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
      if (tvTerms == null) {
        break missingId;
      }

      id = R.id.tv_terms_marketing;
      AppCompatTextView tvTermsMarketing = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
      if (tvTermsMarketing == null) {
        break missingId;
      }

      id = R.id.view1;
      AppCompatImageView view1 = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      AppCompatImageView view2 = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
      if (view2 == null) {
        break missingId;
      }

      // This root cast cannot fail here, because the same cast already succeeded for
      // clImageContainer.
      return new BottomsheetNonAmrLoginUserBinding((ConstraintLayout) view, cbTerms,
          cbTermsMarketing, clBanner, clCheckbox, clCheckboxMarketing, clImageContainer, conBanner,
          conRecycler, conSeamless, ivClose, ivInfo, ivLogoAmericana, recyclerView, scrollView,
          tvActivateAmr, tvAmrLoginTitle, tvBenefits, tvHeadline, tvTerms, tvTermsMarketing, view1,
          view2);
    }
    // Reached only through a break. For example, if cb_terms and cb_terms_marketing are found but
    // cl_banner is not, id is the cl_banner ID and its name goes into the message.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
