/*
 * A function type with one parameter, returning R through the invoke operator.
 */
package jj0

interface l_2<in P1, out R> : Function<R> {
    operator fun invoke(p1: P1): R
}
