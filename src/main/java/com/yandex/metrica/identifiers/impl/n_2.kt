/*
 * Function object that passes a binder to b_2.t and returns the result.
 */
package com.yandex.metrica.identifiers.impl

import android.os.IBinder

internal object n_2 : Function1<IBinder, Any> {

    override fun invoke(p1: IBinder): Any {
        return b_2.t(p1)
    }
}
