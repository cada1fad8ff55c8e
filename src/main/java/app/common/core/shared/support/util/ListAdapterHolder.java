package app.common.core.shared.support.util;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.torlevex.api.model.address.Store;

import java.util.function.Consumer;

/** The carhop screen's list of stores: one row with each store's name; a tapped row goes to the listener. */
public class ListAdapterHolder extends ListAdapter<Store, RecyclerView.ViewHolder> {
    private final Consumer<Store> onStoreClick;

    public ListAdapterHolder(Consumer<Store> onStoreClick) {
        super(new DiffUtil.ItemCallback<Store>() {
            @Override
            public boolean areItemsTheSame(@NonNull Store a, @NonNull Store b) { return a.getStoreId() == b.getStoreId(); }

            @Override
            public boolean areContentsTheSame(@NonNull Store a, @NonNull Store b) { return a.equals(b); }
        });
        this.onStoreClick = onStoreClick;
    }

    /** A screen that is only a list (the store lists, saved cards, the FAQ): a white, vertical RecyclerView. */
    public static RecyclerView listView(android.content.Context context) {
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(context));
        list.setBackgroundColor(0xFFFFFFFF);
        return list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView row = new TextView(parent.getContext());
        row.setPadding(32, 32, 32, 32);
        return new RecyclerView.ViewHolder(row) { };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Store store = getItem(position);
        ((TextView) holder.itemView).setText(store.getNameEn());
        holder.itemView.setOnClickListener(v -> onStoreClick.accept(store));
    }
}
