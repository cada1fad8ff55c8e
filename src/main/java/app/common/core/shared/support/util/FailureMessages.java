package app.common.core.shared.support.util;

import com.kfc.bahrain.R;
import com.sydevan.me.App;
import com.torlevex.api.model.base.FailureResponse;

/** The text shown for a failed call: the server's message, else a general one. */
public final class FailureMessages {
    private FailureMessages() {
    }

    public static String getDisplayMessage(FailureResponse failure) {
        if (failure != null && !StringUtils.isEmpty(failure.getMessage())) return failure.getMessage();
        return App.getAppContext().getString(R.string.s_something_wrong);
    }
}
