/*
 * A function type with two parameters, returning R through the invoke operator.
 */
package jj0

interface p_2<in P1, in P2, out R> : Function<R> {
    operator fun invoke(p1: P1, p2: P2): R
}
