package app.core.common.shared.support.util;

import com.sydevan.me.data.preference.PrefManager;

import io.reactivex.functions.Action;

/** Makes the next menu sync fetch everything again. */
public class DataRefreshAction implements Action {
    @Override
    public void run() {
        PrefManager.getInstance().setLastMenuSyncTime(0L);
    }
}
