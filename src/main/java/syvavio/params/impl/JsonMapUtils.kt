/*
 * Helpers that turn loosely typed values from parsed JSON maps into typed parameter fields. One
 * picks out a nested group map by key, and the other wraps a single value according to its runtime
 * type.
 */
package syvavio.params.impl

import app.params.ParamBooleanField
import app.params.ParamField
import app.params.ParamIntField
import app.params.ParamStringField
import app.params.ParamStringListField

/**
 * Returns null when the key is missing or its value is not a map. Entries whose keys aren't
 * Strings are dropped, so {"a": 1, 2: 3} gives {"a": 1}.
 */
fun Map<String, Any>.getNestedMap(groupKey: String) : Map<String, Any>? {
    val nested = this[groupKey] as? Map<*, *> ?: return null
    // Only entries with String keys are kept
    @Suppress("UNCHECKED_CAST")
    return nested.entries.filter { it.key is String }.associate { (it.key as String) to it.value } as Map<String, Any>
}

/**
 * A List keeps only its String elements, so ["a", 1] gives a list field of ["a"]. An array is
 * accepted only when its element type is String. Long, Double, maps and null all give null.
 */
fun Any?.toParamValue(name: String): ParamField<*>? {
    return when(this) {
        is Array<*> -> {
            if (this is Array<*> && this.isArrayOf<String>()) {
                ParamStringListField(name, this.filterIsInstance<String>())
            } else null
        }
        is List<*> -> {
            ParamStringListField(name, this.filterIsInstance<String>())
        }
        is String -> {
            ParamStringField(name, this)
        }
        is Boolean -> {
            ParamBooleanField(name, this)
        }
        is Int -> {
            ParamIntField(name, this)
        }
        else -> null
    }
}
