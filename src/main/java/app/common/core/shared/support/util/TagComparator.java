package app.common.core.shared.support.util;

import com.torlevex.api.model.menu.CategoryAndTagModel;

import java.util.Comparator;

/** Orders the menu's tags by their position; kind tells the callers apart. */
public final class TagComparator implements Comparator<CategoryAndTagModel.Tag> {
    public final int kind;

    public TagComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(CategoryAndTagModel.Tag a, CategoryAndTagModel.Tag b) {
        return Integer.compare(a.getPosition(), b.getPosition());
    }
}
