/*
 * Binds the bottom_sheet_thank_you layout: a confirm button, a close icon, a heading and a
 * subheading, the parent container and the nested tag layout. The inflate overloads inflate the
 * layout and send its root to bind. bind resolves the six children in order and calls the private
 * constructor only when every one resolves. When a child is absent, bind throws a
 * NullPointerException naming that child's resource, so no instance is returned with a null field.
 */
package com.app.ridertrackinglibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.app.ridertrackinglibrary.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class BottomSheetThankYouBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton btnGotIt;

  @NonNull
  public final AppCompatImageView ivClose;

  /**
   * Holds the nested layout's own binding, built in bind from its root view.
   */
  @NonNull
  public final LayoutKfcTagRiderLibraryBinding layoutKfcTag;

  @NonNull
  public final LinearLayoutCompat llParent;

  @NonNull
  public final TextView tvHeading;

  @NonNull
  public final TextView tvSubHeading;

  private BottomSheetThankYouBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton btnGotIt, @NonNull AppCompatImageView ivClose,
      @NonNull LayoutKfcTagRiderLibraryBinding layoutKfcTag,
      @NonNull LinearLayoutCompat llParent, @NonNull TextView tvHeading,
      @NonNull TextView tvSubHeading) {
    this.rootView = rootView;
    this.btnGotIt = btnGotIt;
    this.ivClose = ivClose;
    this.layoutKfcTag = layoutKfcTag;
    this.llParent = llParent;
    this.tvHeading = tvHeading;
    this.tvSubHeading = tvSubHeading;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetThankYouBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the root's layout_ attributes are not applied until
    // the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetThankYouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so parent only lends layout parameters. The addView below
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_sheet_thank_you, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetThankYouBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnGotIt;
      // Storing id before the search lets a break report exactly this view. For example, a layout
      // with btnGotIt but no ivClose ends with the message naming ivClose.
      AppCompatButton btnGotIt = ViewBindings.findChildViewById(rootView, id);
      if (btnGotIt == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.layoutKfcTag;
      View layoutKfcTag = ViewBindings.findChildViewById(rootView, id);
      if (layoutKfcTag == null) {
        break missingId;
      }
      // Wraps the found nested root in its binding before llParent and the headings are looked up.
      LayoutKfcTagRiderLibraryBinding binding_layoutKfcTag = LayoutKfcTagRiderLibraryBinding.bind(layoutKfcTag);

      id = R.id.llParent;
      LinearLayoutCompat llParent = ViewBindings.findChildViewById(rootView, id);
      if (llParent == null) {
        break missingId;
      }

      id = R.id.tvHeading;
      TextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      id = R.id.tvSubHeading;
      TextView tvSubHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvSubHeading == null) {
        break missingId;
      }

      // Runs only after all six lookups succeed. The root is cast here, and a root that is not a
      // LinearLayoutCompat throws ClassCastException.
      return new BottomSheetThankYouBinding((LinearLayoutCompat) rootView, btnGotIt, ivClose,
          binding_layoutKfcTag, llParent, tvHeading, tvSubHeading);
    }
    // The break path resolves the stored id to its resource name so the exception points at the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
