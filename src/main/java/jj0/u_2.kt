/*
 * A marker function type with seven contravariant parameters and no method.
 */
package jj0

interface u_2<in P1, in P2, in P3, in P4, in P5, in P6, in P7, out R> : Function<R>
