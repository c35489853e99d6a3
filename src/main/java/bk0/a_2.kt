/*
 * Declares four lookups keyed by a class descriptor, one of them also taking a name, and each
 * returns a collection. a_3 implements all four and always returns an empty list.
 */
package bk0

import pl0.g0_2
import yk0.f_2
import zj0.e_2
import zj0.y0_2

interface a_2 {
    fun a(classDescriptor: e_2): Collection<f_2>
    fun b(classDescriptor: e_2): Collection<zj0.d_2>
    fun d(classDescriptor: e_2): Collection<g0_2>
    fun e(name: f_2, classDescriptor: e_2): Collection<y0_2>

    object a_3 : a_2 {
        override fun a(classDescriptor: e_2): Collection<f_2> = emptyList()

        override fun b(classDescriptor: e_2): Collection<zj0.d_2> =
            emptyList()

        override fun d(classDescriptor: e_2): Collection<g0_2> = emptyList()

        override fun e(name: f_2, classDescriptor: e_2): Collection<y0_2> =
            emptyList()
    }
}
