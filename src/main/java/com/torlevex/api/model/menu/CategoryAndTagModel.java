package com.torlevex.api.model.menu;

import com.torlevex.api.model.search.TagName;

import java.util.List;

/** The menu's categories and its tags, as the category list API answers. */
public class CategoryAndTagModel {
    private List<CategoryModel> categoryModels;
    private List<Tag> tags;

    public List<CategoryModel> getCategoryModels() { return categoryModels; }
    public List<Tag> getTags() { return tags; }

    /** A menu tag, shown in its position. */
    public static class Tag {
        private int position;
        private TagName name;

        public int getPosition() { return position; }
        public TagName getName() { return name; }
    }
}
