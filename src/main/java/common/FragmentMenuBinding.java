/*
 * Holds the menu screen's views, all found elsewhere and passed in, so callers reach them as typed
 * fields instead of looking them up. The cart bar and the toolbar arrive as their own bindings,
 * which keep their inner views.
 */
package common;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/** The menu screen (fragment_menu): toolbar, category tabs over the pager, and the cart bar. */
public final class FragmentMenuBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    /**
     * A nested binding: reach the cart bar's inner views through it, not through this class.
     */
    public final CartViewBinding cart;
    public final ConstraintLayout clRoot;
    public final RecyclerView rvMenu;
    public final TabLayout tb;
    /**
     * Another nested binding, carrying the back and search buttons and the delivery tag.
     */
    public final ToolbarMenuBinding toolbar;
    public final AppCompatTextView tvKnowMore;
    public final AppCompatTextView tvMegaMenu;
    public final ViewPager2 vpMenu;

    public FragmentMenuBinding(ConstraintLayout rootView, CartViewBinding cart, ConstraintLayout clRoot,
                               RecyclerView rvMenu, TabLayout tb, ToolbarMenuBinding toolbar,
                               AppCompatTextView tvKnowMore, AppCompatTextView tvMegaMenu, ViewPager2 vpMenu) {
        this.rootView = rootView;
        this.cart = cart;
        this.clRoot = clRoot;
        this.rvMenu = rvMenu;
        this.tb = tb;
        this.toolbar = toolbar;
        this.tvKnowMore = tvKnowMore;
        this.tvMegaMenu = tvMegaMenu;
        this.vpMenu = vpMenu;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
