/*
 * Detects a pointer gesture of accepted types that moves past the touch slop, and then calls
 * onHandwritingSlopExceeded. The gesture handler lives in delegate, and u0 and v1 only forward to
 * it. m records the focus state that the handler reads. Each gesture starts from a down change and
 * is filtered by pointer type and bounds. It then waits for slop, and afterwards keeps taking the
 * same pointer's changes until none match.
 */
package handwriting

import androidx.compose.foundation.text.handwriting.a_2
import androidx.compose.ui.focus.o_2
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import j2.l0_2
import j2.n_2
import j2.q0_2
import j2.s0_2
import j2.x_2
import j2.y_2
import p2.k_2
import p2.m_2
import p2.v1_2
import v1.e_2
import v1.p_2
import v1.q_2
import z.n0_2
import z.t1_2
import z.u1_2

internal open class StylusHandwritingNode(
    var onHandwritingSlopExceeded: () -> Unit
) : m_2(), v1_2, e_2, p_2 {

    /**
     * Written only by m. When false, a down outside the bounds is watched on the Main pass, and
     * o_2.a is called before the callback.
     */
    private var focused: Boolean = false
    private val delegate: s0_2 = O2(q0_2.a(PointerInputEventHandler {
        n0_2.d(this) {
            val down: y_2 = t1_2.e(this, true, j2.p_2.Initial)

            // Only certain pointer types may start handwriting.
            if (!l0_2.g(down.n(), l0_2.a.c()) && !l0_2.g(down.n(), l0_2.a.a())) {
                return@d
            }

            // Position and size are packed as two 32-bit halves.
            val position = down.h()
            val size = b()
            val inBounds = Float.fromBits((position shr 32).toInt()) >= 0f &&
                Float.fromBits((position shr 32).toInt()) < (size shr 32).toInt() &&
                Float.fromBits((position and 0xffffffffL).toInt()) >= 0f &&
                Float.fromBits((position and 0xffffffffL).toInt()) < (size and 0xffffffffL).toInt()

            // Only an unfocused node whose down lies outside its bounds uses Main. Every other
            // case reads the Initial pass.
            val pass = if (!focused && !inBounds) {
                j2.p_2.Main
            } else {
                j2.p_2.Initial
            }

            // Wait until the pointer moves past the touch slop, is released,
            // times out or is consumed elsewhere.
            var event: n_2 = z1(pass)
            var slopChange: y_2?
            while (true) {
                val change = event.c().firstOrNull { !it.p() && x_2.b(it.f(), down.f()) && it.i() }
                // Ends without slop when no matching change remains, when the time since down
                // reaches viewConfiguration.c(), or when u1_2.b reports the event.
                if (change == null ||
                    change.o() - down.o() >= viewConfiguration.c() ||
                    u1_2.b(event)
                ) {
                    slopChange = null
                } else if (!(w1.e_2.k(w1.e_2.p(change.h(), down.h())) > viewConfiguration.e())) {
                    event = z1(pass)
                    continue
                } else {
                    slopChange = change
                }
                break
            }

            if (slopChange == null) {
                return@d
            }

            if (!focused) {
                o_2.a(this@StylusHandwritingNode)
            }

            onHandwritingSlopExceeded()
            slopChange.a()

            // Consume the rest of the gesture.
            while (true) {
                val next = z1(j2.p_2.Initial).c()
                    .firstOrNull { !it.p() && x_2.b(it.f(), down.f()) && it.i() }
                    ?: return@d
                next.a()
            }
        }
    }))

    override fun u0(
        pointerEvent: n_2,
        pass: j2.p_2,
        bounds: Long
    ) {
        delegate.u0(pointerEvent, pass, bounds)
    }

    override fun v1() {
        delegate.v1()
    }

    override fun g1(): Long =
        a_2.a().a(k_2.l(this))

    override fun m(focusState: q_2) {
        this.focused = focusState.a()
    }
}
