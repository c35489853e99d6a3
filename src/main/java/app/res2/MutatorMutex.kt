package app.res2

import androidx.compose.foundation.MutationInterruptedException
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * MutatorMutex lets only one mutation run at a time and can prioritize important mutations
 * over regular ones.
 *
 * Mutations are executed using [mutate] or [mutateWith]. Starting a mutation cancels the one
 * that is running, unless the running one has a higher priority; in that case the new
 * mutation is cancelled instead.
 */
internal class MutatorMutex {
    /**
     * Holds the mutation that most recently claimed the mutex, or null when none is active.
     */
    private val mutatorRef = AtomicReference<Mutator?>(null)
    private val mutex = Mutex()

    private fun setMutator(mutator: Mutator) {
        var oldMutator: Mutator?
        do {
            // Retries if another mutation replaced the reference between the read and the swap.
            oldMutator = mutatorRef.get()
            // A lower-priority newcomer throws here, before taking the lock, and the running
            // mutation is left untouched.
            if (oldMutator != null && !mutator.canInterrupt(oldMutator)) {
                throw CancellationException("Current mutation had a higher priority")
            }
        } while (!mutatorRef.compareAndSet(oldMutator, mutator))
        // We want to cancel only if we are interrupting some mutators
        // otherwise don't need to cancel here
        oldMutator?.cancel()
    }

    /**
     * Runs [block] under a mutex lock ensuring that the execution will be mutually excluded
     * with other mutations.
     * This request could be cancelled while waiting for the current mutation/lock or cancelled
     * by a subsequent mutation of the same or a higher priority.
     */
    public suspend fun <R> mutate(
        priority: MutatePriority = MutatePriority.Default,
        block: suspend () -> R
    ): R = coroutineScope {
        // This scope's Job is what a later mutation cancels, whether this one is still waiting for
        // the lock or already running.
        val mutator = Mutator(priority, coroutineContext[Job]!!)
        // Claims the slot before locking, so the old holder is cancelled and releases the lock
        // this call then waits on.
        setMutator(mutator)
        mutex.withLock {
            try {
                return@withLock block()
            } finally {
                // Clear mutator only if it is not stale
                // If stale, it was already cancelled
                mutatorRef.compareAndSet(mutator, null)
            }
        }
    }

    /**
     * Similar to [mutate] with an additional [receiver] to the [block] method.
     */
    suspend fun <T, R> mutateWith(
        receiver: T,
        priority: MutatePriority,
        block: suspend T.() -> R
    ): R {
        return coroutineScope {
            // Same ordering as mutate: claim and cancel first, then lock.
            val mutator = Mutator(priority, coroutineContext[Job]!!)
            setMutator(mutator)
            mutex.withLock {
                try {
                    return@withLock block(receiver)
                } finally {
                    // Clear mutator only if it is not stale
                    // If stale, it was already cancelled
                    mutatorRef.compareAndSet(mutator, null)
                }
            }
        }
    }

    /**
     * Handle for a running [mutate] or [mutateWith] call that allows interrupting it.
     */
    private class Mutator(private val priority: MutatePriority, private val job: Job) {
        /**
         * Returns `true` if this mutation may interrupt [other], that is when its priority is
         * not lower than the priority of [other].
         *
         * @param other [Mutator] operation that we would like to interrupt.
         */
        fun canInterrupt(other: Mutator) =
            this.priority.ordinal >= other.priority.ordinal

        /**
         * Cancels the job of this mutation with a [MutationInterruptedException].
         */
        fun cancel() = job.cancel(MutationInterruptedException())
    }
}
