package app.core.common.shared.support.util;

import com.sydevan.me.data.preference.PrefManager;

import app.common.core.shared.support.util.AppContainer;
import io.reactivex.functions.Action;

/** A failed sync leaves no half-synced menu: the product rows go and the next sync starts over. */
public class SyncFailureAction implements Action {
    @Override
    public void run() {
        AppContainer.getInstance().dataManager.getDBManager().getProductTableDao().dropTable();
        PrefManager.getInstance().setLastMenuSyncTime(0L);
    }
}
