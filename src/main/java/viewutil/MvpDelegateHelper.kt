package viewutil

import moxy.MvpDelegate

/**
 * Child Moxy delegates for custom views that live under a screen's delegate.
 */
object MvpDelegateHelper {

    /**
     * A delegate for the view, kept under the parent delegate with the given tag.
     */
    fun <T> createDelegate(parentDelegate: MvpDelegate<*>, view: T, tag: String): MvpDelegate<T> {
        val delegate = MvpDelegate(view)
        delegate.setParentDelegate(parentDelegate, tag)
        return delegate
    }

    fun attach(delegate: MvpDelegate<*>?) {
        delegate ?: return
        delegate.onCreate()
        delegate.onAttach()
    }

    fun detach(delegate: MvpDelegate<*>?) {
        delegate ?: return
        delegate.onSaveInstanceState()
        delegate.onDetach()
    }
}
