package com.sydevan.me.ui.custonviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.sydevan.me.data.model.QuantityChange;
import com.torlevex.api.model.base.Event;

/**
 * A cart line's quantity buttons: the quantity last applied (itemState), the product's name for the
 * remove dialog, whether lowering from one asks to remove it, and who applies a change.
 */
public class CartStepperView extends LinearLayout {
    /** The stepper's last applied quantity change. */
    public static final class ItemState {
        public Event<QuantityChange> itemEvent = new Event<>(new QuantityChange(0, false));

        public Event<QuantityChange> getItemEvent() {
            return itemEvent;
        }
    }

    /** Applies a change; applied runs once it is taken. */
    public interface QuantityChangeHandler {
        void onQuantityChange(QuantityChange change, Runnable applied);
    }

    public final ItemState itemState = new ItemState();
    public boolean showRemoveIcon;
    public String productName;
    public QuantityChangeHandler quantityChangeHandler;

    public CartStepperView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
