/*
 * Wraps an inflated dialog_introducing_amr view tree and gives typed access to its root and twelve
 * view fields. One of those fields, clImageContainer, is the root itself. inflate creates the tree
 * from the layout and passes it to bind, and bind can also take a root inflated elsewhere. bind
 * searches the root's descendants for the other eleven ids in a fixed order, casting each hit to
 * its widget type. It throws naming the first absent id, so a returned binding has no null fields.
 */
package com.solmeno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.solmeno.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

/**
 * Typed references to the views of the dialog_introducing_amr layout. All fields are non-null once
 * bind returns. getRoot is the ViewBinding override.
 */
public final class DialogIntroducingAmrBinding implements ViewBinding {
  /**
   * Top-level view of the layout. bind requires it to be a ConstraintLayout, otherwise the final
   * cast throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBanner;

  /**
   * Alias of the root view, filled from rootView in bind without any lookup.
   */
  @NonNull
  public final ConstraintLayout clImageContainer;

  @NonNull
  public final ConstraintLayout conBanner;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivLogoAmericana;

  /**
   * The binding sets no adapter or layout manager on it; that is left to the caller.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final AppCompatTextView tvAmrLoginTitle;

  @NonNull
  public final AppCompatTextView tvBenefits;

  @NonNull
  public final AppCompatTextView tvHeadline;

  @NonNull
  public final AppCompatImageView view1;

  @NonNull
  public final AppCompatImageView view2;

  /**
   * Reached only from bind once all eleven lookups have succeeded; arguments are stored as given.
   */
  private DialogIntroducingAmrBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBanner, @NonNull ConstraintLayout clImageContainer,
      @NonNull ConstraintLayout conBanner, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatImageView ivLogoAmericana, @NonNull RecyclerView recyclerView,
      @NonNull ScrollView scrollView, @NonNull AppCompatTextView tvAmrLoginTitle,
      @NonNull AppCompatTextView tvBenefits, @NonNull AppCompatTextView tvHeadline,
      @NonNull AppCompatImageView view1, @NonNull AppCompatImageView view2) {
    this.rootView = rootView;
    this.clBanner = clBanner;
    this.clImageContainer = clImageContainer;
    this.conBanner = conBanner;
    this.ivClose = ivClose;
    this.ivLogoAmericana = ivLogoAmericana;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.tvAmrLoginTitle = tvAmrLoginTitle;
    this.tvBenefits = tvBenefits;
    this.tvHeadline = tvHeadline;
    this.view1 = view1;
    this.view2 = view2;
  }

  /**
   * Always the same ConstraintLayout that bind received.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false), which produces a detached root with no parent
   * layout params.
   */
  @NonNull
  public static DialogIntroducingAmrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent with a null parent fails at addView, so callers that attach must supply
   * the container.
   */
  @NonNull
  public static DialogIntroducingAmrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the returned root is the inflated view, which bind needs.
    View root = inflater.inflate(R.layout.dialog_introducing_amr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException rather than returning null when the tree lacks an expected child,
   * so a partly filled binding is never returned.
   */
  @NonNull
  public static DialogIntroducingAmrBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cl_banner;
      ConstraintLayout clBanner = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clBanner == null) {
        break missingId;
      }

      // No id is assigned for this step because the root is used directly.
      ConstraintLayout clImageContainer = (ConstraintLayout) rootView;

      id = R.id.con_banner;
      ConstraintLayout conBanner = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (conBanner == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_Logo_Americana;
      AppCompatImageView ivLogoAmericana = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLogoAmericana == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_amr_login_title;
      AppCompatTextView tvAmrLoginTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAmrLoginTitle == null) {
        break missingId;
      }

      id = R.id.tv_benefits;
      AppCompatTextView tvBenefits = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBenefits == null) {
        break missingId;
      }

      id = R.id.tv_headline;
      AppCompatTextView tvHeadline = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHeadline == null) {
        break missingId;
      }

      id = R.id.view1;
      AppCompatImageView view1 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      AppCompatImageView view2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // Reached only after every lookup returned a view. The argument order must match the private
      // constructor's parameter list.
      return new DialogIntroducingAmrBinding((ConstraintLayout) rootView, clBanner,
          clImageContainer, conBanner, ivClose, ivLogoAmericana, recyclerView, scrollView,
          tvAmrLoginTitle, tvBenefits, tvHeadline, view1, view2);
    }
    // id still holds the id whose lookup returned null, so the message names that exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
