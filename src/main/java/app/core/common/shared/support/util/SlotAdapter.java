/*
 * Lists a store's slots in a RecyclerView and keeps at most one selected row. When asap is set,
 * position 0 is the ASAP row and slot i sits at position i+1; otherwise positions map straight
 * onto slots. Tapping a slot selects it and reports its time to the Listener. Tapping ASAP or the
 * row already selected clears the selection and reports that instead. Each change rebinds the
 * whole list so the highlight follows selected.
 */
package app.core.common.shared.support.util;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.kfc.bahrain.R;
import com.torlevex.api.model.checkoutapi.slotresponse.SlotResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * The store's future-order slots in a row. An online store's list starts with "ASAP" (order now);
 * tapping a slot chooses it, tapping "ASAP" or the chosen slot again goes back to ordering now.
 */
public class SlotAdapter extends RecyclerView.Adapter<SlotAdapter.SlotHolder> {
    /** Told of the chosen slot, or that none is chosen any more. */
    public interface Listener {
        void onSlotSelected(long timeMillis, String selectedDateTime);

        void clearSelectedDateTime();
    }

    private final Listener listener;
    private final List<SlotResponse> slots = new ArrayList<>();
    /**
     * Whether position 0 is the ASAP row. All position-to-slot arithmetic depends on this flag.
     */
    private boolean asap;
    /**
     * This is an adapter position, including the ASAP offset, or -1 for none. The ASAP row is
     * never stored here.
     */
    private int selected = -1;

    public SlotAdapter(Listener listener) {
        this.listener = listener;
    }

    /**
     * The adapter keeps its own copy of the slot references, so later edits to the caller's list
     * don't show until setSlots runs again. The selection is reset without calling
     * clearSelectedDateTime.
     */
    public void setSlots(List<SlotResponse> slots, boolean isOnline) {
        this.slots.clear();
        this.slots.addAll(slots);
        this.asap = isOnline;
        this.selected = -1;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // For example, three slots with asap give four rows, and without asap three rows.
        return slots.size() + (asap ? 1 : 0);
    }

    @Override
    public SlotHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SlotHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_future_slot, parent, false));
    }

    @Override
    public void onBindViewHolder(SlotHolder holder, int position) {
        // With asap, position 2 reads slots.get(1), and position 0 yields null, which marks the
        // ASAP row in the code below.
        SlotResponse slot = asap && position == 0 ? null : slots.get(position - (asap ? 1 : 0));
        TextView text = (TextView) holder.itemView;
        text.setText(slot == null ? text.getContext().getString(R.string.s_asap_single) : slot.getDateTime());
        // The row's selected state is what draws its highlight, so it must be set on every bind,
        // because recycled views keep their old state.
        text.setSelected(position == selected);
        holder.itemView.setOnClickListener(v -> {
            // The position is read when the tap happens, not when the row was bound, because rows
            // can move between binding and tapping.
            int at = holder.getBindingAdapterPosition();
            // A second tap on the selected row toggles it off, just as a tap on ASAP does.
            if (slot == null || at == selected) {
                selected = -1;
                listener.clearSelectedDateTime();
            } else {
                selected = at;
                listener.onSlotSelected(slot.getTimeMillis(), slot.getDateTime());
            }
            // Every row is rebound so the previously highlighted row loses its selected state.
            notifyDataSetChanged();
        });
    }

    static final class SlotHolder extends RecyclerView.ViewHolder {
        SlotHolder(View itemView) {
            super(itemView);
        }
    }
}
