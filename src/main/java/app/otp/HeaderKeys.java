/*
 * Holds two static keys, created by h_2.g from the given header-name strings.
 */
package app.otp;

import e5.f_2;
import e5.h_2;

public final class HeaderKeys {

    public static final HeaderKeys INSTANCE = new HeaderKeys();

    public static final f_2.a_2 refreshDataKey = h_2.g("X-Sdk-Refresh-Data");
    public static final f_2.a_2 idKey = h_2.g("X-Sdk-Id-Key");
}
