/*
 * Wraps an inflated dialog_amr_login view tree and exposes fifteen public view fields, one of
 * which is the root itself. Callers either pass a LayoutInflater to inflate, which builds the tree
 * and hands it to bind, or pass an existing root straight to bind. bind looks up the other
 * fourteen ids in a fixed order among the root's descendants and casts each hit to its declared
 * widget type. It throws with the resource name of the first id it cannot find, so a returned
 * binding has every field filled. The object holds view references only and keeps no other state.
 */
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

import com.solmeno.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

/**
 * Typed references to the views of the dialog_amr_login layout. Each field is set once from bind
 * and is never null afterwards. getRoot is the ViewBinding override.
 */
public final class DialogAmrLoginBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot. bind casts whatever root it receives to
   * ConstraintLayout, so a root of another type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnClick;

  /**
   * Not a separate child: bind assigns the root view here, so clImageContainer and getRoot()
   * return the same object.
   */
  @NonNull
  public final ConstraintLayout clImageContainer;

  @NonNull
  public final ConstraintLayout conUser;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final ImageView ivConfettiLeft;

  @NonNull
  public final ImageView ivConfettiRight;

  @NonNull
  public final AppCompatImageView ivLoginStatus;

  @NonNull
  public final AppCompatTextView tvAmrLoginTitle;

  @NonNull
  public final AppCompatTextView tvMsg;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvUserEmail;

  @NonNull
  public final AppCompatTextView tvUserEmailValue;

  @NonNull
  public final AppCompatTextView tvUserName;

  @NonNull
  public final AppCompatTextView tvUserNameValue;

  /**
   * Private, so instances come only from bind after every lookup has succeeded. It stores the
   * arguments without checking them.
   */
  private DialogAmrLoginBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton btnClick,
      @NonNull ConstraintLayout clImageContainer, @NonNull ConstraintLayout conUser,
      @NonNull ImageView ivBanner, @NonNull AppCompatImageView ivClose,
      @NonNull ImageView ivConfettiLeft, @NonNull ImageView ivConfettiRight,
      @NonNull AppCompatImageView ivLoginStatus, @NonNull AppCompatTextView tvAmrLoginTitle,
      @NonNull AppCompatTextView tvMsg, @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatTextView tvUserEmail, @NonNull AppCompatTextView tvUserEmailValue,
      @NonNull AppCompatTextView tvUserName, @NonNull AppCompatTextView tvUserNameValue) {
    this.rootView = rootView;
    this.btnClick = btnClick;
    this.clImageContainer = clImageContainer;
    this.conUser = conUser;
    this.ivBanner = ivBanner;
    this.ivClose = ivClose;
    this.ivConfettiLeft = ivConfettiLeft;
    this.ivConfettiRight = ivConfettiRight;
    this.ivLoginStatus = ivLoginStatus;
    this.tvAmrLoginTitle = tvAmrLoginTitle;
    this.tvMsg = tvMsg;
    this.tvTitle = tvTitle;
    this.tvUserEmail = tvUserEmail;
    this.tvUserEmailValue = tvUserEmailValue;
    this.tvUserName = tvUserName;
    this.tvUserNameValue = tvUserNameValue;
  }

  /**
   * Returns the same root on every call; this is the view to hand to a dialog or parent container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false). With no parent, the root gets no layout params
   * from a container and is attached to nothing.
   */
  @NonNull
  public static DialogAmrLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates and binds in one step. When attachToParent is true, parent must be non-null because
   * addView is called on it.
   */
  @NonNull
  public static DialogAmrLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the returned view is the layout's own root, which bind
    // needs. The parent, if any, only supplies layout params here.
    View root = inflater.inflate(R.layout.dialog_amr_login, parent, false);
    // Attaching by hand after inflation keeps the binding's root as the inflated view rather than
    // the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree built from this layout, whether freshly inflated or already in use.
   * Lookups run in a fixed order and stop at the first miss.
   */
  @NonNull
  public static DialogAmrLoginBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Leaving this labeled block is the only way to reach the throw below; the success path
    // returns from inside it.
    missingId: {
      id = R.id.btn_click;
      AppCompatButton btnClick = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnClick == null) {
        break missingId;
      }

      // The root stands in for clImageContainer, so no lookup is made and id keeps the previous
      // value.
      ConstraintLayout clImageContainer = (ConstraintLayout) rootView;

      id = R.id.con_user;
      ConstraintLayout conUser = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (conUser == null) {
        break missingId;
      }

      id = R.id.iv_banner;
      ImageView ivBanner = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_confetti_left;
      ImageView ivConfettiLeft = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivConfettiLeft == null) {
        break missingId;
      }

      id = R.id.iv_confetti_Right;
      ImageView ivConfettiRight = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivConfettiRight == null) {
        break missingId;
      }

      id = R.id.iv_login_status;
      AppCompatImageView ivLoginStatus = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLoginStatus == null) {
        break missingId;
      }

      id = R.id.tv_amr_login_title;
      AppCompatTextView tvAmrLoginTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAmrLoginTitle == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      AppCompatTextView tvMsg = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_email;
      AppCompatTextView tvUserEmail = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUserEmail == null) {
        break missingId;
      }

      id = R.id.tv_user_email_value;
      AppCompatTextView tvUserEmailValue = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUserEmailValue == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      AppCompatTextView tvUserName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_user_name_value;
      AppCompatTextView tvUserNameValue = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUserNameValue == null) {
        break missingId;
      }

      // All fourteen looked-up children are non-null at this point, and the root is cast once more
      // for the private field.
      return new DialogAmrLoginBinding((ConstraintLayout) rootView, btnClick, clImageContainer,
          conUser, ivBanner, ivClose, ivConfettiLeft, ivConfettiRight, ivLoginStatus,
          tvAmrLoginTitle, tvMsg, tvTitle, tvUserEmail, tvUserEmailValue, tvUserName,
          tvUserNameValue);
    }
    // id holds the last id tried, which is the one whose lookup returned null. For example, if
    // iv_banner is absent, the message carries iv_banner's full resource name, not btn_click's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
