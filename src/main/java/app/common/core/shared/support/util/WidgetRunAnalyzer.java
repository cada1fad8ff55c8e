/*
 * Concrete ConstraintLayout dependency node tied to one widget run, adding nothing to the base
 * constructor.
 */
package app.common.core.shared.support.util;

import androidx.constraintlayout.core.widgets.analyzer.WidgetRun;

public final class WidgetRunAnalyzer extends androidx.constraintlayout.core.widgets.analyzer.DependencyNode {
    public WidgetRunAnalyzer(WidgetRun widgetRun) {
        super(widgetRun);
    }
}
