package coroutines.job

import app.state.ItemListener
import coroutines.internal.LockFreeLinkedListNode
import coroutines.internal.Removed

/**
 * Node that is an entry in a job's handler list and, when it is the job's only handler, the whole
 * job state.
 */
abstract class JobSupport : LockFreeLinkedListNode(), Job, Incomplete, ItemListener {
     lateinit var job: JobState


    final override val handle: NodeList?
        get() = null


    abstract fun onCancellation(cause: Throwable?)


    final override fun removeFromList() {
        val jobState: JobState = job
        while (true) {
            // Re-reads the state on every pass, so a failed swap retries against the current
            // value.
            val state: Any? = jobState.nextState()
            if (state is JobSupport) {
                // The state is a different single node, so this node is not registered and there
                // is nothing to remove.
                if (state !== this) break
                // This node is the whole state: swap it for the shared empty state
                val completedNode: CompletedNode = com.bumptech.glide.e_2.j
                // A failed swap means the state changed concurrently; loop and inspect the new
                // state.
                if (JobState.stateUpdater.compareAndSet(jobState, state, completedNode)) return
                else continue
            } else {
                if (state is Incomplete && state.handle !== null) {
                    // Unlink this node from the job's list
                    while (true) {
                        val currentNode: Any? = nextNode()
                        // A Removed marker as next means this node is already logically deleted,
                        // so removal is done.
                        if (currentNode is Removed) {
                            val ref: LockFreeLinkedListNode? = currentNode.ref
                            return
                        }
                        if (currentNode === this) {
                            return
                        }
                        val node: LockFreeLinkedListNode = currentNode as LockFreeLinkedListNode
                        // One Removed marker is cached per successor node and reused across
                        // attempts.
                        var remove: Removed? = LockFreeLinkedListNode.removedUpdater.get(node) as Removed?
                        if (remove == null) {
                            LockFreeLinkedListNode.removedUpdater.lazySet(node, Removed(node).also {
                                remove = it
                            })
                        }
                        // Swinging this node's next to the marker logically deletes it; if next
                        // changed meanwhile, retry.
                        if (!LockFreeLinkedListNode.nextUpdater.compareAndSet(
                                this,
                                currentNode,
                                remove
                            )
                        ) continue
                        node.helpDelete()
                        return
                    }
                }
                // Other states hold no list containing this node.
                return
            }
        }
    }

    open fun getParent(): DataBindingBase {
        return job
    }

    final override fun isActive(): Boolean {
        return true
    }

    final override fun toString(): String = "${javaClass.simpleName}@${StringHelpers.hexAddress(this)}[job@${StringHelpers.hexAddress(job)}]"

}
