/*
 * Decides for a class and one of its functions whether the function passes. a_2 passes every
 * function, while b_2 filters by annotation.
 */
package bk0

import zj0.e_2
import zj0.y0_2

interface c_2 {
    fun c(classDescriptor: e_2, functionDescriptor: y0_2): Boolean

    object a_2 : c_2 {
        override fun c(classDescriptor: e_2, functionDescriptor: y0_2): Boolean =
            true
    }

    // Rejects functions carrying the annotation returned by d_2.a()
    object b_2 : c_2 {
        override fun c(classDescriptor: e_2, functionDescriptor: y0_2): Boolean =
            !functionDescriptor.annotations.T(d_2.a())
    }
}
