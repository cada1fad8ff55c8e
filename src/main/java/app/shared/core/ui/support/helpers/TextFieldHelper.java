package app.shared.core.ui.support.helpers;

/** Turns a configured animation key into its asset file name: "check" and "check.json" both give "check.json". */
public final class TextFieldHelper {
    private TextFieldHelper() {
    }

    public static String normalize(String key) {
        if (key == null || key.trim().isEmpty()) return "";
        String name = key.trim();
        return name.endsWith(".json") ? name : name + ".json";
    }
}
