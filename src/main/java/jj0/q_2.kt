/*
 * A function type with three parameters, returning R through the invoke operator.
 */
package jj0

interface q_2<in P1, in P2, in P3, out R> : Function<R> {
    operator fun invoke(p1: P1, p2: P2, p3: P3): R
}
