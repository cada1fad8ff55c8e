/*
 * Wraps a lock-free list node and prints it as Removed[...], using the node's own string form.
 */
package app.common.core.shared.support.util;

import kotlin.jvm.JvmField;

import kotlinx.coroutines.internal.LockFreeLinkedListNode;

public final class RemovedNode {
    @JvmField
    public final LockFreeLinkedListNode node;

    public RemovedNode(LockFreeLinkedListNode lockFreeLinkedListNode) {
        this.node = lockFreeLinkedListNode;
    }

    @Override
    public final String toString() {
        return "Removed[" + this.node + ']';
    }
}
