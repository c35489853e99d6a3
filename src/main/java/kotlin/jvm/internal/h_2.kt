package kotlin.jvm.internal

/** Gives access to the underlying Java class. */
interface h_2 : qj0.g_2 {
    /**
     * Returns the Java class this object represents.
     */
    fun f(): Class<*>
}
