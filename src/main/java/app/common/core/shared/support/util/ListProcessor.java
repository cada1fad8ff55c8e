/*
 * Contract for processing a list of items together with selection and config inputs, reporting
 * through the given Kotlin function.
 */
package app.common.core.shared.support.util;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public interface ListProcessor {
    void process(ArrayList items, ListInput selectionChanges, SelectionInput userSelection, ConfigInput config, Function1 onComplete);
}
