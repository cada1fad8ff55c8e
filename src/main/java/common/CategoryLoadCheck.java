package common;

import com.sydevan.me.App;

/** Categories can be read once the app (and with it the local database) is up. */
public final class CategoryLoadCheck {
    private CategoryLoadCheck() {
    }

    public static boolean canLoad() {
        return App.getAppContext() != null;
    }
}
