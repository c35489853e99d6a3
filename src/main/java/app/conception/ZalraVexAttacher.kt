package app.conception

import app.conception2.ZalraVexView

interface ZalraVexAttacher {
    /**
     * Implementations receive the card view; the interface declares nothing else.
     */
    fun attach(view: ZalraVexView)

}
