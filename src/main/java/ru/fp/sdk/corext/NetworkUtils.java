/*
 * Reports whether the active network runs over a VPN. It returns true or false when network
 * capabilities can be read, and null when they cannot.
 */
package ru.fp.sdk.corext;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import java.util.concurrent.CancellationException;

public abstract class NetworkUtils {
    public static final Boolean isVpnActive(Context context) {
        Boolean bool = null;
        Object result = null;
        try {
            oj0.s_2.a_2 companion = oj0.s_2.b;
            Object managerResult;
            try {
                // A failed service lookup becomes a null manager through the result wrapper, and
                // the method then returns null.
                managerResult = oj0.s_2.b((ConnectivityManager) context.getSystemService("connectivity"));
            } catch (CancellationException e) {
                throw e;
            } catch (Throwable th) {
                oj0.s_2.a_2 companion2 = oj0.s_2.b;
                managerResult = oj0.s_2.b(kotlin.ResultKt.createFailure(th));
            }
            ConnectivityManager connectivityManager =
                    (ConnectivityManager) (oj0.s_2.g(managerResult) ? null : managerResult);
            if (connectivityManager != null) {
                NetworkCapabilities capabilities =
                        connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
                // Null capabilities, or a null manager above, leave bool at its initial null,
                // which is what the caller receives.
                if (capabilities != null) {
                    // Transport 4 is NetworkCapabilities.TRANSPORT_VPN and capability 15 is
                    // NET_CAPABILITY_NOT_VPN. The answer is true only for a VPN transport that
                    // lacks the not-VPN capability.
                    boolean hasTransport = capabilities.hasTransport(4);
                    boolean hasCapability = capabilities.hasCapability(15);
                    bool = hasTransport && !hasCapability;
                    result = bool;
                }
            }
        } catch (CancellationException e2) {
            throw e2;
        } catch (Throwable th2) {
            // Any other exception from the ConnectivityManager calls lands here. The wrapped
            // failure is never stored, so result stays null and the method returns null.
            oj0.s_2.a_2 companion3 = oj0.s_2.b;
            Object failure = oj0.s_2.b(kotlin.ResultKt.createFailure(th2));
            if (!oj0.s_2.g(failure)) {
                result = failure;
            }
            bool = (Boolean) result;
            result = bool;
        }
        return bool;
    }
}
