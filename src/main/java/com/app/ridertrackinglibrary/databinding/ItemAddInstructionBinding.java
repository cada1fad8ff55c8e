/*
 * Gives typed access to the item_add_instruction layout, a card with a check box, an icon, a text
 * label and a linear container; unlike the custom instruction item it has no editable field or
 * divider. Callers either inflate, which builds the tree and calls bind, or call bind on an
 * existing view. bind finds each child by id and throws if any is absent, so a returned binding
 * never has a null field.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import com.app.ridertrackinglibrary.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ItemAddInstructionBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatCheckBox cbItem;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final TextView tvInstruction;

  private ItemAddInstructionBinding(@NonNull CardView rootView,
      @NonNull AppCompatCheckBox cbItem, @NonNull AppCompatImageView ivIcon,
      @NonNull LinearLayout llParent, @NonNull TextView tvInstruction) {
    this.rootView = rootView;
    this.cbItem = cbItem;
    this.ivIcon = ivIcon;
    this.llParent = llParent;
    this.tvInstruction = tvInstruction;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddInstructionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddInstructionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind receives the layout root, not the parent; the parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.item_add_instruction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddInstructionBinding bind(@NonNull View rootView) {
    int id;
    // The four lookups run in field order. The first null jumps past the return to the throw
    // below, with id naming that view.
    missingId: {
      id = R.id.cbItem;
      AppCompatCheckBox cbItem = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (cbItem == null) {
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
      // tvInstruction is the last check, so once it is found every constructor argument is known
      // to be non-null.
      TextView tvInstruction = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInstruction == null) {
        break missingId;
      }

      return new ItemAddInstructionBinding((CardView) rootView, cbItem, ivIcon, llParent,
          tvInstruction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
