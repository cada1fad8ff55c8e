/*
 * Holds the progressive coupon banner's views, all found elsewhere and passed in. These are the
 * root, two inner containers, an animation, a linear progress bar and five text views; the binding
 * only keeps them. Showing, hiding or filling them is the caller's job.
 */
package common;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.progressindicator.LinearProgressIndicator;

/** The progressive coupon banner above the menu's cart bar. */
public final class ProgressiveMenuBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    /**
     * One of two inner containers; which one is visible is decided outside this binding.
     */
    public final ConstraintLayout clProgressive;
    public final ConstraintLayout clProgressiveCouponUnlocked;
    /**
     * A Lottie animation view; starting or stopping it is left to callers.
     */
    public final LottieAnimationView lottieApplied;
    /**
     * A Material linear progress indicator; callers set its progress value.
     */
    public final LinearProgressIndicator progressiveIndicator;
    public final AppCompatTextView tvApplyBtn;
    public final AppCompatTextView tvCouponTN;
    public final AppCompatTextView tvProgressiveDiscount;
    public final AppCompatTextView tvSubTitle;
    /**
     * The field name is used exactly as spelled, so references must match it.
     */
    public final AppCompatTextView tvTittle;

    public ProgressiveMenuBinding(ConstraintLayout rootView, ConstraintLayout clProgressive,
                                  ConstraintLayout clProgressiveCouponUnlocked, LottieAnimationView lottieApplied,
                                  LinearProgressIndicator progressiveIndicator, AppCompatTextView tvApplyBtn,
                                  AppCompatTextView tvCouponTN, AppCompatTextView tvProgressiveDiscount,
                                  AppCompatTextView tvSubTitle, AppCompatTextView tvTittle) {
        this.rootView = rootView;
        this.clProgressive = clProgressive;
        this.clProgressiveCouponUnlocked = clProgressiveCouponUnlocked;
        this.lottieApplied = lottieApplied;
        this.progressiveIndicator = progressiveIndicator;
        this.tvApplyBtn = tvApplyBtn;
        this.tvCouponTN = tvCouponTN;
        this.tvProgressiveDiscount = tvProgressiveDiscount;
        this.tvSubTitle = tvSubTitle;
        this.tvTittle = tvTittle;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
