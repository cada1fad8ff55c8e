package app.common.core.shared.support.util;

import com.sydevan.me.data.model.QuantityChange;
import com.torlevex.api.model.base.Event;

/** The new quantity of a product, posted once per change (ProductQuantityTask). */
public class QuantityLiveData extends EventLiveData<Event<QuantityChange>> {
}
