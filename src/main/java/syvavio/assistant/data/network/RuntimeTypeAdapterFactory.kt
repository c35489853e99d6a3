/*
 * Lets Gson handle a polymorphic base type. registerSubtype fills two mirrored maps between labels
 * and classes, and create turns them into one adapter per Gson instance. Reading parses the whole
 * object, takes the label from the type field and hands the tree to that subtype's delegate
 * adapter. Writing looks up the value's exact class, serialises it with its delegate and puts the
 * label field first. Types other than the base type are left to Gson's other factories.
 */
package syvavio.assistant.data.network

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

/**
 * Reads and writes a base type whose JSON object names its kind in a string field
 * ([typeFieldName]); each kind is a subtype registered with its label.
 */
class RuntimeTypeAdapterFactory<T : Any> private constructor(
    private val baseType: Class<T>,
    private val typeFieldName: String,
) : TypeAdapterFactory {

    /**
     * registerSubtype keeps the two maps in step, and LinkedHashMap keeps registration order for
     * create's loop.
     */
    private val labelToSubtype = LinkedHashMap<String, Class<out T>>()
    private val subtypeToLabel = LinkedHashMap<Class<*>, String>()

    fun registerSubtype(subtype: Class<out T>, label: String): RuntimeTypeAdapterFactory<T> {
        // A repeated label or class fails with IllegalArgumentException before either map changes,
        // so the two maps never disagree.
        require(!labelToSubtype.containsKey(label) && !subtypeToLabel.containsKey(subtype)) {
            "types and labels must be unique"
        }
        labelToSubtype[label] = subtype
        subtypeToLabel[subtype] = label
        return this
    }

    override fun <R : Any?> create(gson: Gson, type: TypeToken<R>): TypeAdapter<R>? {
        // Matches the raw class exactly, so a field declared as a subtype gets null here and is
        // handled by that subtype's own adapter, without a label.
        if (type.rawType != baseType) return null

        val labelToAdapter = LinkedHashMap<String, TypeAdapter<*>>()
        val subtypeToAdapter = LinkedHashMap<Class<*>, TypeAdapter<*>>()
        for ((label, subtype) in labelToSubtype) {
            // getDelegateAdapter skips this factory, so a subtype is not routed back into the
            // adapter being built.
            val adapter = gson.getDelegateAdapter(this, TypeToken.get(subtype))
            labelToAdapter[label] = adapter
            subtypeToAdapter[subtype] = adapter
        }

        val adapter = object : TypeAdapter<Any?>() {
            override fun read(reader: JsonReader): Any? {
                val element = JsonParser.parseReader(reader)
                if (element.isJsonNull) return null
                // A non-object element makes asJsonObject throw IllegalStateException rather than
                // JsonParseException.
                val labelElement = element.asJsonObject.get(typeFieldName)
                    ?: throw JsonParseException(
                        "cannot deserialize $baseType because it does not define a field named $typeFieldName"
                    )
                val label = labelElement.asString
                val delegate = labelToAdapter[label]
                    ?: throw JsonParseException(
                        "cannot deserialize $baseType subtype named $label; did you forget to register a subtype?"
                    )
                // The type field stays in the tree, so the delegate sees it like any other field.
                return delegate.fromJsonTree(element)
            }

            @Suppress("UNCHECKED_CAST")
            override fun write(writer: JsonWriter, value: Any?) {
                if (value == null) {
                    writer.nullValue()
                    return
                }
                // Lookup is by exact runtime class, so a subclass of a registered type that is not
                // itself registered is rejected below.
                val subtype: Class<*> = value.javaClass
                val label = subtypeToLabel[subtype]
                val delegate = subtypeToAdapter[subtype] as TypeAdapter<Any>?
                if (label == null || delegate == null) {
                    throw JsonParseException(
                        "cannot serialize ${subtype.name}; did you forget to register a subtype?"
                    )
                }
                val jsonObject = delegate.toJsonTree(value).asJsonObject
                val out = JsonObject()
                // An object that already has the type field keeps its own value; otherwise the
                // label is added first, giving for example {"type":"text",...} for a subtype
                // registered as "text" under field "type".
                if (!jsonObject.has(typeFieldName)) {
                    out.add(typeFieldName, JsonPrimitive(label))
                }
                for ((key, element) in jsonObject.entrySet()) {
                    out.add(key, element)
                }
                // Writing through gson.toJson makes the output follow this Gson instance's
                // settings.
                gson.toJson(out, writer)
            }
        }.nullSafe()

        @Suppress("UNCHECKED_CAST")
        return adapter as TypeAdapter<R>
    }

    companion object {
        @JvmStatic
        fun <T : Any> of(baseType: Class<T>, typeFieldName: String): RuntimeTypeAdapterFactory<T> =
            RuntimeTypeAdapterFactory(baseType, typeFieldName)
    }
}
