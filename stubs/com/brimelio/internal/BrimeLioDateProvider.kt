// Stand-in for the BrimeLio analytics SDK (no public library of that name; not served by the registry)
package com.brimelio.internal

/**
 * The clock the SDK reads time from.
 */
interface BrimeLioDateProvider {

    fun currentTimeMillis(): Long
}
