/*
 * Inflates the non_delivery_future_order layout and looks up its views once, so the checkout popup
 * can read them from final fields. The map frame and the two prep-time panels are wrapped in
 * nested bindings. Each panel's children are searched for inside that panel's own root, which is
 * how the shared ids clock_image, lottie_view, header and time resolve to separate views in
 * super_fast and super_fast_adv.
 */
package app.core.common.shared.support.util;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.kfc.bahrain.R;

/** View binding of the checkout popup (layout non_delivery_future_order). */
public final class NonDeliveryFutureOrderBinding {
    public final View root;
    public final ImageView ivCross;
    public final TextView tvMessage;
    public final View frameMapViewContainer;
    public final MapBinding map;
    public final View frameShimmer;
    public final ShimmerFrameLayout shimmerFrameLayout;
    public final View shimmerLayout;
    public final View frameSuperFastContainerCurrentOrder;
    public final View frameSuperFastContainerAdv;
    public final PrepTimeBinding superFast;
    public final PrepTimeBinding superFastAdv;
    public final RecyclerView rvFutureOrderSlot;
    public final View clConfirmContainer;
    public final TextView tvOrderDate;
    public final TextView tvOrderTime;
    public final TextView tvFutureOrderProceed;
    public final TextView btnProceed;
    public final View btnPlaceFutureOrder;
    public final FrameLayout frameFutureOrder;
    public final TextView tvFutureOrder;

    /**
     * The constructor is private, so instances come only from inflate, and every field is resolved
     * against the same root view.
     */
    private NonDeliveryFutureOrderBinding(View root) {
        this.root = root;
        // findViewById returns null for an id that is not under root, so a missing view shows up
        // later as a null field rather than failing here.
        ivCross = root.findViewById(R.id.iv_cross);
        tvMessage = root.findViewById(R.id.tv_message);
        frameMapViewContainer = root.findViewById(R.id.frame_map_view_container);
        // findViewById's generic result is cast to FrameLayout for the MapBinding parameter, so if
        // frame_map is some other view type, construction fails here with ClassCastException.
        map = new MapBinding(root.findViewById(R.id.frame_map));
        frameShimmer = root.findViewById(R.id.frame_shimmer);
        shimmerFrameLayout = root.findViewById(R.id.shimmer_frame_layout);
        shimmerLayout = root.findViewById(R.id.shimmer_layout);
        frameSuperFastContainerCurrentOrder = root.findViewById(R.id.frame_super_fast_container_current_order);
        frameSuperFastContainerAdv = root.findViewById(R.id.frame_super_fast_container_adv);
        // Each panel is found first and then searched inside. A search from root would find only
        // the first of the two identical child ids.
        superFast = new PrepTimeBinding(root.findViewById(R.id.super_fast));
        superFastAdv = new PrepTimeBinding(root.findViewById(R.id.super_fast_adv));
        rvFutureOrderSlot = root.findViewById(R.id.rv_future_order_slot);
        clConfirmContainer = root.findViewById(R.id.cl_confirm_container);
        tvOrderDate = root.findViewById(R.id.tv_order_date);
        tvOrderTime = root.findViewById(R.id.tv_order_time);
        tvFutureOrderProceed = root.findViewById(R.id.tv_future_order_proceed);
        btnProceed = root.findViewById(R.id.btn_proceed);
        btnPlaceFutureOrder = root.findViewById(R.id.btn_place_future_order);
        frameFutureOrder = root.findViewById(R.id.frame_future_order);
        tvFutureOrder = root.findViewById(R.id.tv_future_order);
    }

    /**
     * When attachToParent is true, LayoutInflater returns parent rather than the layout's own
     * root. root then holds parent, and all lookups search the whole parent.
     */
    public static NonDeliveryFutureOrderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new NonDeliveryFutureOrderBinding(inflater.inflate(R.layout.non_delivery_future_order, parent, attachToParent));
    }

    /** The map's container. */
    public static final class MapBinding {
        public final FrameLayout frameMap;

        MapBinding(FrameLayout frameMap) {
            this.frameMap = frameMap;
        }
    }

    /** A prep-time panel (layout_prep_time): clock image or animation, heading, time. */
    public static final class PrepTimeBinding {
        public final ImageView clockImage;
        public final LottieAnimationView lottieView;
        public final TextView header;
        public final TextView time;

        /**
         * The panel root is used only for these lookups and is not kept.
         */
        PrepTimeBinding(View root) {
            clockImage = root.findViewById(R.id.clock_image);
            lottieView = root.findViewById(R.id.lottie_view);
            header = root.findViewById(R.id.header);
            time = root.findViewById(R.id.time);
        }
    }
}
