/*
 * Loads the menu's prices for an order mode in two server steps and reports progress through
 * statusLiveData. load first requests the store's menu configuration, and only on a successful
 * result with data requests the prices for its price configuration on the io scheduler. Each price
 * result is posted to the main thread and dropped if a newer load has started since, so prices and
 * the final status follow the latest call. onCleared stops the pending request and any posted
 * work.
 */
package common;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.sydevan.me.data.preference.PrefManager;
import com.torlevex.api.db.dao.CartTableDao;
import com.torlevex.api.db.entity.cart.CartTable;
import com.torlevex.api.model.SavedAddress;
import com.torlevex.api.model.base.Result;
import com.torlevex.api.model.dpod.MenuPriceModel;
import com.torlevex.api.network.ADPDataManager;
import com.torlevex.api.repo.DPODAdpRepo;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.common.core.shared.support.util.AppContainer;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * The menu's prices for an order mode: the store's price configuration for that mode, then its
 * prices (stub server). statusLiveData goes LOADING, then LOADED or FAILED.
 */
public class ProductViewModel extends ViewModel {
    /**
     * These are the codes posted to statusLiveData; ProductLoadObserver acts only on LOADED.
     */
    public static final int LOADING = 0;
    public static final int LOADED = 100;
    public static final int FAILED = -1;

    public final MutableLiveData<Integer> statusLiveData = new MutableLiveData<>();
    /** The cart's rows (Room). */
    public final CartTableDao cartRepository = AppContainer.getInstance().getDatabase().getCartTableDao();
    /** Product id to price, for the last order mode loaded. */
    public final Map<Integer, Double> prices = new HashMap<>();
    /**
     * Overwritten by each load call; it stays empty until the first one.
     */
    public String couponCode = "";
    /**
     * Holds the price subscription and is cleared at the start of each load, so an older request
     * is disposed before a new one begins.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Price results arrive on io threads, and posting them here keeps the prices map and
     * loadGeneration touched only on the main thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Counts load calls, and each call captures its own number. For example, two quick loads get 1
     * and 2; a price response for load 1 that arrives afterwards sees loadGeneration 2 and is
     * ignored.
     */
    private int loadGeneration;

    public void load(String orderMode, List<CartTable> cartItems, String couponCode, boolean forceRefresh,
                     int categoryId, boolean highlight) {
        this.couponCode = couponCode;
        final int generation = ++loadGeneration;
        disposables.clear();
        // setValue must run on the main thread, so load has to be called from it.
        statusLiveData.setValue(LOADING);
        SavedAddress address = PrefManager.getInstance().getSavedAddress();
        // With no saved address or no store, the store id is 0.
        int storeId = address != null && address.getStore() != null ? address.getStore().getStoreId() : 0;
        DPODAdpRepo repo = new DPODAdpRepo(ADPDataManager.Instance.getAdpDataManagerInstance());
        repo.hitMenuConfigApi(storeId, orderMode, result -> {
            // A failed status or missing data leaves call null, so FAILED is posted and no price
            // request is made.
            Observable<Result<List<MenuPriceModel>>> call = result != null && result.getStatus() == Result.Status.SUCCESS
                    && result.getData() != null ? repo.hitMenuPriceApi(result.getData().getPriceConfig(), storeId) : null;
            if (call == null) {
                // postValue, unlike setValue, may be called from any thread.
                statusLiveData.postValue(FAILED);
                return;
            }
            disposables.add(call.subscribeOn(Schedulers.io())
                    .subscribe(priceResult -> mainHandler.post(() -> {
                        if (generation != loadGeneration) return;
                        // Null data leaves the previous map in place. Otherwise the map is
                        // replaced, so items missing from the new list lose their price, and a
                        // repeated item id keeps the last price.
                        if (priceResult.getData() != null) {
                            prices.clear();
                            for (MenuPriceModel price : priceResult.getData()) prices.put(price.getItemId(), price.getPrice());
                        }
                        // The status follows the result's own status, separately from whether data
                        // was present.
                        statusLiveData.postValue(priceResult.getStatus() == Result.Status.SUCCESS ? LOADED : FAILED);
                    }), error -> mainHandler.post(() -> {
                        // A stream error reports FAILED only when it belongs to the latest load.
                        if (generation == loadGeneration) statusLiveData.postValue(FAILED);
                    })));
        });
    }

    @Override
    protected void onCleared() {
        // Disposing stops any in-flight price request when the view model is cleared.
        disposables.dispose();
        // Drops result runnables already queued, so none of them runs after clearing.
        mainHandler.removeCallbacksAndMessages(null);
        super.onCleared();
    }
}
