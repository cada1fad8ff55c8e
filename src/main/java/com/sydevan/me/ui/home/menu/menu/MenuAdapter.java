/*
 * Binds menu products to rows through ListAdapter, which diffs each submitted list by product id
 * and then by equals. Cart quantities sit in a map that setCart rebuilds. setCart then asks every
 * row to refresh with a payload, and the payload overload updates only the add-to-cart count
 * instead of rebinding the row. Row actions go to MenuAdapterListener. highlightedPosition is set
 * from outside, read on each bind and cleared by onHidden.
 */
package com.sydevan.me.ui.home.menu.menu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.kfc.bahrain.R;
import com.sydevan.me.data.model.QuantityChange;
import com.sydevan.me.ui.custonviews.AddToCartView;
import com.torlevex.api.db.entity.cart.CartTable;
import com.torlevex.api.db.entity.menu.Customization;
import com.torlevex.api.db.entity.menu.CustomizationTable;
import com.torlevex.api.db.entity.menu.ProductDbDto;
import com.torlevex.api.db.entity.menu.ProductUiDto;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.common.core.shared.support.util.StringUtils;
import app.common.core.shared.support.util.ViewClickListener;
import common.CurrencyUtils;
import common.MenuItemEvent;

/**
 * The products of a menu category. A simple product's add-to-cart control changes its quantity
 * in the cart; other products first open their options. The favourite box pops and is reported.
 */
public class MenuAdapter extends ListAdapter<ProductUiDto, MenuViewHolder> {

    /** What the menu screen does for a row. */
    public interface MenuAdapterListener {
        void onFavoriteChanged(ProductUiDto productUi, boolean favoriteState);

        void onShowOptions(View addToCart, int quantity, ProductDbDto product, CustomizationTable custTable, List<CartTable> list);

        void onQuantityChanged(View addToCart, QuantityChange quantityChange, ProductDbDto product,
                               CustomizationTable customizationTable, List<CartTable> list);

        void onChangeQuantity(int position, ProductDbDto product, AddToCartView.Callback addToCartView);

        void onCustomizationSaved(ProductDbDto product, Customization customization, List<CartTable> list);

        void onCategoryClicked(String category);

        void onAddOnUpdated(ProductDbDto product, CustomizationTable customizationEntity);

        void onCartRefresh();

        void onCustomizationAdded(ProductDbDto product, Customization customization, List<CartTable> list);

        void onMenuItemEvent(MenuItemEvent event);
    }

    /** A row's check box was set or cleared. */
    public interface ProductListener {
        void onProductChecked(ProductUiDto product, boolean checked);
    }

    public final MenuAdapterListener listener;
    /** Tells the screen of a favourite change, then the feature listener. */
    public final ProductListener productListener;
    /** The row marked for a highlight link, or NO_POSITION. */
    public int highlightedPosition = RecyclerView.NO_POSITION;
    /** The quantity each product holds in the cart (its lines summed), from the container's copy of the cart table. */
    private final Map<Integer, Integer> quantities = new HashMap<>();

    public MenuAdapter(MenuAdapterListener listener, ProductListener featureListener) {
        // Matching by id means a product whose fields change is updated in its row rather than
        // removed and inserted again.
        super(new DiffUtil.ItemCallback<ProductUiDto>() {
            @Override
            public boolean areItemsTheSame(@NonNull ProductUiDto a, @NonNull ProductUiDto b) {
                return a.getProductDbDto().getId() == b.getProductDbDto().getId();
            }

            @Override
            public boolean areContentsTheSame(@NonNull ProductUiDto a, @NonNull ProductUiDto b) {
                return a.equals(b);
            }
        });
        this.listener = listener;
        // One listener reports a check to both the screen and the feature listener, always in that
        // order.
        this.productListener = (product, checked) -> {
            listener.onFavoriteChanged(product, checked);
            featureListener.onProductChecked(product, checked);
        };
    }

    @NonNull
    @Override
    public MenuViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MenuViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_menu_product, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MenuViewHolder holder, int position) {
        ProductDbDto product = getItem(position).getProductDbDto();
        holder.name.setText(product.getName());
        // The selling price is used when it is above zero, otherwise the special price. For
        // example, selling 0 and special 1.5 shows 1.5 formatted, then a space and the currency.
        holder.price.setText(StringUtils.formatAmount(product.getSellingPrice() > 0 ? product.getSellingPrice() : product.getSpecialPrice()) + " " + CurrencyUtils.getCurrency());
        // Rows are recycled, so every bind sets activation true or false; skipping the false case
        // would let a reused row keep an old highlight.
        holder.itemView.setActivated(position == highlightedPosition);
        Glide.with(holder.image).load(product.getImageThumbnail()).placeholder(R.drawable.placeholder_bg).into(holder.image);
        holder.favorite.setOnClickListener(new ViewClickListener(0, holder, this));
        // A product absent from the map shows 0.
        holder.addToCart.setQuantity(quantity(product.getId()));
        // The lambda captures this bind's product. It is replaced on every rebind, so a recycled
        // row never acts for the product it showed before.
        holder.addToCart.setOnQuantityChangeListener((view, newQuantity, increased) -> {
            int at = holder.getAdapterPosition();
            // NO_POSITION means the row is being removed or not yet laid out, so the change is
            // ignored.
            if (at == RecyclerView.NO_POSITION) return;
            // A non-simple product whose control shows 0 and is increased opens its options with
            // the new quantity, no customization and an empty list, and the cart is left alone. A
            // simple product, an increase from a nonzero count, or any decrease takes the path
            // below.
            if (!"simple".equalsIgnoreCase(product.getTypeId()) && increased && view.getQuantity() == 0) {
                listener.onShowOptions(view, newQuantity, product, null, new ArrayList<>());
                return;
            }
            // The change goes to the listener first, with the control's callback, and is then
            // reported as a QuantityChange with no customization or cart lines.
            listener.onChangeQuantity(at, product, view.callback);
            listener.onQuantityChanged(view, new QuantityChange(newQuantity, increased), product, null, null);
        });
        // Fires on every full bind, including each time a row scrolls back into view.
        listener.onMenuItemEvent(new MenuItemEvent(product));
    }

    /** The cart's lines came anew: the rows show each product's quantity in them. */
    public void setCart(List<CartTable> lines) {
        // Rebuilt from scratch, so a product no longer in the cart falls back to 0; null lines are
        // treated as an empty cart.
        quantities.clear();
        // Lines of the same product are summed. For example, two lines of product 7 with
        // quantities 1 and 2 give 3, because the first line adds to the 0 that quantity returns.
        if (lines != null) for (CartTable line : lines) quantities.put(line.getProductId(), quantity(line.getProductId()) + line.getQuantity());
        // The whole range is notified because any row's count may have changed. A non-null payload
        // sends the rows to the partial bind, which does not read the payload's contents.
        notifyItemRangeChanged(0, getItemCount(), quantities);
    }

    /**
     * Returns 0 for a product with no entry.
     */
    private int quantity(int productId) {
        Integer quantity = quantities.get(productId);
        return quantity != null ? quantity : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull MenuViewHolder holder, int position, @NonNull List<Object> payloads) {
        // An empty list asks for a full bind, which RecyclerView also requests when it cannot keep
        // the payloads.
        if (payloads.isEmpty()) onBindViewHolder(holder, position);
        else holder.addToCart.setQuantity(quantity(getItem(position).getProductDbDto().getId()));
    }

    /** The page was left: its highlight is dropped. */
    public void onHidden() {
        // Nothing is notified when no row is highlighted.
        if (highlightedPosition != RecyclerView.NO_POSITION) {
            int old = highlightedPosition;
            // The field is cleared before the notify, so the rebind sees NO_POSITION and
            // deactivates the row.
            highlightedPosition = RecyclerView.NO_POSITION;
            notifyItemChanged(old);
        }
    }
}
