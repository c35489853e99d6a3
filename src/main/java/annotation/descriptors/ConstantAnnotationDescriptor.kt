/*
 * Lazily builds the value-argument map for a constant annotation from descriptor.value(). The map
 * has one valueName() entry, or is empty when the factory returns null.
 */
package annotation.descriptors

import context.AnnotationContext
import storage.getValue
import structure.AnnotationDescriptor
import builtins.BuiltInNames
import scope.LazyScope
import constants.ConstantValue

internal class ConstantAnnotationDescriptor(
	annotation: AnnotationDescriptor,
	c: AnnotationContext
) : BaseAnnotationDescriptor(c, annotation, BuiltInNames.FqNames.constant) {

	override val allValueArguments: Map<LazyScope, ConstantValue<*>> by
		c.storageManager.createLazyValue { computeAllValueArguments(this) }

	private fun computeAllValueArguments(descriptor: ConstantAnnotationDescriptor): Map<LazyScope, ConstantValue<*>> =
		run {
			// A null from the factory skips the let, and orEmpty() turns the null into an empty
			// map.
			val constantValue = ConstantValueFactory.createConstantValue(descriptor.value())
			constantValue?.let { mapOf(StandardNames.valueName() to it) }
		}
			.orEmpty()

}
