/*
 * Returns the first snapshot, or the second when the first is null.
 */
package app.otp

class FirstNonNullCombiner : suspend (StateSnapshot?, StateSnapshot?) -> StateSnapshot? {
    override suspend fun invoke(first: StateSnapshot?, second: StateSnapshot?): StateSnapshot? = first ?: second
}
