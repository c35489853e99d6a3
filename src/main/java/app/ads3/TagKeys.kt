/*
 * Defines the one CreationExtras key carrying a String tag, matched by object identity.
 */
package app.ads3

import androidx.lifecycle.viewmodel.CreationExtras

val tagKey: CreationExtras.Key<String> = object : CreationExtras.Key<String> { }
