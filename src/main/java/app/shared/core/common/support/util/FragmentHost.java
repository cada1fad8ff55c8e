package app.shared.core.common.support.util;

/** What a screen asks of the activity that hosts it. */
public interface FragmentHost {
    void onBackClicked();

    /** Removes the screen shown under the tag, if any. */
    void removeFragment(String tag);
}
