/*
 * Holds two private CreationExtras keys for a date and an index, returned by getters so that
 * writers and readers use the same instances.
 */
package tasks

import androidx.lifecycle.viewmodel.CreationExtras
import org.threeten.bp.LocalDate

private val dateKey = object : CreationExtras.Key<LocalDate> {}
private val indexKey = object : CreationExtras.Key<Int> {}

fun dateKey(): CreationExtras.Key<LocalDate> {
    return dateKey
}

fun indexKey(): CreationExtras.Key<Int> {
    return indexKey
}
