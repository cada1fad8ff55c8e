package app.shared.core.ui.support.helpers;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** The app's list rows' view holder. */
public class BaseViewHolder extends RecyclerView.ViewHolder {
    public BaseViewHolder(View itemView) {
        super(itemView);
    }
}
