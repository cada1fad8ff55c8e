package com.google.common.collect;

import app.common.core.shared.support.util.MultimapEntries;

import java.util.Iterator;
import java.util.Map;

/** Holds a_2, the entries view of a multimap, which MultimapEntries casts itself to. */
public final class a {
    private a() {
    }

    /** The entries of the multimap this$0 as a collection; its operations are MultimapEntries'. */
    public static final class a_2<K, V> extends MultimapEntries<K, V> {
        public final Multimap<K, V> this$0;

        public a_2(Multimap<K, V> multimap) {
            this.this$0 = multimap;
        }

        @Override
        public Iterator<Map.Entry<K, V>> iterator() {
            return this$0.entries().iterator();
        }
    }
}
