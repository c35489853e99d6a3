package ko0

/** Implementation that does nothing. */
class b_2 : a_2 {
    /**
     * Every call returns at once and has no effect.
     */
    override fun a() {}
    override fun b() {}
    override fun close() {}
}
