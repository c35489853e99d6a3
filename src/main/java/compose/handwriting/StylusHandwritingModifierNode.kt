package compose.handwriting

import androidx.compose.ui.focus.o_2
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import k2.l0_2
import k2.n_2
import k2.q0_2
import k2.s0_2
import k2.x_2
import k2.y_2
import q2.k_2
import q2.m_2
import q2.v1_2
import w1.e_2
import w1.p_2
import w1.q_2
import y.a2_2
import y.u0_2
import y.z1_2

/**
 * Modifier node that watches pointer input for a handwriting gesture: a stylus or eraser press
 * that moves past the touch slop before the long-press timeout. Once the gesture is detected, the
 * node passes itself to o_2.a if it is not focused, then runs the callback and consumes the rest
 * of the gesture. Focus updates arrive through C and are kept in focused, which also picks the
 * pass the detection loop reads from. A1 and g1 are forwarded to an inner pointer-input node that
 * holds the detection handler.
 */
internal open class StylusHandwritingModifierNode(onHandwritingSlopExceeded: () -> Unit) :
    m_2(),
    v1_2,
    e_2,
    p_2 {
    /**
     * Written only by C; the handler reads it to choose the pass and to skip the o_2.a call.
     */
    private var focused = false

    /**
     * Read at the moment the slop is exceeded, so a replacement assigned later applies to the next
     * detected gesture.
     */
    public var onHandwritingSlopExceeded: Function0<Unit>

    private val pointerInputNode: s0_2 =
        this.S2(
            q0_2.a(
                PointerInputEventHandler {
                    u0_2.d(this) {
                        val firstDown = z1_2.e(this, true, k2.p_2.Initial)

                        // Only stylus and eraser pointers can start handwriting.
                        if (!l0_2.g(firstDown.n(), l0_2.a.c()) && !l0_2.g(firstDown.n(), l0_2.a.a())) {
                            return@d
                        }

                        // Offset and size are packed as two 32-bit halves of a long.
                        val position = firstDown.h()
                        val bounds = a()
                        // The x half is compared with the integer width and the y half with the
                        // height, so a press at x = 10 in a node 10 wide is out of bounds.
                        val isInBounds =
                            Float.fromBits((position shr 32).toInt()) >= 0f &&
                                Float.fromBits((position shr 32).toInt()) < (bounds shr 32).toInt() &&
                                Float.fromBits((position and 0xffffffffL).toInt()) >= 0f &&
                                Float.fromBits((position and 0xffffffffL).toInt()) < (bounds and 0xffffffffL).toInt()
                        // A focused node or an in-bounds press reads the Initial pass, ahead of
                        // other handlers; otherwise it reads Main.
                        val pass = if (focused || isInBounds) k2.p_2.Initial else k2.p_2.Main

                        // The stylus has to move past the touch slop before the long press timeout.
                        var slopChange: y_2? = null
                        // The gesture is abandoned if no change for the original pointer passes
                        // the filter, if elapsed time reaches viewConfiguration.c(), or if a2_2.b
                        // returns true for the event.
                        while (slopChange == null) {
                            val pointerEvent = P(pass)
                            val change =
                                pointerEvent.c().firstOrNull {
                                    !it.p() && x_2.b(it.f(), firstDown.f()) && it.i()
                                }
                            if (change == null ||
                                change.o() - firstDown.o() >= viewConfiguration.c() ||
                                a2_2.b(pointerEvent)
                            ) {
                                return@d
                            }
                            // Only a distance beyond viewConfiguration.e() ends the wait; smaller
                            // moves keep looping.
                            if (x1.e_2.k(x1.e_2.p(change.h(), firstDown.h())) > viewConfiguration.e()) {
                                slopChange = change
                            }
                        }

                        if (!focused) {
                            o_2.a(this@StylusHandwritingModifierNode)
                        }
                        onHandwritingSlopExceeded.invoke()
                        slopChange.a()

                        // Consume the rest of the gesture while the pointer stays down.
                        while (true) {
                            val change =
                                P(k2.p_2.Initial).c().firstOrNull {
                                    !it.p() && x_2.b(it.f(), firstDown.f()) && it.i()
                                } ?: return@d
                            change.a()
                        }
                    }
                }
            )
        )

    init {
        this.onHandwritingSlopExceeded = onHandwritingSlopExceeded
    }

    override fun C(focusState: q_2) {
        this.focused = focusState.a()
    }

    override fun A1() {
        this.pointerInputNode.A1()
    }

    override fun m1(): Long {
        return androidx.compose.foundation.text.handwriting.a_2.a().a(k_2.l(this))
    }

    override fun g1(pointerEvent: n_2, pass: k2.p_2, bounds: Long) {
        this.pointerInputNode.g1(pointerEvent, pass, bounds)
    }
}
