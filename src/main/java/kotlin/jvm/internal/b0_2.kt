package kotlin.jvm.internal

/** Wraps a Java class and its module name; [n] is unsupported without Kotlin reflection. */
class b0_2(
    private val jClass: Class<*>,
    private val moduleName: String
) : h_2 {
    override fun f(): Class<*> = jClass

    /**
     * Always throws; Kotlin reflection is not available here.
     */
    override fun n(): Collection<qj0.c_2<*>> {
        throw ij0.d_2()
    }

    /**
     * Equality and hash use only the Java class; moduleName is ignored.
     */
    override fun equals(other: Any?): Boolean =
        other is b0_2 && f() == other.f()

    override fun hashCode(): Int =
        f().hashCode()

    override fun toString(): String =
        "${f()} (Kotlin reflection is not available)"
}
