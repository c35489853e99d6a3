/*
 * Turns an IBinder into an AdvIdInterface, returning the local object when it already implements
 * the interface and a proxy around the binder otherwise.
 */
package com.yandex.metrica.identifiers.impl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public abstract class AdvIdInterfaceStub extends Binder implements AdvIdInterface {
    public static final int TRANSACTION_getAdvId = 0;

    public static AdvIdInterface asInterface(IBinder iBinder) {
        // A null binder gives null rather than a proxy.
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.yandex.android.advid.service.YandexAdvIdInterface");
        return (queryLocalInterface == null || !(queryLocalInterface instanceof AdvIdInterface)) ? new AdvIdInterfaceProxy(iBinder) : (AdvIdInterface) queryLocalInterface;
    }
}
