/*
 * Each createPresenter call returns a new conception content card presenter built with no
 * arguments.
 */
package app.conception

import com.gartavio.womancalendar.torroNix.cards.conception.mvp.ConceptionContentCardPresenter

class ConceptionContentCardPresenterFactory(
) {
    fun createPresenter(): ConceptionContentCardPresenter {
        return ConceptionContentCardPresenter(

        )
    }
}
