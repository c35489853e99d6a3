package kotlin.jvm.internal

import java.lang.reflect.Type

/**
 * Type that also gives its Java reflection form.
 */
interface t_2 : qj0.q_2 {
    /** Returns the corresponding Java [Type]. */
    fun j(): Type
}
