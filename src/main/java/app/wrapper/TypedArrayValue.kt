/*
 * Array constant whose type lambda ignores its argument and always returns the type given at
 * construction.
 */
package app.wrapper

import types.KotlinType

class TypedArrayValue(
    value: List<ConstantValue<*>>, val type: KotlinType
) : ArrayValue(value, { type })
