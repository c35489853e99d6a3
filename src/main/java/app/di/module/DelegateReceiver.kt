package app.di.module

import app.evbelia.EvbeLiaNotifier

/**
 * Lets a type receive its EvbeLiaNotifier through a setter rather than its constructor.
 */
interface DelegateReceiver {
    fun setDelegate(delegate: EvbeLiaNotifier)
}
