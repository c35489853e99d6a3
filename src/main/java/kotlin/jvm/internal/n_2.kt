package kotlin.jvm.internal

/** Function that exposes its number of parameters. */
interface n_2<out R> : ti0.i_2<R> {
    /**
     * Number of parameters this function takes.
     */
    val arity: Int
}
