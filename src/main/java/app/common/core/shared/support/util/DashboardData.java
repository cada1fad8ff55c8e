package app.common.core.shared.support.util;

import androidx.lifecycle.MutableLiveData;

import com.torlevex.api.db.entity.cart.CartTable;
import com.torlevex.api.db.entity.menu.ProductUiDto;
import com.torlevex.preference.CountryPrefManager;

import java.util.HashMap;
import java.util.List;

/** The menu's data in memory: products per category, favourites, the cart rows and the last image. */
public final class DashboardData {
    public final HashMap<Integer, List<ProductUiDto>> productsMap = new HashMap<>();
    /** The ids of the products the user marked as favourites. */
    public final MutableLiveData<List<Integer>> productIdLiveData = new MutableLiveData<>();
    /** The ids of the favourites list that the menu config names. */
    public final MutableLiveData<List<Integer>> favIdsLiveData = new MutableLiveData<>();
    public final MutableLiveData<List<CartTable>> cartTablesLiveData = new MutableLiveData<>();
    public final MutableLiveData<String> productImages = new MutableLiveData<>();
    /** The category whose products were last kept in productsMap. */
    public final MutableLiveData<Integer> categoryLoaded = new MutableLiveData<>();

    /** The country's currency, as the country config keeps it. */
    public static String getCurrency() {
        return CountryPrefManager.Companion.getInstance().getPreferences().getString("Currency", "");
    }
}
