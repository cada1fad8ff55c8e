/*
 * Gives typed access to the item_add_custom_instruction layout: a card holding a check box, an
 * editable instruction field, an icon, a text label, a linear container and a divider. The inflate
 * overloads build the view tree and pass it to bind, the only caller of the private constructor.
 * bind looks up each child by id and throws on the first one absent, so a binding exists only with
 * all six child fields set.
 */
package com.app.ridertrackinglibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import com.app.ridertrackinglibrary.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ItemAddCustomInstructionBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatCheckBox cbItem;

  @NonNull
  public final AppCompatEditText instructionEditText;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final TextView tvInstruction;

  @NonNull
  public final View viewDivider;

  private ItemAddCustomInstructionBinding(@NonNull CardView rootView,
      @NonNull AppCompatCheckBox cbItem, @NonNull AppCompatEditText instructionEditText,
      @NonNull AppCompatImageView ivIcon, @NonNull LinearLayout llParent,
      @NonNull TextView tvInstruction, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.cbItem = cbItem;
    this.instructionEditText = instructionEditText;
    this.ivIcon = ivIcon;
    this.llParent = llParent;
    this.tvInstruction = tvInstruction;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddCustomInstructionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddCustomInstructionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done below by hand, because
    // inflating with attach true would return the parent instead of the layout root that bind
    // needs.
    View root = inflater.inflate(R.layout.item_add_custom_instruction, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, which then requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddCustomInstructionBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this block with id still holding the missing view's id.
    // For example, if cbItem is found but instructionEditText is not, the message names
    // instructionEditText.
    missingId: {
      id = R.id.cbItem;
      AppCompatCheckBox cbItem = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (cbItem == null) {
        break missingId;
      }

      id = R.id.instructionEditText;
      AppCompatEditText instructionEditText = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (instructionEditText == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      AppCompatImageView ivIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.llParent;
      LinearLayout llParent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llParent == null) {
        break missingId;
      }

      id = R.id.tvInstruction;
      TextView tvInstruction = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInstruction == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      return new ItemAddCustomInstructionBinding((CardView) rootView, cbItem, instructionEditText,
          ivIcon, llParent, tvInstruction, viewDivider);
    }
    // getResourceName gives the id's package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
