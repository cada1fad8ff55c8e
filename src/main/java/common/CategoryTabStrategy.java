/*
 * TabLayoutMediator calls onConfigureTab once per tab position. The tab is titled with the name of
 * the category at the same index.
 */
package common;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.torlevex.api.model.menu.CategoryModel;

import java.util.List;

/** Names each menu tab after its category. */
public final class CategoryTabStrategy implements TabLayoutMediator.TabConfigurationStrategy {
    /**
     * The list's order sets the tab order. It must hold an entry for every position the mediator
     * asks for, or get throws IndexOutOfBoundsException.
     */
    private final List<CategoryModel> categories;

    public CategoryTabStrategy(List<CategoryModel> categories) {
        this.categories = categories;
    }

    @Override
    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
        tab.setText(categories.get(position).getName());
    }
}
