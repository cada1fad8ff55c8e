/*
 * Holds typed references to the nine children of the order progress bar layout: two guidelines,
 * four image views and three progress bars, all under a ConstraintLayout root. Callers either
 * inflate the layout with one of the two inflate methods or pass an existing view to bind. Both
 * routes end in bind, which looks up every child by ID in a fixed order and builds a holder with
 * final fields only when all of them are found. A missing child stops the lookup at that ID and is
 * reported by resource name in a NullPointerException, so a half-filled holder is never returned.
 */
package com.app.ridertrackinglibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.app.ridertrackinglibrary.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

/**
 * Instances come only from bind, because the constructor is private, so every public field of a
 * built holder is non-null.
 */
public final class LayoutOrderProgressBarRiderLibraryBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  private final ConstraintLayout rootView;

  public final Guideline guideline1;

  public final Guideline guideline2;

  public final AppCompatImageView imageView1;

  public final AppCompatImageView imageView2;

  public final AppCompatImageView imageView3;

  public final AppCompatImageView imageView4;

  public final ProgressBar progressBar1;

  public final ProgressBar progressBar2;

  public final ProgressBar progressBar3;

  private LayoutOrderProgressBarRiderLibraryBinding(ConstraintLayout rootView,
      Guideline guideline1, Guideline guideline2,
      AppCompatImageView imageView1, AppCompatImageView imageView2,
      AppCompatImageView imageView3, AppCompatImageView imageView4,
      ProgressBar progressBar1, ProgressBar progressBar2,
      ProgressBar progressBar3) {
    this.rootView = rootView;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.progressBar1 = progressBar1;
    this.progressBar2 = progressBar2;
    this.progressBar3 = progressBar3;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root is standalone and gets no layout params
   * from a parent.
   */
  public static LayoutOrderProgressBarRiderLibraryBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutOrderProgressBarRiderLibraryBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, because with attachment it would return parent
    // instead of the layout root. Parent is still passed so that layout params are built for it.
    // When attachToParent is true, parent must not be null, or addView fails.
    View root = inflater.inflate(R.layout.layout_order_progress_bar_rider_library, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException if a child is missing. Throws ClassCastException if rootView is
   * not a ConstraintLayout or if a found child is not of its field's type.
   */
  public static LayoutOrderProgressBarRiderLibraryBinding bind(View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names exactly the child that was
    // not found.
    int id;
    // Each failed lookup breaks out of this labelled block instead of returning, which sends every
    // failure to the single error path below. For example, if both guidelines exist but imageView1
    // is absent, the third check breaks with id still set to R.id.imageView1.
    missingId: {
      id = R.id.guideline1;
      Guideline guideline1 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.imageView1;
      AppCompatImageView imageView1 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.imageView2;
      AppCompatImageView imageView2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      AppCompatImageView imageView3 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      AppCompatImageView imageView4 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.progressBar1;
      ProgressBar progressBar1 = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar1 == null) {
        break missingId;
      }

      id = R.id.progressBar2;
      ProgressBar progressBar2 = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar2 == null) {
        break missingId;
      }

      id = R.id.progressBar3;
      ProgressBar progressBar3 = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar3 == null) {
        break missingId;
      }

      // Reached only after all nine lookups have succeeded, so the constructor receives no nulls.
      return new LayoutOrderProgressBarRiderLibraryBinding((ConstraintLayout) rootView, guideline1,
          guideline2, imageView1, imageView2, imageView3, imageView4, progressBar1, progressBar2,
          progressBar3);
    }
    // getResourceName gives the full name in package:type/entry form, for example ending in
    // id/imageView1, so the message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
