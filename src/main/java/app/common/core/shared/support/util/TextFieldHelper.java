package app.common.core.shared.support.util;

import android.text.InputFilter;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

/** Input settings of the app's text fields. */
public final class TextFieldHelper {
    private TextFieldHelper() {
    }

    /** Drops every typed character that appears in blocked, and limits the text to maxLength. */
    public static void restrictSpecialCharacters(EditText editText, String blocked, int maxLength) {
        InputFilter special = (source, start, end, dest, dstart, dend) -> {
            StringBuilder kept = new StringBuilder();
            for (int i = start; i < end; i++) {
                if (blocked.indexOf(source.charAt(i)) < 0) {
                    kept.append(source.charAt(i));
                }
            }
            return kept.length() == end - start ? null : kept;
        };
        editText.setFilters(new InputFilter[]{special, new InputFilter.LengthFilter(maxLength)});
    }

    /** One line, with the keyboard's action button closing the input. */
    public static void configureInput(EditText editText) {
        editText.setSingleLine(true);
        editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
    }

    // orders part: the app's page on the Play Store (rating after feedback)
    public static void openPlayStore(android.app.Activity activity) {
        activity.startActivity(new android.content.Intent(android.content.Intent.ACTION_VIEW,
                android.net.Uri.parse("market://details?id=" + activity.getPackageName())));
    }

    // notify: the notification-permission sheet spans the screen
    public static int screenWidth() {
        return android.content.res.Resources.getSystem().getDisplayMetrics().widthPixels;
    }
}
