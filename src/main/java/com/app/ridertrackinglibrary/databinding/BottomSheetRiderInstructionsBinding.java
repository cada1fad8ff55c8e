/*
 * Binds the bottom_sheet_rider_instructions layout: a RecyclerView, a submit button, a close icon,
 * a heading and a subheading, the parent container and the nested tag layout, each kept in a
 * public final field. The inflate overloads inflate the layout and pass its root to bind. bind
 * searches the seven children in a fixed order and constructs the binding only when every search
 * succeeds. Otherwise it throws a NullPointerException with the resource name of the first child
 * not found.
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
import androidx.recyclerview.widget.RecyclerView;

import com.app.ridertrackinglibrary.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class BottomSheetRiderInstructionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final AppCompatImageView ivClose;

  /**
   * A binding for the nested layout, created in bind from that layout's root view, rather than a
   * plain View.
   */
  @NonNull
  public final LayoutKfcTagRiderLibraryBinding layoutKfcTag;

  @NonNull
  public final LinearLayoutCompat llParent;

  /**
   * Only the RecyclerView itself is bound here. Its adapter and items are not set by this class.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvHeadingText;

  @NonNull
  public final TextView tvSubHeadingText;

  private BottomSheetRiderInstructionsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton btnSubmit, @NonNull AppCompatImageView ivClose,
      @NonNull LayoutKfcTagRiderLibraryBinding layoutKfcTag,
      @NonNull LinearLayoutCompat llParent, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvHeadingText, @NonNull TextView tvSubHeadingText) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.ivClose = ivClose;
    this.layoutKfcTag = layoutKfcTag;
    this.llParent = llParent;
    this.recyclerView = recyclerView;
    this.tvHeadingText = tvHeadingText;
    this.tvSubHeadingText = tvSubHeadingText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetRiderInstructionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the caller decides where the returned root is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetRiderInstructionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. parent only supplies layout parameters, and the
    // manual addView below needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_sheet_rider_instructions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetRiderInstructionsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnSubmit;
      // id is updated before each search, so after a break it names the child that was not found.
      // If btnSubmit exists but ivClose does not, the exception names ivClose and the later
      // children are skipped.
      AppCompatButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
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
      // The nested binding is made as soon as its root is found, ahead of the remaining lookups.
      LayoutKfcTagRiderLibraryBinding binding_layoutKfcTag = LayoutKfcTagRiderLibraryBinding.bind(layoutKfcTag);

      id = R.id.llParent;
      LinearLayoutCompat llParent = ViewBindings.findChildViewById(rootView, id);
      if (llParent == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvHeadingText;
      TextView tvHeadingText = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadingText == null) {
        break missingId;
      }

      id = R.id.tvSubHeadingText;
      TextView tvSubHeadingText = ViewBindings.findChildViewById(rootView, id);
      if (tvSubHeadingText == null) {
        break missingId;
      }

      // The root is cast only after all seven children are found. A root of a different class
      // throws ClassCastException here.
      return new BottomSheetRiderInstructionsBinding((LinearLayoutCompat) rootView, btnSubmit,
          ivClose, binding_layoutKfcTag, llParent, recyclerView, tvHeadingText, tvSubHeadingText);
    }
    // Reached only by breaking out of the block. The stored id becomes a readable resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
