/*
 * Resolves Jackson serializers from the exact raw class of the requested type. Four fixed classes
 * map to dedicated serializers, and FeedItem-approved classes get a serializer created per lookup.
 * Any other class returns null, so Jackson goes on to its other serializer sources.
 */
package serializers

import com.fasterxml.jackson.databind.BeanDescription
import com.fasterxml.jackson.databind.JavaType
import com.fasterxml.jackson.databind.JsonSerializer
import com.fasterxml.jackson.databind.SerializationConfig
import com.fasterxml.jackson.databind.ser.Serializers

/**
 * A serializer factory class that allows us to resolve serializers based
 * on specified types.
 */
class TypeBasedSerializers : Serializers.Base() {
    override fun findSerializer(
        config: SerializationConfig?,
        type: JavaType,
        beanDesc: BeanDescription?
    ): JsonSerializer<*>? {
        val rawClass = type.rawClass
        // Matching uses class equality, so a subclass of any of these classes does not match its
        // branch.
        return when {
            oj0.y_2::class.java == rawClass -> UByteSerializer
            oj0.f0_2::class.java == rawClass -> UShortSerializer
            oj0.a0_2::class.java == rawClass -> UIntSerializer
            oj0.c0_2::class.java == rawClass -> ULongSerializer
            // ClassSerializer.create runs again on every lookup that reaches this branch.
            FeedItem.canSerialize(rawClass) -> ClassSerializer.create(rawClass)
            else -> return null
        }
    }
}
