/*
 * Turns loosely typed values from a string-keyed map into typed parameter fields: getGroupMap
 * extracts a nested map, keeping only String keys, and createParam picks a field type from a
 * value's runtime type.
 */
package syvavio.params.impl

import app.paramtree.ParamBooleanField
import app.paramtree.ParamField
import app.paramtree.ParamIntField
import app.paramtree.ParamStringField
import app.paramtree.ParamStringListField

fun Map<String, Any?>.getGroupMap(groupKey: String): Map<String, Any?>? = get(groupKey)
  ?.let { it as? Map<*, *> }
  ?.filterKeys { it is String }
  ?.mapKeys { it.key as String }
  ?.mapValues { it.value }

fun Any?.createParam(name: String): ParamField<*>? {
  return when (this) {
    is Array<*> -> {
      // This checks the array's declared element type, so an Array<Any> of strings yields null.
      if (isArrayOf<String>()) {
        val list = mapNotNull { it as? String }
        ParamStringListField(name, list)
      } else {
        null
      }
    }

    is List<*> -> {
      // Non-string items are dropped silently.
      val list = mapNotNull { it as? String }
      ParamStringListField(name, list)
    }

    is String -> ParamStringField(name, this)
    is Boolean -> ParamBooleanField(name, this)
    is Number -> ParamIntField(name, toInt())
    else -> null
  }
}
