/*
 * Holds the menu toolbar's views, all passed in already found. The delivery tag arrives as its own
 * nested binding next to the back and search icons.
 */
package common;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** The menu's toolbar: back, search and the delivery tag. */
public final class ToolbarMenuBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    /**
     * A nested binding: the delivery tag's inner views are reached through it.
     */
    public final DeliveryTagBinding deliveryTag;
    public final AppCompatImageView ivBack;
    public final AppCompatImageView ivSearch;

    public ToolbarMenuBinding(ConstraintLayout rootView, DeliveryTagBinding deliveryTag,
                              AppCompatImageView ivBack, AppCompatImageView ivSearch) {
        this.rootView = rootView;
        this.deliveryTag = deliveryTag;
        this.ivBack = ivBack;
        this.ivSearch = ivSearch;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
