package app.common.core.shared.support.util;

import android.os.Build;
import android.view.View;
import android.view.Window;

/** Sets whether the window's decor view fits system windows, using layout flags before API 30. */
public final class SystemBarsHelper {
  /**
   * Sets whether the window's decor view fits system windows.
   *
   * @param window The current window.
   * @param decorFitsSystemWindows  If true, the decor view fits system windows; else it is laid out behind them.
   */
  public static void setDecorFitsSystemWindows(final Window window, final boolean decorFitsSystemWindows) {
    if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
      Api30Impl.applyDecorFits(window, decorFitsSystemWindows);
    } else {
      // Fitting clears these three layout flags and not fitting sets them. Every other visibility
      // bit is kept as it was.
      final int attrsToAdd = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
      final View decorView = window.getDecorView();
      final int systemUiVisibility = decorView.getSystemUiVisibility();
      final int newSystemUiVisibility = decorFitsSystemWindows ? systemUiVisibility & ~attrsToAdd : systemUiVisibility | attrsToAdd;
      decorView.setSystemUiVisibility(newSystemUiVisibility);
    }
  }

  /**
   * Only reached on API 30 (R) and above, where Window.setDecorFitsSystemWindows exists.
   */
  public static final class Api30Impl {
    public static void applyDecorFits(final Window window, final boolean decorFitsSystemWindows) {
      window.setDecorFitsSystemWindows(decorFitsSystemWindows);
    }
  }
}
