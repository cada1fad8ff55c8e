/*
 * Lists best-selling products as name and price rows: submit swaps in the list, binding reads from
 * it by position, and onProductClicked maps a position back to its product for the
 * ProductClickListener.
 */
package com.sydevan.me.ui.home.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.kfc.bahrain.R;
import com.torlevex.api.model.homeresponse.Product;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.common.core.shared.support.util.ClickDispatcher;

/** Home's best-seller row: name and price of each product; a click hands the product to the listener. */
public class BestSellerAdapter extends RecyclerView.Adapter<BestSellerAdapter.ViewHolder> {

    public interface ProductClickListener {
        void onBestSellerClicked(Product product);
    }

    private final ProductClickListener listener;
    /**
     * Starts empty, so the row count is 0 before the first submit.
     */
    private List<Product> products = new ArrayList<>();

    public BestSellerAdapter(ProductClickListener listener) {
        this.listener = listener;
    }

    public void submit(List<Product> products) {
        // The given list itself is kept and every row is redrawn. It must not be null, because
        // getItemCount calls size on it.
        this.products = products;
        notifyDataSetChanged();
    }

    /**
     * Reads the list last submitted, so position must lie within it or get throws.
     */
    public static void onProductClicked(BestSellerAdapter adapter, int position) {
        adapter.listener.onBestSellerClicked(adapter.products.get(position));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_best_seller, parent, false);
        return new ViewHolder(view, this);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Product product = products.get(position);
        holder.name.setText(product.getName());
        // Locale.ROOT keeps a dot as the decimal separator whatever the device language, and three
        // decimals are always shown: a price of 1.5 shows as 1.500.
        holder.price.setText(String.format(Locale.ROOT, "%.3f", product.getPrice()));
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Public, so anything handed the holder can reach its adapter.
         */
        public final BestSellerAdapter adapter;
        final TextView name;
        final TextView price;

        ViewHolder(View view, BestSellerAdapter adapter) {
            super(view);
            this.adapter = adapter;
            name = view.findViewById(R.id.tv_product_name);
            price = view.findViewById(R.id.tv_product_price);
            view.setOnClickListener(new ClickDispatcher(this, 0));
        }
    }
}
