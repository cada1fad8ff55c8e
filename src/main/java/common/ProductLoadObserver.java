/*
 * Watches the price-load status, and when it reaches LOADED with recreate set, asks every category
 * page that currently has a view to reload its products.
 */
package common;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.sydevan.me.ui.home.menu.menu.MenuFragment;
import com.sydevan.me.ui.home.menu.menu.MenuListPage;

/**
 * The menu's prices loaded (status 100): with recreate, every category page that has a view
 * loads its products again.
 */
public final class ProductLoadObserver implements Observer<Integer> {
    public final MenuFragment fragment;
    public final boolean recreate;

    public ProductLoadObserver(MenuFragment fragment, boolean recreate) {
        this.fragment = fragment;
        this.recreate = recreate;
    }

    @Override
    public void onChanged(Integer status) {
        // Null is checked before comparing, because the Integer is unboxed for the comparison.
        // When recreate is false, no status ever triggers a reload.
        if (status == null || status != ProductViewModel.LOADED || !recreate || fragment.pagerAdapter == null) return;
        for (Fragment page : fragment.pagerAdapter.pages) {
            // Pages that are not MenuListPage are skipped, as are pages with no view, such as ones
            // not yet created or already destroyed.
            if (page instanceof MenuListPage && page.getView() != null) {
                ((MenuListPage) page).loadProducts();
            }
        }
    }
}
