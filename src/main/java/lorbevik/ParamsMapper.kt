/*
 * Turns a parameter group into nested maps for a request body. The group's own fields become one
 * map, and that map is then wrapped once under each ancestor's name.
 */
package lorbevik

import app.params.ParamField
import app.params.ParamGroup
import app.params.ParamGroupField
import app.params.ParamGroupListField

object ParamsMapper {

    // Wraps the group's params in one map level per ancestor group, outermost ancestor first.
    fun ParamGroup.toNestedMap(): Map<String, Any> {
        val current = LinkedHashMap<String, Any?>()
        for (param in params) {
            current[param.name] = param.convertValue()
        }
        var result: Map<String, Any> = LinkedHashMap<String, Any>().apply { put(name, current) }
        var ancestor = parent
        // Climbs parents until null, so each pass adds one outer level; group c under b under a
        // with param x=1 gives {a={b={c={x=1}}}}.
        while (ancestor != null) {
            val ancestorName = ancestor.name
            val wrapper = LinkedHashMap<String, Any>()
            wrapper[ancestorName] = result
            ancestor = ancestor.parent
            result = wrapper
        }
        return result
    }

    private fun ParamGroup.paramsToMap(): Map<String, Any?> = buildMap {
        params.forEach { put(it.name, it.convertValue()) }
    }

    /**
     * Group fields become maps and group lists become lists of maps, recursing through paramsToMap
     * to any depth; a null value stays null in the map.
     */
    private fun ParamField<*>.convertValue(): Any? = when (this) {
        is ParamGroupField -> value?.paramsToMap()
        is ParamGroupListField -> value?.map { it.paramsToMap() }
        else -> this.value
    }
}
