/*
 * Wraps one InAppController as a Callable, so it can be submitted to an executor; call passes it
 * to the static InAppController.b and returns null.
 */
package app.common.core.shared.support.util;

import com.clevertap.android.sdk.inapp.InAppController;

import java.util.concurrent.Callable;

public final class InAppRefreshTask implements Callable {
  public final InAppController controller;

  public InAppRefreshTask(final InAppController controller) {
    this.controller = controller;
  }

  @Override
  public final Object call() throws Exception {
    InAppController.b(controller);
    return null;
  }
}
