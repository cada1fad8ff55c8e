/*
 * Gives typed access to layout_add_instruction_button, a constraint layout holding a text view and
 * a guideline. inflate builds the tree and calls bind, which looks up the text view and guideline
 * by id. bind reuses the root itself as clAddInstruction, so that field and getRoot return the
 * same object.
 */
package com.app.ridertrackinglibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.app.ridertrackinglibrary.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class LayoutAddInstructionButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView appCompatTextView;

  /**
   * Same object as rootView and set without an id lookup, so it can never be the view named in a
   * missing-id error.
   */
  @NonNull
  public final ConstraintLayout clAddInstruction;

  /**
   * Required by bind like the text view, so a layout without this guideline fails to bind.
   */
  @NonNull
  public final Guideline guideline;

  private LayoutAddInstructionButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView appCompatTextView,
      @NonNull ConstraintLayout clAddInstruction, @NonNull Guideline guideline) {
    this.rootView = rootView;
    this.appCompatTextView = appCompatTextView;
    this.clAddInstruction = clAddInstruction;
    this.guideline = guideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAddInstructionButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAddInstructionButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the constraint layout itself, which bind then casts;
    // the parent only lends layout params.
    View root = inflater.inflate(R.layout.layout_add_instruction_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAddInstructionButtonBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup leaves id on that view and breaks to the throw. Only appCompatTextView and
    // guideline can trigger it.
    missingId: {
      id = R.id.appCompatTextView;
      AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView == null) {
        break missingId;
      }

      // The root view itself is the clAddInstruction container.
      ConstraintLayout clAddInstruction = (ConstraintLayout) rootView;

      id = R.id.guideline;
      Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      return new LayoutAddInstructionButtonBinding((ConstraintLayout) rootView, appCompatTextView,
          clAddInstruction, guideline);
    }
    // getResourceName supplies the id's package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
