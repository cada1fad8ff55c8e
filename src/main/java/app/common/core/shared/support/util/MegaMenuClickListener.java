package app.common.core.shared.support.util;

import android.view.View;

/** A click on a mega menu row: the adapter's listener selects the row's category page. */
public final class MegaMenuClickListener implements View.OnClickListener {
    public final MegaMenuAdapter adapter;
    public final int position;

    public MegaMenuClickListener(MegaMenuAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (adapter.clickListener != null) {
            adapter.clickListener.onPageSelected(position);
        }
    }
}
