/*
 * Lets an implementer receive a ConceptionContentCardView through its single attachView method.
 */
package app.mvp.factory

import zalravex.ConceptionContentCardView

interface PresenterViewBinder {

    fun attachView(view: ConceptionContentCardView)
}
