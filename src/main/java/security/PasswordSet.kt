/*
 * analytics event for a new password, logging "Source" beside the inherited "Type" param.
 */
package security

class PasswordSet(type: Int, password: String, source: String) : AuthEntry("Password Set", type) {

    init {
        putParam("Source", source)
    }
}
