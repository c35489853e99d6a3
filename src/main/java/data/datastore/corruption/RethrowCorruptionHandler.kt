/*
 * DataStore corruption handler that rethrows the CorruptionException, so reading corrupted data
 * fails instead of being replaced.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package data.datastore.corruption

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.CorruptionHandler

class RethrowCorruptionHandler<T> : CorruptionHandler<T> {
    override suspend fun handleCorruption(ex: CorruptionException): T {
        throw ex
    }
}
