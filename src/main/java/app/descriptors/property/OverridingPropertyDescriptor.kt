package app.descriptors.property

import app.descriptors.ClassDescriptor
import app.descriptors.MemberDescriptor
import app.descriptors.PropertyAccessorDescriptor
import app.descriptors.PropertyDescriptor
import app.descriptors.annotations.Annotations

/**
 * Property descriptor built from a getter method, an optional setter method
 * and the property it overrides.
 */
class OverridingPropertyDescriptor(
    ownerDescriptor: ClassDescriptor,
    private val getterMethod: PropertyAccessorDescriptor,
    private val setterMethod: PropertyAccessorDescriptor?,
    private val overriddenProperty: PropertyDescriptor
) : PropertyDescriptorImpl(
    ownerDescriptor, Annotations.empty(), getterMethod.modality(), getterMethod.visibility,
    setterMethod != null, overriddenProperty.name, getterMethod.source, null,
    MemberDescriptor.Kind.DECLARATION, false, null
)
