package app.util

import moxy.MvpDelegate
import moxy.MvpView

object MvpDelegateUtil {
    /**
     * Attach delegate, invoke onCreate() and onAttach()
     *
     * @param delegate MvpDelegate.
     */
    fun attach(delegate: MvpDelegate<*>?) {
        // onCreate must run before onAttach; a null delegate does nothing.
        delegate?.onCreate()
        delegate?.onAttach()
    }

    /**
     * Detach delegate, invoke onSaveInstanceState() and onDetach()
     *
     * @param delegate MvpDelegate.
     */
    fun detach(delegate: MvpDelegate<*>?) {
        // State is saved before detaching.
        delegate?.onSaveInstanceState()
        delegate?.onDetach()
    }

    /**
     * The new delegate is registered under this parent with classId as its key.
     */
    fun <T: MvpView> MvpDelegate<*>.createChildDelegate(delegated: T, classId: String): MvpDelegate<T> {
        return MvpDelegate<T>(delegated).apply {
            setParentDelegate(this@createChildDelegate, classId)
        }
    }
}
