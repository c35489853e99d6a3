/*
 * Loads overlay HTML taken from a message map into a web view, after registering a callback on the
 * view's client that passes its four values, together with the same map, to pl1.e.
 */
package com.google.android.gms.internal.ads;

import android.text.TextUtils;

import java.util.Map;

public final class ll1 implements t30_2 {
    public final pl1 a;

    public ll1(pl1 delegate) {
        this.a = delegate;
    }

    @Override
    public final void a(Object obj, Map map) {
        mp0_2 webView = (mp0_2) obj;
        dr0_2 client = webView.zzN();
        pl1 delegate = this.a;
        client.r0((z, i, str, str2) -> pl1.e(delegate, map, z, i, str, str2));
        String str = (String) map.get("overlayHtml");
        String str2 = (String) map.get("baseUrl");
        // TextUtils.isEmpty is true for both a missing and an empty baseUrl, so either case loads
        // the HTML with no base URL.
        if (TextUtils.isEmpty(str2)) {
            webView.loadData(str, "text/html", "UTF-8");
        } else {
            webView.loadDataWithBaseURL(str2, str, "text/html", "UTF-8", null);
        }
    }
}
