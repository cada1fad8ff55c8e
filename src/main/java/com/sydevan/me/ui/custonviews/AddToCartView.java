package com.sydevan.me.ui.custonviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The add-to-cart control of a product row. */
public class AddToCartView extends FrameLayout {
    public AddToCartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Told whether a limited-time offer may be added, or which limit stops it. */
    public interface CheckLtoLimitCallback {
        void onSuccess();

        /** limit is the limit reached; message holds placeholder, to be replaced by it. */
        void showErrorDialog(int limit, String message, String placeholder);
    }
}
