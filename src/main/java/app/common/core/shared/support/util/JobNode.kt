/*
 * A completion handler node attached to a JobSupport. Disposing it detaches it: when the node is
 * itself the job's state, that state is replaced; otherwise the node is unlinked from the job's
 * handler list. The node always reports itself active and never carries its own list.
 */
package app.common.core.shared.support.util

import kotlinx.coroutines.JobSupport
import kotlinx.coroutines.internal.LockFreeLinkedListNode

abstract class JobNode : CompletionNode(), Disposable, IncompleteState {
    /**
     * Must be set before dispose, getParent or toString are called; lateinit throws otherwise.
     */
    lateinit var job: JobSupport

    final override fun getNodeList(): HandlerList? = null

    final override fun dispose() {
        val parentJob: JobSupport = job
        var stateObj: Any? = null
        // While this node is the job's state, try to swap it for the empty state.
        while (true) {
            stateObj = parentJob.O()
            if (stateObj is JobNode) {
                // A different single node is in place, so this node has nothing to detach from
                // there.
                if (stateObj != this) {
                    return
                }
                val nextState: Any = P521Field.trueFlag
                val targetRef = JobSupport.a_4
                while (true) {
                    // Retries the swap while the field still holds this node. If the field
                    // changed, the outer loop reads the state again.
                    if (targetRef.compareAndSet(parentJob, stateObj, nextState)) {
                        return
                    }
                    if (targetRef.get(parentJob) !== stateObj) {
                        break
                    }
                }
            } else {
                // Any value that is not a node ends the first phase; stateObj keeps that value for
                // the list check.
                break
            }
        }
        // Otherwise unlink this node from the job's handler list.
        if (stateObj is IncompleteState && stateObj.getNodeList() != null) {
            var currentNode: Any?
            do {
                currentNode = e()
                // A RemovedNode after this node means it is already unlinked, so dispose returns
                // without change.
                if (currentNode is RemovedNode) {
                    currentNode.node
                    return
                }
                if (currentNode === this) {
                    (currentNode as LockFreeLinkedListNode)
                    return
                }
                val coreNode = currentNode as LockFreeLinkedListNode
                var removed = LockFreeLinkedListNode.c.get(coreNode) as RemovedNode?
                if (removed == null) {
                    removed = RemovedNode(coreNode)
                    LockFreeLinkedListNode.c.lazySet(coreNode, removed)
                }
                val targetRef = LockFreeLinkedListNode.a_4
                while (true) {
                    // Swapping this node's successor for its removed marker is what logically
                    // deletes this node; c() is then called on the successor.
                    if (targetRef.compareAndSet(this, currentNode, removed)) {
                        coreNode.c()
                        return
                    }
                    if (targetRef.get(this) !== currentNode) {
                        break
                    }
                }
            } while (true)
        }
    }

    open fun getParent(): kotlinx.coroutines.o = job

    final override fun isActive(): Boolean = true

    /**
     * Produces "ClassName@hex[job@hex]" from the hex addresses of this node and its job.
     */
    final override fun toString(): String =
        "${javaClass.simpleName}@${DebugStrings.hexAddress(this)}[job@${DebugStrings.hexAddress(job)}]"
}
