package app.common.core.shared.support.util;

import android.content.Context;
import android.widget.TextView;

/** Sets a view's text from a string resource in the user's language. */
public final class LocalizedStrings {
    private LocalizedStrings() {
    }

    public static void setLocalizedText(LocaleProvider.Companion provider, Context context, int resId, TextView view) {
        view.setText(provider.getComponent(context).getString(resId));
    }
}
