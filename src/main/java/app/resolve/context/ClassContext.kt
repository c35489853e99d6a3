/*
 * Resolution context for a class, holding its descriptor and an optional lazy scope; the receiver
 * type and parent context go to ContextBase.
 */
package app.resolve.context

import types.KotlinType
import descriptors.ClassDescriptor
import scopes.LazyScope

class ClassContext(
    private val classDescriptor: ClassDescriptor,
    receiverType: KotlinType,
    override val scope: LazyScope?,
    context: Context2?
) : ContextBase(receiverType, context), LazyScopeOwner {
    override fun toString(): String {
        return "$type: Ctx { $classDescriptor }"
    }
}
