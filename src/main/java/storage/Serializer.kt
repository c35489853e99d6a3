/*
 * Contract: default value, plus suspending okio read and write of T.
 */
package storage

import okio.BufferedSink
import okio.BufferedSource

interface Serializer<T : Any> {
    fun create(): T
    suspend fun read(source: BufferedSource): T
    suspend fun write(value: T, sink: BufferedSink)
}
