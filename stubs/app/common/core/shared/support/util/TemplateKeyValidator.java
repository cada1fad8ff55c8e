package app.common.core.shared.support.util;

import java.util.HashMap;
import java.util.List;

/** Stand-in (push-templates validation): a template's validator; valid when every checker it loads holds. */
public abstract class TemplateKeyValidator {
    public final HashMap<?, ?> keyMap;

    protected TemplateKeyValidator(HashMap<?, ?> keyMap) {
        this.keyMap = keyMap;
    }

    public abstract List<ValueChecker<?>> loadCheckers();
}
