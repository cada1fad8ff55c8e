/*
 * Builds a MegaMenuAdapter by hand with two categories, a cart count and a click listener, then
 * creates and binds one view holder per position against a plain FrameLayout parent. It checks
 * that a row's title is the name followed by a count in parentheses. The category with id 100
 * shows the cart count instead of its own product count. Clicking a row passes its position to the
 * listener.
 */
package app.common.core.shared.support.util;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.FrameLayout;

import com.torlevex.api.model.menu.CategoryModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MegaMenuAdapterTest {

    /**
     * Fills only id, name and product count; every other field keeps its default.
     */
    private static CategoryModel category(int id, String name, int count) {
        CategoryModel model = new CategoryModel();
        model.setId(id);
        model.setName(name);
        model.setProductCount(count);
        return model;
    }

    @Test
    public void listsNameAndCountAndTheFavouritesCartCountAndAClickSelectsItsPage() {
        FrameLayout parent = new FrameLayout(Robolectric.buildActivity(Activity.class).setup().get());
        List<Integer> selected = new ArrayList<>();
        MegaMenuAdapter adapter = new MegaMenuAdapter();
        // Id 100 is the category whose title the assertions expect to carry the cart count, 3,
        // instead of its own count of 40.
        adapter.categories = Arrays.asList(category(7, "Burgers", 12), category(100, "Favourites", 40));
        adapter.cartCount = 3;
        adapter.clickListener = selected::add;

        MegaMenuViewHolder burgers = (MegaMenuViewHolder) adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(burgers, 0);
        MegaMenuViewHolder favourites = (MegaMenuViewHolder) adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(favourites, 1);

        assertEquals("Burgers (12)", burgers.title.getText().toString());
        assertEquals("Favourites (3)", favourites.title.getText().toString());
        favourites.itemView.performClick();
        // The listener receives the row's position, 1, not the category id 100.
        assertEquals(Arrays.asList(1), selected);
    }
}
