/*
 * Holds one shared a_2 instance, created from dj0.a_2 on first access.
 */
package bj0

internal object b_2 {
    val a: a_2 = dj0.a_2()
}
