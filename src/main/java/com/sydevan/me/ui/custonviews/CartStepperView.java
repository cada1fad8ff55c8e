package com.sydevan.me.ui.custonviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import com.sydevan.me.data.model.QuantityChange;
import com.torlevex.api.model.base.Event;

import app.common.core.shared.support.util.MultiActionClickListener;

/**
 * A cart row's quantity stepper: minus, the quantity, plus. A step asks quantityChangeHandler;
 * the answer (a) makes the stepper show the new quantity. At quantity 1 with showRemoveIcon, minus
 * asks to remove the item instead.
 */
public class CartStepperView extends LinearLayout {
    /** Asks the cart for a new quantity; done is told once the cart holds it. */
    public interface QuantityChangeHandler {
        void onQuantityChange(QuantityChange change, a done);
    }

    /** The quantity the stepper shows, as the last change that reached it. */
    public static final class ItemState {
        private final MutableLiveData<Event<QuantityChange>> itemEvent =
                new MutableLiveData<>(new Event<>(new QuantityChange(0, false)));

        public Event<QuantityChange> getItemEvent() {
            return itemEvent.getValue();
        }

        public MutableLiveData<Event<QuantityChange>> getItemLiveData() {
            return itemEvent;
        }
    }

    public final ItemState itemState = new ItemState();
    public boolean showRemoveIcon = true;
    public String productName = "";
    public QuantityChangeHandler quantityChangeHandler;
    private final TextView count;

    public CartStepperView(Context context) {
        this(context, null);
    }

    public CartStepperView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TextView minus = new TextView(context);
        minus.setText("−");
        count = new TextView(context);
        TextView plus = new TextView(context);
        plus.setText("+");
        addView(minus);
        addView(count);
        addView(plus);
        minus.setOnClickListener(new MultiActionClickListener(0, this, context));
        plus.setOnClickListener(v -> {
            int quantity = itemState.getItemEvent().peekContent().getQuantity() + 1;
            if (quantityChangeHandler != null) {
                quantityChangeHandler.onQuantityChange(new QuantityChange(quantity, true), new a(this, quantity, true));
            }
        });
    }

    /** Shows a quantity the cart holds. */
    public void setQuantity(int quantity, boolean increased) {
        itemState.getItemLiveData().setValue(new Event<>(new QuantityChange(quantity, increased)));
        count.setText(String.valueOf(quantity));
    }
}
