/*
 * Observes a LiveData on behalf of a screen and dispatches on kind; only kind 4 acts, with owner
 * cast to MenuFragment.
 */
package app.common.core.shared.support.util;

import androidx.lifecycle.Observer;

import com.sydevan.me.ui.home.menu.menu.MenuFragment;
import com.torlevex.api.model.menu.CategoryModel;

import java.util.List;

/** A screen's observer, switched on kind. 4: the menu's categories arrived: the tabs are built. */
public final class FragmentEventObserver implements Observer<Object> {
    public final Object owner;
    public final int kind;

    public FragmentEventObserver(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onChanged(Object value) {
        if (kind == 4) {
            MenuFragment fragment = (MenuFragment) owner;
            // The progress dialog hides on every change, a null one included, so the loader does
            // not stay up.
            fragment.hideProgressDialog();
            // Tabs are rebuilt only while the fragment still has a view; a null list or a
            // destroyed view keeps the old categories.
            if (value != null && fragment.getView() != null) {
                fragment.categories = (List<CategoryModel>) value;
                fragment.setupTabs(fragment.categories);
            }
        }
    }
}
