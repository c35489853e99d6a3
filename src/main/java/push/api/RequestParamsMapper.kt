/*
 * Turns a tree of parameter groups into nested maps. paramToValue recurses into group fields and
 * group-list fields through paramsToMap. toNestedMap then wraps a group's values under its own
 * name and under each ancestor's name, innermost first.
 */
package push.api

import app.paramtree.ParamField
import app.paramtree.ParamGroup
import app.paramtree.ParamGroupField
import app.paramtree.ParamGroupListField

object RequestParamsMapper {

    private fun paramsToMap(group: ParamGroup): Map<String, Any?> {
        return buildMap {
            for (param in group.params) {
                this[param.name] = paramToValue(param)
            }
        }
    }

    /**
     * Null group values stay null rather than becoming empty maps.
     */
    private fun paramToValue(param: ParamField<*>): Any? {
        return when (param) {
            is ParamGroupField -> param.value?.let(::paramsToMap)
            is ParamGroupListField -> param.value?.map { paramsToMap(it) }
            else -> param.value
        }
    }

    /**
     * Wraps the group's params under the group's name and then under each ancestor's name.
     */
    fun ParamGroup.toNestedMap(): Map<String, Any?> {
        val leafMap = LinkedHashMap<String, Any?>()
        for (param in params) {
            leafMap[param.name] = paramToValue(param)
        }
        var current: Map<String, Any?> = LinkedHashMap<String, Any?>().apply {
            put(this@toNestedMap.name, leafMap)
        }
        // Example: group c under b under a yields {a={b={c={params}}}}, while a root group c gives
        // just {c={params}}.
        var parent = this.parent
        while (parent != null) {
            current = LinkedHashMap<String, Any?>().apply {
                put(parent.name, current)
            }
            parent = parent.parent
        }
        return current
    }

}
