package com.sydevan.me.ui.custonviews;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.kfc.bahrain.R;

/**
 * A product's add-to-cart control: "Add to cart" while the product is not in the cart, else
 * minus, the quantity and plus. A click reports the quantity asked for; the cart answers through
 * Callback with the quantity it holds.
 */
public class AddToCartView extends LinearLayout {
    /** Told whether a limited-time offer may be added, or which limit stops it. */
    public interface CheckLtoLimitCallback {
        void onSuccess();

        /** limit is the limit reached; message holds placeholder, to be replaced by it. */
        void showErrorDialog(int limit, String message, String placeholder);
    }

    /** The quantity change asked for, and where the cart answers with the quantity it holds. */
    public interface Callback {
        int getRequestedQuantity();

        boolean isIncrease();

        void onQuantityUpdated(int quantity);
    }

    /** A click asks for a new quantity (one more or one less). */
    public interface OnQuantityChangeListener {
        void onQuantityChange(AddToCartView view, int quantity, boolean increased);
    }

    /** The last request; the cart's answer makes the view show the quantity the cart holds. */
    public final Callback callback = new Callback() {
        @Override
        public int getRequestedQuantity() {
            return requestedQuantity;
        }

        @Override
        public boolean isIncrease() {
            return requestedIncrease;
        }

        @Override
        public void onQuantityUpdated(int quantity) {
            new Handler(Looper.getMainLooper()).post(() -> setQuantity(quantity));
        }
    };
    private int requestedQuantity;
    private boolean requestedIncrease;
    private final TextView minus;
    private final TextView count;
    private final TextView plus;
    private int quantity;
    private OnQuantityChangeListener listener;

    public AddToCartView(Context context) {
        this(context, null);
    }

    public AddToCartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        minus = addButton(R.id.tv_minus, "−");
        count = addButton(R.id.tv_count, "");
        plus = addButton(R.id.tv_plus, "+");
        minus.setOnClickListener(v -> request(quantity - 1, false));
        plus.setOnClickListener(v -> request(quantity + 1, true));
        count.setOnClickListener(v -> {
            if (quantity == 0) request(1, true);
        });
        setQuantity(0);
    }

    private TextView addButton(int id, String text) {
        TextView view = new TextView(getContext());
        view.setId(id);
        view.setText(text);
        view.setPadding(16, 8, 16, 8);
        addView(view);
        return view;
    }

    private void request(int newQuantity, boolean increased) {
        if (listener == null || newQuantity < 0) return;
        requestedQuantity = newQuantity;
        requestedIncrease = increased;
        listener.onQuantityChange(this, newQuantity, increased);
    }

    public void setOnQuantityChangeListener(OnQuantityChangeListener listener) {
        this.listener = listener;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
        minus.setVisibility(quantity > 0 ? VISIBLE : GONE);
        plus.setVisibility(quantity > 0 ? VISIBLE : GONE);
        if (quantity > 0) count.setText(String.valueOf(quantity));
        else count.setText(R.string.add_to_cart);
    }

}
