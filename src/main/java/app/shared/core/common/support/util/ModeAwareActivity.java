package app.shared.core.common.support.util;

/** An activity that shows the app mode (the stored app_mode) its screens run in. */
public interface ModeAwareActivity {
    void applyAppMode(int appMode);
}
