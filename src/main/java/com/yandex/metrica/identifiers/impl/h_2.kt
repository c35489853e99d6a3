/*
 * Picks the provider mapped to the vendor key and chains its calls into a Bundle; an unmapped or
 * null vendor gives null.
 */
package com.yandex.metrica.identifiers.impl

import android.content.Context
import android.os.Bundle

class h_2(
    private val providers: Map<String, i_2> = mapOf(
        "google" to k_2(),
        "huawei" to r_2(),
        "yandex" to o_2()
    )
) {

    fun a(context: Context, vendor: String?): Bundle? {
        return providers[vendor]?.a(context)?.a()
    }
}
