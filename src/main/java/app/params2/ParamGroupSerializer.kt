/*
 * Converts parameter groups to and from JSON text. On output, a group's fields become one JSON
 * object, with nested groups and lists recursing through paramToJsonElement. groupToNestedJson
 * then wraps that object once per ancestor. On input, jsonObjectToNestedGroup peels those
 * single-key wrappers back into a parent chain, and jsonElementToParam maps each remaining entry
 * to a typed field.
 */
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
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.double
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.int
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.long
import kotlinx.serialization.json.longOrNull

object ParamGroupSerializer {
    /**
     * Ancestors become outer keys. For example, group "b" with parent "a" and field x=1 yields
     * {"a":{"b":{"x":1}}}.
     */
    fun ParamGroup.toJsonString(): String = groupToNestedJson().toString()

    /**
     * Returns null when the text is not valid JSON or its root is not an object, and also when
     * jsonObjectToNestedGroup finds no group wrapper. runCatching swallows parse exceptions.
     */
    fun String.parseParamGroup(json: Json = Json { ignoreUnknownKeys = true }): ParamGroup? {
        return runCatching { json.parseToJsonElement(this) }
            .getOrNull()
            ?.let { it as? JsonObject }
            ?.jsonObjectToNestedGroup()
    }

    private fun ParamGroup.groupToJsonObject(): JsonObject {
        return buildJsonObject {
            params.forEach { param ->
                put(param.name, param.paramToJsonElement())
            }
        }
    }

    private fun JsonObject.jsonObjectToGroup(groupName: String): ParamGroup {
        val fields = entries.map { (key, value) -> value.jsonElementToParam(key) }
        // Groups built here have no parent. Only the chain built by jsonObjectToNestedGroup
        // carries ancestors.
        return ParamGroupImpl(groupName, null, fields)
    }

    // Wraps the group's JSON in one object per ancestor, outermost ancestor last
    private fun ParamGroup.groupToNestedJson(): JsonObject {
        val groupJson = groupToJsonObject()
        var parentJson = buildJsonObject { put(name, groupJson) }
        var parent = this.parent
        while (parent != null) {
            val parentName = parent.name
            val childJson = parentJson
            parentJson = buildJsonObject { put(parentName, childJson) }
            parent = parent.parent
        }
        return parentJson
    }

    // Unwraps single-entry nested objects into a parent chain; the innermost object holds the fields
    private fun JsonObject.jsonObjectToNestedGroup(): ParamGroup? {
        if (isEmpty()) {
            return null
        }

        val groupNames = ArrayList<String>()
        var currentJson: JsonObject = this
        // Descends while each level has exactly one entry whose value is an object. The first
        // level with several entries, or with a non-object value, holds the fields. For example,
        // {"a":{"b":{"x":1,"y":2}}} gives the names [a, b] and the fields x and y.
        while (currentJson.size == 1) {
            val name = currentJson.entries.first()
            val key = name.key
            val nestedJson = name.value as? JsonObject ?: break
            groupNames.add(key)
            currentJson = nestedJson
        }
        if (groupNames.isEmpty()) {
            return null
        }

        val fields = currentJson.entries.map { (key, value) -> value.jsonElementToParam(key) }

        var parent: ParamGroup? = null
        // Builds ancestors from the outermost name inward. For [a, b] it creates a with no parent,
        // and the returned group b gets a as its parent.
        repeat(groupNames.lastIndex) { idx ->
            parent = ParamGroupImpl(groupNames[idx], parent, emptyList())
        }

        return ParamGroupImpl(groupNames.last(), parent, fields)
    }

    private fun JsonElement.jsonElementToParam(name: String): ParamField<*> = when(this) {
        is JsonNull -> ParamNullField(name)
        is JsonPrimitive -> when {
            // Order matters here: quoted text stays a string even when it reads "true" or "5".
            // Only unquoted literals reach the boolean and number checks.
            isString -> ParamStringField(name, content)
            booleanOrNull != null -> ParamBooleanField(name, boolean)
            intOrNull != null -> ParamIntField(name, int)
            longOrNull != null -> ParamIntField(name, long.toInt())
            // Non-integral numbers also become int fields and lose their fraction, so 2.7 becomes
            // 2.
            doubleOrNull != null -> ParamIntField(name, double.toInt())
            else -> ParamNullField(name)
        }
        is JsonObject -> ParamGroupField(name, jsonObjectToGroup(name))
        is JsonArray -> {
            // JsonNull elements count as primitives and become null entries, so [1, null, "a"]
            // yields "1", null, "a". An empty array becomes an empty string list.
            val stringList = map { subField -> (subField as? JsonPrimitive)?.contentOrNull }
            if (all { subField -> subField is JsonPrimitive }) {
                ParamStringListField(name, stringList)
            } else {
                val groupList = mapNotNull { subField -> subField as? JsonObject }
                // Every element must be an object to form a group list, and each group is named
                // after the field. A mix of objects and other values becomes a null field.
                if (groupList.size == size) {
                    ParamGroupListField(name, groupList.map { it.jsonObjectToGroup(name) })
                } else {
                    ParamNullField(name)
                }
            }
        }
    }

    /**
     * Null values become JsonNull. Nested groups are written without ancestor wrappers, matching
     * how jsonObjectToGroup reads them back.
     */
    private fun ParamField<*>.paramToJsonElement(): JsonElement = when(this) {
        is ParamNullField -> JsonNull
        is ParamStringField -> value?.let { JsonPrimitive(it) } ?: JsonNull
        is ParamBooleanField -> value?.let { JsonPrimitive(it) } ?: JsonNull
        is ParamIntField -> value?.let { JsonPrimitive(it.toInt()) } ?: JsonNull
        is ParamStringListField -> value?.map { JsonPrimitive(it) }?.let(::JsonArray) ?: JsonNull
        is ParamGroupField -> value?.groupToJsonObject() ?: JsonNull
        is ParamGroupListField -> value?.map { it.groupToJsonObject() }?.let(::JsonArray) ?: JsonNull
    }
}
