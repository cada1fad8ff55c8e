package app.common.core.shared.support.util;

/** Stand-in (push-templates validation): the keys every template needs, here its title and message. */
public class TriggerCondition {
    private final String[] required;

    public TriggerCondition(String... required) {
        this.required = required;
    }

    public boolean isActive() {
        for (String value : required) {
            if (value == null || value.isEmpty()) return false;
        }
        return true;
    }
}
