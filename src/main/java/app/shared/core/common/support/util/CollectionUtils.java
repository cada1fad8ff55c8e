package app.shared.core.common.support.util;

import app.common.core.shared.support.util.ConfigRepository;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** Maps and lists the screens build. */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    /** A map of the key-value pairs given in turn. */
    public static HashMap<String, Object> hashMapOf(Object... keysAndValues) {
        HashMap<String, Object> map = new HashMap<>();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) map.put(String.valueOf(keysAndValues[i]), keysAndValues[i + 1]);
        return map;
    }

    /** The countries of the loaded config (empty while none is loaded). */
    public static List<String> getCountries(ConfigRepository repository) {
        return repository.getConfig() == null ? new ArrayList<>() : repository.getConfig().getCountries();
    }
}
