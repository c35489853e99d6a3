package ru.evtatia.sdk.auth

/**
 * What the sign-in flow learned on its way, collected by its screens and handed back to the host
 * app with the result.
 */
class ResultData {
    var phone: String? = null
    var forceLogin: Boolean = false
    var marketingNewsLetterByEmailAccepted: Boolean = false
    var userHasEmail: Boolean = false
    var userAccountWasUpdated: Boolean = false
}
