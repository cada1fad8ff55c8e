package app.core.common.shared.support.util;

import app.common.core.shared.support.util.AppContainer;
import io.reactivex.functions.Action;

/** Empties every table of the local database. */
public class DataResetAction implements Action {
    @Override
    public void run() {
        AppContainer.getInstance().dataManager.getDBManager().clearAllTables();
    }
}
