package op0

import org.orbitmvi.orbit.syntax.Syntax

/**
 * Orbit's intent receiver under its short name: what app.mvi.a_2 runs each intent on.
 */
typealias a_2<STATE, SIDE_EFFECT> = Syntax<STATE, SIDE_EFFECT>
