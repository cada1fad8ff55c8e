/*
 * Binds the bottom_sheet_rating layout, which holds a rating bar, a Material ChipGroup, an
 * editable feedback field, a submit button, a close icon, two headings, the parent container and
 * the nested tag layout. Each inflate overload inflates the layout and passes its root to bind.
 * bind resolves the nine children in declaration order and builds the instance through the private
 * constructor only after all of them resolve. If a child is absent, bind throws a
 * NullPointerException carrying the resource name of the first absent one, so the public final
 * fields are never null on a returned instance.
 */
package com.app.ridertrackinglibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.app.ridertrackinglibrary.R;
import com.google.android.material.chip.ChipGroup;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class BottomSheetRatingBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton btnSubmit;

  /**
   * Typed as the Material ChipGroup, so the layout must declare that class, or a subclass, under
   * this id for the assignment in bind to hold.
   */
  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final AppCompatEditText etOtherFeedback;

  @NonNull
  public final AppCompatImageView ivClose;

  /**
   * Nested binding rather than a View. Its children are reached through this object's own fields.
   */
  @NonNull
  public final LayoutKfcTagRiderLibraryBinding layoutKfcTag;

  @NonNull
  public final LinearLayoutCompat llParent;

  @NonNull
  public final AppCompatRatingBar ratingBar;

  @NonNull
  public final TextView tvHeaderText;

  @NonNull
  public final TextView tvRatingHeading;

  private BottomSheetRatingBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton btnSubmit, @NonNull ChipGroup chipGroup,
      @NonNull AppCompatEditText etOtherFeedback, @NonNull AppCompatImageView ivClose,
      @NonNull LayoutKfcTagRiderLibraryBinding layoutKfcTag,
      @NonNull LinearLayoutCompat llParent, @NonNull AppCompatRatingBar ratingBar,
      @NonNull TextView tvHeaderText, @NonNull TextView tvRatingHeading) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.chipGroup = chipGroup;
    this.etOtherFeedback = etOtherFeedback;
    this.ivClose = ivClose;
    this.layoutKfcTag = layoutKfcTag;
    this.llParent = llParent;
    this.ratingBar = ratingBar;
    this.tvHeaderText = tvHeaderText;
    this.tvRatingHeading = tvRatingHeading;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetRatingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attachment, so the root carries no
    // layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that parent, when present, only supplies layout parameters.
    // Attachment is done below and needs a non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_sheet_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetRatingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnSubmit;
      // Setting id before every lookup keeps it equal to the view being searched. A break
      // therefore leaves it pointing at the missing one: if btnSubmit and chipGroup are found but
      // etOtherFeedback is not, the message names etOtherFeedback.
      AppCompatButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.chipGroup;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.etOtherFeedback;
      AppCompatEditText etOtherFeedback = ViewBindings.findChildViewById(rootView, id);
      if (etOtherFeedback == null) {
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
      // Builds the nested binding from the found root before llParent, ratingBar and the headings
      // are looked up.
      LayoutKfcTagRiderLibraryBinding binding_layoutKfcTag = LayoutKfcTagRiderLibraryBinding.bind(layoutKfcTag);

      id = R.id.llParent;
      LinearLayoutCompat llParent = ViewBindings.findChildViewById(rootView, id);
      if (llParent == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      // Declared as AppCompatRatingBar, so the view under this id must be that type.
      AppCompatRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.tvHeaderText;
      TextView tvHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderText == null) {
        break missingId;
      }

      id = R.id.tvRatingHeading;
      TextView tvRatingHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingHeading == null) {
        break missingId;
      }

      // Runs only when all nine lookups succeed. The root is cast here, and a root that is not a
      // LinearLayoutCompat throws ClassCastException.
      return new BottomSheetRatingBinding((LinearLayoutCompat) rootView, btnSubmit, chipGroup,
          etOtherFeedback, ivClose, binding_layoutKfcTag, llParent, ratingBar, tvHeaderText,
          tvRatingHeading);
    }
    // The break path ends here. getResourceName maps the last stored id to its name, which the
    // exception message then carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
