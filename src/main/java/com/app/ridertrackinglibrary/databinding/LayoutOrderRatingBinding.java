/*
 * Binds the order rating card: a CardView root holding a feedback icon, a text view and an
 * included rating bar layout that gets its own nested binding. The inflate methods create the view
 * and hand it to bind, which checks the three children in order and throws on the first one
 * missing.
 */
package com.app.ridertrackinglibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import com.app.ridertrackinglibrary.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

/**
 * Built only through bind. The tvRatingBar field is a nested binding rather than a raw view.
 */
public final class LayoutOrderRatingBinding implements ViewBinding {
  private final CardView rootView;

  public final AppCompatImageView ivIconFeedback;

  public final LayoutOrderExperienceCustomRatingBarBinding tvRatingBar;

  public final TextView tvYourExperience;

  private LayoutOrderRatingBinding(CardView rootView,
      AppCompatImageView ivIconFeedback,
      LayoutOrderExperienceCustomRatingBarBinding tvRatingBar,
      TextView tvYourExperience) {
    this.rootView = rootView;
    this.ivIconFeedback = ivIconFeedback;
    this.tvRatingBar = tvRatingBar;
    this.tvYourExperience = tvYourExperience;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  public static LayoutOrderRatingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Parent is used only for layout params; attachment is done afterwards by addView, so the layout
   * root, not parent, reaches bind. A true attachToParent needs a non-null parent.
   */
  public static LayoutOrderRatingBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_order_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutOrderRatingBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.ivIconFeedback;
      AppCompatImageView ivIconFeedback = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivIconFeedback == null) {
        break missingId;
      }

      id = R.id.tvRatingBar;
      // Fetched as a plain View with no cast, because it is the root of an included layout that is
      // handed whole to the nested binding's bind.
      View tvRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingBar == null) {
        break missingId;
      }
      // Nothing here catches exceptions, so any exception from the nested bind passes straight out
      // of this method.
      LayoutOrderExperienceCustomRatingBarBinding binding_tvRatingBar = LayoutOrderExperienceCustomRatingBarBinding.bind(tvRatingBar);

      id = R.id.tvYourExperience;
      TextView tvYourExperience = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvYourExperience == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a CardView.
      return new LayoutOrderRatingBinding((CardView) rootView, ivIconFeedback, binding_tvRatingBar,
          tvYourExperience);
    }
    // id still holds the ID whose lookup returned null. For example, if only the text view is
    // missing it is R.id.tvYourExperience, and that resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
