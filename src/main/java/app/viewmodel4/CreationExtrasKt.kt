/*
 * Builds CreationExtras from key-value pairs in one call.
 */
package app.viewmodel4

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras

@Suppress("FunctionName")
fun creationExtrasOf(vararg pairs: Pair<CreationExtras.Key<*>, Any>): CreationExtras {
    val extras = MutableCreationExtras()
    // A later pair with an equal key replaces an earlier one, and the cast lets any value type be
    // stored under any key.
    for (pair in pairs) extras[pair.first as CreationExtras.Key<Any>] = pair.second
    return extras
}
