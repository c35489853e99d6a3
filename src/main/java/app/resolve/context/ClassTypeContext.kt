/*
 * Context for a class type: its type is the descriptor's default type, and the context is
 * identified by that descriptor.
 */
package app.resolve.context

import types.SimpleType
import descriptors.ClassDescriptor

/**
 * Context of class type declaration
 */
open class ClassTypeContext(
    final override val classDescriptor: ClassDescriptor,
    parent: ClassTypeContext?
) : Context2, ClassDescriptorOwner {
    override val type: SimpleType
        get() = classDescriptor.defaultType

    private val parentContext = parent ?: this
    private val originalDescriptor = classDescriptor

    /**
     * Parents are ignored, so two contexts with the same descriptor are equal even under different
     * parents.
     */
    override fun equals(other: Any?) = classDescriptor == (other as? ClassTypeContext)?.classDescriptor

    override fun hashCode() = classDescriptor.hashCode()

    override fun toString() = "Class{$type}"
}
