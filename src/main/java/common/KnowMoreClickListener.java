/*
 * Flips the visibility of the offer-terms view each time it is clicked.
 */
package common;

import android.view.View;

import com.kfc.bahrain.R;
import com.sydevan.me.ui.home.menu.menu.MenuFragment;

/** "Know more" on the menu: shows or hides the limited-time offer's terms. */
public final class KnowMoreClickListener implements View.OnClickListener {
    public final MenuFragment fragment;
    public final int kind;

    public KnowMoreClickListener(MenuFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // requireView throws IllegalStateException if the fragment has no view at the moment of
        // the click.
        View terms = fragment.requireView().findViewById(R.id.cl_lto_terms);
        // VISIBLE becomes GONE, and GONE or INVISIBLE becomes VISIBLE.
        terms.setVisibility(terms.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }
}
