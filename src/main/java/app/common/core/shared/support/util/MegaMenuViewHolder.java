/*
 * Holds one mega menu row and finds its title view once, when the holder is made, so binding a row
 * needn't search it again.
 */
package app.common.core.shared.support.util;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.kfc.bahrain.R;

/** A mega menu row: the category's title. */
public final class MegaMenuViewHolder extends RecyclerView.ViewHolder {
    public final TextView title;

    public MegaMenuViewHolder(View itemView) {
        super(itemView);
        title = itemView.findViewById(R.id.tv_title);
    }
}
