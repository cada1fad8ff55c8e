package com.sydevan.me.data.preference;

import com.google.gson.reflect.TypeToken;
import com.torlevex.api.model.menu.CategoryModel;

import java.util.List;

/**
 * Keeps the CategoryModel element type visible to Gson when reading a stored list.
 */
class PrefManager$24 extends TypeToken<List<CategoryModel>> {
    public PrefManager$24() {
    }
}
