/*
 * Makes a new ConceptionContentCardPresenter, with no arguments, on each createPresenter call.
 */
package app.mvp.factory

import com.gartavio.womancalendar.torroNix.cards.conception.mvp.ConceptionContentCardPresenter

class ConceptionContentCardPresenterFactory() {

    fun createPresenter(): ConceptionContentCardPresenter {
        return ConceptionContentCardPresenter()
    }
}
