/*
 * Abstract entry collection that adds no state of its own. Every operation casts this to
 * com.google.common.collect.a.a_2 and forwards to the object in its this$0 field, so only
 * subclasses of that type work. iterator is left to the subclass.
 */
package app.common.core.shared.support.util;

import java.util.AbstractCollection;
import java.util.Map;

// Entry view whose operations delegate to the enclosing multimap of the subclass.
public abstract class MultimapEntries<K, V> extends AbstractCollection<Map.Entry<K, V>> {

    @Override
    public final void clear() {
        ((com.google.common.collect.a.a_2) this).this$0.clear();
    }

    @Override
    public final boolean contains(Object o) {
        // Objects that are not Map.Entry are rejected here with false and never reach the
        // delegate; entries are matched by their key and value pair.
        if (o instanceof Map.Entry) {
            Map.Entry<?, ?> entry = (Map.Entry<?, ?>) o;
            return ((com.google.common.collect.a.a_2) this).this$0.containsEntry(entry.getKey(), entry.getValue());
        }
        return false;
    }

    @Override
    public final boolean remove(Object o) {
        // As in contains, a non-entry returns false and nothing is removed.
        if (o instanceof Map.Entry) {
            Map.Entry<?, ?> entry = (Map.Entry<?, ?>) o;
            return ((com.google.common.collect.a.a_2) this).this$0.remove(entry.getKey(), entry.getValue());
        }
        return false;
    }

    @Override
    public final int size() {
        return ((com.google.common.collect.a.a_2) this).this$0.size();
    }
}
