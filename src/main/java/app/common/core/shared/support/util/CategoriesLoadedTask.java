package app.common.core.shared.support.util;

import com.torlevex.api.model.base.Result;
import com.torlevex.api.model.menu.CategoryAndTagModel;

/** Hands the loaded categories to the menu once the recommendations (count given) are known, and keeps them. */
public final class CategoriesLoadedTask {
    public final MenuViewModel viewModel;
    public final Result<CategoryAndTagModel> result;

    public CategoriesLoadedTask(MenuViewModel viewModel, Result<CategoryAndTagModel> result) {
        this.viewModel = viewModel;
        this.result = result;
    }

    public void onResult(int recommendedCount) {
        viewModel.saveCategories(result.getData().getCategoryModels());
        viewModel.getCategoryTagLiveData().postValue(result.getData());
    }
}
