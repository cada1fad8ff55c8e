/*
 * Holds the inbox toolbar root and its two tappable views, all passed in by the caller rather than
 * looked up here.
 */
package app.shared.common.core.support.components;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

/** The inbox toolbar's views: back and the clear-all action. */
public final class ToolbarBinding {
    public final Toolbar root;
    public final AppCompatImageView backButton;
    public final AppCompatTextView ctaButton;

    /**
     * The constructor stores the three views as given, and does no null check.
     */
    public ToolbarBinding(Toolbar root, AppCompatImageView backButton, AppCompatTextView ctaButton) {
        this.root = root;
        this.backButton = backButton;
        this.ctaButton = ctaButton;
    }
}
