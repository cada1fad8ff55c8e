/*
 * Wraps the menu endpoints of the API client. The category list and favourite toggling are
 * callback calls that hand their Result to a listener through ListenerCallback. Category detail,
 * product detail and products by id return Observables: a reply becomes a SUCCESS Result through
 * toResult, and an HTTP error becomes a FAILURE Result through failure. The nested LocalStore,
 * LocalSource and MenuDao hold no state and read the PrefManager singleton on each call. So do the
 * address, order-mode and coupon-eligibility lookups.
 */
package com.torlevex.api.repo;

import com.sydevan.me.data.preference.PrefManager;
import com.torlevex.api.db.entity.menu.ProductDbDto;
import com.torlevex.api.listener.ApiClient;
import com.torlevex.api.listener.ResponseListener;
import com.torlevex.api.model.base.BaseResponse;
import com.torlevex.api.model.base.FailureResponse;
import com.torlevex.api.model.SavedAddress;
import com.torlevex.api.model.base.Result;
import com.torlevex.api.model.menu.CategoryAndTagModel;
import com.torlevex.api.model.menu.CategoryModel;
import com.torlevex.api.model.search.SearchResponse;
import com.torlevex.api.network.ADPDataManager;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.HttpException;

/** The menu API: categories, category and product details, products by id, favourites. */
public class MenuADPRepo {
    /**
     * Every call reaches the current API client through this manager.
     */
    private final ADPDataManager adpDataManager;

    public MenuADPRepo(ADPDataManager adpDataManager) {
        this.adpDataManager = adpDataManager;
    }

    /**
     * Reads the client afresh on each call instead of keeping it in a field.
     */
    private ApiClient api() {
        return adpDataManager.getApiManager().getApiClient();
    }

    /**
     * Only getData() is carried over, into a SUCCESS Result with a null failure.
     */
    private static <T> Result<T> toResult(BaseResponse<T> response) {
        return new Result<>(response.getData(), null, Result.Status.SUCCESS);
    }

    /** A refused call (an unknown id, ...) as a failed Result with the HTTP code; other errors stay errors. */
    private static <T> Observable<Result<T>> failure(Throwable e) {
        // Errors that are not HTTP errors, such as an IOException from the network, stay errors,
        // so they reach the subscriber's onError.
        if (!(e instanceof HttpException)) return Observable.error(e);
        HttpException http = (HttpException) e;
        // message() is the HTTP reason phrase. For example, a 404 becomes a FailureResponse with
        // code 404 and status UNKNOWN_ERROR.
        FailureResponse failure = new FailureResponse(http.code(), http.message(), FailureResponse.Status.UNKNOWN_ERROR, null, null);
        // The failure is emitted as a normal item, so the stream completes instead of erroring,
        // and subscribers must check Result.Status.
        return Observable.just(new Result<>(null, failure, Result.Status.FAILURE));
    }

    /**
     * This is a callback call, not an Observable; its Result reaches the listener through
     * ListenerCallback.
     */
    public void getCategoryList(String brand, String language, String country, ResponseListener<CategoryAndTagModel> listener) {
        api().getCategoryList(brand, language, country).enqueue(new ListenerCallback<>(listener));
    }

    /**
     * categoryId comes last here but goes first to the client, ahead of brand, language and
     * country.
     */
    public Observable<Result<CategoryModel>> getCategoryDetail(String brand, String language, String country, int categoryId) {
        return api().getCategoryDetail(categoryId, brand, language, country)
                .map(MenuADPRepo::toResult).onErrorResumeNext((Throwable e) -> MenuADPRepo.<CategoryModel>failure(e));
    }

    /**
     * Both the product id and its category id go to the client, along with the version.
     */
    public Observable<Result<ProductDbDto>> getProductDetail(int productId, int categoryId, String brand, String language,
                                                             String country, int version) {
        return api().getProductDetail(productId, categoryId, brand, language, country, version)
                .map(MenuADPRepo::toResult).onErrorResumeNext((Throwable e) -> MenuADPRepo.<ProductDbDto>failure(e));
    }

    /**
     * The found products come wrapped in a SearchResponse, whose getmProductUiDtos turns them into
     * list items.
     */
    public Observable<Result<SearchResponse>> getFavoriteCatProducts(String ids, String brand, String storeCode, String language,
                                                                     String channel, String country, String version) {
        return api().getFavoriteCatProducts(ids, brand, storeCode, language, channel, country, version)
                .map(MenuADPRepo::toResult).onErrorResumeNext((Throwable e) -> MenuADPRepo.<SearchResponse>failure(e));
    }

    /** Marks or unmarks a favourite; the listener gets the user's favourite ids, or the failure. */
    public void updateFavorite(int productId, boolean favorite, ResponseListener<List<Integer>> listener) {
        (favorite ? api().addFavorite(productId) : api().removeFavorite(productId)).enqueue(new ListenerCallback<>(listener));
    }

    /** The menu's local side: the preferences (localStore) and the categories kept there (localSource). */
    public final LocalStore localStore = new LocalStore();
    /**
     * LocalStore and LocalSource are created with the repo and hold nothing beyond these
     * accessors.
     */
    public final LocalSource localSource = new LocalSource();

    public static final class LocalStore {
        public PrefManager getPrefManager() {
            return PrefManager.getInstance();
        }
    }

    public static final class LocalSource {
        public final MenuDao menuDao = new MenuDao();
    }

    /** The categories the last category call saved. */
    public static final class MenuDao {
        /**
         * Never returns null: a missing saved list becomes a new empty list.
         */
        public List<CategoryModel> getCategories() {
            List<CategoryModel> categories = PrefManager.getInstance().getCategories();
            return categories == null ? new java.util.ArrayList<>() : categories;
        }
    }

    public SavedAddress getSelectedAddress() {
        return PrefManager.getInstance().getSavedAddress();
    }

    public String getOrderMode() {
        // Builds a new MenuCoordinator on each call and derives the mode from the address
        // currently held in the preferences.
        return new app.common.core.shared.support.util.MenuCoordinator(app.common.core.shared.support.util.AppContainer.getInstance()).getOrderMode(getSelectedAddress());
    }

    /** Progressive coupons are a signed-in user's. */
    public boolean isProgressiveCouponEligible() {
        // Eligibility rests on the login flag alone.
        return PrefManager.getInstance().isLoggedIn();
    }
}
