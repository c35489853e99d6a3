/*
 * Builds the value-argument map for an array annotation. It is computed once, on first read,
 * through the context's storage manager. An array value contributes its elements, a single value
 * becomes a one-element array, and any other value gives an empty map.
 */
package annotation.descriptors

import context.AnnotationContext
import storage.getValue
import structure.AnnotationDescriptor
import structure.ArrayValue
import structure.SimpleValue
import builtins.BuiltInNames
import scope.LazyScope
import constants.ConstantValue

internal class ArrayAnnotationDescriptor(
	annotation: AnnotationDescriptor,
	c: AnnotationContext
) : BaseAnnotationDescriptor(c, annotation, BuiltInNames.FqNames.array) {

	override val allValueArguments: Map<LazyScope, ConstantValue<Any>> by
		c.storageManager.createLazyValue { computeAllValueArguments(this) }

	private fun computeAllValueArguments(descriptor: ArrayAnnotationDescriptor): Map<LazyScope, ConstantValue<Any>> =
		@Suppress("UNCHECKED_CAST")
		run {
			// value() is read again inside each branch and cast there. It must keep returning the
			// same object between calls for the cast to hold.
			val constantValue: ConstantValue<Any>? = when (descriptor.value()) {
				is ArrayValue ->
					ConstantValueFactory.createArrayValue((descriptor.value() as ArrayValue).elements())

				is SimpleValue ->
					ConstantValueFactory.createArrayValue(listOf(descriptor.value()))

				else -> null
			}
			// The result has at most one entry, keyed by arrayValueName(). A null constant falls
			// through to orEmpty().
			constantValue?.let { mapOf(StandardNames.arrayValueName() to constantValue) }
		}
			.orEmpty()

}
