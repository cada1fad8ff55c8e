/*
 * Observer of the personalization call-flow response that reports to the waiting
 * CategoriesLoadedTask how many category entries came back.
 */
package app.common.core.shared.support.util;

import androidx.lifecycle.Observer;

import com.torlevex.api.model.personalization.CallflowResponseModel;
import com.torlevex.api.model.personalization.CategoryResponseModel;

import java.util.List;

/** Completes the category load with the number of recommended products (0 when none came). */
public final class RecommendationObserver implements Observer<CallflowResponseModel> {
    public final MenuViewModel viewModel;
    public final CategoriesLoadedTask task;
    public final int kind;

    public RecommendationObserver(MenuViewModel viewModel, CategoriesLoadedTask task, int kind) {
        this.viewModel = viewModel;
        this.task = task;
        this.kind = kind;
    }

    @Override
    public void onChanged(CallflowResponseModel response) {
        List<CategoryResponseModel> list = response == null ? null : response.getCategoryList();
        // A null response and a null category list both report 0, so the task gets a count either
        // way; for example, three categories report 3.
        task.onResult(list == null ? 0 : list.size());
    }
}
