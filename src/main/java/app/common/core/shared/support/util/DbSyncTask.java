/*
 * Runs one of two database jobs, or resolves a CallbackToFutureAdapter future, using four untyped
 * fields whose meaning changes with how the task is used. As a Resolver, it hands the completer to
 * a ResolveTask on the owner executor and returns the payload as the future's label. In run, kind
 * 0 rewrites the product rows for a cart. Any other kind looks up a product's stored
 * customization, posts it to live data, and queues save and fetch work when the stored copy is
 * stale.
 */
package app.common.core.shared.support.util;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.MoreExecutors;

import com.torlevex.api.db.dao.CustomizationTableDao;
import com.torlevex.api.db.dao.ProductTableDao;
import com.torlevex.api.db.entity.cart.CartTable;
import com.torlevex.api.db.entity.menu.CustomizationTable;
import com.torlevex.api.db.entity.menu.ProductDbDto;
import com.torlevex.api.db.entity.menu.ProductTable;
import com.torlevex.api.model.base.Event;
import com.torlevex.api.network.ADPDataManager;

import io.reactivex.Completable;
import io.reactivex.internal.observers.CallbackCompletableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.functions.Function0;

public final class DbSyncTask implements Callback, CallbackToFutureAdapter.Resolver {
    /**
     * Selects run's branch: 0 rewrites product rows, and any other value handles the customization
     * lookup.
     */
    public final int kind;
    /**
     * Cast to Executor in attachCompleter, to ActivityHolder for kind 0 and to HomeWidgetsManager
     * otherwise.
     */
    public final Object owner;
    /**
     * Holds the String label in attachCompleter, the product id list for kind 0 and the
     * ProductDbDto otherwise.
     */
    public final Object payload;
    /**
     * Holds the Function0 handed to ResolveTask, the CartTable list for kind 0 and the
     * EventLiveData otherwise.
     */
    public final Object imageLabeler;

    public DbSyncTask(Object context, int type, Object message, Object imageLabeler) {
        this.kind = type;
        this.owner = context;
        this.payload = message;
        this.imageLabeler = imageLabeler;
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        // The same flag object goes to both the cancellation listener and the ResolveTask,
        // starting as false.
        AtomicBoolean cancellation = new AtomicBoolean();
        cancellation.set(false);
        ConcatenatingListenableFuture cancelationFuture = new ConcatenatingListenableFuture(cancellation, 1);
        Executor executor = MoreExecutors.directExecutor();
        // The direct executor runs the listener on whichever thread cancels the future, with no
        // thread hop.
        completer.addCancellationListener(cancelationFuture, executor);
        ResolveTask resolveTask = new ResolveTask(cancellation, 1, completer, (Function0) this.imageLabeler);
        ((Executor) this.owner).execute(resolveTask);
        // CallbackToFutureAdapter uses the resolver's return value only as a tag when describing
        // the future.
        return (String) this.payload;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 0: {
                ActivityHolder holder = (ActivityHolder) this.owner;
                final AppContainer appContainer = holder.repository;
                final Object finalExpressCartList = this.payload;
                ProductTableDao productTableDao = appContainer.dataManager.getDBManager().getProductTableDao();
                List<ProductTable> list = productTableDao.getProductListByProductIds((List) finalExpressCartList);
                // Each cart row's customization flag is copied onto every loaded product with the
                // same id. When several cart rows share an id, the last one in the cart list sets
                // the flag.
                for (int i = 0; i < ((List) this.imageLabeler).size(); i++) {
                    for (int j = 0; j < list.size(); j++) {
                        if (((CartTable) ((List) this.imageLabeler).get(i)).getProductId() == list.get(j).getProductId()) {
                            list.get(j).setCustomization(((CartTable) ((List) this.imageLabeler).get(i)).isCustomization());
                        }
                    }
                }
                // Every row gets its primary id after the flags are copied and before the rows are
                // written back.
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setPrimaryId();
                }
                ADPDataManager adpDataManager = appContainer.dataManager;
                // The old rows for these ids are deleted before the insert, so the loaded list
                // replaces them. The reverse order would delete the rows just inserted.
                adpDataManager.getDBManager().getProductTableDao().deleteProductListByProductIds((List) finalExpressCartList);
                adpDataManager.getDBManager().getProductTableDao().insert(list);
                break;
            }
            default: {

                final HomeWidgetsManager homeWidgetsManager = (HomeWidgetsManager) this.owner;
                final CustomizationTableDao customizationTableDao = homeWidgetsManager.getSession().dataManager.getDBManager().getCustomizationTableDao();
                final ProductDbDto finalProduct = (ProductDbDto) this.payload;
                // The lookup key is built from the product by ActivityHolder.getProductKey.
                final CustomizationTable customization = customizationTableDao.getCustomizationByPrimaryId(ActivityHolder.getProductKey(finalProduct));
                EventLiveData ee = (EventLiveData) this.imageLabeler;
                // A stored customization whose updatedAt matches the product's, ignoring case, is
                // posted as it is. A stale one posts an empty event and queues both a save and a
                // fetch on the io scheduler, each with its own error handler.
                if (customization != null) {
                    if (customization.getUpdatedAt().equalsIgnoreCase(finalProduct.getUpdatedAt())) {
                        ee.postValue(new Event(customization));
                    } else {
                        ee.postValue(new Event(null));
                        CustomizationSaveAction customizationSaveAction = new CustomizationSaveAction(2, homeWidgetsManager, finalProduct);
                        Completable.fromAction(
                                customizationSaveAction).subscribeOn(Schedulers.io()).subscribe(new CallbackCompletableObserver(new ErrorConsumer(1), new NoOpAction()));
                        CustomizationFetchAction customizationFetchAction = new CustomizationFetchAction(homeWidgetsManager, finalProduct);
                        Completable.fromAction(
                                customizationFetchAction).subscribeOn(Schedulers.io()).subscribe(new CallbackCompletableObserver(new ErrorConsumer(1), new NoOpAction()));
                    }
                } else {
                    // With no stored customization, an event with null content is posted and
                    // neither save nor fetch is queued.
                    ee.postValue(new Event(customization));
                }

                break;
            }
        }

    }
}
