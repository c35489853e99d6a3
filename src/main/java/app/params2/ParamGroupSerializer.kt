package app.params2

import app.params.ParamBooleanField
import app.params.ParamField
import app.params.ParamGroup
import app.params.ParamGroupField
import app.params.ParamGroupImpl
import app.params.ParamGroupListField
import app.params.ParamIntField
import app.params.ParamNullField
import app.params.ParamStringField
import app.params.ParamStringListField
import rn0.a0_2
import rn0.b_2
import rn0.c_2
import rn0.d0_2
import rn0.e0_2
import rn0.g0_2
import rn0.i_2
import rn0.j_2
import rn0.v_2

object ParamGroupSerializer {
    fun ParamGroup.toJsonString(): String = groupToNestedJson().toString()

    /**
     * Returns null if parsing fails, the root is not an object, the root is empty, or there is no
     * single-entry object wrapper.
     */
    fun String.parseParamGroup(json: b_2 = v_2.b { c(true) }): ParamGroup? {
        return runCatching { json.f(this) }
            .getOrNull()
            ?.let { it as? d0_2 }
            ?.jsonObjectToNestedGroup()
    }

    private fun ParamGroup.groupToJsonObject(): d0_2 {
        val builder = e0_2()
        params.forEach { param ->
            builder.b(param.name, param.paramToJsonElement())
        }
        return builder.a()
    }

    private fun d0_2.jsonObjectToGroup(groupName: String): ParamGroup {
        val fields = entries.map { (key, value) -> value.jsonElementToParam(key) }
        // Groups built here have no parent and are used only as nested field values.
        return ParamGroupImpl(groupName, null, fields)
    }

    // Wraps the group's JSON in one object per ancestor, outermost ancestor last
    private fun ParamGroup.groupToNestedJson(): d0_2 {
        val groupJson = groupToJsonObject()
        val rootBuilder = e0_2()
        rootBuilder.b(name, groupJson)
        var parentJson = rootBuilder.a()
        var parent = this.parent
        while (parent != null) {
            val parentBuilder = e0_2()
            parentBuilder.b(parent.name, parentJson)
            parentJson = parentBuilder.a()
            parent = parent.parent
        }
        return parentJson
    }

    // Unwraps single-entry nested objects into a parent chain; the innermost object holds the fields
    private fun d0_2.jsonObjectToNestedGroup(): ParamGroup? {
        if (isEmpty()) {
            return null
        }

        val groupNames = ArrayList<String>()
        var currentJson: d0_2 = this
        // Descends while an object has exactly one entry whose value is an object. It stops at the
        // first object with several entries or at a non-object value.
        while (currentJson.size == 1) {
            val name = currentJson.entries.first()
            val key = name.key
            val nestedJson = name.value as? d0_2 ?: break
            groupNames.add(key)
            currentJson = nestedJson
        }
        if (groupNames.isEmpty()) {
            return null
        }

        val fields = currentJson.entries.map { (key, value) -> value.jsonElementToParam(key) }

        var parent: ParamGroup? = null
        // groupNames[0] is the outermost ancestor. For {"a":{"b":{"x":1}}} this returns group b,
        // whose parent a has no fields.
        repeat(groupNames.lastIndex) { idx ->
            parent = ParamGroupImpl(groupNames[idx], parent, emptyList())
        }

        return ParamGroupImpl(groupNames.last(), parent, fields)
    }

    private fun i_2.jsonElementToParam(name: String): ParamField<*> = when(this) {
        is a0_2 -> ParamNullField(name)
        is g0_2 -> when {
            d() -> ParamStringField(name, c())
            j_2.f(this) != null -> ParamBooleanField(name, j_2.e(this))
            j_2.l(this) != null -> ParamIntField(name, j_2.k(this))
            j_2.p(this) != null -> ParamIntField(name, j_2.o(this).toInt())
            j_2.i(this) != null -> ParamIntField(name, j_2.h(this).toInt())
            else -> ParamNullField(name)
        }
        is d0_2 -> ParamGroupField(name, jsonObjectToGroup(name))
        is c_2 -> {
            // The array becomes a string list only if every element converts. An empty array
            // therefore becomes an empty string list.
            val stringList = mapNotNull { subField -> (subField as? g0_2)?.let { j_2.g(it) } }
            if (stringList.size == size) {
                ParamStringListField(name, stringList)
            } else {
                val groupList = mapNotNull { subField -> subField as? d0_2 }
                if (groupList.size == size) {
                    // Each group in the list takes the list field's name.
                    ParamGroupListField(name, groupList.map { it.jsonObjectToGroup(name) })
                } else {
                    // Mixed arrays, or arrays of other element types, become a null field.
                    ParamNullField(name)
                }
            }
        }
    }

    private fun ParamField<*>.paramToJsonElement(): i_2 = when(this) {
        is ParamNullField -> a0_2
        is ParamStringField -> value?.let { j_2.c(it) } ?: a0_2
        is ParamBooleanField -> value?.let { j_2.a(it) } ?: a0_2
        is ParamIntField -> value?.let { j_2.b(it.toInt()) } ?: a0_2
        is ParamStringListField -> value?.map { j_2.c(it) }?.let(::c_2) ?: a0_2
        is ParamGroupField -> value?.groupToJsonObject() ?: a0_2
        is ParamGroupListField -> value?.map { it.groupToJsonObject() }?.let(::c_2) ?: a0_2
    }
}
