/*
 * Task object serving two unrelated callbacks through three untyped fields that each method casts
 * differently. As a success listener it hands fresh remote config to a rollouts subscriber on the
 * handler's executor; as a run action it looks up a product and posts its next quantity.
 */
package app.common.core.shared.support.util;

import android.util.Log;

import com.sydevan.me.data.model.QuantityChange;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.torlevex.api.db.entity.menu.ProductDbDto;
import com.torlevex.api.db.entity.menu.ProductTable;
import com.torlevex.api.model.base.Event;

public final class ProductQuantityTask implements RunAction, OnSuccessListener {
    public final Object owner;
    public final Object input;
    public final Object target;

    public ProductQuantityTask(Object obj, Object obj2, Object obj3) {
        this.owner = obj;
        this.input = obj2;
        this.target = obj3;
    }

    @Override
    public void onSuccess(Object obj) {
        // Here owner is the subscription handler, input is the finished task and target is the
        // subscriber; other field types cause a cast failure.
        Task task = (Task) this.input;
        RolloutsSubscriber subscriber = (RolloutsSubscriber) this.target;
        RolloutsSubscriptionHandler handler = (RolloutsSubscriptionHandler) this.owner;
        try {
            ConfigContainer activeConfigs = (ConfigContainer) task.getResult();
            // Null configs publish nothing; a remote config exception is logged and listening
            // continues.
            if (activeConfigs != null) {
                handler.executor.execute(new RolloutsNotifyRunnable(subscriber, handler.stateFactory.create(activeConfigs)));
            }
        } catch (FirebaseRemoteConfigException e) {
            Log.w("FirebaseRemoteConfig", "Exception publishing RolloutsState to subscriber. Continuing to listen for changes.", e);
        }
    }

    @Override
    public void run() {
        AppContainer appContainer = ((HomeWidgetsManager) this.owner).getSession();
        ProductDbDto productDbDto = (ProductDbDto) this.input;
        if (productDbDto == null) {
            appContainer.dataSource.getDBManager().getProductTableDao();
            throw null;
        }
        // Here owner is the widgets manager, input is the product and target is the quantity live
        // data. A stored quantity of 2 posts 3, and a product not in the table posts 1.
        ProductTable productByPrimaryId = appContainer.dataSource.getDBManager().getProductTableDao().getProductByPrimaryId(ActivityHolder.toProductKey(productDbDto.getId()));
        QuantityLiveData quantityLiveData = (QuantityLiveData) this.target;
        if (productByPrimaryId != null) {
            quantityLiveData.postValue(new Event(new QuantityChange(productByPrimaryId.getQuantity() + 1, true)));
        } else {
            quantityLiveData.postValue(new Event(new QuantityChange(1, true)));
        }
    }
}
