/*
 * Holds the views of the menu's cart bar, all passed in ready-made through the constructor;
 * nothing here inflates or finds views. The root is private and reached through getRoot. The other
 * views, including the nested binding of the coupon banner, are public final fields that the menu
 * screen sets directly. One instance matches exactly one inflated bar.
 */
package common;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** The menu's cart bar: count, total, struck-through price, savings and the coupon banner. */
public final class CartViewBinding implements ViewBinding {
    /**
     * This is the only view getRoot returns.
     */
    private final ConstraintLayout rootView;
    public final ConstraintLayout clCart;
    public final ConstraintLayout clCartView;
    public final ConstraintLayout clViewCart;
    public final ConstraintLayout consAddToCart;
    /**
     * The nested binding of the included progressive-coupon layout; the banner's own views are
     * reached through it.
     */
    public final ProgressiveMenuBinding includeProgressiveMenu;
    public final AppCompatImageView ivProductImage;
    public final AppCompatTextView tvAddToCart;
    public final AppCompatTextView tvExtraPrice;
    public final AppCompatTextView tvItems;
    public final AppCompatTextView tvItemsLabel;
    public final AppCompatTextView tvPrice;
    public final AppCompatTextView tvSaved;

    /**
     * Several parameters share a type, so the compiler cannot catch two of them swapped. Keep the
     * argument order matching the fields.
     */
    public CartViewBinding(ConstraintLayout rootView, ConstraintLayout clCart, ConstraintLayout clCartView,
                           ConstraintLayout clViewCart, ConstraintLayout consAddToCart,
                           ProgressiveMenuBinding includeProgressiveMenu, AppCompatImageView ivProductImage,
                           AppCompatTextView tvAddToCart, AppCompatTextView tvExtraPrice, AppCompatTextView tvItems,
                           AppCompatTextView tvItemsLabel, AppCompatTextView tvPrice, AppCompatTextView tvSaved) {
        this.rootView = rootView;
        this.clCart = clCart;
        this.clCartView = clCartView;
        this.clViewCart = clViewCart;
        this.consAddToCart = consAddToCart;
        this.includeProgressiveMenu = includeProgressiveMenu;
        this.ivProductImage = ivProductImage;
        this.tvAddToCart = tvAddToCart;
        this.tvExtraPrice = tvExtraPrice;
        this.tvItems = tvItems;
        this.tvItemsLabel = tvItemsLabel;
        this.tvPrice = tvPrice;
        this.tvSaved = tvSaved;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
