/*
 * Binds the bottom_sheet_order_not_delivered layout: two call buttons, a close icon, two texts, a
 * Space, the parent container and the nested tag layout, each held in a final field. The inflate
 * overloads inflate the layout and hand its root to bind. bind checks the eight children one at a
 * time in the order the fields are declared. It either returns a fully populated instance or
 * throws a NullPointerException that names the first child it could not find. Fields are assigned
 * once in the private constructor, so callers get instances only through inflate or bind.
 */
package com.app.ridertrackinglibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.app.ridertrackinglibrary.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class BottomSheetOrderNotDeliveredBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton btnCallRider;

  @NonNull
  public final AppCompatButton btnCallStore;

  @NonNull
  public final AppCompatImageView ivClose;

  /**
   * Unlike the other fields, this is a binding for the nested layout, built from that layout's
   * root view during bind.
   */
  @NonNull
  public final LayoutKfcTagRiderLibraryBinding layoutKfcTag;

  @NonNull
  public final LinearLayoutCompat llParent;

  @NonNull
  public final TextView tvNotDelivered;

  @NonNull
  public final TextView tvNotDeliveredSubContent;

  /**
   * A Space draws nothing, yet bind still requires it. Removing it from the layout makes every
   * bind of this sheet fail.
   */
  @NonNull
  public final Space viewSpace;

  private BottomSheetOrderNotDeliveredBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton btnCallRider, @NonNull AppCompatButton btnCallStore,
      @NonNull AppCompatImageView ivClose,
      @NonNull LayoutKfcTagRiderLibraryBinding layoutKfcTag,
      @NonNull LinearLayoutCompat llParent, @NonNull TextView tvNotDelivered,
      @NonNull TextView tvNotDeliveredSubContent, @NonNull Space viewSpace) {
    this.rootView = rootView;
    this.btnCallRider = btnCallRider;
    this.btnCallStore = btnCallStore;
    this.ivClose = ivClose;
    this.layoutKfcTag = layoutKfcTag;
    this.llParent = llParent;
    this.tvNotDelivered = tvNotDelivered;
    this.tvNotDeliveredSubContent = tvNotDeliveredSubContent;
    this.viewSpace = viewSpace;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetOrderNotDeliveredBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the caller must place the returned root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetOrderNotDeliveredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. parent only provides layout parameters,
    // and the addView below needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_sheet_order_not_delivered, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetOrderNotDeliveredBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnCallRider;
      // Each lookup first stores its id, so when one returns null the break carries that id out.
      // For example, if btnCallRider and btnCallStore exist but ivClose does not, the error names
      // ivClose, and layoutKfcTag onward are never searched.
      AppCompatButton btnCallRider = ViewBindings.findChildViewById(rootView, id);
      if (btnCallRider == null) {
        break missingId;
      }

      id = R.id.btnCallStore;
      AppCompatButton btnCallStore = ViewBindings.findChildViewById(rootView, id);
      if (btnCallStore == null) {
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
      // The nested binding is created right after its root is found, before llParent and the text
      // views are checked.
      LayoutKfcTagRiderLibraryBinding binding_layoutKfcTag = LayoutKfcTagRiderLibraryBinding.bind(layoutKfcTag);

      id = R.id.llParent;
      LinearLayoutCompat llParent = ViewBindings.findChildViewById(rootView, id);
      if (llParent == null) {
        break missingId;
      }

      id = R.id.tvNotDelivered;
      TextView tvNotDelivered = ViewBindings.findChildViewById(rootView, id);
      if (tvNotDelivered == null) {
        break missingId;
      }

      id = R.id.tvNotDeliveredSubContent;
      TextView tvNotDeliveredSubContent = ViewBindings.findChildViewById(rootView, id);
      if (tvNotDeliveredSubContent == null) {
        break missingId;
      }

      id = R.id.viewSpace;
      Space viewSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace == null) {
        break missingId;
      }

      // The cast happens only on this success path, after all eight children are confirmed. A root
      // of another type throws ClassCastException.
      return new BottomSheetOrderNotDeliveredBinding((LinearLayoutCompat) rootView, btnCallRider,
          btnCallStore, ivClose, binding_layoutKfcTag, llParent, tvNotDelivered,
          tvNotDeliveredSubContent, viewSpace);
    }
    // Only the break path reaches here. The id is resolved to its resource name so the exception
    // identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
