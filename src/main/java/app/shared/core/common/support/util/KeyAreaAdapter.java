/*
 * Shows each feedback key area as a check box made in code, bound to that area's selection flag in
 * the shared list. Ticking a box writes the flag straight into the area object and then tells the
 * form listener, so the list itself carries the user's choices back to whoever built the adapter.
 */
package app.shared.core.common.support.util;

import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.torlevex.api.model.deleteaccount.FeedbackKeyArea;

import java.util.List;

/** The feedback's key areas as check boxes; a change of selection is told to the form. */
public final class KeyAreaAdapter extends RecyclerView.Adapter<KeyAreaAdapter.Holder> {
    private final List<FeedbackKeyArea> areas;
    private final KeyAreaFormListener listener;

    public interface KeyAreaFormListener {
        void onFormChanged();
    }

    public KeyAreaAdapter(List<FeedbackKeyArea> areas, KeyAreaFormListener listener) {
        this.areas = areas;
        this.listener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(new CheckBox(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        FeedbackKeyArea area = areas.get(position);
        CheckBox box = (CheckBox) holder.itemView;
        // A recycled box still holds the previous row's listener. Without clearing it first,
        // setChecked would write into the old row's area and fire onFormChanged during binding.
        box.setOnCheckedChangeListener(null);
        box.setText(area.getKeyArea());
        box.setChecked(area.isSelected());
        box.setOnCheckedChangeListener((button, checked) -> {
            area.setSelected(checked);
            listener.onFormChanged();
        });
    }

    @Override
    public int getItemCount() {
        return areas.size();
    }

    static final class Holder extends RecyclerView.ViewHolder {
        Holder(CheckBox box) {
            super(box);
        }
    }
}
