/*
 * Builds an f_2 for a getter. The name comes from the overridden property, visibility and source
 * come from the getter method, and setter != null is passed as a flag.
 */
package app.property.descriptor

import app.property.descriptor.f_2
import uk0.b_2
import uk0.e_2
import uk0.f1_2
import uk0.y0_2

class PropertyGetterDescriptorImpl(
    ownerDescriptor: e_2,
    private val getterMethod: f1_2,
    private val setter: f1_2?,
    private val overriddenProperty: y0_2
) : f_2(
    ownerDescriptor,
    vk0.h_2.m0.b(),
    getterMethod.r(),
    getterMethod.getVisibility(),
    setter != null,
    overriddenProperty.getName(),
    getterMethod.source,
    null,
    b_2.a_2.DECLARATION,
    false,
    null
)
