package ko0

/** Resource that is told when tracked work starts and ends. */
interface a_2 {
    /** Called when tracked work starts. */
    fun a()

    /** Called when the work started with [a] ends. */
    fun b()

    /**
     * Not tied to the a/b pairing.
     */
    fun close()
}
