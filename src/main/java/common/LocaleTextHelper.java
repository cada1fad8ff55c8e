package common;

import android.content.Context;
import android.widget.TextView;

import app.common.core.shared.support.util.LocaleProvider;

/** Sets a text in the language the user chose. */
public final class LocaleTextHelper {
    private LocaleTextHelper() {
    }

    public static void setLocalizedText(LocaleProvider.Companion provider, Context context, int stringId, TextView view) {
        view.setText(provider.getComponent(context).getString(stringId));
    }
}
