package mvi

/**
 * One step of a store: the state a reducer moves to, the effects to run for it and the sources of
 * the next actions. The update block fills both lists at once and sees the new state.
 */
class Out<S, A>(
    val state: S,
    update: UpdateContext<S, A>.() -> Unit,
) {

    val inputs: List<suspend () -> A>

    val outputs: List<suspend () -> Unit>

    init {
        val context = UpdateContext<S, A>(state)
        context.update()
        inputs = context.inputs.toList()
        outputs = context.outputs.toList()
    }

    /**
     * Receiver of an update block; state is the state of this step.
     */
    class UpdateContext<S, A>(val state: S) {
        internal val inputs = mutableListOf<suspend () -> A>()
        internal val outputs = mutableListOf<suspend () -> Unit>()
    }

    companion object {
        /**
         * Keeps the state, runs no effect and waits for the next action from source.
         */
        fun <S, A> skip(state: S, source: suspend () -> A): Out<S, A> = Out(state) { input(source) }
    }
}

/**
 * Adds a source of the next action; its result goes back to the reducer.
 */
fun <S, A> Out.UpdateContext<S, A>.input(block: suspend () -> A) {
    inputs.add(block)
}

/**
 * Adds an effect that runs for this step and yields no action.
 */
fun <S, A> Out.UpdateContext<S, A>.output(block: suspend () -> Unit) {
    outputs.add(block)
}
