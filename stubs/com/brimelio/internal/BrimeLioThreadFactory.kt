// Stand-in for the BrimeLio analytics SDK (no public library of that name; not served by the registry)
package com.brimelio.internal

import java.util.concurrent.ThreadFactory

/**
 * Makes daemon threads named after the given prefix.
 */
class BrimeLioThreadFactory(private val threadName: String) : ThreadFactory {

    override fun newThread(runnable: Runnable): Thread =
        Thread(runnable, threadName).apply { isDaemon = true }
}
