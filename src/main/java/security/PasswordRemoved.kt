/*
 * analytics event for a removed lock; the parent records "Type" as Fingerprint for type 2, else
 * Code.
 */
package security

class PasswordRemoved(type: Int) : AuthEntry("Password Removed", type)
