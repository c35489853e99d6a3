/*
 * Exposes a string produced by Base64-decoding a fixed literal on every read.
 */
package ru.evtatia.sdk.two_fa.utils

import android.util.Base64

internal object EncodedValueProvider {

    val decodedValue: String
        get() = String(Base64.decode("eW9vbW9uZXkucnU=", Base64.DEFAULT))
}
