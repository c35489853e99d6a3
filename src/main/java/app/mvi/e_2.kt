/*
 * Holds one d_2 made at construction; a() always returns that same instance.
 */
package app.mvi

class e_2 {
    private var a = d_2()

    fun a(): d_2 = a
}
