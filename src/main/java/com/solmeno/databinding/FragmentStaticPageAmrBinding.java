/*
 * Gives typed access to the views of the fragment_static_page_amr layout: the root, a nested
 * ConstraintLayout, two image views, two text views and a FrameLayout. inflate builds the tree and
 * hands it to bind, and bind can also take an existing root. The root itself fills
 * clStaticContainer. Each of the other six fields is found by id beneath the root, and the first
 * missing one is reported by resource name in a NullPointerException.
 */
package com.solmeno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.solmeno.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

/**
 * Typed references to the views of the fragment_static_page_amr layout. All fields are non-null
 * after bind. getRoot is the ViewBinding override.
 */
public final class FragmentStaticPageAmrBinding implements ViewBinding {
  /**
   * Must be a ConstraintLayout, because bind casts the root it receives to this type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the root: bind assigns it from rootView instead of looking it up.
   */
  @NonNull
  public final ConstraintLayout clStaticContainer;

  @NonNull
  public final ConstraintLayout conToolbar;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivSetting;

  @NonNull
  public final AppCompatTextView tvToolbarMessage;

  @NonNull
  public final AppCompatTextView tvToolbarTitle;

  /**
   * Only a FrameLayout reference; the binding puts nothing inside it.
   */
  @NonNull
  public final FrameLayout webviewContainer;

  /**
   * Private, so instances come only from bind after all six lookups succeed.
   */
  private FragmentStaticPageAmrBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clStaticContainer, @NonNull ConstraintLayout conToolbar,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivSetting,
      @NonNull AppCompatTextView tvToolbarMessage, @NonNull AppCompatTextView tvToolbarTitle,
      @NonNull FrameLayout webviewContainer) {
    this.rootView = rootView;
    this.clStaticContainer = clStaticContainer;
    this.conToolbar = conToolbar;
    this.ivBack = ivBack;
    this.ivSetting = ivSetting;
    this.tvToolbarMessage = tvToolbarMessage;
    this.tvToolbarTitle = tvToolbarTitle;
    this.webviewContainer = webviewContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Calls the three-argument form with no parent and no attachment.
   */
  @NonNull
  public static FragmentStaticPageAmrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null, since addView is called on it.
   */
  @NonNull
  public static FragmentStaticPageAmrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the result can be bound; the parent is consulted only for layout
    // params.
    View root = inflater.inflate(R.layout.fragment_static_page_amr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in declaration order, and the first null stops binding.
   */
  @NonNull
  public static FragmentStaticPageAmrBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The root doubles as clStaticContainer, so this step needs no id and cannot break out.
      ConstraintLayout clStaticContainer = (ConstraintLayout) rootView;

      id = R.id.conToolbar;
      ConstraintLayout conToolbar = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (conToolbar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      AppCompatImageView ivSetting = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_message;
      AppCompatTextView tvToolbarMessage = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarMessage == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      AppCompatTextView tvToolbarTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      id = R.id.webviewContainer;
      FrameLayout webviewContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (webviewContainer == null) {
        break missingId;
      }

      // All six looked-up children are non-null here; the root cast to ConstraintLayout is the
      // last check.
      return new FragmentStaticPageAmrBinding((ConstraintLayout) rootView, clStaticContainer,
          conToolbar, ivBack, ivSetting, tvToolbarMessage, tvToolbarTitle, webviewContainer);
    }
    // Uses the id of the failed lookup, so for a missing webviewContainer the message names that
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
