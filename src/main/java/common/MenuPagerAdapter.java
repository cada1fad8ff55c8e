/*
 * Serves category pages from a list that the caller fills, so the tab count is the list size and
 * position n returns the nth stored fragment.
 */
package common;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

/** The menu's category pages, one fragment per tab. */
public final class MenuPagerAdapter extends FragmentStateAdapter {
    public List<Fragment> pages = new ArrayList<>();

    public MenuPagerAdapter(@NonNull Fragment fragment) {
        super(fragment);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Returns the stored instance rather than a new one, so position must be below
        // pages.size().
        return pages.get(position);
    }

    @Override
    public int getItemCount() {
        return pages.size();
    }
}
