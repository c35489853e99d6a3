/*
 * Typed creation-extras key for passing a Profile into view model creation.
 */
package injection

import onboarding7.Profile

val profileKey: androidx.lifecycle.viewmodel.CreationExtras.Key<Profile> = object : androidx.lifecycle.viewmodel.CreationExtras.Key<Profile> {}
