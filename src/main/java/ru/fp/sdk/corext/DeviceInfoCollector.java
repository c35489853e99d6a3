/*
 * Gathers a snapshot of device details into a DeviceInfo: a rebuilt URL and its host, the screen
 * size in density-independent units, a time zone offset, one system property and Build.HARDWARE.
 * Each item is read in its own try block and wrapped in the oj0.s_2 result type. When oj0.s_2.g
 * marks a result as a failure, that item becomes null, so one failing read does not stop the
 * others. Every block rethrows CancellationException instead of turning it into a null. buildUrl
 * keeps only the scheme, host and port of the base URL and joins them with decoded separators and
 * a decoded suffix.
 */
package ru.fp.sdk.corext;

import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.view.Display;

import java.net.URL;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.CancellationException;

public abstract class DeviceInfoCollector {
    /**
     * A malformed or null baseUrl, a missing display or a failing property read each leave only
     * their own field null in the returned DeviceInfo.
     */
    public static DeviceInfo collectDeviceInfo(Context context, String baseUrl) {
        UrlInfo urlInfo;
        try {
            oj0.s_2.a_2 companion = oj0.s_2.b;
            String url = buildUrl(baseUrl);
            // The base URL is parsed a second time just to read its host. A null host becomes an
            // empty string.
            URL parsedUrl = new URL(baseUrl);
            String host = parsedUrl.getHost();
            if (host == null) {
                host = "";
            }
            urlInfo = new UrlInfo(url, host);
        } catch (CancellationException e) {
            throw e;
        } catch (Throwable th) {
            oj0.s_2.a_2 companion = oj0.s_2.b;
            Object urlResult = oj0.s_2.b(kotlin.ResultKt.createFailure(th));
            // In the failure path, oj0.s_2.g is true for the wrapped failure, so urlInfo is set to
            // null instead of the failure object.
            urlInfo = (UrlInfo) (oj0.s_2.g(urlResult) ? null : urlResult);
        }
        ScreenSize screenSize;
        // The labeled block lets a missing default display jump past the result unwrapping, with
        // screenSize already null.
        screen:
        {
            Object screenResult;
            try {
                Display defaultDisplay = DisplayUtils.defaultDisplay(context);
                if (defaultDisplay == null) {
                    screenSize = null;
                    break screen;
                }
                Point point = new Point();
                defaultDisplay.getRealSize(point);
                float density = context.getResources().getDisplayMetrics().density;
                // The real pixel size is divided by the display density and rounded up. For
                // example, 1080 px at density 2.75 gives 392.72…, which is stored as 393.0.
                float width = (float) Math.ceil(point.x / density);
                float height = (float) Math.ceil(point.y / density);
                screenResult = oj0.s_2.b(new ScreenSize(width, height));
            } catch (CancellationException e) {
                throw e;
            } catch (Throwable th) {
                oj0.s_2.a_2 companion = oj0.s_2.b;
                screenResult = oj0.s_2.b(kotlin.ResultKt.createFailure(th));
            }
            screenSize = (ScreenSize) (oj0.s_2.g(screenResult) ? null : screenResult);
        }
        Object offsetResult;
        try {
            TimeZone tz = TimeZone.getDefault();
            Calendar calendar = Calendar.getInstance(tz);
            // getOffset gives milliseconds from UTC at the current instant, so daylight saving is
            // included. Dividing by 60000 gives minutes, so 10800000 ms becomes 180.0.
            float offsetMinutes = tz.getOffset(calendar.getTimeInMillis()) / ((float) 60000);
            // The int from gk0.a_2.d is multiplied by -1 before it is wrapped, so the stored
            // offset has the opposite sign to that value.
            offsetResult = oj0.s_2.b(gk0.a_2.d(offsetMinutes) * -1);
        } catch (CancellationException e) {
            throw e;
        } catch (Throwable th) {
            oj0.s_2.a_2 companion = oj0.s_2.b;
            offsetResult = oj0.s_2.b(kotlin.ResultKt.createFailure(th));
        }
        Integer timeZoneUtcOffsetMinutes = (Integer) (oj0.s_2.g(offsetResult) ? null : offsetResult);
        Object propertyResult;
        try {
            byte[] propertyBytes = { 104, 28, 115, 116, -77, -125, 14, -64, 116, -120, -116, 112, -8, -98, -103, 81, 46,
                    -32, 105, -72, 97, 39, -125, 82, -17, 103, -113, 29, 101, -2, 114, 10, 84, 110, -69, -128, -8, 116,
                    86, 40 };
            List propertySkips = kotlin.collections.u_2.r(new Integer[] { 2, 4, 2, 4, 3, 4, 2, 4, 3, 2 });
            ArrayList<Byte> propertyList = new ArrayList<>();
            int nextByteIndex = 0;
            int listIndex = 0;
            // bytes are taken one by one, skipping as many as the list says after each
            while (nextByteIndex < 40) {
                // Unlike the other decoding loops, this one copies each picked byte unchanged,
                // without ByteCodec.decodeStep.
                propertyList.add(Byte.valueOf(propertyBytes[nextByteIndex]));
                nextByteIndex++;
                // With these ten skips, the loop keeps 11 of the 40 bytes, starting at indices 0,
                // 3 and 8. The last skip lands exactly on 40, which ends the loop.
                if (listIndex < propertySkips.size()) {
                    nextByteIndex += ((Number) propertySkips.get(listIndex)).intValue();
                    listIndex++;
                }
            }
            // System.getProperty returns null for an unset property, and that null passes through
            // the result wrapper into systemProperty.
            propertyResult = oj0.s_2.b(System.getProperty(
                    new String(kotlin.collections.u_2.r1(propertyList), xm0.d_2.b)));
        } catch (CancellationException e) {
            throw e;
        } catch (Throwable th) {
            oj0.s_2.a_2 companion = oj0.s_2.b;
            propertyResult = oj0.s_2.b(kotlin.ResultKt.createFailure(th));
        }
        String systemProperty = (String) (oj0.s_2.g(propertyResult) ? null : propertyResult);
        Object hardwareResult;
        try {
            // Even this plain field read is wrapped, so every field of DeviceInfo is produced the
            // same way.
            hardwareResult = oj0.s_2.b(Build.HARDWARE);
        } catch (CancellationException e) {
            throw e;
        } catch (Throwable th) {
            oj0.s_2.a_2 companion = oj0.s_2.b;
            hardwareResult = oj0.s_2.b(kotlin.ResultKt.createFailure(th));
        }
        String str = (String) (oj0.s_2.g(hardwareResult) ? null : hardwareResult);
        return new DeviceInfo(urlInfo, screenSize, timeZoneUtcOffsetMinutes, systemProperty, str);
    }

    /**
     * Only the protocol, host and explicit port survive. Path, query and fragment of the input are
     * dropped. Any exception, including the checked MalformedURLException, leaves unchanged
     * through rethrow.
     */
    public static String buildUrl(String baseUrl) {
        try {
            URL url = new URL(baseUrl);
            String protocol = url.getProtocol();
            String host = url.getHost();
            Integer port = url.getPort();
            String addPort = null;
            // getPort returns -1 when the URL names no port, and that is mapped to null so no port
            // part is added. An explicit 8443 instead yields a decoded prefix followed by 8443.
            if (!(port != -1)) {
                port = null;
            }
            if (port != null) {
                int value = port.intValue();
                StringBuilder stringBuilder = new StringBuilder();
                byte[] portBytes = { 58, 64, 58, -5 };
                List portSkips = kotlin.collections.u_2.e(3);
                ArrayList portList = new ArrayList();
                int portByteIndex = 0;
                int portListIndex = 0;
                while (portByteIndex < 4) {
                    portByteIndex = ByteCodec.decodeStep(portBytes[portByteIndex], portList, portByteIndex, 1);
                    if (portListIndex < portSkips.size()) {
                        portByteIndex += ((Number) portSkips.get(portListIndex)).intValue();
                        portListIndex++;
                    }
                }
                stringBuilder.append(new String(kotlin.collections.u_2.r1(portList), xm0.d_2.b));
                stringBuilder.append(value);
                addPort = stringBuilder.toString();
            }
            StringBuilder stringBuilder2 = new StringBuilder();
            stringBuilder2.append(protocol);
            byte[] bArr = { 58, 1, -62, 3, 47, 100, -32, 90, 47, -11, -1, -128, 64 };
            List listOf = kotlin.collections.u_2.r(new Integer[] { 3, 3, 4 });
            ArrayList arrayList = new ArrayList();
            int nextByteIndex = 0;
            int listIndex = 0;
            while (nextByteIndex < 13) {
                nextByteIndex = ByteCodec.decodeStep(bArr[nextByteIndex], arrayList, nextByteIndex, 1);
                if (listIndex < listOf.size()) {
                    nextByteIndex += ((Number) listOf.get(listIndex)).intValue();
                    listIndex++;
                }
            }
            stringBuilder2.append(new String(kotlin.collections.u_2.r1(arrayList), xm0.d_2.b));
            stringBuilder2.append(host);
            // addPort is still null when the URL had no explicit port, so an empty string is
            // appended in its place.
            stringBuilder2.append((String) (addPort == null ? "" : addPort));
            byte[] suffixBytes = { 47, 41, 34, 80, -26 };
            List suffixSkips = kotlin.collections.u_2.e(4);
            ArrayList suffixList = new ArrayList();
            int suffixByteIndex = 0;
            int suffixListIndex = 0;
            while (suffixByteIndex < 5) {
                suffixByteIndex = ByteCodec.decodeStep(suffixBytes[suffixByteIndex], suffixList, suffixByteIndex, 1);
                if (suffixListIndex < suffixSkips.size()) {
                    suffixByteIndex += ((Number) suffixSkips.get(suffixListIndex)).intValue();
                    suffixListIndex++;
                }
            }
            stringBuilder2.append(new String(kotlin.collections.u_2.r1(suffixList), xm0.d_2.b));
            return stringBuilder2.toString();
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
