/*
 * Holds the app container passed in at construction as a public final field, which
 * FutureOrderViewModel reaches through its repository.
 */
package app.core.common.shared.support.util;

import app.common.core.shared.support.util.AppContainer;

/** The future-order data (the app's container). */
public class FutureOrderRepository {
    public final AppContainer container;

    public FutureOrderRepository(AppContainer container) {
        this.container = container;
    }
}
