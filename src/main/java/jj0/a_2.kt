/*
 * A function type with no arguments, returning R through invoke.
 */
package jj0

interface a_2<out R> : Function<R> {
    operator fun invoke(): R
}
