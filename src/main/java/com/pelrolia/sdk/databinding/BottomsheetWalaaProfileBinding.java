/*
 * View binding for the bottomsheet_walaa_profile layout. inflate builds the layout, and the
 * private constructor looks up by id the close icon, the title, phone and redeem texts, and the
 * continue and cancel buttons. It exposes them as fields, with the LinearLayout as root.
 */
package com.pelrolia.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.pelrolia.sdk.R;

/** View holder for bottomsheet_walaa_profile (the loyalty partner's profile sheet) with a LinearLayout root. */
public final class BottomsheetWalaaProfileBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView ivClose;

  public final TextView tvTitle;

  public final TextView tvPhn;

  public final TextView tvReedemText;

  public final Button btnContinue;

  public final Button btnCancel;

  private BottomsheetWalaaProfileBinding(LinearLayout rootView) {
    this.rootView = rootView;
    // findViewById returns null for an id the layout lacks, so a field can be null without failing
    // here.
    this.ivClose = rootView.findViewById(R.id.iv_close);
    this.tvTitle = rootView.findViewById(R.id.tv_title);
    this.tvPhn = rootView.findViewById(R.id.tv_phn);
    this.tvReedemText = rootView.findViewById(R.id.tv_reedem_text);
    this.btnContinue = rootView.findViewById(R.id.btn_continue);
    this.btnCancel = rootView.findViewById(R.id.btn_cancel);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static BottomsheetWalaaProfileBinding inflate(LayoutInflater inflater) {
    // With no parent, the root's layout parameters from the XML are not applied.
    return inflate(inflater, null, false);
  }

  public static BottomsheetWalaaProfileBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added afterwards, so the root returned is the layout's
    // own root; the cast throws ClassCastException if that root is not a LinearLayout.
    View root = inflater.inflate(R.layout.bottomsheet_walaa_profile, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return new BottomsheetWalaaProfileBinding((LinearLayout) root);
  }
}
