package state

/**
 * The token parameters that SberPay's create step (sberPayCreate) hands to ActionHandlers.create,
 * made by a [Builder].
 */
interface StateOutput {

    /**
     * Gathers the parameters; [result] makes the StateOutput of them.
     */
    interface Builder {
        fun result(): StateOutput
    }
}
