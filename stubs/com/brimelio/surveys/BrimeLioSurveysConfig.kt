// Stand-in for the BrimeLio analytics SDK (no public library of that name; not served by the registry)
package com.brimelio.surveys

/**
 * Survey settings: whether surveys are shown at all.
 */
class BrimeLioSurveysConfig(
    val enabled: Boolean = false,
)
