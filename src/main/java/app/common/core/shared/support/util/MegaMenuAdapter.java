/*
 * Binds a list of categories to mega-menu rows that show each name with a count in parentheses,
 * and gives each row a click listener that carries its position. categories, clickListener and
 * cartCount are public fields set from outside, and a null list shows no rows.
 */
package app.common.core.shared.support.util;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.kfc.bahrain.R;
import com.torlevex.api.model.menu.CategoryModel;

import java.util.List;
import java.util.Locale;

public final class MegaMenuAdapter extends RecyclerView.Adapter {
    public List<CategoryModel> categories;
    public PageSelectionListener clickListener;
    public int cartCount;

    @Override
    public final int getItemCount() {
        List<CategoryModel> list = this.categories;
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = ViewInflater.inflate(viewGroup, R.layout.item_mega_menu, viewGroup, false);
        return new MegaMenuViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        MegaMenuViewHolder holder = (MegaMenuViewHolder) viewHolder;
        List<CategoryModel> list = this.categories;
        // Relies on categories being non-null whenever rows exist, which getItemCount ensures by
        // returning 0 for null.
        CategoryModel model = list.get(i);
        list.size();
        if (model != null) {
            int id = model.getId();
            TextView title = holder.title;
            // Category 100 shows the adapter's own count instead of the product count.
            if (id == 100) {
                Locale locale = Locale.ENGLISH;
                // For example, a category named Cart with cartCount 3 shows Cart (3).
                title.setText(model.getName() + " (" + String.valueOf(this.cartCount) + ")");
            } else {
                Locale locale = Locale.ENGLISH;
                title.setText(model.getName() + " (" + model.getProductCount() + ")");
            }
        }
        // Set even when the model is null, so every row stays clickable; the listener receives
        // this adapter and the bound position.
        holder.itemView.setOnClickListener(new MegaMenuClickListener(this, i));
    }
}
