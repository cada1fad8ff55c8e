package app.common.core.shared.support.util;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.torlevex.api.model.personalization.CallflowResponseModel;
import com.torlevex.api.network.ADPDataManager;
import com.torlevex.api.repo.PersonalizationADPRepo;

import java.util.HashMap;
import java.util.Map;

/** The personalization service's recommendation lists, kept per friendly id until the cart changes. */
public final class Personalization {
    private static final Map<String, MutableLiveData<CallflowResponseModel>> CACHE = new HashMap<>();

    private Personalization() {
    }

    /** The list the friendly id names, fetched once (null when the call failed). */
    public static synchronized LiveData<CallflowResponseModel> getRecommendations(String friendlyId, Map<String, Object> params) {
        MutableLiveData<CallflowResponseModel> cached = CACHE.get(friendlyId);
        if (cached != null) return cached;
        MutableLiveData<CallflowResponseModel> list = new MutableLiveData<>();
        CACHE.put(friendlyId, list);
        new PersonalizationADPRepo(ADPDataManager.Instance.getAdpDataManagerInstance()).logCallFlowEvents(friendlyId, params,
                result -> list.postValue(result == null ? null : result.getData()));
        return list;
    }

    public static synchronized void clearCache() {
        CACHE.clear();
    }
}
