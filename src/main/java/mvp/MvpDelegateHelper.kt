package mvp

import app.util.MvpDelegateUtil
import app.util.MvpDelegateUtil.createChildDelegate
import moxy.MvpDelegate
import moxy.MvpView

/**
 * Child Moxy delegates for views inside a screen, through the tree's app.util.MvpDelegateUtil.
 */
object MvpDelegateHelper {

    fun <T : MvpView> createChildDelegate(parent: MvpDelegate<*>, view: T, tag: String): MvpDelegate<T> =
        parent.createChildDelegate(view, tag)

    fun attachDelegate(delegate: MvpDelegate<*>?) {
        MvpDelegateUtil.attach(delegate)
    }

    fun detachDelegate(delegate: MvpDelegate<*>?) {
        MvpDelegateUtil.detach(delegate)
    }
}
