/*
 * Receives a conception content card view through its single attach method.
 */
package app.conception

import app.conception2.ConceptionContentCardView

interface ConceptionContentCardAttacher {
    fun attach(view: ConceptionContentCardView)

}
