package com.yandex.metrica.identifiers.impl

import android.os.IBinder

internal object q_2 : Function1<IBinder, Any> {
    override fun invoke(p1: IBinder): Any {
        // Use the in-process implementation when there is one, otherwise wrap the binder in a proxy
        val local = p1.queryLocalInterface("com.uodis.opendevice.aidl.OpenDeviceIdentifierService")
        // queryLocalInterface gives null for a remote binder, so the proxy path is taken then.
        return if (local is v_2) local else t_2(p1)
    }
}
