/*
 * A function type with four parameters, called through f, not invoke.
 */
package jj0

interface r_2<in P1, in P2, in P3, in P4, out R> : Function<R> {
    fun f(p1: P1, p2: P2, p3: P3, p4: P4): R
}
