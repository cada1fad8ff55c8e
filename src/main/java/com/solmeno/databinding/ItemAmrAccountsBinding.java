/*
 * Binds one inflated item_amr_accounts row: the root, which is also exposed as conAccount, plus an
 * ImageView and two text views. Passing a container as parent with attachToParent false gives the
 * row layout params from that container without adding it. bind then finds the three children by
 * id in order and throws naming the first missing one.
 */
package com.solmeno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.solmeno.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for one row of the item_amr_accounts layout. The row's root doubles as conAccount.
 * getRoot is the ViewBinding override.
 */
public final class ItemAmrAccountsBinding implements ViewBinding {
  /**
   * The row's top-level view; bind casts its input to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, so listeners or state set on it apply to the whole row.
   */
  @NonNull
  public final ConstraintLayout conAccount;

  @NonNull
  public final ImageView ivProfile;

  @NonNull
  public final AppCompatTextView tvPhone;

  @NonNull
  public final AppCompatTextView tvUserName;

  /**
   * Only bind calls this, after all three lookups return views.
   */
  private ItemAmrAccountsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conAccount, @NonNull ImageView ivProfile,
      @NonNull AppCompatTextView tvPhone, @NonNull AppCompatTextView tvUserName) {
    this.rootView = rootView;
    this.conAccount = conAccount;
    this.ivProfile = ivProfile;
    this.tvPhone = tvPhone;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root gets no container layout params.
   */
  @NonNull
  public static ItemAmrAccountsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, which receives the row through addView.
   */
  @NonNull
  public static ItemAmrAccountsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_amr_accounts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also bind an existing root, as long as it was built from this layout.
   */
  @NonNull
  public static ItemAmrAccountsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The root supplies conAccount directly, so no lookup or id is needed here.
      ConstraintLayout conAccount = (ConstraintLayout) rootView;

      id = R.id.iv_profile;
      ImageView ivProfile = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      AppCompatTextView tvPhone = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // DialogAmrLoginBinding looks up the same id name, but this lookup covers only this root's
      // descendants, so the two do not clash.
      id = R.id.tv_user_name;
      AppCompatTextView tvUserName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      return new ItemAmrAccountsBinding((ConstraintLayout) rootView, conAccount, ivProfile, tvPhone,
          tvUserName);
    }
    // id holds the failed lookup's id. For example, it is tv_phone if ivProfile was found but
    // tvPhone was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
