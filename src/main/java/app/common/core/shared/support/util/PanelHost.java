package app.common.core.shared.support.util;

/** Holds a panel that can reload its content and close (ClickHandler2's case 1). */
public interface PanelHost {
    Panel getPanel();

    interface Panel {
        void refresh();

        void dismiss();
    }
}
