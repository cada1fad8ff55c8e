/*
 * Holds the views of the delivery-promise tag, handed ready-made to the constructor. getRoot
 * returns the private root. The container and its message and time texts are public so the screen
 * can fill them, for instance with a time like "30 min" from
 * DeliveryPromiseUtils.formatPromiseTime("30").
 */
package common;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

/** The menu toolbar's delivery-promise tag. */
public final class DeliveryTagBinding implements ViewBinding {
    private final LinearLayoutCompat rootView;
    public final LinearLayoutCompat llDeliveryTag;
    /**
     * The message and time are separate views, so each can be set on its own.
     */
    public final AppCompatTextView tvDeliveryPromiseMessage;
    public final AppCompatTextView tvDeliveryPromiseTime;

    public DeliveryTagBinding(LinearLayoutCompat rootView, LinearLayoutCompat llDeliveryTag,
                              AppCompatTextView tvDeliveryPromiseMessage, AppCompatTextView tvDeliveryPromiseTime) {
        this.rootView = rootView;
        this.llDeliveryTag = llDeliveryTag;
        this.tvDeliveryPromiseMessage = tvDeliveryPromiseMessage;
        this.tvDeliveryPromiseTime = tvDeliveryPromiseTime;
    }

    /**
     * The framework uses this root to attach the tag.
     */
    @Override
    public View getRoot() {
        return rootView;
    }
}
