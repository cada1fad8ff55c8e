/*
 * An Rx Action that goes through the list of names in order and deletes the on-device data each
 * name matches. The data cleared is Room tables reached through AppContainer's DBManager, Glide's
 * disk cache, and PrefManager's stored data. Names must match a case exactly, with the same letter
 * case. Clear_Storage does what clear_Image, Cart_Purge and All_Preferences do together.
 */
package app.core.common.shared.support.util;

import android.content.Context;
import android.util.Log;

import com.bumptech.glide.Glide;
import com.sydevan.me.data.preference.PrefManager;
import com.torlevex.api.db.DBManager;

import java.util.List;

import app.common.core.shared.support.util.AppContainer;
import io.reactivex.functions.Action;

/**
 * Applies the clear commands of a silent push (its ClearInBackground list) to the data kept on the
 * device. Favourites and the home widgets are not kept on the device (both are fetched each time), so
 * their commands clear nothing; unknown names are ignored.
 */
public class BackgroundClearAction implements Action {
    private final Context context;
    private final List<String> actions;

    public BackgroundClearAction(Context context, List<String> actions) {
        this.context = context;
        this.actions = actions;
    }

    @Override
    public void run() {
        // Both stores are fetched once, before the loop, and every command shares them.
        DBManager db = AppContainer.getInstance().dataManager.getDBManager();
        PrefManager prefs = PrefManager.getInstance();
        // A name given twice is cleared twice. A null element throws at the switch, because
        // switching on a null String throws a NullPointerException.
        for (String action : actions) {
            switch (action) {
                case "Addresses":
                    db.getAddressDao().deleteAll();
                    break;
                case "clear_Image":
                    // Glide's clearDiskCache must run off the main thread, so run() has to be
                    // scheduled on a background scheduler.
                    Glide.get(context).clearDiskCache();
                    // The image etags are deleted together with the disk cache, so the two are
                    // emptied at the same time.
                    db.imageEtagDao().deleteAll();
                    break;
                case "Cart_Purge":
                    db.getCartTableDao().dropTable();
                    db.getProductTableDao().dropTable();
                    break;
                case "Clear_Cache":
                    prefs.clearCache();
                    break;
                // The two names fall through to the same case and do the same work.
                case "User_Preferences":
                case "All_Preferences":
                    prefs.clearUserData();
                    prefs.clearCache();
                    break;
                case "Clear_Storage":
                    Glide.get(context).clearDiskCache();
                    db.imageEtagDao().deleteAll();
                    db.getCartTableDao().dropTable();
                    db.getProductTableDao().dropTable();
                    prefs.clearUserData();
                    prefs.clearCache();
                    break;
                default:
                    break;
            }
            // The log line is written after every name, including names that matched no case.
            Log.i("SilentPush", "cleared " + action);
        }
    }
}
