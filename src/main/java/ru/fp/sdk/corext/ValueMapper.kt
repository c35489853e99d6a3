/*
 * Maps a ValueHolder to its enabled flag.
 */
package ru.fp.sdk.corext

internal class ValueMapper {

    suspend operator fun invoke(value: ValueHolder): Boolean = value.enabled
}
