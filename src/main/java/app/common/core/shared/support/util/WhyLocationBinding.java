/*
 * Keeps the three views given to its constructor in final fields and returns the scroll view from
 * getRoot, so code written against ViewBinding reaches the sheet's root.
 */
package app.common.core.shared.support.util;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

/** The views of bottomsheet_why_need_location that WhyNeedLocationSheet uses. */
public final class WhyLocationBinding implements ViewBinding {
    public final NestedScrollView rootView;
    public final CardView btnProceed;
    public final AppCompatImageView ivCross;

    /**
     * Nothing is inflated or looked up here, and no argument is checked for null; each view is
     * stored as passed.
     */
    public WhyLocationBinding(NestedScrollView rootView, CardView btnProceed, AppCompatImageView ivCross) {
        this.rootView = rootView;
        this.btnProceed = btnProceed;
        this.ivCross = ivCross;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
