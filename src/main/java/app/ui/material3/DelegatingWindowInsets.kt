package app.ui.material3

import androidx.compose.runtime.w_2
import d0.e1_2
import d0.h1_2
import n3.d_2
import n3.t_2

/**
 * [e1_2] that *delegates* to another [e1_2], held in a mutable state so that it can be swapped
 * through [delegate], and returns the values from the delegate.
 */
public class DelegatingWindowInsets(
    initialInsets: e1_2 = h1_2.a(0, 0, 0, 0)
) : e1_2 {
    /**
     * Every override below reads [delegate] on each call and caches nothing, so a swap takes
     * effect on the next query.
     */
    var delegate: e1_2 by
        w_2.i(initialInsets)

    /**
     * Each call is forwarded with unchanged arguments.
     */
    override fun a(density: d_2): Int = delegate.a(density)

    override fun b(density: d_2): Int = delegate.b(density)

    override fun c(density: d_2, layoutDirection: t_2): Int =
        delegate.c(density, layoutDirection)

    override fun d(density: d_2, layoutDirection: t_2): Int =
        delegate.d(density, layoutDirection)

}
