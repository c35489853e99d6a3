package mvi

/**
 * The outputs of a step.
 */
interface Output {

    /** An output that holds one value, to be emitted as an effect (EmitActionContinuation). */
    interface ActionHolder {
        fun value(): Any?
    }
}
