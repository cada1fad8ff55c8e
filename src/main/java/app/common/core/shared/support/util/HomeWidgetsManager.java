/*
 * View model for the home widgets screen: it patches personalization responses into the first
 * matching widget and reads session, preference and address-configuration values for store and
 * ordering checks. Both apply methods share one pattern. They stream the widget list, keep valid
 * widgets of the wanted kind and take the first, filtering on the background scheduler. The
 * updater then gets that widget on the foreground scheduler. Their subscriptions are held in
 * disposables, so clearing that composite cancels pending updates.
 */
package app.common.core.shared.support.util;

import com.solmeno.common.preference.SolmeNoPrefManager;
import com.torlevex.api.db.entity.home.HomeWidgets;
import com.torlevex.api.db.entity.home.HomeWidgetsUiDto;
import com.torlevex.api.model.SavedAddress;
import com.torlevex.api.model.base.Event;
import com.torlevex.api.model.config.AddressSubType;
import com.torlevex.api.model.config.AddressTypeConfig;
import com.torlevex.api.model.homeresponse.Product;
import com.torlevex.api.model.personalization.CallflowResponseModel;
import com.torlevex.api.model.personalization.FriendlyIdResponseModel;
import com.torlevex.api.model.personalization.LargeBannerResponse;
import com.torlevex.api.repo.HomeAdpRepo;
import com.torlevex.api.repo.PersonalizationADPRepo;

import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.maybe.MaybeCallbackObserver;
import io.reactivex.internal.operators.observable.ObservableElementAtMaybe;
import io.reactivex.internal.operators.observable.ObservableFilter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class HomeWidgetsManager extends SessionViewModel {
    public final AppContainer kotlinAppSession;
    public final PersonalizationADPRepo personalizationRepo;
    public com.sydevan.me.AppAnalytics tracker;
    /**
     * Holds every banner and callflow subscription.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    public HomeWidgetsManager(AppContainer appSession) {
        super(appSession);
        this.kotlinAppSession = appSession;
        new HomeAdpRepo(appSession.dataManager);
        this.personalizationRepo = new PersonalizationADPRepo(appSession.dataManager);
    }

    /**
     * Returns at once with an Event wrapping the same data; the banner update runs later,
     * asynchronously, and only if a valid banner widget exists. With null data, widgets, response
     * or payload, nothing is scheduled.
     */
    public final Event<HomeWidgetsUiDto> applyLargeBanner(HomeWidgetsUiDto data, LargeBannerResponse response) {
        if (data != null && data.getHomeWidgets() != null && response != null && response.getResponse() != null) {
            Observable widgets = Observable.fromIterable(data.getHomeWidgets());
            ObservableFilter validWidgets = new ObservableFilter<>(widgets, new ValidWidgetFilter());
            ObservableFilter bannerWidgets = new ObservableFilter<>(validWidgets, new BannerWidgetFilter());
            // Element 0 as a Maybe: if no widget matches, it completes without a value, so the
            // updater is never called and EMPTY_ACTION does nothing.
            Maybe firstWidget = new ObservableElementAtMaybe<>(bannerWidgets, 0).subscribeOn(SchedulerProvider.BACKGROUND).observeOn(SchedulerProvider.FOREGROUND);
            MaybeCallbackObserver bannerObserver = new MaybeCallbackObserver<>(new LargeBannerUpdater(this, response), new BannerErrorConsumer(), Functions.EMPTY_ACTION);
            // Added before subscribe: if the composite is already disposed, add disposes the
            // observer at once and no update is delivered.
            this.disposables.add(bannerObserver);
            firstWidget.subscribe(bannerObserver);
        }
        return new Event<>(data);
    }

    public final Event<HomeWidgetsUiDto> applyCallflow(HomeWidgetsUiDto data, CallflowResponseModel response) {
        // Unlike the banner path, an empty category list also skips the update.
        if (data != null && data.getHomeWidgets() != null && response != null && response.getCategoryList() != null && !response.getCategoryList().isEmpty()) {
            Observable widgets = Observable.fromIterable(data.getHomeWidgets());
            ObservableFilter validWidgets = new ObservableFilter<>(widgets, new ValidWidgetFilter());
            ObservableFilter callflowWidgets = new ObservableFilter<>(validWidgets, new CallflowWidgetFilter());
            Maybe firstWidget = new ObservableElementAtMaybe<>(callflowWidgets, 0).subscribeOn(SchedulerProvider.BACKGROUND).observeOn(SchedulerProvider.FOREGROUND);
            MaybeCallbackObserver callflowObserver = new MaybeCallbackObserver<>(new CallflowUpdater(this, response), new ErrorConsumer(2), Functions.EMPTY_ACTION);
            this.disposables.add(callflowObserver);
            firstWidget.subscribe(callflowObserver);
        }
        return new Event<>(data);
    }

    public final int getAddressShownTime() {
        // Falls back to 3 when the key has never been stored.
        return this.kotlinAppSession.getComponent().preferences.getInt("address_shown_time", 3);
    }

    public final FriendlyIdResponseModel getFriendlyId() {
        AppContainer appContainer = this.kotlinAppSession;
        // Null when the data manager has no preference manager.
        return appContainer.dataManager.getPrefManager() != null ? appContainer.dataManager.getPrefManager().getFriendlyIdResponse() : null;
    }

    public final SavedAddress getSavedAddress() {
        return this.kotlinAppSession.getComponent().getSavedAddress();
    }

    @Override
    public final AppContainer getSession() {
        return this.kotlinAppSession;
    }

    /**
     * First pass keeps widgets typed WHATS_NEW in any case; second keeps action ids of products
     * whose action type is "product" in any case. Products and actions are null-checked, but each
     * widget's home widget, widget type and action type must be non-null.
     */
    public final void collectProductIds(HomeWidgetsUiDto data) {
        HashSet idSet = new HashSet();
        if (data != null && data.getHomeWidgets() != null) {
            ArrayList whatsNew = new ArrayList();
            for (int i = 0; i < data.getHomeWidgets().size(); i++) {
                if (data.getHomeWidgets().get(i).getHomeWidget().getWidgetType().equalsIgnoreCase("WHATS_NEW")) {
                    whatsNew.add(data.getHomeWidgets().get(i));
                }
            }
            for (int i = 0; i < whatsNew.size(); i++) {
                List<Product> products = ((HomeWidgets) whatsNew.get(i)).getHomeWidget().getProducts();
                if (products != null) {
                    for (int j = 0; j < products.size(); j++) {
                        if (products.get(j) != null && products.get(j).getAction() != null && products.get(j).getAction().getType().equalsIgnoreCase("product")) {
                            // The HashSet keeps an id shared by two widgets once.
                            idSet.add(products.get(j).getAction().getId());
                        }
                    }
                }
            }
        }
        this.kotlinAppSession.tracker.getClass();
    }

    public final String getCurrentStoreId() {
        SavedAddress savedAddress = getSavedAddress();
        if (savedAddress != null) {
            // Delivery type 2 takes the store id from the address; any other type uses the
            // selected store, or "0" without one. Example: type 1 with store id 17 gives "17".
            return savedAddress.getDeliveryType() == 2 ? String.valueOf(savedAddress.getAddress().getStoreId()) : savedAddress.getStore() != null ? String.valueOf(savedAddress.getStore().getStoreId()) : "0";
        }
        return "0";
    }

    /**
     * Returns the enable flag of the first DINEIN config that has a DINEIN sub-type; if none
     * matches, including an empty list, dine-in counts as enabled.
     */
    public final boolean isDineInEnabled() {
        Iterator<AddressTypeConfig> orderTypeIterator = this.kotlinAppSession.getComponent().getAddressTypeConfigs().iterator();
        while (orderTypeIterator.hasNext()) {
            AddressTypeConfig orderTypeData = orderTypeIterator.next();
            // getType() must be non-null here; the sub-type comparison below tolerates a null
            // type.
            if (orderTypeData.getType().equals("DINEIN")) {
                Iterator<AddressSubType> orderSubTypeIterator = orderTypeData.getSubType().iterator();
                while (orderSubTypeIterator.hasNext()) {
                    AddressSubType orderSubType = orderSubTypeIterator.next();
                    if ("DINEIN".equals(orderSubType.getType())) {
                        return orderTypeData.isEnable();
                    }
                }
            }
        }
        return true;
    }

    public final boolean canOrderNow() {
        AppContainer appContainer = this.kotlinAppSession;
        // Both must hold: ordering switched on and ordering mode 0.
        return appContainer.getComponent().isOrderingEnabled() && appContainer.getComponent().getOrderingMode() == 0;
    }

    @Override
    public final String getDeviceId2() {
        return SolmeNoPrefManager.Instance.INSTANCE.getLoyaltyPrefManager().getDeviceId();
    }
}
