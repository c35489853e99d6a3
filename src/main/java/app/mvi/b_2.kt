package app.mvi

import kotlinx.coroutines.Job

/**
 * Orbit's container host under its short names: c() is the host's container and b launches an
 * intent on it.
 */
interface b_2<STATE : Any, SIDE_EFFECT : Any> {

    fun c(): a_2<STATE, SIDE_EFFECT>

    fun b(transformer: suspend op0.e_2<STATE, SIDE_EFFECT>.() -> Unit): Job =
        c().a { op0.e_2(this).transformer() }
}
