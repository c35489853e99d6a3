// Stand-in for the BrimeLio analytics SDK (no public library of that name; not served by the registry)
package app.analytics.flags

/**
 * The SDK's settings: the project key and the host that events would go to.
 */
class h_2(
    val apiKey: String,
    val host: String,
)
