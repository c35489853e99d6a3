/*
 * Converts parameter groups to and from JSON text. Encoding writes only the given group's fields,
 * wrapped in one single-key object per ancestor, so the outermost key is the root ancestor's name.
 * Decoding follows that chain of single-key objects down to the innermost object and rebuilds a
 * linked chain of groups whose leaf holds the decoded fields. Field kinds on decode are inferred
 * from JSON value shapes, so they need not match the kinds that were encoded.
 */
package app.params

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
import app.paramtree.ParamBooleanField
import app.paramtree.ParamField
import app.paramtree.ParamGroup
import app.paramtree.ParamGroupField
import app.paramtree.ParamGroupImpl
import app.paramtree.ParamGroupListField
import app.paramtree.ParamIntField
import app.paramtree.ParamNullField
import app.paramtree.ParamStringField
import app.paramtree.ParamStringListField

object ParamJsonCodec {
    /**
     * Returns the nested JSON text; for example, a group "inner" with parent "outer" and an int
     * field a=1 gives {"outer":{"inner":{"a":1}}}.
     */
    fun ParamGroup.toJsonString(): String {
        return encodeTree(this).toString()
    }

    /**
     * Returns the innermost decoded group, or null when the text is not valid JSON, its root is
     * not an object, or no single-key nesting is found.
     */
    fun String.parseParamGroup(
        json: Json = Json {
            ignoreUnknownKeys = true
        },
    ): ParamGroup? {
        val root = runCatching<JsonElement> {
            json.parseToJsonElement(this)
        }.getOrNull() as? JsonObject ?: return null

        return decodeGroupTree(jsonObject = root)
    }

    private fun encodeTree(paramGroup: ParamGroup): JsonObject {
        val params = encodeParams(paramGroup)
        var tree = buildJsonObject { put(paramGroup.name, params) }
        // Ancestors contribute only their names here; their own fields are not written.
        var parent = paramGroup.parent
        // Wrap the object in one level per ancestor group
        while (parent != null) {
            val child = tree
            val parentName = parent.name
            tree = buildJsonObject { put(parentName, child) }
            parent = parent.parent
        }
        return tree
    }

    private fun encodeParams(paramGroup: ParamGroup): JsonObject {
        return buildJsonObject {
            paramGroup.params.forEach { param ->
                put(param.name, encodeParamValue(param))
            }
        }
    }

    /**
     * A null value becomes JSON null for every field kind, and nested groups are written as plain
     * field objects without ancestor wrapping.
     */
    private fun encodeParamValue(param: ParamField<*>): JsonElement = when (param) {
        is ParamNullField -> JsonNull
        is ParamStringField -> param.value?.let {
            JsonPrimitive(it)
        } ?: JsonNull

        is ParamBooleanField -> param.value?.let {
            JsonPrimitive(it)
        } ?: JsonNull

        is ParamIntField -> param.value?.let {
            JsonPrimitive(it)
        } ?: JsonNull

        is ParamStringListField -> param.value?.let { list ->
            JsonArray(list.map { item -> JsonPrimitive(item) })
        } ?: JsonNull

        is ParamGroupField -> param.value?.let {
            encodeParams(it)
        } ?: JsonNull

        is ParamGroupListField -> param.value?.let { list ->
            JsonArray(list.map { item -> encodeParams(item) })
        } ?: JsonNull
    }

    /**
     * Builds a group with no parent from an object's entries, named after the key that held the
     * object.
     */
    private fun decodeGroup(
        json: JsonObject,
        groupName: String,
    ): ParamGroup = ParamGroupImpl(
        name = groupName,
        parent = null,
        params = json.map { (key, value) ->
            decodeParam(value, key)
        },
    )

    private fun decodeParam(element: JsonElement, name: String): ParamField<*> {
        return when (element) {
            is JsonNull -> ParamNullField(name)
            is JsonPrimitive -> {
                // The string check comes first, so quoted text like "true" or "5" stays a string
                // field, and booleans are tried before numbers.
                if (element.isString) {
                    ParamStringField(name, element.content)
                } else if (element.booleanOrNull != null) {
                    ParamBooleanField(name, element.boolean)
                } else if (element.intOrNull != null) {
                    ParamIntField(name, element.int)
                } else if (element.longOrNull != null) {
                    // Longs are narrowed with toInt, and doubles truncate toward zero, so 2.9
                    // becomes 2.
                    ParamIntField(name, element.long.toInt())
                } else if (element.doubleOrNull != null) {
                    ParamIntField(name, element.double.toInt())
                } else {
                    ParamNullField(name)
                }
            }

            is JsonObject -> ParamGroupField(
                name = name,
                value = decodeGroup(json = element, groupName = name),
            )

            is JsonArray -> {
                // contentOrNull turns numbers and booleans into text and drops JSON nulls. So [1,
                // true] becomes the string list ["1", "true"], an empty array becomes an empty
                // list, and any null or nested element makes the sizes differ.
                val stringList = element.mapNotNull {
                    (it as? JsonPrimitive)?.contentOrNull
                }
                if (stringList.size == element.size) {
                    ParamStringListField(name, stringList)
                } else {
                    val objects = element.filterIsInstance<JsonObject>()
                    // Only an array made entirely of objects becomes a group list, with every
                    // group named after the array's key; mixed arrays become a null field.
                    if (objects.size == element.size) {
                        ParamGroupListField(
                            name,
                            value = objects.map { obj ->
                                decodeGroup(json = obj, groupName = name)
                            },
                        )
                    } else {
                        ParamNullField(name)
                    }
                }
            }
        }
    }

    /**
     * Handles nested structure like:
     * {
     *   "outer": {
     *     "inner": { ...params... }
     *   }
     * }
     */
    private fun decodeGroupTree(jsonObject: JsonObject): ParamGroup? {
        if (jsonObject.isEmpty()) return null

        val groupNestingPath = mutableListOf<String>()
        var current: JsonObject = jsonObject

        // Walk down the nested groups
        while (current.size == 1) {
            val entry = current.entries.first()
            val nextObj = entry.value as? JsonObject ?: break
            groupNestingPath += entry.key
            current = nextObj
        }

        // A root like {"x":5}, or one with two keys, yields no path and therefore no group.
        if (groupNestingPath.isEmpty()) return null

        // Final group (the one containing params)
        val currObj = current

        // Folds the path from outermost to innermost, passing each new group as the next one's
        // parent; only the last group receives fields. For {"outer":{"inner":{"a":1,"b":2}}} the
        // result is inner, with fields a and b and parent outer.
        val group = groupNestingPath.foldIndexed(
            initial = null as ParamGroup?,
        ) { index, acc, name ->
            val isLeaf = (index == groupNestingPath.lastIndex)

            val group = ParamGroupImpl(
                name = name,
                parent = acc,
                params = if (isLeaf)
                    currObj.map { (key, value) ->
                        decodeParam(value, key)
                    }
                else
                    emptyList(),
            )

            group
        }

        return group
    }
}
