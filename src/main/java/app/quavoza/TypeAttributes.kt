/*
 * Holds the attributes of a type use as an immutable value: the usage kind, flexibility, raw and
 * annotation-parameter flags, the visited type parameters and an optional default type. Every
 * with-method and both overrides return a new instance built by copy and leave this one untouched.
 * equals and hashCode compare every field except visitedTypeParameters. Two instances that differ
 * only in the parameters they have visited are therefore equal and hash the same. toString labels
 * the value JavaTypeAttributes.
 */
package app.quavoza

import km0.e1_2
import km0.i0_2
import km0.k2_2
import uk0.l1_2

class TypeAttributes(
    override val howThisTypeIsUsed: k2_2,
    val flexibility: Flexibility = Flexibility.INFLEXIBLE,
    val isRaw: Boolean = false,
    val isForAnnotationParameter: Boolean = false,
    override val visitedTypeParameters: Set<l1_2>? = null,
    override val defaultType: e1_2? = null,
) : i0_2(
    howThisTypeIsUsed,
    visitedTypeParameters,
    defaultType
) {

    override fun equals(other: Any?): Boolean {
        if (other !is TypeAttributes) return false

        return other.defaultType == defaultType &&
                other.howThisTypeIsUsed == howThisTypeIsUsed &&
                other.flexibility == flexibility &&
                other.isRaw == isRaw &&
                other.isForAnnotationParameter == isForAnnotationParameter
    }

    override fun hashCode(): Int {
        var result = defaultType?.hashCode() ?: 0
        // Because += adds to the existing value, each step computes result = 32 * result +
        // fieldHash. Starting from 0, a hash of 5 gives 5, and a next hash of 2 gives 162.
        result += 31 * result + howThisTypeIsUsed.hashCode()
        result += 31 * result + flexibility.hashCode()
        result += 31 * result + if (isRaw) 1 else 0
        result += 31 * result + if (isForAnnotationParameter) 1 else 0
        return result
    }

    override fun toString(): String = "JavaTypeAttributes("
        .plus("howThisTypeIsUsed=$howThisTypeIsUsed, ")
        .plus("flexibility=$flexibility, ")
        .plus("isRaw=$isRaw, ")
        .plus("isForAnnotationParameter=$isForAnnotationParameter, ")
        .plus("visitedTypeParameters=$visitedTypeParameters, ")
        .plus("defaultType=$defaultType")
        .plus(")")

    fun withIsRaw(isRaw: Boolean): TypeAttributes {
        return copy(isRaw = isRaw)
    }

    /**
     * Replaces only the default type, and passing null clears it.
     */
    override fun k(defaultType: e1_2?): TypeAttributes {
        return copy(defaultType = defaultType)
    }

    fun withFlexibility(flexibility: Flexibility): TypeAttributes {
        return copy(flexibility = flexibility)
    }

    /**
     * Adds the parameter to the visited set, or starts a one-element set when there is none.
     * Adding a parameter that is already present leaves the set's contents unchanged.
     */
    override fun d(typeParameter: l1_2): TypeAttributes {
        return copy(
            visitedTypeParameters = visitedTypeParameters
                ?.plus(typeParameter)
                ?: setOf(typeParameter)
        )
    }

    /**
     * Each argument defaults to the current value, so callers name only the fields they change.
     */
    fun copy(
        howThisTypeIsUsed: k2_2 = this.howThisTypeIsUsed,
        flexibility: Flexibility = this.flexibility,
        isRaw: Boolean = this.isRaw,
        isForAnnotationParameter: Boolean = this.isForAnnotationParameter,
        visitedTypeParameters: Set<l1_2>? = this.visitedTypeParameters,
        defaultType: e1_2? = this.defaultType
    ): TypeAttributes {
        return TypeAttributes(
            howThisTypeIsUsed = howThisTypeIsUsed,
            flexibility = flexibility,
            isRaw = isRaw,
            isForAnnotationParameter = isForAnnotationParameter,
            visitedTypeParameters = visitedTypeParameters,
            defaultType = defaultType
        )
    }
}
