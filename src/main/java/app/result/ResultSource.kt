package app.result

import im0.d0_2

/**
 * Items are typed as nullable Unit, so they only signal that something happened and carry no
 * value.
 */
interface ResultSource {
    fun observeResults(): d0_2<Unit?>

    fun reset()
}
